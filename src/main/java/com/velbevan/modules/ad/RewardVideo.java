/*
 * Activity that plays a reward video ad stored on the application object and forwards its
 * lifecycle to JavaScript as device events through the application's stored React context. It
 * finishes immediately when no ad is stored. Otherwise it attaches the interaction listener before
 * calling showRewardVideoAd. Close, completion and playback error each send their event and then
 * finish the activity, while show, click, skip and reward results only send events.
 */
package com.velbevan.modules.ad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.velbevan.MainApplication;

public class RewardVideo extends AppCompatActivity {

    protected void sendEvent(String event, WritableMap params) {
        MainApplication app = (MainApplication) getApplication();
        // reactContext is not set in this activity, so it must be set on the application before
        // this activity starts.
        app.reactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set, and nothing in this activity draws the ad itself.
        super.onCreate(savedInstanceState);

        MainApplication app = (MainApplication) getApplication();
        final TTRewardVideoAd ttRewardVideoAd = app.rewardVideoAd;
        // With no stored ad, for example after the process was recreated, the activity finishes.
        if (ttRewardVideoAd == null) {
            finish();
            return;
        }

        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

                MediationBaseManager baseManager = ttRewardVideoAd.getMediationManager();
                if (baseManager != null && baseManager.getShowEcpm() != null) {
                    MediationAdEcpmInfo adEcpmInfo = baseManager.getShowEcpm();
                    String showEcpm = adEcpmInfo.getEcpm();
                    String sdkName = adEcpmInfo.getSdkName();
                    String slotId = adEcpmInfo.getSlotId();
                }

                WritableMap params = Arguments.createMap();
                params.putString("message",  "Ad visible");

                // OnVisible carries only the message; the ECPM values read above are not included.
                sendEvent("OnVisible", params);
            }

            @Override
            public void onAdVideoBarClick() {
                WritableMap params = Arguments.createMap();
                params.putString("message", "Ad clicked");

                sendEvent("OnClick", params);
            }

            @Override
            public void onAdClose() {
                WritableMap params = Arguments.createMap();
                params.putString("message", "Ad closed");

                sendEvent("OnClose", params);
                finish();
            }

            @Override
            public void onVideoComplete() {
                WritableMap params = Arguments.createMap();
                params.putString("message", "Video complete");

                sendEvent("OnPlayFinish", params);
                // Completion finishes the activity right away, just as close and playback error
                // do.
                finish();
            }

            @Override
            public void onVideoError() {
                WritableMap params = Arguments.createMap();
                params.putString("error", "Video playback error");

                sendEvent("OnShowFail", params);
                finish();
            }

            // Reward results are reported from onRewardArrived below, and this callback sends
            // nothing.
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg) {

            }

            @Override
            public void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle) {
                // A true rewardVerify sends OnServerRewardSuccess with verify set to true. A false
                // one sends OnServerRewardFail with an error text. rewardType and rewardBundle are
                // not passed on in either case.
                if (rewardVerify) {
                    WritableMap params = Arguments.createMap();
                    params.putBoolean("verify",  rewardVerify);

                    sendEvent("OnServerRewardSuccess", params);
                } else {
                    WritableMap params = Arguments.createMap();
                    params.putString("error", "Reward verification failed");

                    sendEvent("OnServerRewardFail", params);
                }
            }

            @Override
            public void onSkippedVideo() {
                WritableMap params = Arguments.createMap();
                params.putString("message", "Video skipped");

                // Skipping only sends OnSkip, and the activity stays open until a close,
                // completion or error callback finishes it.
                sendEvent("OnSkip", params);
            }
        });

        // This activity is passed to showRewardVideoAd after the listener is set, so its callbacks
        // are already in place when showing begins.
        ttRewardVideoAd.showRewardVideoAd(this);
    }
}
