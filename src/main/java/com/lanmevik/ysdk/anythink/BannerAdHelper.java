/*
 * Places one ATBannerView in the top or bottom container and reloads it on a main-looper Handler.
 * showBannerAD picks the container, adds the view and starts the reload loop at once. The loop
 * reposts itself until close removes it. close needs showBannerAD to have run first, since
 * container and bannerView are only set there.
 */
package com.lanmevik.ysdk.anythink;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

/** A banner at the top ("top") or bottom, loaded again every bannerRestartTime ms. */
public class BannerAdHelper {
    private final long bannerRestartTime;
    private final FrameLayout topContainer;
    private final FrameLayout bottomContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout container;
    private ATBannerView bannerView;
    /**
     * Loads now and then reposts itself, so one run starts an endless chain: with 30000 ms, loads
     * fall at 0, 30 s, 60 s and on.
     */
    private final Runnable reload = new Runnable() {
        @Override
        public void run() {
            bannerView.loadAd();
            handler.postDelayed(this, bannerRestartTime);
        }
    };

    public BannerAdHelper(Activity activity, long bannerRestartTime, FrameLayout topContainer, FrameLayout bottomContainer) {
        this.bannerRestartTime = bannerRestartTime;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
    }

    public void showBannerAD(String id) {
        // Only the exact string "top" picks the top container; any other id, null included, gets
        // the bottom one.
        container = "top".equals(id) ? topContainer : bottomContainer;
        bannerView = new ATBannerView(container.getContext(), "YOUR_BANNER_PLACEMENT_ID");
        container.addView(bannerView);
        reload.run();
    }

    public void close() {
        // Removing the pending reload first ends the chain, so no load runs on a view that has
        // left the screen.
        handler.removeCallbacks(reload);
        container.removeView(bannerView);
    }
}
