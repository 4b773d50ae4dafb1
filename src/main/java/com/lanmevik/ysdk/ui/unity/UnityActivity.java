/*
 * Overrides the ad calls of UnityBaseActivity so that each base call runs on the UI thread and any
 * exception it throws is printed instead of reaching the caller. ShowToast posts a short toast to
 * the UI thread of UnityPlayer.currentActivity.
 */
package com.lanmevik.ysdk.ui.unity;

import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

public class UnityActivity extends UnityBaseActivity {

    @Override
    protected void showBannerAD(String id) {
        // The override returns at once and the base call runs later on the UI thread, so its
        // exceptions are caught here rather than by the caller.
        runOnUiThread(() -> {
            try {
                super.showBannerAD(id);
            }catch (Exception e){
                e.printStackTrace();
            }

        });
    }

    @Override
    public void closeBanner() {
        runOnUiThread(() -> {
            try {
                super.closeBanner();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showInteractionAD(int type,String id) {
        runOnUiThread(() -> {
            try {
                super.showInteractionAD(type, id);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    @Override
    public void showFullRewardVideo() {
        runOnUiThread(() -> {
            try {
                super.showFullRewardVideo();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    @Override
    public void showRewardVideo(int id,String tag) {
        runOnUiThread(() -> {
            try {
                super.showRewardVideo(id, tag);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    //Unity调用的方法
    public void ShowToast(String content){
        // Uses UnityPlayer.currentActivity rather than this, so the toast appears on whichever
        // activity the Unity player currently records.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UnityPlayer.currentActivity,content,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
