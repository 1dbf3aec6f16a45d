// Stand-in for the Pangle/CSJ ad SDK's reward video (see TTAdSdk): played to its end it
// completes, reports its reward as verified and closes; skipped, it reports the skip and closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

        void onRewardArrived(boolean rewardVerify, int rewardType, Bundle rewardBundle);

        void onSkippedVideo();
    }

    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return TTAdSdk.mediationManager(slot);
    }

    public void showRewardVideoAd(Activity activity) {
        new PlaceholderAd(activity.findViewById(android.R.id.content),
                () -> listener.onAdVideoBarClick(),
                () -> {
                    listener.onSkippedVideo();
                    listener.onAdClose();
                },
                () -> {
                    listener.onVideoComplete();
                    listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                    Bundle reward = new Bundle();
                    reward.putString("rewardName", slot.rewardName);
                    reward.putInt("rewardAmount", slot.rewardAmount);
                    listener.onRewardArrived(true, 0, reward);
                    listener.onAdClose();
                });
        listener.onAdShow();
    }
}
