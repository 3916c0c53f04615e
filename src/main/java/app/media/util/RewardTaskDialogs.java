/*
 * Drives a reward-task flow of layered dialogs built around a rewarded video ad. The first-task
 * and give-up dialogs wait for a tap. When AppUtils.isAdVersionA() is false, they also run a
 * five-second countdown that starts the ad on its own. The guide dialog reaches the ad through a
 * two-second loading tip instead. showRewardVideoAd shows a shared loading dialog; on a rewarded
 * close it dismisses the calling dialog and then, depending on task type, reopens the first-task
 * dialog or shows the unlock-success dialog, which notifies the listener. The countDownTimer and
 * rewarded fields carry state between these steps.
 */
package app.media.util;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.jallelio.avy5.nur.ProVipActivity;
import com.jallelio.avy5.nur.R;
import com.umeng.analytics.MobclickAgent;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.HashMap;

import widget.layer.core.BaseLayer;
import widget.layer.core.LayerAnimHelper;
import widget.layer.core.LayerDialog;

public class RewardTaskDialogs {

    /**
     * Serves as the context for every dialog and analytics call, and as the activity that starts
     * the VIP screen for a result.
     */
    public Activity activity;
    /**
     * Set to true when a video starts showing. onCloseRewardVideo continues the unlock only while
     * this is true.
     */
    public boolean rewarded;
    /**
     * Static, so it is shared by all instances. It always refers to the dialog from the most
     * recent showLoadingDialog call.
     */
    public static LayerDialog loadingDialog;
    /**
     * May be null; every call site checks it first.
     */
    public TaskDialogListener listener;
    /**
     * Holds whichever countdown was started last. Click handlers cancel it before starting the ad,
     * so its onFinish cannot trigger a second showRewardVideoAd.
     */
    public CountDownTimer countDownTimer;

    public RewardTaskDialogs(Activity activity, TaskDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    //供倒计时读取字符串资源
    public static Activity getActivity(RewardTaskDialogs dialogs) {
        return dialogs.activity;
    }

    /**
     * 首次任务引导弹窗
     */
    public void showFirstTaskDialog() {
        // Touch-outside and back-press are both disabled, so this dialog can only be left through
        // its own views or the countdown.
        final LayerDialog dialog = LayerDialog.with(activity);
        dialog.contentView(R.layout.dialog_first_task);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPress(false);
        dialog.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.bindData(holder -> {
            TextView tvStartTask = (TextView) holder.getView(R.id.tvStartTask);
            // The text shows 5 right away because the first tick arrives only after the 500 ms
            // interval.
            if (!AppUtils.isAdVersionA()) {
                tvStartTask.setText(String.format("%s%s", 5, activity.getString(R.string.start_second_task)));
                countDownTimer = new StartTaskCountDown(this,5000, 500, tvStartTask, holder);
                countDownTimer.start();
            }
        });
        // In variant A this tap on the root is ignored, so only flStartTask starts the ad.
        dialog.onClick(R.id.flRootView, (holder, view) -> {
            if (AppUtils.isAdVersionA()) return;
            if (countDownTimer != null) { countDownTimer.cancel(); }
            showRewardVideoAd(holder, 2);
        });
        dialog.onClick(R.id.flStartTask, (holder, view) -> {
            if (countDownTimer != null) { countDownTimer.cancel(); }
            showRewardVideoAd(holder, 2);
        });
        // ivDismiss closes the dialog and stops the timer. After 300 ms it opens the give-up
        // dialog.
        dialog.onClickToDismiss(R.id.ivDismiss, (holder, view) -> {
            if (countDownTimer != null) { countDownTimer.cancel(); }
            //显示放弃提示
            new Handler().postDelayed(this::showTaskGiveUpDialog,300);
        });
        dialog.show();
    }

    /**
     * 放弃提示弹窗
     */
    public final void showTaskGiveUpDialog() {
        trackEvent("012_2.0.0_function8");
        final LayerDialog dialog = LayerDialog.with(activity);
        dialog.contentView(R.layout.dialog_task_give_up);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPress(false);
        dialog.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.bindData(holder -> {
            ImageView ivDismiss= (ImageView) holder.getView(R.id.ivDismiss);
            TextView tvCountDown = (TextView) holder.getView(R.id.tvCountDown);
            // In variant A the close icon is shown and the countdown hidden. Otherwise the icon is
            // INVISIBLE: it keeps its space but cannot be tapped, and the countdown runs instead.
            ivDismiss.setVisibility(AppUtils.isAdVersionA()?View.VISIBLE:View.INVISIBLE);
            tvCountDown.setVisibility(AppUtils.isAdVersionA()?View.GONE:View.VISIBLE);
            if (!AppUtils.isAdVersionA()) {
                tvCountDown.setText(String.format("%s%s", 5, activity.getString(R.string.start_second_task)));
                countDownTimer = new GiveUpCountDown(this,5000, 500, tvCountDown, holder);
                countDownTimer.start();
            }
        });
        dialog.onClick(R.id.flRootView, (holder, view) -> {
            if (AppUtils.isAdVersionA()) return;
            if (countDownTimer != null) { countDownTimer.cancel(); }
            showRewardVideoAd(holder, 2);
        });
        dialog.onClick(R.id.flStartTask, (holder, view) -> {
            if (countDownTimer != null) { countDownTimer.cancel(); }
            showRewardVideoAd(holder, 2);
        });
        // Closing here only stops the timer; no further dialog follows.
        dialog.onClickToDismiss(R.id.ivDismiss, (holder, view) -> {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        });
        dialog.show();
    }

    /**
     * 引导看广告试用或者购买会员弹窗
     */
    public void showGuideBuyVipDialog() {
        final LayerDialog dialog = LayerDialog.with(activity);
        dialog.contentView(R.layout.dialog_guide_buy_vip);
        dialog.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        // Appears as a bottom sheet that slides in and out from the bottom edge.
        dialog.gravity(Gravity.BOTTOM);
        dialog.contentAnim(new BaseLayer.ContentAnim() {
            @Override
            public Animator inAnim(View root) {
                return LayerAnimHelper.createBottomInAnim(root);
            }

            @Override
            public Animator outAnim(View root) {
                return LayerAnimHelper.createBottomOutAnim(root);
            }
        });
        // Uses task type 1, so a rewarded close reopens the first-task dialog rather than
        // unlocking directly.
        dialog.onClickToDismiss(R.id.flWatchAd, (holder, view) -> {
            trackEvent("024_1.0.0_paid7");
            showVideoAdLoading(holder, 1);
        });
        // Passes an empty skin name and request code 55 to the VIP screen.
        dialog.onClickToDismiss(R.id.flBuyVip, (holder, view) -> openVipActivity("",55));
        dialog.show();
    }

    /**
     * 加载中弹窗，延时2秒后关闭并展示激励视频
     */
    public final void showVideoAdLoading(LayerDialog dialog, int taskType) {
        //加载中提示弹窗
        final LayerDialog loadingDialog = LayerDialog.with(activity);
        // This local dialog shadows the static loadingDialog field, so dismissLoading never closes
        // it; only the delayed task below does.
        loadingDialog.contentView(R.layout.dialog_video_ad_tip);
        loadingDialog.cancelableOnTouchOutside(false);
        loadingDialog.cancelableOnBackPress(false);
        loadingDialog.bindData(holder -> {
            ImageView ivLoading = (ImageView) holder.getView(R.id.ivLoading);
            // Spins about its own centre once every 1.5 s, repeating until the dialog goes away.
            RotateAnimation loadingAnim = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnim.setDuration(1500);
            loadingAnim.setInterpolator(new LinearInterpolator());
            loadingAnim.setRepeatCount(Animation.INFINITE);
            loadingAnim.setRepeatMode(Animation.RESTART);
            ivLoading.startAnimation(loadingAnim);
        });
        loadingDialog.show();
        // After 2000 ms, closes the tip if it is still showing, then starts the ad. The caller's
        // dialog and taskType are passed through unchanged.
        new Handler().postDelayed(() -> {
            if (loadingDialog.isShow()) {
                loadingDialog.dismiss();
            }
            showRewardVideoAd(dialog, taskType);
        }, 2000);
    }

    /**
     * 展示激励视频
     */
    public void showRewardVideoAd(LayerDialog dialog, int taskType) {
        // Shown before the ad request. Every callback except onGetReward dismisses it 300 ms
        // later.
        showLoadingDialog();
        BFYAdMethod.showTaskRewardVideoAd(activity, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                new Handler().postDelayed(() -> dismissLoading(),300);
                // The reward is granted when the video shows, not in onGetReward, which is empty.
                rewarded = true;
            }

            @Override
            public void onCloseRewardVideo(boolean isVideoPlayComplete) {
                new Handler().postDelayed(RewardTaskDialogs.this::dismissLoading,300);
                // If no video was ever shown, a toast appears and the calling dialog stays open.
                if (!rewarded) {
                    ToastUtils.showShort(R.string.toast_ad_error);
                    return;
                }
                if (dialog != null) { dialog.dismiss(); }
                //1：回到首次任务弹窗，2：任务解锁成功
                switch (taskType) {
                    case 1:
                        new Handler().postDelayed(RewardTaskDialogs.this::showFirstTaskDialog,300);
                        break;
                    case 2:
                        new Handler().postDelayed(RewardTaskDialogs.this::showUnlockSuccess,300);
                        break;
                }
            }

            @Override
            public void onGetReward(boolean isVideoPlayComplete, int rewardAmount, String rewardName, int errorCode, String errorMsg) {

            }

            @Override
            public void onErrorRewardVideo(boolean isShow, String errorType, int errorCode, boolean isCache) {
                new Handler().postDelayed(RewardTaskDialogs.this::dismissLoading,300);
                // Errors are only logged when isShow is true; either way the loading dialog is
                // closed.
                if (!isShow) return;
                HashMap<String, Object> errorMap = new HashMap<>();
                // An error type of "tt" files the code under one key and any other type under the
                // other, so the map always holds exactly one entry.
                errorMap.put(errorType.equals("tt")?"chuanshanjia":"youlianghui", String.valueOf(errorCode));
                MobclickAgent.onEventObject(getActivity(RewardTaskDialogs.this), "001_ad_error", errorMap);
            }
        });
    }

    /**
     * 任务解锁成功
     */
    public final void showUnlockSuccess() {
        // The listener is told about the unlock before the success dialog appears.
        if (listener != null) { listener.onUnlock(); }
        LayerDialog dialog = LayerDialog.with(activity);
        dialog.contentView(R.layout.dialog_unlock_success);
        dialog.contentAnim(new BaseLayer.ContentAnim() {
            @Override
            public Animator inAnim(View root) {
                return LayerAnimHelper.createInAnim(root);
            }

            @Override
            public Animator outAnim(View root) {
                return LayerAnimHelper.createOutAnim(root);
            }
        });
        dialog.backgroundColorInt(ContextCompat.getColor(activity, R.color.bg_90000));
        dialog.cancelableOnBackPress(false);
        dialog.cancelableOnTouchOutside(false);
        // With back-press and touch-outside disabled, tvUseNow is the only way to close this
        // dialog. Tapping it also calls onUseNow.
        dialog.onClickToDismiss(R.id.tvUseNow, (holder, view) -> {
            if (listener != null) { listener.onUseNow(); }
        });
        dialog.show();
    }

    //跳转到购买vip的页面
    public void openVipActivity(String skinName, int mainRequestCode) {
        // Skips the launch when ProVipActivity is already on top, so repeated taps do not stack
        // copies of it.
        if (ActivityUtils.getTopActivity() instanceof ProVipActivity) {
            return;
        }
        Intent intent = new Intent(activity, ProVipActivity.class);
        intent.putExtra("property", skinName);
        // The result returns to the activity's onActivityResult under mainRequestCode.
        activity.startActivityForResult(intent, mainRequestCode);
    }

    //显示加载进度提示框
    public void showLoadingDialog() {
        LayerDialog dialog = LayerDialog.with(activity);
        dialog.contentView(R.layout.dialog_loading);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBackPress(false);
        dialog.backgroundColorInt(activity.getResources().getColor(R.color.bg_90000));
        dialog.bindData(holder -> ((TextView) holder.getView(R.id.tvProgress)).setText(R.string.loading));
        // Replaces the stored reference without dismissing any loading dialog that is still open.
        loadingDialog = dialog;
        loadingDialog.show();
    }

    //隐藏加载进度提示框
    public void dismissLoading() {
        // Null until showLoadingDialog has run at least once; does nothing if the dialog is
        // already closed.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    public final void trackEvent(String eventID) {
        // A null ID is ignored. Otherwise the ID is sent both as the event ID and as its label.
        if (eventID == null) return;
        MobclickAgent.onEvent(activity, eventID, eventID);
    }

    /**
     * onUnlock fires when a rewarded task-type-2 ad leads to unlock success, and onUseNow fires
     * when the user taps tvUseNow.
     */
    public interface TaskDialogListener {
        void onUseNow();
        void onUnlock();
    }

}
