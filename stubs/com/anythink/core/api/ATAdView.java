package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

/** Stand-in for an ad's creative: a solid shape with the word AD. */
public class ATAdView extends TextView {
    public ATAdView(Context context, int color) {
        super(context);
        setText("AD");
        setTextColor(Color.WHITE);
        setBackgroundColor(color);
        setPadding(90, 60, 90, 60);
    }
}
