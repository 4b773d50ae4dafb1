/*
 * Shows a splash ad in a full-screen container, then opens LoadActivity and finishes. Once the ad
 * appears, a five-second skip countdown is laid over it. Any one of five paths can forward to
 * LoadActivity: an ad error, the ad's dismissal, the end of the countdown, a skip tap, or
 * returning to this screen after it was stopped.
 */
package com.lanmevik.ysdk.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.lanmevik.ysdk.R;
import com.lanmevik.ysdk.ui.load.LoadActivity;

public class SplashActivity extends Activity implements ATSplashAdListener {
    private static final String TAG = "SplashActivity";
    //whether to jump to main on resume or not
    private boolean mForceGoMain;


    ATSplashAd splashAd;
    TextView skipView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.splash_ad_show);

        FrameLayout splashContainer = findViewById(R.id.splash_ad_container);
        skipView = findViewById(R.id.splash_ad_skip);

        // The activity is passed as the listener, so ad results arrive in the ATSplashAdListener
        // callbacks below.
        splashAd = new ATSplashAd(this, splashContainer, "YOUR_SPLASH_PLACEMENT_ID", this);

    }

    @Override
    protected void onResume() {
        // This is checked before super.onResume so a returning user is forwarded at once; the
        // first onResume after onCreate sees false and stays.
        if (mForceGoMain) {
            goToMainActivity();
        }

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void goToMainActivity(){
        // The countdown, a skip tap and the ad can each call this: only the first goes on.
        if (isFinishing()) return;
        Intent intent = new Intent(this, LoadActivity.class);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void onAdLoaded() {
        Log.i("SplashAdShowActivity", "onAdLoaded---------");
    }

    @Override
    public void onNoAdError(AdError adError) {
        Log.i("SplashAdShowActivity", "onNoAdError---------:" + adError.printStackTrace());
        goToMainActivity();

    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        skipView.setBackgroundColor(0xff868282);
        // The countdown starts only when the ad is actually shown, so waiting for the ad does not
        // use up the five seconds.
        skipViewSetting();
        Log.i("SplashAdShowActivity", "onAdShow:\n" + entity.toString());
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + entity.toString());
    }

    @Override
    public void onAdDismiss(ATAdInfo entity) {
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + entity.toString());
        goToMainActivity();
    }

    @Override
    public void onAdTick(long millisUntilFinished) {
        Log.i("SplashAdShowActivity", "onAdTick---------：" + millisUntilFinished);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (splashAd != null) {
            // Releases the splash ad whichever path finished the activity.
            splashAd.onDestory();
        }
    }

    private void skipViewSetting(){
        // Counts 5000 ms down in 1000 ms steps, and each tick shows the whole seconds left: 3400
        // ms remaining gives 3400 / 1000 = 3 and the label "3 | 跳过".
        final CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                skipView.setText( millisUntilFinished / 1000 + " | 跳过");
            }

            @Override
            public void onFinish() {
                // The timer is not cancelled on click; after a skip, goToMainActivity ignores this call.
                goToMainActivity();
            }
        };
        countDownTimer.start();
        skipView.setVisibility(View.VISIBLE);
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity();
            }
        });

    }
}
