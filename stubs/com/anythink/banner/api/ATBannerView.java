package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdView;

/** Stand-in for the AnyThink banner: each load shows a new plain ad. */
public class ATBannerView extends FrameLayout {
    public ATBannerView(Context context, String placementId) {
        super(context);
    }

    public void loadAd() {
        post(() -> {
            removeAllViews();
            addView(new ATAdView(getContext(), Color.rgb(0, 120, 60)));
        });
    }
}
