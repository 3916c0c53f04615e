package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.util.BFYAdUtil;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.media.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order check, update dialog, share prompt and daily pop-up ad on the main screen's start. */
public class MainScreenStartTest extends AppTestBase {

    /**
     * Each call builds a fresh MainActivity, so the ForTest settings made just before it decide
     * which prompts show.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // Unpaid order, no update and no share window: not VIP and none of those dialogs shows.
    @Test
    public void defaultStartHasNoPrompts() {
        start();
        idle();
        assertFalse(SPUtils.getInstance().getBoolean("isVip"));
        assertFalse(AppUtils.isVipValid());
        // Several dialogs may show at start; none of them may be the VIP, update or share dialog.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertNull(dialog.findViewById(R.id.tvUseNow));
            assertNull(dialog.findViewById(R.id.tvUpdate));
            assertNull(dialog.findViewById(R.id.tvShareNow));
        }
    }

    // A share window from the SDK shows the share prompt, whose button sends the share intent.
    @Test
    public void sharePromptWhenSdkAsks() {
        BFYMethod.setActiveWindowTypeForTest(ShowActiveWindowType.ShowActiveWindowTypeShare);
        MainActivity activity = start();
        // Other dialogs can show alongside it, so the share prompt is picked by its button.
        Dialog share = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tvShareNow) != null).findFirst().get();
        click(share, R.id.tvShareNow);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // A paid order found at start stores VIP and shows the VIP dialog.
    @Test
    public void paidOrderGrantsVip() {
        PayUtil.setPaidForTest(true);
        start();
        idle();
        assertTrue(SPUtils.getInstance().getBoolean("isVip"));
        assertTrue(AppUtils.isVipValid());
        Dialog vip = latestDialog();
        click(vip, R.id.tvUseNow);
        assertFalse(vip.isShowing());
    }

    // An update can be closed and closes on update; a forced one cannot be closed.
    @Test
    public void updateDialogs() {
        BFYMethod.setUpdateTypeForTest(ShowUpdateType.ShowUpdateTypeUpdate);
        MainActivity activity = start();
        Dialog update = latestDialog();
        assertEquals(View.VISIBLE, update.findViewById(R.id.ivDismiss).getVisibility());
        click(update, R.id.tvUpdate);
        assertFalse(update.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + context.getPackageName(), market.getDataString());

        // A forced update hides the close icon, and neither the update button nor back dismisses
        // it.
        BFYMethod.setUpdateTypeForTest(ShowUpdateType.ShowUpdateTypeForceUpdate);
        activity = start();
        Dialog forced = latestDialog();
        assertEquals(View.GONE, forced.findViewById(R.id.ivDismiss).getVisibility());
        click(forced, R.id.tvUpdate);
        // The update click above already started the market intent; back must still leave the
        // dialog up.
        forced.onBackPressed();
        idle();
        assertTrue(forced.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // The home pop-up ad is asked for on a new day only, not when PopAd is off, not for VIP.
    @Test
    public void dailyPopAd() {
        // The request counter is a running total, so the test counts from its value now, not from
        // zero.
        int asked = BFYAdMethod.homePopAdRequests;
        // A shown date in the past counts as a new day, so this start asks for the ad once.
        setShownDate("2000-01-01");
        start();
        assertEquals(++asked, BFYAdMethod.homePopAdRequests);
        // The same day, PopAd off, and VIP each have to suppress the request; only the one
        // increment above may happen.
        setShownDate(BFYAdUtil.getCurrentTime());
        start();
        setShownDate("2000-01-01");
        BFYConfig.setOtherParamForTest("PopAd", "off");
        start();
        // Clearing PopAd leaves VIP as the only thing blocking the last start.
        BFYConfig.setOtherParamForTest("PopAd", null);
        AppUtils.setVip(true);
        start();
        assertEquals(asked, BFYAdMethod.homePopAdRequests);
    }

    private void setShownDate(String date) {
        context.getSharedPreferences("bfy_ad", 0).edit().putString("bfy_current_date", date).commit();
    }
}
