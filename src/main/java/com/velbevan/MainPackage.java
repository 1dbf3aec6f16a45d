/*
 * Creates the app's ten native modules, all around the same React context, for React Native to
 * register. It adds no view managers.
 */
package com.velbevan;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.velbevan.login.sdks.SinaWeiboSDKModule;
import com.velbevan.modules.ad.AdModule;
import com.velbevan.modules.ad.LaunchScreenModule;
import com.velbevan.modules.ad.RewardVideoModule;
import com.velbevan.modules.login.qq.QQModule;
import com.velbevan.modules.login.weibo.WeiboModule;
import com.velbevan.modules.login.wx.WXModule;
import com.velbevan.modules.umeng.UMModule;
import com.velbevan.modules.update.UpdateModule;
import com.velbevan.modules.utils.UtilsModule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Registers the app's native modules with React Native. */
public class MainPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Every call makes new instances. JsRuntime keys them by getName(), so two modules with
        // one name would leave only the later one. The list from Arrays.asList is fixed in size.
        return Arrays.<NativeModule>asList(
                new AdModule(reactContext),
                new LaunchScreenModule(reactContext),
                new RewardVideoModule(reactContext),
                new UMModule(reactContext),
                new UpdateModule(reactContext),
                new WXModule(reactContext),
                new QQModule(reactContext),
                new WeiboModule(reactContext),
                new SinaWeiboSDKModule(reactContext),
                new UtilsModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The package contributes modules only, so there are no native views to register.
        return Collections.emptyList();
    }
}
