package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdView;

/** Stand-in for a loaded AnyThink native ad: a plain ad with a close control. */
public class NativeAd {
    private final FrameLayout view;
    private final TextView close;

    NativeAd(Context context) {
        view = new FrameLayout(context);
        view.addView(new ATAdView(context, Color.rgb(150, 40, 120)));
        close = new TextView(context);
        close.setText("X");
        close.setBackgroundColor(Color.YELLOW);
        view.addView(close, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
    }

    public void renderAdContainer(ViewGroup container, View.OnClickListener closeListener) {
        close.setOnClickListener(closeListener);
        container.addView(view);
    }

    /**
     * Only logs here, while the real NativeAd pauses the ad's media; onResume likewise only logs.
     */
    public void onPause() {
        Log.i("NativeAd", "onPause");
    }

    public void onResume() {
        Log.i("NativeAd", "onResume");
    }

    public void destory() {
        Log.i("NativeAd", "destory");
        ((ViewGroup) view.getParent()).removeView(view);
    }
}
