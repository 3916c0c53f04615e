/*
 * Checks AppUtils helpers: VIP validity, yyyy.MM.dd dates, byte sizes, the permission check and
 * two dialogs; review and VIP flags are reset after each case.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.bafenyi.zh.bafenyilib.BFYMethod;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.media.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The VIP rules, date and size helpers, permission check and the two dialogs. */
public class VipRulesTest extends AppTestBase {

    /**
     * Gives today plus offset whole days as yyyy.MM.dd; the long literal keeps offset * 86400000
     * from overflowing int.
     */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    @Test
    public void vipValidFromReviewFlagOrExpiryDate() {
        assertFalse(AppUtils.isVipValid());
        BFYMethod.setReviewStateForTest(true);
        assertTrue(AppUtils.isVipValid());
        BFYMethod.setReviewStateForTest(false);
        AppUtils.setVip(true);
        assertTrue(AppUtils.isVipValid());
        AppUtils.setVip(false);
        // Today and a week ahead are valid; yesterday and the dash-separated date are not.
        String[] expiries = {day(0), day(7), day(-1), "2024-01-01"};
        boolean[] valid = {true, true, false, false};
        for (int i = 0; i < expiries.length; i++) {
            AppUtils.setExpireDate(expiries[i]);
            assertEquals(expiries[i], valid[i], AppUtils.isVipValid());
        }
    }

    @Test
    public void compareAndAddDates() {
        // compareDates answers 1 when the first date is later, 2 when equal, 3 when earlier and 0
        // when the second is empty.
        assertEquals(1, AppUtils.compareDates("2024.03.01", "2024.02.29"));
        assertEquals(2, AppUtils.compareDates("2024.02.29", "2024.02.29"));
        assertEquals(3, AppUtils.compareDates("2023.12.31", "2024.01.01"));
        assertEquals(0, AppUtils.compareDates("2024.01.01", ""));
        // Sums cross month ends (2023 has no Feb 29, so Jan 31 + 3 is Feb 3), leap days and years,
        // and a negative count goes back.
        assertEquals("2023.02.03", AppUtils.addDaysToDate("2023.01.31", 3));
        assertEquals("2024.02.29", AppUtils.addDaysToDate("2024.02.22", 7));
        assertEquals("2024.01.05", AppUtils.addDaysToDate("2023.12.29", 7));
        assertEquals("2023.02.28", AppUtils.addDaysToDate("2023.03.01", -1));
        // An unparsable start falls back to today, so "bad" + 7 equals day(7).
        assertEquals(day(7), AppUtils.addDaysToDate("bad", 7));
    }

    @Test
    public void convertSizeAndPermissions() {
        assertEquals(1.5, AppUtils.convertSize(1536, "KB"), 0);
        // Results keep two decimals: 1000 / 1024 = 0.9765 gives 0.98; 2621440 / 1048576 gives 2.5
        // MB.
        assertEquals(0.98, AppUtils.convertSize(1000, "KB"), 0);
        assertEquals(2.5, AppUtils.convertSize(5L * 512 * 1024, "MB"), 0);
        assertEquals(3, AppUtils.convertSize(3L << 30, "GB"), 0);
        assertEquals(0, AppUtils.convertSize(3L << 40, "TB"), 0);
        // Under a German locale the decimal mark is a comma, yet 1572864 bytes must still give
        // 1.5; the finally block sets the US locale back.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(1.5, AppUtils.bytesToMb(3L << 19), 0);
        } finally {
            Locale.setDefault(Locale.US);
        }

        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // An empty list passes; with two permissions, both must be granted.
        assertTrue(AppUtils.hasPermissions(context, new String[0]));
        shadowOf((Application) context).grantPermissions(storage[0]);
        assertFalse(AppUtils.hasPermissions(context, storage));
        shadowOf((Application) context).grantPermissions(storage[1]);
        assertTrue(AppUtils.hasPermissions(context, storage));
    }

    @Test
    public void vipAndOpenPermissionDialogs() {
        CallUsActivity activity = Robolectric.buildActivity(CallUsActivity.class).setup().get();
        boolean[] used = {false};
        AppUtils.showVipDialog(activity, () -> used[0] = true);
        Dialog vip = latestDialog();
        // The VIP dialog cannot be cancelled; tvUseNow runs the callback, then dismisses, even
        // when the callback is null.
        assertFalse(shadowOf(vip).isCancelable());
        click(vip, R.id.tvUseNow);
        assertTrue(used[0] && !vip.isShowing());
        AppUtils.showVipDialog(activity, null);
        click(latestDialog(), R.id.tvUseNow);
        assertFalse(latestDialog().isShowing());

        AppUtils.showOpenPermissionDialog(activity);
        // tvOpenNow opens this app's details page in system settings, then dismisses the dialog.
        click(latestDialog(), R.id.tvOpenNow);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());
        assertFalse(latestDialog().isShowing());
    }
}
