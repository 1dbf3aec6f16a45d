/*
 * Loads a splash ad for JavaScript and, once it renders, hands it to the LaunchScreen activity
 * through fields on the application object. load resolves as soon as the request is issued, so
 * true means only that loading started. Load and render failures arrive later as device events,
 * and a successful render starts LaunchScreen instead of sending an event. addListener and
 * removeListeners only adjust a subscriber count.
 */
package com.velbevan.modules.ad;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velbevan.MainApplication;

public class LaunchScreenModule extends ReactContextBaseJavaModule {

    /**
     * Goes up by one per addListener and down by the given count in removeListeners, with nothing
     * keeping it from going negative.
     */
    private int listeners = 0;

    public LaunchScreenModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    protected void sendEvent(String event, WritableMap params) {
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        listeners -= count;
    }

    @ReactMethod
    public void load(ReadableMap opt, final Promise promise) {
        String slotId = opt.getString("slotId");
        // A missing slotId resolves false instead of rejecting, so callers cannot tell it apart
        // from a missing activity or an exception.
        if (slotId == null) {
            promise.resolve(false);
            return;
        }
        final ReactApplicationContext reactAppContext = getReactApplicationContext();

        try {
            // The intent carries slotId as an extra, while LaunchScreen takes the ad itself from
            // the application object.
            final Intent intent = new Intent(reactAppContext, LaunchScreen.class);
            intent.putExtra("slotId", slotId);

            final Activity activity = getCurrentActivity();
            if (activity == null) {
                promise.resolve(false);
                return;
            }

            // Example: on a display reporting 1080 by 2400 pixels, the slot requests images of
            // 1080 by 2400, taken from the current activity's display metrics.
            int imageWidth = activity.getResources().getDisplayMetrics().widthPixels;
            int imageHeight = activity.getResources().getDisplayMetrics().heightPixels;

            AdSlot adslot = new AdSlot.Builder()
                    .setCodeId(slotId)
                    .setImageAcceptedSize(imageWidth, imageHeight)
                    .build();

            // The ad native is created against the current activity, which is also captured for
            // starting LaunchScreen later.
            TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);

            ttAdNative.loadSplashAd(adslot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd ad) {
                    WritableMap params = Arguments.createMap();
                    params.putString("message", "splash ad load success");

                    sendEvent("OnLoadSuccess", params);
                }

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    WritableMap params = Arguments.createMap();
                    params.putInt("code", error.getCode());
                    params.putString("message", error.getMsg());
                    params.putString("error", "splash ad load failed");

                    sendEvent("OnLoadFail", params);
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd launchScreenAd) {
                    MainApplication app = ((MainApplication) activity.getApplication());
                    // Both fields must be set before the activity starts, because LaunchScreen
                    // reads the ad in onCreate and sends every event through reactContext.
                    app.launchScreenAd = launchScreenAd;
                    app.reactContext = getReactApplicationContext();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // The no-animation flag together with overridePendingTransition(0,0) makes the
                    // switch to the splash activity happen without a transition.
                    activity.startActivityForResult(intent, 10000);
                    activity.overridePendingTransition(0,0);
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                    WritableMap params = Arguments.createMap();
                    params.putInt("code", error.getCode());
                    params.putString("message", error.getMsg());
                    params.putString("error", "splash ad render failed");

                    sendEvent("OnRenderFail", params);
                }
            }, 10000);

            promise.resolve(true);
        } catch (Exception ex) {
            // Any exception while building or issuing the request also resolves false rather than
            // rejecting.
            promise.resolve(false);
        }
    }

    @ReactMethod
    public void addListener(String eventName) {
        listeners++;
    }

    @NonNull
    @Override
    public String getName() {
        return "LaunchScreen";
    }
}
