package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;

/** Stand-in for the AnyThink rewarded video: it reports reward, then close. */
public class ATRewardVideoAd extends ATFullScreenAd {
    private final ATRewardVideoListener listener;

    /**
     * Ignores the placement id, which the real SDK loads ads by.
     */
    public ATRewardVideoAd(Context context, String placementId, ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void play(ATAdInfo info) {
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
