/*
 * Covers SquarePreviewActivity. open builds it with an int-array "resource" extra, a "pageValue"
 * and currentPosition 1. A download runs in this order: tap download, allow in the tip dialog,
 * answer request code 1 through onRequestPermissionsResult, and then, with ads delivered, an
 * AdProgressActivity starts for the current page and saves one file under the external DCIM path.
 * A denied request leads to a settings dialog and later a toast. The video test enters from the
 * square tab and checks that the video view started on the resource URI.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bfy.adlibrary.BFYAdMethod;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

import app.media.util.AppUtils;

import static com.jallelio.avy5.nur.SortTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The square preview pages images with download counts, downloads after permission and reward, shares; a video from the square tab plays at once and downloads. */
public class SquarePreviewTest extends AppTestBase {

    /**
     * These permissions are granted on the application and also passed back as the request's
     * result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    SquarePreviewActivity open(String pageValue, int[] resources) {
        Intent intent = new Intent(context, SquarePreviewActivity.class).putExtra("resource", resources)
                .putExtra("pageValue", pageValue).putExtra("currentPosition", 1);
        return Robolectric.buildActivity(SquarePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void imagesDownloadAfterPermissionAndRewardAndShare() {
        // The pages are category 1's image resources from AppUtils' map.
        int[] images = AppUtils.getCategoryIconMap().get(1);
        // External storage is reported as mounted for the save under the DCIM path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SquarePreviewActivity preview = open("image", images);
        assertEquals(1, preview.viewPager.getCurrentItem());
        // The count is a four-digit number from 5000 to 9999 followed by the suffix. Each page's
        // value is kept in downloadCounts, which the next check reads for page 2.
        assertTrue(preview.tvDownloadCount.getText().toString().matches("[5-9]\\d{3}人已下载"));
        preview.viewPager.setCurrentItem(2);
        idle();
        assertEquals(preview.downloadCounts.get(2) + "人已下载", preview.tvDownloadCount.getText().toString());

        tap(preview.flDownloadPhoto);
        click(latestDialog(), R.id.tvAllow);
        // The tip's allow button must request storage with code 1, the same code passed back
        // below.
        assertEquals(1, shadowOf(preview).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        BFYAdMethod.setDeliverAdsForTest(true);
        // The callback is called directly here with both permissions granted, after they were also
        // granted on the application.
        preview.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        Intent download = shadowOf(preview).getNextStartedActivity();
        assertEquals(AdProgressActivity.class.getName(), download.getComponent().getClassName());
        // The download carries the page now shown (2), not the starting position 1.
        assertEquals(2, download.getIntExtra("currentPosition", -1));
        AdProgressActivity progress = Robolectric.buildActivity(AdProgressActivity.class, download).setup().get();
        // Building the progress activity writes exactly one file into DCIM.
        assertEquals(1, new File(PathUtils.getExternalDcimPath()).list().length);
        // After the progress page returns, the download button is hidden on the downloaded page 2
        // and shown again on page 3, so hiding is per page.
        progress.onBackPressed();
        idle();
        assertEquals(View.GONE, preview.flDownloadPhoto.getVisibility());
        preview.viewPager.setCurrentItem(3);
        idle();
        assertEquals(View.VISIBLE, preview.flDownloadPhoto.getVisibility());

        tap(preview.ivShare);
        // Share starts an intent whose EXTRA_INTENT must be an ACTION_SEND with a .jpg stream.
        Intent share = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(".jpg"));
    }

    @Test
    public void refusedPermissionPointsToSettings() {
        SquarePreviewActivity preview = open("image", AppUtils.getCategoryIconMap().get(1));
        tap(preview.flDownloadPhoto);
        click(latestDialog(), R.id.tvAllow);
        // Both permissions are denied. Started activities are cleared so the later tap can be
        // checked for starting nothing.
        preview.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        shadowOf(preview).clearNextStartedActivities();
        assertNotNull(latestDialog().findViewById(R.id.tvOpenNow));
        // After the refusal, a second download tap only shows the settings hint and starts no
        // activity.
        tap(preview.flDownloadPhoto);
        assertEquals("请到设置-应用-权限管理中开启存储权限", latestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
    }

    @Test
    public void videoFromSquarePlaysAtOnceAndDownloads() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BFYAdMethod.setDeliverAdsForTest(true);
        MainActivity main = SquareTabTest.openSquare();
        // SquareTabTest shows card 2 opening a video preview. With ads delivered, this tap leads
        // straight to it, and the video must already be started.
        tap(SquareTabTest.card(main.exploreFragment, 2));
        Intent intent = shadowOf(main).getNextStartedActivity();
        SquarePreviewActivity preview = Robolectric.buildActivity(SquarePreviewActivity.class, intent).setup().get();
        assertTrue(preview.videoView.started);
        // The URL is the android.resource URI made of the app package and the first resource id.
        assertEquals("android.resource://com.jallelio.avy5.nur/" + intent.getIntArrayExtra("resource")[0], preview.videoView.url);

        tap(preview.flDownloadPhoto);
        click(latestDialog(), R.id.tvAllow);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        preview.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle();
        // Building the progress activity saves a single file, and for a video it is an .mp4.
        Robolectric.buildActivity(AdProgressActivity.class, shadowOf(preview).getNextStartedActivity()).setup();
        String[] saved = new File(PathUtils.getExternalDcimPath()).list();
        assertEquals(1, saved.length);
        assertTrue(saved[0].endsWith(".mp4"));
    }
}
