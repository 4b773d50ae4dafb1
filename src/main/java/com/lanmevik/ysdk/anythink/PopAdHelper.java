/*
 * Requests a native ad and, on show, takes the loaded one and renders it into the container. The
 * ad is kept so pause, resume and destory can reach it. Tapping the ad's close control destroys
 * the ad and then tells the callback. showAd does nothing while no ad has arrived.
 */
package com.lanmevik.ysdk.anythink;

import android.app.Activity;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.NativeAd;

/** The pop ad: a native ad in the container. */
public class PopAdHelper {
    private final FrameLayout container;
    private final ATNative atNative;
    private NativeAd nativeAd;
    private PopAdCallback callback;

    public interface PopAdCallback {
        void onClose();
    }

    public PopAdHelper(Activity activity, FrameLayout container) {
        this.container = container;
        atNative = new ATNative(activity, "YOUR_NATIVE_PLACEMENT_ID");
    }

    public void setCallback(PopAdCallback callback) {
        this.callback = callback;
    }

    public void loadAd() {
        atNative.makeAdRequest();
    }

    public void showAd() {
        NativeAd ad = atNative.getNativeAd();
        if (ad == null) {
            return;
        }
        // Stored only once an ad exists, so a show with nothing loaded leaves any earlier ad in
        // the field.
        nativeAd = ad;
        // setCallback must come before the close is tapped, as the callback is called without a
        // null check.
        ad.renderAdContainer(container, v -> {
            destory();
            callback.onClose();
        });
    }

    public void pause() {
        if (nativeAd != null) nativeAd.onPause();
    }

    public void resume() {
        if (nativeAd != null) nativeAd.onResume();
    }

    public void destory() {
        if (nativeAd != null) nativeAd.destory();
        // Clearing the field turns a later pause, resume or destory into a no-op.
        nativeAd = null;
    }
}
