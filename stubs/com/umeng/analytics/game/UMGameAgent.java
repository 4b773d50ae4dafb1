package com.umeng.analytics.game;

import android.content.Context;

/** Stand-in for Umeng's game analytics. */
public class UMGameAgent {
    /**
     * Empty here; Umeng's init starts its analytics.
     */
    public static void init(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
