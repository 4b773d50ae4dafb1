/*
 * Wraps one ATRewardVideoAd for the activity, with the helper itself as its listener. Callers load
 * and then show. A reward is passed on to the callback, and each close starts loading the next ad.
 */
package com.lanmevik.ysdk.anythink;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/** The rewarded video. */
public class RewardedVideoAdHelper implements ATRewardVideoListener {
    private final Activity activity;
    private final ATRewardVideoAd rewardVideoAd;
    private Callback callback;

    public interface Callback {
        void onReward();
    }

    public RewardedVideoAdHelper(Activity activity) {
        this.activity = activity;
        rewardVideoAd = new ATRewardVideoAd(activity, "YOUR_REWARD_PLACEMENT_ID", this);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        rewardVideoAd.load();
    }

    public void showAd() {
        rewardVideoAd.show(activity);
    }

    @Override
    public void onReward(ATAdInfo entity) {
        // setCallback must have been called before any reward, since the callback is used without
        // a null check.
        callback.onReward();
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        // Loading on close keeps an ad ready for the next show.
        loadAd();
    }
}
