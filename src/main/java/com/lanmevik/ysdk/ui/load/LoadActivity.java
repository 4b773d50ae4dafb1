/*
 * Hands straight on to UnityActivity and finishes itself at once, so going back from the game does
 * not land here.
 */
package com.lanmevik.ysdk.ui.load;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanmevik.ysdk.ui.unity.UnityActivity;

/** Opens the game. */
public class LoadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityActivity.class));
        finish();
    }
}
