package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Stand-in for the AnyThink native ad loader. */
public class ATNative {
    private final Context context;
    private NativeAd nativeAd;

    /**
     * Ignores the placement id, which the real SDK requests ads by.
     */
    public ATNative(Context context, String placementId) {
        this.context = context;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> nativeAd = new NativeAd(context));
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
