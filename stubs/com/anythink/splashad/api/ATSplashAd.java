package com.anythink.splashad.api;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdView;
import com.anythink.core.api.AdError;

/** Stand-in for the AnyThink splash ad: no network means no fill; else an ad shows for 5 s. */
public class ATSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATSplashAdListener listener;
    private final ATAdInfo info = new ATAdInfo();

    /**
     * Ignores the placement id and requests nothing: fill here depends only on whether a network
     * is connected, unlike the real SDK, which asks its server.
     */
    public ATSplashAd(Activity activity, ViewGroup container, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
        handler.post(() -> {
            NetworkInfo network = activity.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                listener.onNoAdError(new AdError("no active network"));
                return;
            }
            listener.onAdLoaded();
            View ad = new ATAdView(activity, Color.rgb(0, 90, 160));
            ad.setOnClickListener(v -> listener.onAdClick(info));
            container.addView(ad);
            listener.onAdShow(info);
            tick(5000);
        });
    }

    private void tick(long left) {
        if (left <= 0) {
            listener.onAdDismiss(info);
            return;
        }
        listener.onAdTick(left);
        handler.postDelayed(() -> tick(left - 1000), 1000);
    }

    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }
}
