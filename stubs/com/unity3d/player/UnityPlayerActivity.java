package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/** Stand-in for Unity's player activity: a plain view in place of the game. */
public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UnityPlayer.currentActivity = this;
        // A blank view, where Unity's activity shows the game.
        setContentView(new View(this));
    }
}
