package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATFullScreenAd;

/** Stand-in for the AnyThink interstitial: it reports show, then close. */
public class ATInterstitial extends ATFullScreenAd {
    private final ATInterstitialListener listener;

    /**
     * Ignores the placement id, which the real SDK loads ads by.
     */
    public ATInterstitial(Context context, String placementId, ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void play(ATAdInfo info) {
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
