/*
 * Covers the reward-task dialogs on MainActivity. startAtGuide stores two flags so that the start
 * ends at the guide dialog with flWatchAd. The tests click dialogs by view id and advance the main
 * looper with wait, so the loading, countdown and unlock steps fall due.
 * BFYAdMethod.setDeliverAdsForTest decides whether an ad arrives. Expiry dates are "yyyy.MM.dd"
 * strings built by today and compared against AppUtils.getExpireDate.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bfy.adlibrary.BFYAdMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;

import app.media.util.AppUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward-task dialogs started on the main screen. */
public class RewardTaskDialogsTest extends AppTestBase {

    /**
     * Takes today's date as "yyyy.MM.dd" and shifts it by days with AppUtils.addDaysToDate:
     * today(-1) is yesterday and today(7) is a week ahead.
     */
    private static String today(int days) {
        return AppUtils.addDaysToDate(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd"), days);
    }

    /**
     * Advances the main looper's clock by ms and runs every task that falls due in that span.
     */
    private static void wait(int ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MainActivity startAtGuide() {
        // With both flags stored, the start shows the guide dialog, which the assert below
        // recognises by its flWatchAd view.
        SPUtils.getInstance().put("isShowPermission", true);
        SPUtils.getInstance().put("isMainShowTip", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(latestDialog().findViewById(R.id.flWatchAd));
        return activity;
    }

    private Dialog watchAdToFirstTask() {
        startAtGuide();
        click(latestDialog(), R.id.flWatchAd);
        assertNotNull(latestDialog().findViewById(R.id.ivLoading));
        // The 2300 ms cover the loading dialog. When an ad is delivered, the newest dialog after
        // it is the first task.
        wait(2300);
        return latestDialog();
    }

    // Guide → ad → first task whose countdown starts the second ad → unlock: 7 days from today when expired.
    @Test
    public void watchAdsUnlocks() {
        // The expiry is set to yesterday, so unlocking counts 7 days from today and not from the
        // old date, giving today(7).
        AppUtils.setExpireDate(today(-1));
        BFYAdMethod.setDeliverAdsForTest(true);
        Dialog task = watchAdToFirstTask();
        TextView countdown = task.findViewById(R.id.tvStartTask);
        String before = countdown.getText().toString();
        assertTrue(before.endsWith(context.getString(R.string.start_second_task)));
        // After one second the countdown text has changed but VIP is still not valid. The further
        // 5300 ms let the countdown end, the task close and the success dialog show.
        wait(1000);
        assertNotEquals(before, countdown.getText().toString());
        assertFalse(AppUtils.isVipValid());
        wait(5300);
        assertFalse(task.isShowing());
        Dialog success = latestDialog();
        assertEquals(today(7), AppUtils.getExpireDate());
        assertTrue(AppUtils.isVipValid());
        click(success, R.id.tvUseNow);
        assertFalse(success.isShowing());
    }

    // Tapping start on the first task extends an expiry still in the future by 7 days.
    @Test
    public void tapStartExtends() {
        BFYAdMethod.setDeliverAdsForTest(true);
        Dialog task = watchAdToFirstTask();
        // The expiry is set three days ahead, so the extension adds to it: 3 + 7 gives today(10).
        AppUtils.setExpireDate(today(3));
        click(task, R.id.flStartTask);
        wait(300);
        assertNotNull(latestDialog().findViewById(R.id.tvUseNow));
        assertEquals(today(10), AppUtils.getExpireDate());
    }

    // Without an ad the error toast shows and nothing unlocks; buy VIP opens ProVipActivity for code 55.
    @Test
    public void noAdAndBuyVip() {
        MainActivity activity = startAtGuide();
        click(latestDialog(), R.id.flWatchAd);
        // No ad is delivered in this test, so after the loading wait the error toast shows, the
        // dialog closes and the expiry is the empty string.
        wait(2300);
        assertEquals(context.getString(R.string.toast_ad_error), latestToast());
        assertFalse(latestDialog().isShowing());
        assertEquals("", AppUtils.getExpireDate());
        assertFalse(AppUtils.isVipValid());

        activity = startAtGuide();
        // Buy VIP must start ProVipActivity for a result with request code 55.
        click(latestDialog(), R.id.flBuyVip);
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProVipActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(55, started.requestCode);
    }
}
