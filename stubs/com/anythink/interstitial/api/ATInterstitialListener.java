package com.anythink.interstitial.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the AnyThink interstitial's listener. */
public interface ATInterstitialListener {
    void onInterstitialAdShow(ATAdInfo entity);

    void onInterstitialAdClose(ATAdInfo entity);
}
