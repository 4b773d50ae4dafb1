package com.anythink.rewardvideo.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the AnyThink rewarded video's listener. */
public interface ATRewardVideoListener {
    void onReward(ATAdInfo entity);

    void onRewardedVideoAdClosed(ATAdInfo entity);
}
