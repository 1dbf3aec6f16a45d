// Stand-in for the Pangle/CSJ ad SDK (not served), which an ad service backs: it behaves as the
// service does when it has an ad to give, with no network. Only the members the app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    static TTAdConfig config;
    static boolean started;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        started = false;
    }

    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "init with an appId first");
            return;
        }
        started = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }

    /** The error a load gets before a successful start or without a code id, else null. */
    static CSJAdError loadError(AdSlot slot) {
        if (!started) {
            return new CSJAdError(4001, "ad sdk not started");
        }
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            return new CSJAdError(40006, "code id is missing");
        }
        return null;
    }

    /** Mediation information exists only when useMediation was set. */
    static MediationBaseManager mediationManager(AdSlot slot) {
        return config.useMediation ? new MediationBaseManager(slot.codeId) : null;
    }
}
