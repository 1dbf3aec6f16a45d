// Stand-in for the Pangle/CSJ ad SDK's mediation manager of an ad (see TTAdSdk).
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {

    private final String slotId;

    public MediationBaseManager(String slotId) {
        this.slotId = slotId;
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return new MediationAdEcpmInfo(slotId);
    }
}
