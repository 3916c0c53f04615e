/*
 * Tests the sort tab and provides helpers that other tests import. openSortTab grants storage
 * permissions, starts MainActivity, waits for the gallery scan, taps the delete tab, and waits
 * until the adapter holds the expected count with the empty view gone. await polls a condition and
 * idles the main looper between short sleeps, because the scan runs on its own thread. tap and
 * page idle after acting so the views reflect the action. The tests cover paging, binning into
 * Realm, the jump popup, the big view's keep and delete results, and the Realm instance count
 * around readPhotos.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jallelio.avy5.nur.adapter.ArrangeAdapter;
import com.jallelio.avy5.nur.bean.PhotoInfo;
import com.jallelio.avy5.nur.fragment.NewArrangeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sort tab pages through the gallery, bins photos, jumps through the popup, and the big view keeps or deletes. */
public class SortTabTest extends AppTestBase {

    /**
     * The tests add media under this public DCIM directory, and other tests import it.
     */
    static final File DCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    /**
     * photos is the count the adapter must reach, which excludes binned photos. RecycleBinTest,
     * for example, passes 1 after two of three photos are binned.
     */
    static MainActivity openSortTab(int photos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScan(activity);
        tap(activity.findViewById(R.id.tvTabDelete));
        await(() -> activity.arrangeFragment.arrangeAdapter != null && activity.arrangeFragment.arrangeAdapter.getItemCount() == photos
                && activity.arrangeFragment.tvEmpty.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Waits until the gallery scan's thread has ended and its posted update has run. A tap that
     * queues the sort tab's transaction behind that update would hand the photos to a fragment
     * whose view is not built yet.
     */
    static void awaitScan(MainActivity activity) throws InterruptedException {
        // Both conditions must hold: scanning is set, and no thread's stack has a frame in a
        // method named readPhotos.
        await(() -> activity.scanning && Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(frame -> frame.getMethodName().equals("readPhotos"))));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds, idling each round so posted
     * work runs. A final idle and assert fail the test if the condition never held.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    /**
     * The pager's first child is the RecyclerView that holds the pages.
     * findViewHolderForAdapterPosition returns null for a page that is not laid out, so the idle
     * runs first.
     */
    static ArrangeAdapter.ViewHolder page(NewArrangeFragment fragment, int position) {
        idle();
        RecyclerView pages = (RecyclerView) fragment.viewPager.getChildAt(0);
        return (ArrangeAdapter.ViewHolder) pages.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void sortTabBinsJumpsAndKeeps() throws Exception {
        // Four images dated 1600000000 to 1600000003. Newest first puts p3 at index 0, so the
        // indicator reads "1/4".
        for (int i = 0; i < 4; i++) MediaStoreStandIn.add(DCIM, "p" + i + ".jpg", "image/jpeg", 10, 1600000000 + i);
        MainActivity activity = openSortTab(4);
        NewArrangeFragment fragment = activity.arrangeFragment;
        assertEquals("p3.jpg", activity.photoList.get(0).fileName);
        assertEquals("1/4", page(fragment, 0).tvPageIndicator.getText().toString());

        // Two quick taps bin only one photo (p3), because the second falls within the fragment's
        // click guard.
        tap(fragment.ivArrangeDelete);
        tap(fragment.ivArrangeDelete);
        assertEquals(1, Realm.getDefaultInstance().where(PhotoInfo.class).equalTo("isRecycle", true).findAll().size());
        assertEquals(3, activity.photoList.size());
        assertEquals("1", activity.tvDeleteCount.getText().toString());
        assertEquals(View.VISIBLE, activity.tvDeleteCount.getVisibility());
        assertEquals("回收站(1)", fragment.tvRecycle.getText().toString());

        // Tapping the indicator opens a popup grid of the 3 remaining photos. Tapping item 2 jumps
        // the pager to page 2 and closes the popup.
        tap(page(fragment, 0).tvPageIndicator);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = popup.getContentView().findViewById(R.id.rvContent);
        idle();
        assertEquals(3, grid.getAdapter().getItemCount());
        tap(grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPhoto));
        assertEquals(2, fragment.viewPager.getCurrentItem());
        assertFalse(popup.isShowing());

        fragment.viewPager.setCurrentItem(0, false);
        // Opened from page 0, the big view shows "1/3". Keeping returns a result that moves the
        // pager to page 1 and leaves the list unchanged.
        tap(page(fragment, 0).ivPhoto);
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrangeDetailActivity detail = Robolectric.buildActivity(ArrangeDetailActivity.class, open).setup().get();
        assertEquals("1/3", detail.tvPageTitle.getText().toString());
        tap(detail.findViewById(R.id.tvKeepPhoto));
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        idle();
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertEquals(3, activity.photoList.size());

        tap(page(fragment, 1).ivPhoto);
        open = shadowOf(activity).getNextStartedActivityForResult().intent;
        detail = Robolectric.buildActivity(ArrangeDetailActivity.class, open).setup().get();
        // The list is now p2, p1, p0, so page 1 is p1. Deleting it in the big view makes p1 the
        // second binned record and sets the badge to 2.
        tap(detail.findViewById(R.id.tvDelete));
        assertTrue(detail.isFinishing());
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        idle();
        assertEquals(2, activity.photoList.size());
        assertEquals("2", activity.tvDeleteCount.getText().toString());
        assertEquals("p1.jpg", Realm.getDefaultInstance().where(PhotoInfo.class).equalTo("isRecycle", true).findAll().get(1).fileName);

        // scanning is cleared and readPhotos is called directly with a query over all images.
        // Realm.openInstances must be the same before and after the call.
        activity.scanning = false;
        int instances = Realm.openInstances;
        activity.readPhotos(context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null));
        assertEquals(instances, Realm.openInstances);
    }

    @Test
    public void emptyGalleryHasNothingToBin() throws Exception {
        // No media is added, so the tab shows tvEmpty. The bin button does nothing, and tapping
        // the tab again starts no bin because nothing is binned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitScan(activity);
        tap(activity.findViewById(R.id.tvTabDelete));
        NewArrangeFragment fragment = activity.arrangeFragment;
        assertEquals(View.VISIBLE, fragment.tvEmpty.getVisibility());
        tap(fragment.ivArrangeDelete);
        tap(activity.findViewById(R.id.tvTabDelete));
        assertEquals(0, Realm.getDefaultInstance().where(PhotoInfo.class).findAll().size());
        assertEquals(View.GONE, activity.tvDeleteCount.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
