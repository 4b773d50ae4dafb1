/*
 * Inflates the float menu on each showFloat and adds it over the activity's content, centred
 * vertically. The more and share buttons go to the callback. The VIP button opens a PopupEdit that
 * reports the entered code to the same callback. The listeners read the callback field when
 * tapped, so it must be set before any tap.
 */
package com.lanmevik.ysdk.ui.popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lanmevik.ysdk.R;

/** The float menu over the game. */
public class FloatManager {
    private final Activity activity;
    private Callback callback;

    public interface Callback {
        void onClickMoreGame();

        void onClickShare();

        void onCommitKey(PopupEdit popupEdit, String content);
    }

    public FloatManager(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showFloat() {
        View menu = LayoutInflater.from(activity).inflate(R.layout.float_menu, null);
        menu.findViewById(R.id.float_more).setOnClickListener(v -> callback.onClickMoreGame());
        menu.findViewById(R.id.float_share).setOnClickListener(v -> callback.onClickShare());
        // A new dialog is made on every tap, carrying the callback as it stands at that moment.
        menu.findViewById(R.id.float_vip).setOnClickListener(v -> new PopupEdit(activity, callback).show());
        // Each call adds one more menu, so calling showFloat twice stacks two.
        activity.addContentView(menu, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }
}
