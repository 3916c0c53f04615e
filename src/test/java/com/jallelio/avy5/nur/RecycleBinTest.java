/*
 * Covers the recycle bin, reached from the sort tab. Photos are added through MediaStoreStandIn
 * under DCIM and the sort tab is opened with SortTabTest.openSortTab. Bin taps on
 * NewArrangeFragment mark PhotoInfo records isRecycle in Realm, which binned() queries.
 * tapSortTabAgain opens RecycleBinActivity for a result. The bin's result intent is handed back to
 * MainActivity with receiveResult, so the main list and its badges can be checked after each
 * restore or delete.
 */
package com.jallelio.avy5.nur;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jallelio.avy5.nur.bean.PhotoInfo;
import com.jallelio.avy5.nur.fragment.NewArrangeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.List;

import io.realm.Realm;

import static com.jallelio.avy5.nur.SortTabTest.DCIM;
import static com.jallelio.avy5.nur.SortTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recycle bin lists binned photos, selects all or none, restores to the sort tab and deletes for good. */
public class RecycleBinTest extends AppTestBase {

    /**
     * The query runs again on every call, so its size reflects the latest Realm transaction.
     */
    static List<PhotoInfo> binned() {
        return Realm.getDefaultInstance().where(PhotoInfo.class).equalTo("isRecycle", true).findAll();
    }

    /**
     * With the sort tab already showing, tapping its tab again must start the bin for a result.
     * The returned intent is used both to build the bin and to route its result back to
     * MainActivity.
     */
    static Intent tapSortTabAgain(MainActivity main) {
        tap(main.findViewById(R.id.tvTabDelete));
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(RecycleBinActivity.class.getName(), open.getComponent().getClassName());
        return open;
    }

    @Test
    public void binRestoresAndDeletes() throws Exception {
        // Three images with rising dates. The sort tab lists them newest first (p2, p1, p0), so
        // the two bin taps below take p2 and then p1.
        for (int i = 0; i < 3; i++) MediaStoreStandIn.add(DCIM, "p" + i + ".jpg", "image/jpeg", 10, 1600000000 + i);
        MainActivity main = SortTabTest.openSortTab(3);
        NewArrangeFragment fragment = main.arrangeFragment;
        tap(fragment.ivArrangeDelete);
        // Resetting lastClickTime lets the second quick tap through. In SortTabTest two taps
        // without this reset bin only one photo.
        fragment.lastClickTime = 0;
        tap(fragment.ivArrangeDelete);
        assertEquals(2, binned().size());

        Intent open = tapSortTabAgain(main);
        RecycleBinActivity bin = Robolectric.buildActivity(RecycleBinActivity.class, open).setup().get();
        // The title carries the binned count, so two binned photos give "回收站(2)".
        assertEquals("回收站(2)", bin.tvPageTitle.getText().toString());
        assertEquals(2, bin.rvContent.getAdapter().getItemCount());
        // With nothing selected, restore only shows the toast and delete does not finish the bin.
        tap(bin.findViewById(R.id.tvRestoreDelete));
        assertEquals("请选择图片", latestToast());
        tap(bin.findViewById(R.id.tvDelete));
        assertFalse(bin.isFinishing());
        tap(bin.tvSelectAll);
        assertEquals("取消全选", bin.tvSelectAll.getText().toString());
        assertEquals(2, bin.selectedPhotos.size());
        tap(bin.tvSelectAll);
        assertEquals("全选", bin.tvSelectAll.getText().toString());
        assertEquals(0, bin.selectedPhotos.size());
        // Position 0 holds p2. Restoring it finishes the bin, and after the result p2 is back at
        // the end of the main list after p0, while p1 stays binned, so the badge reads 1.
        tap(bin.rvContent.findViewHolderForAdapterPosition(0).itemView);
        tap(bin.findViewById(R.id.tvRestoreDelete));
        assertTrue(bin.isFinishing());
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(bin).getResultIntent());
        idle();
        assertEquals(2, main.photoList.size());
        assertEquals("p2.jpg", main.photoList.get(1).fileName);
        assertEquals("1", main.tvDeleteCount.getText().toString());

        open = tapSortTabAgain(main);
        bin = Robolectric.buildActivity(RecycleBinActivity.class, open).setup().get();
        tap(bin.tvSelectAll);
        // Select all and delete removes p1's file for good. p0, which was never binned, keeps its
        // file, and no binned records remain.
        tap(bin.findViewById(R.id.tvDelete));
        assertTrue(bin.isFinishing());
        assertFalse(new File(DCIM, "p1.jpg").exists());
        assertTrue(new File(DCIM, "p0.jpg").exists());
        assertEquals(0, binned().size());
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, shadowOf(bin).getResultIntent());
        idle();
        // Once the bin is empty, both the tab's count badge and the fragment's bin label are
        // hidden.
        assertEquals(View.GONE, main.tvDeleteCount.getVisibility());
        assertEquals(View.GONE, fragment.tvRecycle.getVisibility());
    }

    @Test
    public void scanDropsRecordsWhoseFilesLeft() throws Exception {
        for (int i = 0; i < 3; i++) MediaStoreStandIn.add(DCIM, "p" + i + ".jpg", "image/jpeg", 10, 1600000000 + i);
        NewArrangeFragment fragment = SortTabTest.openSortTab(3).arrangeFragment;
        tap(fragment.ivArrangeDelete);
        fragment.lastClickTime = 0;
        tap(fragment.ivArrangeDelete);
        // Deleting p2's media row and opening the sort tab again makes the scan drop the binned
        // record of that missing file. Only p1 stays binned, and the tab shows just p0. Removing
        // p1's row next leaves no binned records.
        MediaStoreStandIn.db.delete("files", "_display_name='p2.jpg'", null);
        SortTabTest.openSortTab(1);
        assertEquals("p1.jpg", binned().get(0).fileName);
        assertEquals(1, binned().size());
        MediaStoreStandIn.db.delete("files", "_display_name='p1.jpg'", null);
        SortTabTest.openSortTab(1);
        assertEquals(0, binned().size());
    }
}
