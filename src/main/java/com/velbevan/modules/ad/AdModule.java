/*
 * Initialises the ad SDK from a JavaScript options map and reports the outcome through a promise.
 * Every option except appId falls back to a default when absent. The privacy answers are packed
 * into a controller object that the SDK queries. A config with a fixed app name, debug on and
 * single-process mode goes to init, then start. start's callback resolves true or false, and only
 * an exception thrown along the way rejects.
 */
package com.velbevan.modules.ad;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class AdModule extends ReactContextBaseJavaModule {

    public AdModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void initSDK(ReadableMap opt, final Promise promise) {
        try {

            // Unlike the other options, appId has no hasKey check and no default.
            String appId = opt.getString("appId");

            // Example: a map holding only appId gives useMediation false and 0 for every integer
            // option, which means day theme and both privacy limits off.
            boolean useMediation = opt.hasKey("useMediation") && opt.getBoolean("useMediation");
            int limitPersonalAds = opt.hasKey("limitPersonalAds") ? opt.getInt("limitPersonalAds") : 0; // 1-on, 0-off
            int limitProgrammaticAds = opt.hasKey("limitProgrammaticAds") ? opt.getInt("limitProgrammaticAds") : 0; // 1-on, 0-off
            int forbiddenCAID = opt.hasKey("forbiddenCAID") ? opt.getInt("forbiddenCAID") : 0;
            int themeStatus = opt.hasKey("themeStatus") ? opt.getInt("themeStatus") : 0; // 0-日间模式，1-夜间模式

            // Any value above 0 turns the flag on, so 2 behaves like 1 and a negative value
            // behaves like 0.
            // Privacy switches passed to the SDK: Wi-Fi state, external storage, phone state and
            // Android ID are allowed; location is always refused.
            TTCustomController customController = new TTCustomController() {
                @Override
                public boolean isCanUseWifiState() {
                    return true;
                }

                @Override
                public boolean isCanUseWriteExternal() {
                    return true;
                }

                @Override
                public boolean isCanUseLocation() {
                    return false;
                }

                @Override
                public boolean isCanUsePhoneState() {
                    return true;
                }

                @Override
                public boolean isCanUseAndroidId() {
                    return true;
                }

                @Override
                public MediationPrivacyConfig getMediationPrivacyConfig() {
                    // The anonymous classes can capture only effectively final locals, which is
                    // why the two limit values are each assigned once above.
                    return new MediationPrivacyConfig() {
                        @Override
                        public boolean isLimitPersonalAds() {
                            // 0-个性化推荐，1-非个性化推荐
                            return limitPersonalAds > 0;
                        }

                        @Override
                        public boolean isProgrammaticRecommend() {
                            // 0-开启个性化推荐 1-开启效果推荐
                            return limitProgrammaticAds > 0;
                        }
                    };
                }
            };

            TTAdConfig config = new TTAdConfig.Builder()
                    .appId(appId)
                    .appName("魔饭星")
                    .useMediation(useMediation)
                    .debug(true)
                    .themeStatus(themeStatus)
                    .customController(customController)
                    .supportMultiProcess(false)
                    .build();

            // init must run before start, and it is start's callback, not init, that settles the
            // promise.
            TTAdSdk.init(getReactApplicationContext(), config);

            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    promise.resolve(true);
                }

                @Override
                public void fail(int code, String msg) {
                    // The failure code and message are dropped, so JS only sees false.
                    promise.resolve(false);
                }
            });
        } catch (Exception ex) {
            // The promise is rejected with only the message string, which is null for an exception
            // created without one.
            promise.reject(ex.getMessage());
        }
    }

    @NonNull
    @Override
    public String getName() {
        return "AdModule";
    }
}
