/*
 * Provides the shared base for the app's screens. The layout comes from getContentLayout, and
 * initBaseView styles the system bars, binds views with ButterKnife, then hands control to the
 * subclass's initContent. It also has helpers that hide native ads from VIP users, open the pro
 * screen at most once, show a single blocking loading layer, and run a rewarded video. The
 * rewarded video's callbacks clear that loading layer and call the onRewardShown and
 * onRewardGranted hooks. The rewardShown field links the show and close callbacks, so a reward is
 * granted only after the video was actually shown.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.NativeAdCallback;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import app.media.util.AppUtils;

import butterknife.ButterKnife;

import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;

public abstract class BaseActivity extends BFYBaseActivity {


    /**
     * VIP相关信息
     */
    public String vipKey = "Light_face_album_vip";
    public String vipLabel = "轻颜相册_VIP";


    /**
     * Holds the current loading layer. showLoading creates a new one only when none is showing,
     * and dismissLoading closes whichever one is stored here.
     */
    public AnyLayer loadingDialog;


    /**
     * Delegates to getContentLayout, so each subclass supplies only its own layout resource.
     */
    @Override
    public int getBaseLayout() {
        return getContentLayout();
    }

    @Override
    public void initBaseView(@Nullable Bundle savedInstanceState) {
        // The status bar is always hidden. fitsSystemWindows follows isStatusBarTransparent and
        // dark bar icons follow isImmersive, and both hooks default to false.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(isStatusBarTransparent());
        immersionBar.statusBarDarkFont(isImmersive());
        immersionBar.navigationBarColor(android.R.color.black);
        immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        immersionBar.init();
        // Binding must come before initContent, because subclasses read their @BindView fields
        // there and those fields stay null until bound.
        ButterKnife.bind(this);
        initContent(savedInstanceState);
    }

    /**
     * Called once at the end of initBaseView, after bar setup and view binding, with the saved
     * state passed through unchanged.
     */
    public abstract void initContent(@Nullable Bundle savedInstanceState);

    @LayoutRes
    public abstract int getContentLayout();

    @Override
    public void initAnylayerShow() {

    }


    /**
     * Override hook; returning true makes initBaseView ask ImmersionBar to fit system windows.
     */
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * Returns a Realm configuration with default settings, except that queries and writes are
     * explicitly permitted on the main thread.
     */
    public RealmConfiguration buildRequestConfig() {
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.allowQueriesOnUiThread(true);
        builder.allowWritesOnUiThread(true);
        return builder.build();
    }

    /**
     * Does nothing when the content frame has no child yet, so call it after the layout has been
     * set.
     */
    public void setContentFitsWindow() {
        ViewGroup content = findViewById(android.R.id.content);
        View firstChild = content.getChildAt(0);
        if (firstChild != null) {
            //注意不是设置ContentView的FitsSystemWindows, 而是设置ContentView的第一个子View使其可以预留出系统窗口边界
            firstChild.setFitsSystemWindows(true);
        }
    }


    /**
     * Override hook; returning true switches the status bar to dark icons in initBaseView.
     */
    public boolean isImmersive() {
        return false;
    }

    /**
     * 非VIP且允许展示广告时显示原生广告，否则隐藏容器
     */
    public void showNativeAdIn(FrameLayout frameLayout) {
        if (!AppUtils.isVipValid() && BFYMethod.isShowAdState()) {
            // The ad setup is read from the "adJson" extra parameter. All three callbacks are
            // empty, so an ad that fails to load leaves the container visible.
            BFYAdMethod.showNativeAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), frameLayout, 0, new NativeAdCallback() {
                @Override
                public void OnShow() {

                }

                @Override
                public void OnError(boolean showToast, String message, int code) {

                }

                @Override
                public void OnClick() {

                }
            });
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Returns without starting anything when ActivityUtils.getTopActivity() is a ProVipActivity. Otherwise the result comes
     * back under requestCode.
     */
    public void openProVip(String property, int requestCode) {
        if (ActivityUtils.getTopActivity() instanceof ProVipActivity) {
            return;
        }
        Intent intent = new Intent(this, ProVipActivity.class);
        intent.putExtra("property", property);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The view is shown whenever the configured "PrivacyPolicy" value differs from the one stored
     * in SPUtils. A missing stored entry falls back to a fixed placeholder string and is compared
     * like any other value.
     */
    public void privacyPolicyShowState(View view) {
        String configuredPrivacy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
        String storedPrivacy = SPUtils.getInstance().getString("PrivacyPolicy", "default_value");
        if (!configuredPrivacy.equals(storedPrivacy)) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by the callbacks of the latest showRewardAd call. onShowRewardVideo sets it, and
     * onCloseRewardVideo consumes it, resetting it to false before granting.
     */
    public boolean rewardShown;


    public void showRewardAd(int rewardType) {
        // The loading layer stays up until a callback fires. Each callback except onGetReward
        // schedules dismissLoading 300 ms later on a Handler tied to the calling thread's looper.
        showLoading();
        String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
        BFYAdMethod.showRewardVideoAd(BaseActivity.this, true, BFYConfig.getAdServer(), adJson, new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                new Handler().postDelayed(BaseActivity.this::dismissLoading, 300);
                // A typical sequence is: show sets the flag and calls onRewardShown, then close
                // clears it and calls onRewardGranted. A close with no preceding show instead
                // toasts an error and grants nothing.
                rewardShown = true;
                BaseActivity.this.onRewardShown(rewardType);
            }

            @Override
            public void onGetReward(boolean isRewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg
            ) {

            }

            @Override
            public void onCloseRewardVideo(boolean isRewardShow
            ) {
                new Handler().postDelayed(BaseActivity.this::dismissLoading, 300);
                //奖励发放由onCloseRewardVideo控制
                if (!rewardShown) {
                    ToastUtils.showShort(R.string.toast_ad_error);
                    return;
                }
                rewardShown = false;
                BaseActivity.this.onRewardGranted(rewardType);
            }

            @Override
            public void onErrorRewardVideo(boolean isShow, String  type, int errCode, boolean closeAdError) {
                new Handler().postDelayed(BaseActivity.this::dismissLoading, 300);
                // Only errors reported with isShow true are logged. The parameter key depends on
                // whether type equals "tt", and the value is errCode as text, so 40020 becomes
                // "40020".
                if (!isShow) return;
                Map<String, Object> params = new HashMap<>();
                params.put(type.equals("tt") ? "chuanshanjia" : "youlianghui", String.valueOf(errCode));
                MobclickAgent.onEventObject(BaseActivity.this, "001_ad_error", params);
            }
        });
    }

    /**
     * Empty hook that subclasses override; it runs as soon as the video starts showing, before any
     * reward.
     */
    public void onRewardShown(int rewardType) {
    }

    /**
     * Empty hook that subclasses override; it runs only when the video closes after having been
     * shown.
     */
    public void onRewardGranted(int rewardType) {
    }

    public void showLoading() {
        // Returns early while a dialog exists and isShow() is true, so repeated calls do not stack a
        // second dialog.
        if (loadingDialog != null && loadingDialog.isShow()) return;
        loadingDialog = AnyLayer.with(this);
        loadingDialog.contentView(R.layout.dialog_loading);
        loadingDialog.cancelableOnTouchOutside(false);
        loadingDialog.cancelableOnClickKeyBack(false);
        loadingDialog.backgroundColorInt(getResources().getColor(R.color.bg_90000));
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Null-safe, so it does nothing when no layer was ever created or the stored one is
        // already closed.
        if (loadingDialog != null) if (loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }


    public void trackEvent(String event) {
        // A null event is dropped, and otherwise the event name is also sent as its own label
        // value.
        if (event == null) return;
        MobclickAgent.onEvent(this, event, event);
    }
}
