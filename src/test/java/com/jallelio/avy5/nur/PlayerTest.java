/*
 * Starts PlayerActivity with a "filePath" extra and checks that the player loaded that path, went
 * full screen, became the current player and is preparing. Then two back presses show that the
 * first is taken by the player and only the second finishes the activity.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The player plays the given file full screen, and back goes to the player first. */
public class PlayerTest extends AppTestBase {

    @Test
    public void playerPlaysPathAndTakesBackFirst() throws Exception {
        File video = PersonalAlbumTest.media("v.mp4", "video/mp4", 10, 1);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, new Intent().putExtra("filePath", video.getPath())).setup().get();
        idle();
        assertEquals(video.getPath(), activity.videoPlayer.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.SCREEN_FULLSCREEN, activity.videoPlayer.screen);
        assertSame(activity.videoPlayer, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_PREPARING, activity.videoPlayer.state);
        // The first press must leave the activity running; the finish comes only on the second
        // press below.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
