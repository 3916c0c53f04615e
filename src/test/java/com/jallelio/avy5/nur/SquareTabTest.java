/*
 * Covers the square tab. openSquare creates SquareService, which seeds SquarePhoto records into
 * Realm, then starts MainActivity and taps the explore tab, expecting 24 cards. JsonSquareService
 * feeds the service a square.json given as a string: it packs the string into a zip under assets/
 * and points a new AssetManager at that zip. The tests check that seeding happens once and skips a
 * malformed entry, that a card tap without an ad starts nothing and with one opens the detail
 * grid, and that VIP opens a video entry directly.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bfy.adlibrary.BFYAdMethod;
import com.jallelio.avy5.nur.bean.SquarePhoto;
import com.jallelio.avy5.nur.bean.VipEvent;
import com.jallelio.avy5.nur.fragment.ExploreFragment;
import com.jallelio.avy5.nur.service.SquareService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.media.util.AppUtils;
import io.realm.Realm;

import static com.jallelio.avy5.nur.SortTabTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The square tab lists the seeded entries; a tap goes through a reward ad (or VIP) to the detail grid or the video preview. */
public class SquareTabTest extends AppTestBase {

    /**
     * The service is created before the activity so the seeded records are in Realm when the tab
     * lists them.
     */
    static MainActivity openSquare() {
        Robolectric.buildService(SquareService.class).create();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity.findViewById(R.id.tvTabExplore));
        assertEquals(24, activity.exploreFragment.rvContent.getAdapter().getItemCount());
        return activity;
    }

    /** SquareService reading the square.json given here instead of the bundled one. */
    public static class JsonSquareService extends SquareService {
        /**
         * The JSON text the next created JsonSquareService reads. It must be set before create,
         * since getAssets calls getBytes on it.
         */
        static String json;

        /**
         * Writes json into a zip as assets/square.json in the cache dir, replacing any earlier
         * zip, then returns an AssetManager with that zip added as an asset path. The service
         * reading square.json through its assets then gets the given text.
         */
        @Override
        public AssetManager getAssets() {
            File apk = new File(getCacheDir(), "square.zip");
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
                zip.putNextEntry(new ZipEntry("assets/square.json"));
                zip.write(json.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            AssetManager assets = new AssetManager();
            assets.addAssetPath(apk.getPath());
            return assets;
        }
    }

    @Test
    public void seedingRunsOnceAndDropsABrokenEntry() {
        // Two creations still leave 24 records, so the second creation adds nothing.
        Robolectric.buildService(SquareService.class).create();
        Robolectric.buildService(SquareService.class).create();
        assertEquals(24, Realm.getDefaultInstance().where(SquarePhoto.class).findAll().size());

        // With the table emptied, a service fed two entries keeps only "A". Entry 2 lacks type and
        // the follow fields and is dropped, without stopping the valid entry from being stored.
        Realm.getDefaultInstance().executeTransaction(r -> r.where(SquarePhoto.class).findAll().deleteAllFromRealm());
        JsonSquareService.json = "[{\"id\":1,\"title\":\"A\",\"type\":\"image\",\"isFollow\":false,\"followCount\":1,\"followTime\":0},"
                + "{\"id\":2,\"title\":\"B\"}]";
        Robolectric.buildService(JsonSquareService.class).create();
        assertEquals(1, Realm.getDefaultInstance().where(SquarePhoto.class).findAll().size());
        assertEquals("A", Realm.getDefaultInstance().where(SquarePhoto.class).findFirst().title);
    }

    /**
     * Scrolls first so the holder at position is laid out, since findViewHolderForAdapterPosition
     * returns null for views not attached.
     */
    static View card(ExploreFragment fragment, int position) {
        fragment.rvContent.scrollToPosition(position);
        idle();
        return fragment.rvContent.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void imageEntryOpensDetailAfterRewardThenPreview() {
        MainActivity activity = openSquare();
        // Without a delivered ad and without VIP, the tap starts no activity.
        tap(card(activity.exploreFragment, 0));
        assertNull(shadowOf(activity).getNextStartedActivity());

        BFYAdMethod.setDeliverAdsForTest(true);
        tap(card(activity.exploreFragment, 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SquarePhotoDetail.class.getName(), detail.getComponent().getClassName());
        SquarePhotoDetail grid = Robolectric.buildActivity(SquarePhotoDetail.class, detail).setup().get();
        idle();
        // Card 0 opens the detail grid titled "全网热门", with one cell per icon in category 1.
        assertEquals("全网热门", grid.tvTitle.getText().toString());
        assertEquals(AppUtils.getCategoryIconMap().get(1).length, grid.rvContent.getAdapter().getItemCount());
        // Tapping the photo in cell 1 opens the image preview at position 1 with the whole
        // category's resource array.
        tap(grid.rvContent.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivPhoto));
        Intent preview = shadowOf(grid).getNextStartedActivity();
        assertEquals(SquarePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("image", preview.getStringExtra("pageValue"));
        assertEquals(1, preview.getIntExtra("currentPosition", -1));
        assertArrayEquals(AppUtils.getCategoryIconMap().get(1), preview.getIntArrayExtra("resource"));
    }

    @Test
    public void vipOpensVideoStraightIn() {
        MainActivity activity = openSquare();
        ExploreFragment fragment = activity.exploreFragment;
        assertEquals(View.VISIBLE, fragment.tvOpenPro.getVisibility());
        // VIP is set and the event is posted. On receiving it, the fragment hides its open-pro
        // prompt.
        AppUtils.setVip(true);
        EventBus.getDefault().post(new VipEvent(true));
        idle();
        assertEquals(View.GONE, fragment.tvOpenPro.getVisibility());
        // As VIP, card 2 opens the video preview without an ad. The entry is carried as
        // "squarePhoto", and the card at position 2 has id 3.
        tap(card(fragment, 2));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(SquarePreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("video", preview.getStringExtra("pageValue"));
        SquarePhoto entry = preview.getParcelableExtra("squarePhoto");
        assertEquals(3, entry.id);
    }
}
