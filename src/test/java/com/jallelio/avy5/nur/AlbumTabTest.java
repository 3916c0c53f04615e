/*
 * Robolectric checks of the album tab inside MainActivity. albumTab optionally grants storage,
 * seeds the named albums through PersonalAlbumTest.albumWith, starts MainActivity, idles the main
 * looper and returns its AlbumFragment. The tests cover the date header, opening an album, the
 * create card, the gate on a third album for a non-VIP user (the VIP page or an ad), and the
 * storage prompt shown before an album opens. started() takes the next launched intent, so each
 * assertion consumes one.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.bfy.adlibrary.BFYAdMethod;
import com.blankj.utilcode.util.TimeUtils;
import com.jallelio.avy5.nur.fragment.AlbumFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Calendar;

import app.media.util.AppUtils;
import app.media.util.LunarCalendar;

import static com.jallelio.avy5.nur.PersonalAlbumTest.albumWith;
import static com.jallelio.avy5.nur.PersonalAlbumTest.item;
import static com.jallelio.avy5.nur.PersonalAlbumTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/** The album tab shows the date and the album cards, opens and creates albums. */
public class AlbumTabTest extends AppTestBase {
    /**
     * Both storage permissions are always granted or denied together.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    MainActivity main;

    AlbumFragment albumTab(boolean permitted, String... albums) {
        if (permitted) shadowOf(getApplication()).grantPermissions(STORAGE);
        for (String name : albums) albumWith(name);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main.albumFragment;
    }

    Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void albumTabShowsDateAndCards() {
        // One album gives two cards: the album at 0 and the create card at 1, which launches with
        // isCreate.
        AlbumFragment tab = albumTab(true, "Trip");
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, so adding 1 gives the 1..12 month the lunar converter
        // expects.
        String lunar = new LunarCalendar().getLunarDateText(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        assertEquals(lunar, tab.tvDate.getText().toString());
        assertTrue(lunar.contains("月"));
        // With patterns MM and dd, the two fields must show the current month and day as two
        // digits each.
        assertEquals(TimeUtils.millis2String(System.currentTimeMillis(), "MM"), tab.tvCurrentPosition.getText().toString());
        assertEquals(TimeUtils.millis2String(System.currentTimeMillis(), "dd"), tab.tvTotalCount.getText().toString());
        assertEquals(2, tab.adapter.getItemCount());
        assertEquals("Trip", ((TextView) item(tab.rvContent, 0).findViewById(R.id.tvAlbumName)).getText().toString());
        tap(item(tab.rvContent, 0));
        Intent open = started();
        assertEquals(PersonalAlbumActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Trip", open.getStringExtra("albumName"));
        tap(item(tab.rvContent, 1));
        assertTrue(started().getBooleanExtra("isCreate", false));
    }

    @Test
    public void thirdAlbumWithoutVipGoesThroughCreateTypeDialog() {
        AlbumFragment tab = albumTab(true, "A", "B");
        // With two albums the create card sits at index 2. The tap opens a dialog and launches
        // nothing.
        tap(item(tab.rvContent, 2));
        assertNull(started());
        Dialog dialog = latestDialog();
        click(dialog, R.id.tvOpenPro);
        ShadowActivity.IntentForResult pro = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ProVipActivity.class.getName(), pro.intent.getComponent().getClassName());
        // The VIP page is started for result with code 30. The OK result fed back next lets
        // tvUseNow go straight to creation.
        assertEquals(30, pro.requestCode);
        shadowOf(main).receiveResult(pro.intent, Activity.RESULT_OK, new Intent());
        click(latestDialog(), R.id.tvUseNow);
        assertTrue(started().getBooleanExtra("isCreate", false));
        tap(item(tab.rvContent, 2));
        // Ads are delivered from here, so watching one closes the dialog and starts creation.
        BFYAdMethod.setDeliverAdsForTest(true);
        click(latestDialog(), R.id.tvWatchAd);
        assertFalse(tab.createDialog.isShow());
        assertTrue(started().getBooleanExtra("isCreate", false));
        // A VIP user's tap on the create card starts creation with no dialog.
        AppUtils.setVip(true);
        tap(item(tab.rvContent, 2));
        assertTrue(started().getBooleanExtra("isCreate", false));
    }

    @Test
    public void openAlbumAsksStoragePermissionFirst() {
        AlbumFragment tab = albumTab(false, "Trip");
        tap(item(tab.rvContent, 0));
        assertNull(started());
        click(latestDialog(), R.id.tvAllow);
        // The storage request uses code 71. The result is fed back under that code, and the
        // pending album then opens.
        assertEquals(71, shadowOf(main).getLastRequestedPermission().requestCode);
        // Cleared so started() below returns only what the permission result launches.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(getApplication()).grantPermissions(STORAGE);
        main.onRequestPermissionsResult(71, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("Trip", started().getStringExtra("albumName"));
        // With storage denied, a tap launches nothing and shows the expected toast.
        shadowOf(getApplication()).denyPermissions(STORAGE);
        tap(item(tab.rvContent, 0));
        assertNull(started());
        assertEquals("请到设置-应用-权限管理中开启存储权限", latestToast());
    }
}
