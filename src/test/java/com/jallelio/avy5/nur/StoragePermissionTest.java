/*
 * Exercises MainActivity's storage-permission flow: a tip dialog leads to a runtime request, a
 * grant loads a gallery photo into the sort tab, and repeated denial escalates. Flags stored in
 * SPUtils outlive each fresh start() within a test and decide which prompt the next start shows.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The storage permission prompts on the main screen. */
public class StoragePermissionTest extends AppTestBase {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Tapping tvAllow on the start-up tip must request exactly activity.permissions with code 40.
     */
    private MainActivity requestFromTip() {
        MainActivity activity = start();
        click(latestDialog(), R.id.tvAllow);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(40, request.requestCode);
        assertArrayEquals(activity.permissions, request.requestedPermissions);
        return activity;
    }

    // Allowing in the tip requests code 40; granted, the gallery's photo reaches the sort tab.
    @Test
    public void grantedLoadsPhotos() throws Exception {
        File photo = MediaStoreStandIn.add(new File(context.getFilesDir(), "DCIM"), "a.jpg", "image/jpeg", 64, 1600000000L);
        MainActivity activity = requestFromTip();
        // Opening the delete tab first creates arrangeFragment, whose tvEmpty is polled below.
        activity.findViewById(R.id.tvTabDelete).performClick();
        idle();
        // The application is granted the permissions too, so later permission checks pass, not
        // only the result callback.
        shadowOf(activity.getApplication()).grantPermissions(activity.permissions);
        int g = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(40, activity.permissions, new int[]{g, g});
        View empty = activity.arrangeFragment.tvEmpty;
        // Loading completes asynchronously, so this polls for up to 10 seconds until tvEmpty is
        // hidden; on timeout the asserts below fail.
        for (long end = System.currentTimeMillis() + 10000; empty.getVisibility() != View.GONE && System.currentTimeMillis() < end; ) {
            idle();
            Thread.yield();
        }
        assertEquals(1, activity.arrangeFragment.photoList.size());
        assertEquals(photo.getPath(), activity.photoList.get(0).filePath);
        // The photo was added with 1600000000 and must come back as 1600000000000, a factor of
        // 1000.
        assertEquals(1600000000000L, activity.photoList.get(0).fileTime);
    }

    // Denied for good: settings dialog; next start: settings dialog once; after that: a toast.
    @Test
    public void deniedEscalates() {
        MainActivity activity = requestFromTip();
        assertTrue(SPUtils.getInstance().getBoolean("isShowPermission"));
        int d = PackageManager.PERMISSION_DENIED;
        activity.onRequestPermissionsResult(40, activity.permissions, new int[]{d, d});
        idle();
        Dialog settings = latestDialog();
        click(settings, R.id.tvOpenNow);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + context.getPackageName(), intent.getDataString());

        // After the permanent denial a new start shows the settings dialog once more; dismissing
        // it with ivDismiss stores isMainShowTip.
        start();
        Dialog again = latestDialog();
        assertNotNull(again.findViewById(R.id.tvOpenNow));
        click(again, R.id.ivDismiss);
        assertTrue(SPUtils.getInstance().getBoolean("isMainShowTip"));

        start();
        // With isMainShowTip set, the latest dialog lacks tvOpenNow and a toast appears instead.
        assertNull(latestDialog().findViewById(R.id.tvOpenNow));
        assertEquals("请到设置-应用-权限管理中开启存储权限", latestToast());
    }
}
