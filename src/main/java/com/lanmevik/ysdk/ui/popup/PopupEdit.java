/*
 * A dialog with a text field whose commit button hands the dialog and the typed text to
 * FloatManager's callback. The button does not dismiss it, so closing is left to the callback.
 */
package com.lanmevik.ysdk.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

import com.lanmevik.ysdk.R;

/** The VIP code popup. */
public class PopupEdit extends Dialog {
    public PopupEdit(Context context, FloatManager.Callback callback) {
        super(context);
        setContentView(R.layout.popup_edit);
        EditText editText = findViewById(R.id.popup_edit_text);
        findViewById(R.id.popup_edit_commit).setOnClickListener(
                v -> callback.onCommitKey(this, editText.getText().toString()));
    }
}
