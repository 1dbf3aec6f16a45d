/*
 * Activity that shows a splash ad handed over through the application object and relays its
 * render, show, click and close events to JavaScript. It depends on LaunchScreenModule having
 * stored both the ad and the React context on the application before starting it, because
 * sendEvent emits through that stored context. On close it clears the application's ad reference
 * and finishes. It finishes at once when no ad is stored.
 */
package com.velbevan.modules.ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velbevan.MainApplication;
import com.velbevan.R;

public class LaunchScreen extends AppCompatActivity {

    protected void sendEvent(String event, WritableMap params) {
        MainApplication app = (MainApplication) getApplication();
        // app.reactContext is not set by this activity, so it must already be set when any event
        // is sent.
        app.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // The layout must provide splash_container, the view the ad is shown into below.
        setContentView(R.layout.activity_launch_screen);

        MainApplication app = (MainApplication) getApplication();
        final CSJSplashAd launchScreenAd = app.launchScreenAd;
        FrameLayout container = findViewById(R.id.splash_container);

        // With no stored ad, for example after the process was recreated, the activity finishes.
        if (launchScreenAd != null) {

            launchScreenAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                @Override
                public void onSplashAdShow(CSJSplashAd ad) {
                    WritableMap params = Arguments.createMap();
                    params.putString("message", "splash ad did show");

                    // ECPM, network name and slot id are added only when the mediation manager has
                    // show data. Otherwise OnDidShow carries the message alone.
                    MediationBaseManager baseManager = launchScreenAd.getMediationManager();
                    if (baseManager != null && baseManager.getShowEcpm() != null) {
                        MediationAdEcpmInfo adEcpmInfo = baseManager.getShowEcpm();
                        params.putString("ecpm", adEcpmInfo.getEcpm());
                        params.putString("sdkName", adEcpmInfo.getSdkName());
                        params.putString("slotId", adEcpmInfo.getSlotId());
                    }

                    sendEvent("OnDidShow", params);
                }

                @Override
                public void onSplashAdClick(CSJSplashAd ad) {
                    WritableMap params = Arguments.createMap();
                    params.putString("message", "splash ad clicked");

                    sendEvent("OnDidClick", params);
                }

                @Override
                public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                    WritableMap params = Arguments.createMap();
                    // closeType is passed through exactly as the SDK reports it.
                    params.putInt("closeType", closeType);
                    params.putString("message", "splash ad closed");

                    sendEvent("OnDidClose", params);
                    // Closing the ad finishes the activity; the application lets go of the ad.
                    app.launchScreenAd = null;
                    finish();
                }
            });

            // The listener is attached before showSplashView, so callbacks raised by showing reach
            // it.
            launchScreenAd.showSplashView(container);

            WritableMap params = Arguments.createMap();
            params.putString("message", "splash ad render success");

            // OnRenderSuccess is emitted here once showSplashView returns, not from an SDK
            // callback.
            sendEvent("OnRenderSuccess", params);
        } else {
            finish();
        }
    }
}
