/*
 * Drives the app from launch: starting the application queues the square service, whose creation
 * seeds the database, and the main screen's tab buttons swap fragments. The other test checks that
 * back must be pressed twice to finish the main screen.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;

import com.jallelio.avy5.nur.app.MyApplication;
import com.jallelio.avy5.nur.bean.SquarePhoto;
import com.jallelio.avy5.nur.fragment.AlbumFragment;
import com.jallelio.avy5.nur.fragment.ExploreFragment;
import com.jallelio.avy5.nur.fragment.NewArrangeFragment;
import com.jallelio.avy5.nur.fragment.SettingFragment;
import com.jallelio.avy5.nur.service.SquareService;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts, shows its four tabs, switches fragments, and closes on a double back. */
public class StartTest extends AppTestBase {

    @Test
    public void startShowsTabsAndSeedsSquare() {
        assertSame(context, MyApplication.getInstance());
        // getNextStartedService takes the oldest service start queued on the application, here the
        // one made while it started.
        Intent service = shadowOf(MyApplication.getInstance()).getNextStartedService();
        assertEquals(SquareService.class.getName(), service.getComponent().getClassName());
        // Creating the service with that intent must leave 24 SquarePhoto rows in the default
        // Realm.
        Robolectric.buildService(SquareService.class, service).create();
        assertEquals(24, Realm.getDefaultInstance().where(SquarePhoto.class).findAll().size());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Visibility is checked only after idle(), since committed fragment transactions are not
        // applied at once.
        idle();
        assertTrue(activity.albumFragment.isVisible());
        activity.findViewById(R.id.tvTabDelete).performClick();
        idle();
        // instanceof is false on null, so these checks also prove each tab's fragment field was
        // filled on its first click.
        assertTrue(activity.arrangeFragment instanceof NewArrangeFragment && activity.arrangeFragment.isVisible());
        assertFalse(activity.albumFragment.isVisible());
        activity.findViewById(R.id.tvTabExplore).performClick();
        idle();
        assertTrue(activity.exploreFragment instanceof ExploreFragment && activity.exploreFragment.isVisible());
        activity.findViewById(R.id.tvTabMore).performClick();
        idle();
        assertTrue(activity.settingFragment instanceof SettingFragment && activity.settingFragment.isVisible());
        activity.findViewById(R.id.tvTabAlbum).performClick();
        idle();
        assertTrue(activity.albumFragment instanceof AlbumFragment && activity.albumFragment.isVisible());
    }

    @Test
    public void backOnceToastsTwiceCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A first press must not finish the activity and must show the exit-hint toast; only a
        // second press finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.toast_exist_app), latestToast());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
