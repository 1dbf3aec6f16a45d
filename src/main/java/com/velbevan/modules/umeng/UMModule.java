/*
 * Exposes a React Native module that starts the UMeng SDK from JavaScript, using an app key and a
 * channel read from an options map, and reports the outcome through a promise.
 */
package com.velbevan.modules.umeng;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.umeng.commonsdk.UMConfigure;

/**
 * UMModule - UMeng 模块
 */
public class UMModule extends ReactContextBaseJavaModule {

    public UMModule(ReactApplicationContext context) {
        super(context);
    }

    @ReactMethod
    public void initSDK(ReadableMap options, Promise promise) {
        try {
            String appId = options.getString("appId");
            String channel = options.getString("channel");

            Log.d("UMeng", "[UMModule] initSDK start, appId: " + appId + ", channel: " + channel);

            // 用户已同意隐私政策，提交同意结果并初始化 SDK
            Log.d("UMeng", "User agreed to initialize UMeng SDK");
            // The consent result is submitted first and init runs after it. This method checks
            // nothing itself, so JavaScript must call it only after the user has accepted.
            UMConfigure.submitPolicyGrantResult(getReactApplicationContext(), true);
            UMConfigure.init(
                    getReactApplicationContext(),
                    appId,
                    channel,
                    UMConfigure.DEVICE_TYPE_PHONE,
                    "");
            Log.d("UMeng", "UMeng SDK initialized successfully");

            promise.resolve(true);
        } catch (Exception e) {
            // Any exception thrown while reading the options or initializing resolves the promise
            // with false instead of rejecting it, so callers must check the boolean result.
            promise.resolve(false);
        }
    }

    @Override
    public String getName() {
        return "UMModule";
    }
}
