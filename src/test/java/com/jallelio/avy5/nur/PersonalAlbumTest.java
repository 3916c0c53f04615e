/*
 * Tests of the personal album screen, plus helpers shared with DetailViewerTest. media puts a file
 * into the gallery, albumWith builds a Realm album of PhotoInfo entries, item lays a list out and
 * returns one item view, gallery waits for the add dialog's grid to fill, tap clicks then idles,
 * and open starts the activity. The tests cover creating with a trimmed name, adding picks, the
 * non-VIP size limit, refusing empty and duplicate names, long-press deletion, the more menu,
 * closing Realm on exit, and scanning the gallery when the folder cursor has no rows.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jallelio.avy5.nur.bean.ImageFolder;
import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.media.loader.CursorLoaders;
import app.media.util.AppUtils;
import app.media.util.ImageFolderLoader;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal album screen creates an album, adds gallery photos, deletes them, and its menu. */
public class PersonalAlbumTest extends AppTestBase {

    /**
     * Goes through MediaStoreStandIn.add, so the media provider must already exist; files land
     * under the app's external DCIM directory.
     */
    static File media(String name, String mime, int bytes, long dateAdded) throws Exception {
        return MediaStoreStandIn.add(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name, mime, bytes, dateAdded);
    }

    /**
     * createTime is nanoTime, so albums made in a row get distinct times. The type comes only from
     * the extension: mp4 is video/mp4 and anything else, PNG included, is image/jpeg. fileTime is
     * read from the file now, so set its time before calling.
     */
    static PersonalAlbum albumWith(String name, File... files) {
        PersonalAlbum album = Realm.getDefaultInstance().createObject(PersonalAlbum.class);
        album.realmSet$albumName(name);
        album.realmSet$createTime(System.nanoTime());
        for (File file : files) {
            PhotoInfo photo = Realm.getDefaultInstance().createObject(PhotoInfo.class);
            photo.realmSet$filePath(file.getPath());
            photo.realmSet$fileName(file.getName());
            photo.realmSet$fileType(file.getName().endsWith("mp4") ? "video/mp4" : "image/jpeg");
            photo.realmSet$fileTime(file.lastModified());
            album.realmGet$realmList().add(photo);
        }
        return album;
    }

    /**
     * Lays the list out at 1080×1920 first so the holder for the position exists when it is looked
     * up.
     */
    static View item(RecyclerView list, int position) {
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static RecyclerView gallery(Dialog add) {
        RecyclerView grid = add.findViewById(R.id.rvContent);
        // Idles until the grid has items, giving up after 10 seconds so a load that never finishes
        // fails the test instead of hanging.
        for (long end = System.currentTimeMillis() + 10000; grid.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; Thread.yield()) idle();
        return grid;
    }

    static void tap(View view) {
        view.performClick();
        idle();
    }

    static PersonalAlbumActivity open(Intent intent) {
        PersonalAlbumActivity activity = Robolectric.buildActivity(PersonalAlbumActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void createAlbumAndAddPhotos() throws Exception {
        // The image gets the later date_added; after both are picked it ends up first in the album
        // and is its cover, with the video second.
        File image = media("a.jpg", "image/jpeg", 1000, 200);
        File video = media("v.mp4", "video/mp4", 1000, 100);
        PersonalAlbumActivity activity = open(new Intent().putExtra("isCreate", true));
        // The spaces are dropped, as the add dialog's label below shows "Trip".
        activity.etAlbumName.setText(" Trip ");
        tap(activity.findViewById(R.id.tvCreateAlbum));
        // Creating hides the name form and opens the add dialog.
        assertEquals(View.GONE, activity.lnRootView.getVisibility());
        Dialog add = latestDialog();
        RecyclerView grid = gallery(add);
        assertEquals(2, grid.getAdapter().getItemCount());
        tap(item(grid, 0));
        tap(item(grid, 1));
        assertEquals("已选2张，添加到「Trip」", dialogText(add, R.id.tvAddCount));
        click(add, R.id.tvAdd);
        assertEquals("2张", activity.tvAlbumCount.getText().toString());
        assertEquals(View.VISIBLE, activity.rvContent.getVisibility());
        assertEquals(2, activity.rvContent.getAdapter().getItemCount());
        assertEquals(image.getPath(), activity.album.realmGet$albumImg());
        assertEquals(video.getPath(), ((PhotoInfo) activity.album.realmGet$realmList().get(1)).realmGet$filePath());
    }

    @Test
    public void leavingTheAlbumClosesItsRealm() {
        albumWith("Trip");
        // The open-instance count before the screen; after setup and destroy it must be back to
        // this value.
        int open = Realm.openInstances;
        Robolectric.buildActivity(PersonalAlbumActivity.class, new Intent().putExtra("albumName", "Trip")).setup().destroy();
        assertEquals(open, Realm.openInstances);
    }

    @Test
    public void folderCursorWithoutRowsStillScansTheGallery() throws Exception {
        media("a.jpg", "image/jpeg", 10, 1);
        ImageFolderLoader loader = new ImageFolderLoader(open(new Intent().putExtra("isCreate", true)));
        Cursor[] scanned = new Cursor[1];
        loader.setCallback(new ImageFolderLoader.FolderCallback() {
            @Override
            public void onLoadReset() {
            }

            @Override
            public void onCursorReady(Cursor cursor) {
                scanned[0] = cursor;
            }
        });
        // A cursor with bucket columns but no rows; the loader still scans the gallery and hands
        // back a cursor with the one file.
        loader.onLoadFinished(CursorLoaders.createLoader(context), new MatrixCursor(new String[]{ImageFolder.COLUMN_BUCKET_ID, ImageFolder.COLUMN_BUCKET_NAME}));
        for (long end = System.currentTimeMillis() + 10000; scanned[0] == null && System.currentTimeMillis() < end; Thread.yield()) idle();
        assertEquals(1, scanned[0].getCount());
    }

    @Test
    public void emptyAlbumNameIsRefused() {
        PersonalAlbumActivity activity = open(new Intent().putExtra("isCreate", true));
        // A name of only spaces counts as empty: no album is made.
        activity.etAlbumName.setText("  ");
        tap(activity.findViewById(R.id.tvCreateAlbum));
        assertEquals(activity.getString(R.string.toast_input_album), latestToast());
        assertEquals(0, Realm.rows(PersonalAlbum.class).size());
        albumWith("Trip");
        activity = open(new Intent().putExtra("albumName", "Trip"));
        // An empty rename shows the same toast, keeps the dialog open and leaves the name
        // unchanged.
        Dialog rename = renameDialog(activity, "");
        assertEquals(activity.getString(R.string.toast_input_album), latestToast());
        assertTrue(rename.isShowing());
        assertEquals("Trip", activity.album.realmGet$albumName());
    }

    @Test
    public void duplicateAlbumNameIsRefused() {
        albumWith("Trip");
        albumWith("Other");
        PersonalAlbumActivity activity = open(new Intent().putExtra("isCreate", true));
        // Creating a name that already exists is refused, leaving two albums.
        activity.etAlbumName.setText("Trip");
        tap(activity.findViewById(R.id.tvCreateAlbum));
        assertEquals(activity.getString(R.string.toast_exit_album), latestToast());
        assertEquals(2, Realm.rows(PersonalAlbum.class).size());
        activity = open(new Intent().putExtra("albumName", "Trip"));
        // Renaming to another album's name is refused too.
        renameDialog(activity, "Other");
        assertEquals(activity.getString(R.string.toast_exit_album), latestToast());
        assertEquals("Trip", activity.album.realmGet$albumName());
    }

    Dialog renameDialog(PersonalAlbumActivity activity, String name) {
        tap(activity.findViewById(R.id.ivMoreMenu));
        click(latestDialog(), R.id.tvModifyName);
        Dialog rename = latestDialog();
        ((EditText) rename.findViewById(R.id.etAlbumName)).setText(name);
        click(rename, R.id.tvModifyAlbum);
        return rename;
    }

    @Test
    public void addingNeedsASelectionWithinTheSizeLimit() throws Exception {
        // An 11 MiB image (11 << 20 bytes), over the size a non-VIP may add.
        media("big.jpg", "image/jpeg", 11 << 20, 100);
        albumWith("Trip");
        PersonalAlbumActivity activity = open(new Intent().putExtra("albumName", "Trip"));
        tap(activity.findViewById(R.id.tvUploadNow));
        Dialog add = latestDialog();
        // Adding with nothing selected only shows a toast and keeps the dialog open.
        click(add, R.id.tvAdd);
        assertEquals(activity.getString(R.string.toast_select_image), latestToast());
        assertTrue(add.isShowing());
        tap(item(gallery(add), 0));
        click(add, R.id.tvAdd);
        assertEquals(activity.getString(R.string.toast_most_size_no_vip), latestToast());
        assertEquals(0, activity.album.realmGet$realmList().size());
        AppUtils.setVip(true);
        // The same dialog and selection go through once the user is VIP.
        click(add, R.id.tvAdd);
        assertEquals(1, activity.album.realmGet$realmList().size());
    }

    @Test
    public void longPressSelectsPhotosToDeleteKeepingOrDeletingFiles() throws Exception {
        // The album keeps the order passed: v, a, b.
        File v = media("v.mp4", "video/mp4", 10, 1), a = media("a.jpg", "image/jpeg", 10, 2), b = media("b.jpg", "image/jpeg", 10, 3);
        PersonalAlbum album = albumWith("Trip", v, a, b);
        PersonalAlbumActivity activity = open(new Intent().putExtra("albumName", "Trip"));
        // Each pass long-presses into select mode, tries to delete with nothing selected, selects
        // the first item and deletes. Pass one, unchecked, drops v but keeps its file; pass two,
        // checked, drops a and its file, leaving b as the only entry and the cover.
        for (boolean deleteFile : new boolean[]{false, true}) {
            item(activity.rvContent, 0).performLongClick();
            tap(activity.tvDeletePhoto);
            assertEquals(activity.getString(R.string.toast_select_image), latestToast());
            tap(item(activity.rvContent, 0).findViewById(R.id.ivSelectState));
            // The delete button counts the selected items.
            assertEquals("删除(1)", activity.tvDeletePhoto.getText().toString());
            tap(activity.tvDeletePhoto);
            Dialog delete = latestDialog();
            ((CheckBox) delete.findViewById(R.id.checkbox)).setChecked(deleteFile);
            click(delete, R.id.tvMove);
        }
        assertTrue(v.exists());
        assertFalse(a.exists());
        assertEquals(1, album.realmGet$realmList().size());
        assertEquals(b.getPath(), album.realmGet$albumImg());
        assertEquals(View.GONE, activity.tvDeletePhoto.getVisibility());
    }

    @Test
    public void moreMenuSetsCoverRenamesPlaysAndDeletesAlbum() throws Exception {
        // The video is entry 0 and the image entry 1.
        File video = media("v.mp4", "video/mp4", 10, 1), image = media("a.jpg", "image/jpeg", 10, 2);
        albumWith("Trip", video, image);
        PersonalAlbumActivity activity = open(new Intent().putExtra("albumName", "Trip"));
        tap(activity.findViewById(R.id.ivMoreMenu));
        // In set-cover mode a video is refused and edit mode stays on; the image tapped next
        // becomes the cover.
        click(latestDialog(), R.id.tvSetAlbum);
        tap(item(activity.rvContent, 0));
        assertEquals(activity.getString(R.string.toast_not_video), latestToast());
        assertTrue(activity.editMode);
        tap(item(activity.rvContent, 1));
        assertEquals(activity.getString(R.string.toast_set_success), latestToast());
        assertEquals(image.getPath(), activity.album.realmGet$albumImg());
        renameDialog(activity, "Holiday");
        assertEquals("Holiday", activity.tvAlbumName.getText().toString());
        assertEquals("Holiday", activity.album.realmGet$albumName());
        tap(activity.findViewById(R.id.ivMoreMenu));
        // The slideshow menu opens DetailActivity with isSlidePlay set and the current, renamed
        // album.
        click(latestDialog(), R.id.tvSlidePlayer);
        Intent slide = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), slide.getComponent().getClassName());
        assertTrue(slide.getBooleanExtra("isSlidePlay", false));
        assertEquals("Holiday", slide.getStringExtra("albumName"));
        tap(activity.findViewById(R.id.ivMoreMenu));
        click(latestDialog(), R.id.tvDeleteAlbum);
        Dialog delete = latestDialog();
        ((CheckBox) delete.findViewById(R.id.checkbox)).setChecked(true);
        click(delete, R.id.tvDelete);
        assertEquals(0, Realm.rows(PersonalAlbum.class).size());
        assertFalse(video.exists() || image.exists());
        assertTrue(activity.isFinishing());
    }
}
