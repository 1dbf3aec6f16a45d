package com.velbevan;

import android.app.Application;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.react.shell.MainReactPackage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.Arrays;
import java.util.List;

/**
 * The application: hosts React Native with the app's own package and holds what the native
 * modules hand on to the activities they start (the WeChat API, the loaded ads, the React context).
 */
public class MainApplication extends Application implements ReactApplication {

    public IWXAPI wxAPI;
    public String wxAppId;
    public IWXAPIEventHandler wxEvent;
    public IWXAPIEventHandler payCallback;
    public CSJSplashAd launchScreenAd;
    public TTRewardVideoAd rewardVideoAd;
    public ReactApplicationContext reactContext;

    private final ReactNativeHost reactNativeHost = new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            return Arrays.asList(new MainReactPackage(), new MainPackage());
        }
    };

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }
}
