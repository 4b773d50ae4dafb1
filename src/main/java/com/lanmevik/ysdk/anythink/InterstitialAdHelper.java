/*
 * Wraps one ATInterstitial for the activity, with the helper itself as its listener. Callers load
 * and then show, and each close starts the next load, so a later show can find an ad ready.
 */
package com.lanmevik.ysdk.anythink;

import android.app.Activity;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

/** The full-screen video. */
public class InterstitialAdHelper implements ATInterstitialListener {
    private final Activity activity;
    private final ATInterstitial interstitial;

    public InterstitialAdHelper(Activity activity) {
        this.activity = activity;
        interstitial = new ATInterstitial(activity, "YOUR_FULLSCREEN_PLACEMENT_ID", this);
    }

    public void loadAd() {
        interstitial.load();
    }

    public void showAd() {
        interstitial.show(activity);
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        // Only logs; AppTest counts this exact message to learn how many interstitials played.
        Log.i("InterstitialAdHelper", "onInterstitialAdShow");
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        loadAd();
    }
}
