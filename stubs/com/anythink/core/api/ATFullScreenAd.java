package com.anythink.core.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Stand-in base of the AnyThink full-screen ads: a loaded ad plays once. */
public abstract class ATFullScreenAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public void load() {
        handler.post(() -> ready = true);
    }

    public void show(Activity activity) {
        if (ready) {
            ready = false;
            handler.post(() -> play(new ATAdInfo()));
        }
    }

    protected abstract void play(ATAdInfo info);
}
