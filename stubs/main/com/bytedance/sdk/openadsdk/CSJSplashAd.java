// Stand-in for the Pangle/CSJ ad SDK's splash ad (see TTAdSdk): closes with closeType 1 when
// skipped, 2 when it ends by itself.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final AdSlot slot;
    private SplashAdListener listener;

    CSJSplashAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return TTAdSdk.mediationManager(slot);
    }

    public void showSplashView(ViewGroup container) {
        new PlaceholderAd(container,
                () -> listener.onSplashAdClick(this),
                () -> listener.onSplashAdClose(this, 1),
                () -> listener.onSplashAdClose(this, 2));
        listener.onSplashAdShow(this);
    }
}
