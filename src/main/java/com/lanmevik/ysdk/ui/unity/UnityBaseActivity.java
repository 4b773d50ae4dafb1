/*
 * Base activity for a Unity player that owns the ad helpers, exposes public show methods and
 * reports reward results back through UnitySendMessage. onCreate starts an asynchronous config
 * request. In the same pass it adds banner and pop-ad containers over the window and creates and
 * loads the pop, rewarded and full-screen helpers. The show methods read configModel, which stays
 * null until the request answers; a failed request leaves a default ConfigModel. A successful
 * config may also open a floating window, whose key entry posts a code behind a blocking progress
 * dialog.
 */
package com.lanmevik.ysdk.ui.unity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanmevik.ysdk.anythink.BannerAdHelper;
import com.lanmevik.ysdk.anythink.InterstitialAdHelper;
import com.lanmevik.ysdk.anythink.PopAdHelper;
import com.lanmevik.ysdk.anythink.RewardedVideoAdHelper;
import com.lanmevik.ysdk.http.ConfigApi;
import com.lanmevik.ysdk.http.ConfigModel;
import com.lanmevik.ysdk.http.VIPCodeApi;
import com.lanmevik.ysdk.network.JL;
import com.lanmevik.ysdk.ui.WebViewActivity;
import com.lanmevik.ysdk.ui.popup.FloatManager;
import com.lanmevik.ysdk.ui.popup.PopupEdit;
import com.lanmevik.ysdk.util.Config;
import com.lanmevik.ysdk.util.RateUtil;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

public abstract class UnityBaseActivity extends UnityPlayerActivity {
    private BannerAdHelper bannerAdHelper;
    private RewardedVideoAdHelper rewardedVideoAdHelper;
    private PopAdHelper popAdHelper;
    private InterstitialAdHelper interstitialAdHelper;
    private FloatManager floatManager;

    private FrameLayout mBannerTopContainer;
    private FrameLayout mBannerBottomContainer;
    /**
     * Null until getAppConfig's callback runs; every show method reads it.
     */
    private ConfigModel configModel;
   private ProgressDialog progressDialog;

    @Override
    protected  void onCreate(Bundle savedInstanceState){
        JL.JLRegister();
        super.onCreate(savedInstanceState);
        UMGameAgent.init(this);
        initAD();
    }

    private void initAD(){
        // The request is asynchronous, so the helpers below are created and loaded before
        // configModel is known.
        getAppConfig();
        addBannerViewToContentView(Gravity.TOP);
        addBannerViewToContentView(Gravity.BOTTOM);
        //加载插屏广告
        loadInteractionAd();
        //加载激励视频
        loadRewardVideo();
        //加载全屏视频
        loadFullRewardVideoAd();
    }

    //----------Banner广告-----------//
    protected void showBannerAD(String id){
        // A new helper is built on every call, so closeBanner closes only the one from the latest
        // call. configModel must already be set, because it is read here outside the try.
        bannerAdHelper = new BannerAdHelper(this, configModel.bannerRestartTime,mBannerTopContainer,mBannerBottomContainer);
        try {
            LogUtils.d("ShowAdBanner "+ id);
            if(RateUtil.showAd(configModel.bannerRate)){
                bannerAdHelper.showBannerAD(id);
            }else {
                LogUtils.d("banner 概率" + configModel.bannerRate);
            }
        }catch (Exception e){
            LogUtils.d(e.getMessage());
        }
    }

    //关闭banner广告
    public void closeBanner(){
        // bannerAdHelper is assigned only in showBannerAD, so that method must have run first.
        bannerAdHelper.close();
    }

    //---------插屏广告----------//
    public void showInteractionAD(int type, String id){
        LogUtils.d("showInteractionAD "+ type + "  " +id);
        try {
            // The index is type - 1, so type 1 uses interstitialDelyTime[0] as the delay in
            // milliseconds. A bad type or a null config throws here and is caught, but anything
            // thrown later inside the delayed task is outside this try.
            ThreadUtils.runOnUiThreadDelayed(()-> {
                if(RateUtil.showAd(configModel.insertRat)){
                    popAdHelper.showAd();
                }else {
                    LogUtils.d("insert 概率" + configModel.insertRat);
                }
            }, configModel.interstitialDelyTime[type-1]);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    //--------激励视频-----------//
    public void showRewardVideo(int id,String tag){
        try {
            LogUtils.d("showRewardVideo");
            // When the ad grants its reward, the callback set in loadRewardVideo sends "success"
            // to Unity.
            if(RateUtil.showAd(configModel.rewardRate)){
                rewardedVideoAdHelper.showAd();

            }else {
                LogUtils.d("reward 概率" + configModel.rewardRate);
            }
        }catch (Exception e){
            LogUtils.d(e.getMessage());
        }
    }
    //--------全屏视频-----------//
    public void  showFullRewardVideo(){
        LogUtils.d("showFullRewardVideo");
        // Unlike the other show methods this has no try, so a null configModel throws to the
        // caller; UnityActivity's override catches it.
        if(RateUtil.showAd(configModel.fullRate)){
            interstitialAdHelper.showAd();
        }
    }
    /**
     * Centered overlay that PopAdHelper draws the pop ad into; it is created in loadInteractionAd.
     */
    FrameLayout mNativeContainer;

    private void loadFullRewardVideoAd(){
        interstitialAdHelper = new InterstitialAdHelper(this);
        interstitialAdHelper.loadAd();
    }

    private void loadRewardVideo(){
        rewardedVideoAdHelper = new RewardedVideoAdHelper(this);
        rewardedVideoAdHelper.setCallback(new RewardedVideoAdHelper.Callback() {
            @Override
            public void onReward() {
                androidCallUnity("success");
            }
        });
        rewardedVideoAdHelper.loadAd();
    }
    //---------加载插屏广告------//
    private void loadInteractionAd(){
        mNativeContainer = new FrameLayout(this);
        // The decor view is the window's top view, so this container sits above the Unity player's
        // content.
        ViewGroup contentView = (ViewGroup)getWindow().getDecorView().getRootView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        contentView.addView(mNativeContainer, params);

        popAdHelper = new PopAdHelper(this,mNativeContainer);
        popAdHelper.setCallback(new PopAdHelper.PopAdCallback() {
            @Override
            public void onClose() {
                // Each close requests a new ad for the next showInteractionAD.
                popAdHelper.loadAd();
            }
        });
        popAdHelper.loadAd();
    }
    //unity回调方法名称
    public void androidCallUnity(String value){
        try {
            // Calls method AndroidSdkResult on the Unity GameObject named AndroidCallUnity with
            // the given string; failures are only printed.
            UnityPlayer.UnitySendMessage("AndroidCallUnity", "AndroidSdkResult", value);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    //获取应用配置
    private void getAppConfig(){
        ConfigApi.getAppConfig(this, "YOUR_APP_ID", "YOUR_CHANNEL_ID", Config.VERSION, new ConfigApi.Listener() {
            @Override
            public void onSuccess(ConfigModel configModel) {
                UnityBaseActivity.this.configModel = configModel;
                showFloatWindow();
            }

            @Override
            public void onFail() {

                // A default model keeps later reads of configModel from hitting null; no float
                // window is shown on failure.
                configModel = new ConfigModel();
            }
        });
    }

    public int[] GetCustomText(){
        // Returns null until the config request has completed.
        return configModel == null ? null : configModel.customizeText;
    }

    private void showFloatWindow(){
        if(!configModel.floatAd){
            return;
        }
        // The manager and its callbacks are built once, so a later successful config only shows
        // the existing float again.
        if(floatManager==null){
            floatManager = new FloatManager(this);
            floatManager.setCallback(new FloatManager.Callback() {
                @Override
                public void onClickMoreGame() {
                    WebViewActivity.start(UnityBaseActivity.this,configModel.moreUrl);
                }

                @Override
                public void onClickShare() {
                    ToastUtils.showShort("敬请期待...");
                }

                @Override
                public void onCommitKey(PopupEdit popupEdit, String content) {
                    commitKey(popupEdit,content);
                }
            });
        }
        floatManager.showFloat();
    }
    private void commitKey(PopupEdit popupEdit, String content){
        // The dialog cannot be cancelled, so the user waits for the answer; both outcomes hide it.
        showProgress();
        VIPCodeApi.postVIPCode(this, "YOUR_APP_ID", content, new VIPCodeApi.Listener() {
            @Override
            public void onSuccess() {
                hideProgress();
                // The edit popup closes only on success, so after a failure the user can retry the
                // same entry.
                popupEdit.dismiss();
               ToastUtils.showShort("兑换成功");
            }

            @Override
            public void onFail() {
                hideProgress();
                ToastUtils.showShort("兑换失败");
            }
        });
    }


    protected void showProgress() {
        // The dialog is created once and reused. The isShowing check stops a second call from
        // showing it twice, and show is guarded because it can throw when the window is no longer
        // valid.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("请稍后...");
            progressDialog.setCancelable(false);
        }
        if (!progressDialog.isShowing()){
            try {
                progressDialog.show();

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    protected void hideProgress() {
        if(progressDialog==null) return;
        try {
            // Returns quietly if the dialog was never created; dismiss errors are only printed.
            progressDialog.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Of the ad helpers, only popAdHelper receives destroy, pause and resume.
        if(popAdHelper!=null)popAdHelper.destory();
    }
    @Override
    protected void onPause(){
        UMGameAgent.onPause(this);
        if(popAdHelper!=null)popAdHelper.pause();
        super.onPause();
    }
    @Override
    protected void onResume() {
        UMGameAgent.onResume(this);
        if(popAdHelper!=null) popAdHelper.resume();
        super.onResume();
    }

    private void addBannerViewToContentView(int gravity) {
        // TOP creates the top container; BOTTOM and any other gravity replace the bottom one.
        if (gravity==Gravity.TOP){
            mBannerTopContainer = new FrameLayout(this);
        }else if(gravity==Gravity.BOTTOM){
            mBannerBottomContainer = new FrameLayout(this);
        }else {
            mBannerBottomContainer = new FrameLayout(this);
        }



        ViewGroup contentView = (ViewGroup)getWindow().getDecorView().getRootView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adding CENTER_HORIZONTAL centers the banner across the width: TOP gives
        // TOP|CENTER_HORIZONTAL, pinned to the top edge and centered.
        params.gravity = gravity| Gravity.CENTER_HORIZONTAL;
        if (gravity==Gravity.TOP){
            contentView.addView(mBannerTopContainer, params);
        }else if(gravity==Gravity.BOTTOM){
           contentView.addView(mBannerBottomContainer, params);
        }else {
            contentView.addView(mBannerBottomContainer, params);
        }
    }
}
