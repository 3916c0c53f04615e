/*
 * Tests of the main screen's more tab, a SettingFragment. openMoreTab puts two images and one
 * video into the gallery, starts MainActivity and switches to the more tab. The tests check the
 * gallery, video and album counts, the cache size label, the pro page and its result, how ads and
 * VIP gate cleaning, the outgoing links, the storage-permission prompt, and that a closed
 * more-apps banner stays closed on the next start.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bfy.adlibrary.BFYAdMethod;
import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.VipEvent;
import com.jallelio.avy5.nur.fragment.SettingFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.media.util.AppUtils;
import app.media.util.CacheManager;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The more tab's counts, pro page, cleaning, more-apps banner and links. */
public class MoreTabTest extends AppTestBase {
    /**
     * Both storage permissions are granted together and passed back together in the permission
     * result.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    MainActivity openMoreTab() throws Exception {
        // Two images and one video, so the tab should read 2 photos and 1 video.
        File dir = new File(context.getFilesDir(), "DCIM");
        MediaStoreStandIn.add(dir, "a.jpg", "image/jpeg", 10, 1000);
        MediaStoreStandIn.add(dir, "b.png", "image/png", 10, 2000);
        MediaStoreStandIn.add(dir, "c.mp4", "video/mp4", 10, 3000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tvTabMore).performClick();
        idle();
        return activity;
    }

    @Test
    public void moreTabShowsCountsOpensProCleansAndLinks() throws Exception {
        // Granted before the screen opens so the counts load at once without the permission tip.
        shadowOf((Application) context).grantPermissions(STORAGE);
        // One Realm album, so the personal count reads "1".
        Realm.getDefaultInstance().executeTransaction(r -> r.createObject(PersonalAlbum.class).albumName = "Trip");
        // 150 × 1024 × 1024 bytes, which formatSize shows as "150M".
        CacheManager.getInstance().setCacheSize(150L * 1024 * 1024);
        MainActivity activity = openMoreTab();
        SettingFragment more = (SettingFragment) activity.settingFragment;
        ShadowActivity shadow = shadowOf(activity);
        assertEquals("清理垃圾(150M)", more.tvCleanRubbish.getText().toString());
        assertEquals("2", more.tvPhotoCount.getText().toString());
        assertEquals("1", more.tvVideoCount.getText().toString());
        assertEquals("1", more.tvPersonalCount.getText().toString());

        more.flOpenPro.performClick();
        idle();
        // The pro page is started for a result with request code 0x101, which is 257.
        ShadowActivity.IntentForResult pro = shadow.getNextStartedActivityForResult();
        assertEquals(ProVipActivity.class.getName(), pro.intent.getComponent().getClassName());
        assertEquals(0x101, pro.requestCode);
        // A result with isVip true makes the main screen switch to the album tab and show the VIP
        // dialog.
        shadow.receiveResult(pro.intent, Activity.RESULT_OK, new Intent().putExtra("isVip", true));
        idle();
        assertTrue(activity.albumFragment.isVisible());
        assertTrue(latestDialog().isShowing() && latestDialog().findViewById(R.id.tvUseNow) != null);
        // Posting a VIP event hides the pro entry on the more tab.
        EventBus.getDefault().post(new VipEvent(true));
        assertEquals(View.GONE, more.flOpenPro.getVisibility());

        // With ads delivered, cleaning opens AdProgressActivity with page_value 1.
        BFYAdMethod.setDeliverAdsForTest(true);
        more.tvCleanRubbish.performClick();
        idle();
        ShadowActivity.IntentForResult clean = shadow.getNextStartedActivityForResult();
        assertEquals(AdProgressActivity.class.getName(), clean.intent.getComponent().getClassName());
        assertEquals(1, clean.intent.getIntExtra("page_value", 0));

        // Each link is checked by class when its intent names a component and by action otherwise:
        // rating opens a VIEW intent, inviting a chooser, feedback WebActivity and about
        // AboutActivity.
        int[] ids = {R.id.flScore, R.id.flInvited, R.id.flFeedback, R.id.flAboutUs};
        String[] expected = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, WebActivity.class.getName(), AboutActivity.class.getName()};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            idle();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(expected[i], next.getComponent() != null ? next.getComponent().getClassName() : next.getAction());
        }
    }

    @Test
    public void storageRefusalAdGateAndVip() throws Exception {
        MainActivity activity = openMoreTab();
        SettingFragment more = (SettingFragment) activity.settingFragment;
        ShadowActivity shadow = shadowOf(activity);
        // Without storage permission the tab shows a tip dialog whose text begins with 存储权限.
        Dialog tip = latestDialog();
        assertTrue(dialogText(tip, R.id.tvContent).startsWith("存储权限"));
        // Cleaning before the permission is granted only shows the settings toast.
        more.tvCleanRubbish.performClick();
        idle();
        assertEquals("请到设置-应用-权限管理中开启存储权限", latestToast());
        click(tip, R.id.tvAllow);
        // Allowing in the tip requests the permissions with code 32.
        assertEquals(32, shadow.getLastRequestedPermission().requestCode);
        shadowOf((Application) context).grantPermissions(STORAGE);
        // Robolectric does not deliver the result itself, so the test passes code 32 with two
        // grants (0 is PERMISSION_GRANTED), after which the counts load.
        activity.onRequestPermissionsResult(32, STORAGE, new int[]{0, 0});
        assertEquals("2", more.tvPhotoCount.getText().toString());

        // Cleared so the null check below sees only what the next click starts.
        shadow.clearNextStartedActivities();
        more.tvCleanRubbish.performClick();
        idle();
        // This test does not switch ad delivery on, and without VIP cleaning starts nothing.
        assertNull(shadow.getNextStartedActivity());
        // As VIP, cleaning opens the progress page without the ad.
        AppUtils.setVip(true);
        more.tvCleanRubbish.performClick();
        idle();
        assertEquals(AdProgressActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreAppsBannerOpensPageAndStaysClosed() throws Exception {
        // Two pictures in the config list make the banner visible with two pages.
        BFYConfig.getMoreAppPics().add(new File(context.getFilesDir(), "app1.png").getPath());
        BFYConfig.getMoreAppPics().add(new File(context.getFilesDir(), "app2.png").getPath());
        MainActivity activity = openMoreTab();
        SettingFragment more = (SettingFragment) activity.settingFragment;
        assertEquals(View.VISIBLE, more.groupMore.getVisibility());
        assertEquals(2, more.bannerMore.viewPager.getAdapter().getCount());
        more.bannerMore.viewPager.getChildAt(0).findViewById(R.id.ivBanner).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // A banner tap opens the more-apps URL in WebActivity.
        assertEquals("https://moreapp.example/", page.getStringExtra("url"));

        // Closing hides the banner group, and a fresh main screen below still keeps it hidden.
        activity.findViewById(R.id.ivClose).performClick();
        idle();
        assertEquals(View.GONE, more.groupMore.getVisibility());
        more = (SettingFragment) openMoreTab().settingFragment;
        assertEquals(View.GONE, more.groupMore.getVisibility());
    }
}
