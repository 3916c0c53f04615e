/*
 * Robolectric tests of the detail viewer that an album item opens. viewer puts a real 40×30 PNG
 * and a 10-byte video into the gallery and a Realm album "Trip", opens the album screen, taps its
 * first item, and starts DetailActivity from the intent that tap produced, optionally as a
 * slideshow. The tests then check paging, sharing, the info dialog, playing the video, deleting
 * with and without the file, a single photo passed in the intent, and stopping the slideshow. The
 * fields are filled by viewer, so each test calls it before reading them.
 */
package com.jallelio.avy5.nur;

import android.app.Dialog;
import android.content.Intent;
import android.os.Parcelable;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;

import com.jallelio.avy5.nur.bean.PersonalAlbum;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.GregorianCalendar;

import javax.imageio.ImageIO;

import static com.jallelio.avy5.nur.PersonalAlbumTest.item;
import static com.jallelio.avy5.nur.PersonalAlbumTest.media;
import static com.jallelio.avy5.nur.PersonalAlbumTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The detail viewer pages over an album's photos, shares, deletes, shows info and plays. */
public class DetailViewerTest extends AppTestBase {
    /**
     * Set by viewer and read by the tests afterwards; they are null until viewer has run.
     */
    File image, video;
    PersonalAlbum album;

    DetailActivity viewer(boolean slideshow) throws Exception {
        image = media("a.png", "image/png", 0, 1);
        // The zero-byte file is overwritten with a real PNG so the info dialog can read its size,
        // expected later as "40 X 30".
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", image);
        video = media("v.mp4", "video/mp4", 10, 2);
        // GregorianCalendar months start at zero, so 4 is May and the viewer shows "2023年05月06日
        // 07:08". This must come after the PNG write, which changes the time, and before
        // albumWith, which copies it into fileTime.
        image.setLastModified(new GregorianCalendar(2023, 4, 6, 7, 8).getTimeInMillis());
        album = PersonalAlbumTest.albumWith("Trip", image, video);
        PersonalAlbumActivity albumScreen = PersonalAlbumTest.open(new Intent().putExtra("albumName", "Trip"));
        tap(item(albumScreen.rvContent, 0));
        // Robolectric only records the start, so the recorded intent is reused with the slideshow
        // flag added.
        Intent intent = shadowOf(albumScreen).getNextStartedActivity().putExtra("isSlidePlay", slideshow);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void viewerPagesSharesShowsInfoAndPlaysVideo() throws Exception {
        DetailActivity activity = viewer(false);
        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // Item 0 is the image, so the header shows its modified time as set in viewer.
        assertEquals("2023年05月06日 07:08", activity.tvCreateTime.getText().toString());
        tap(activity.findViewById(R.id.tvSharePhoto));
        Intent share = shadowOf(activity).getNextStartedActivity();
        // The share button sends a chooser whose wrapped intent carries ACTION_SEND.
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        tap(activity.findViewById(R.id.tvPhotoInfo));
        Dialog info = latestDialog();
        // The expectation uses the platform Formatter so it matches whatever units the viewer
        // prints.
        assertEquals("图片大小：" + Formatter.formatFileSize(activity, image.length()), dialogText(info, R.id.tvPhotoSize));
        assertEquals("图片路径：" + image.getPath(), dialogText(info, R.id.tvPhotoPath));
        assertEquals("图片像素：40 X 30", dialogText(info, R.id.tvPhotoPixel));
        // Page 1 is the video; idling lets the page change listener update currentPosition.
        activity.viewPager.setCurrentItem(1);
        idle();
        assertEquals(1, activity.currentPosition);
        activity.viewPager.getChildAt(1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video.getPath(), play.getStringExtra("filePath"));
    }

    @Test
    public void deleteFromAlbumKeepsOrDeletesFileAndClosesWhenEmpty() throws Exception {
        DetailActivity activity = viewer(false);
        // The first pass removes the image with the box unchecked, so its file stays; the second
        // removes the video with the box checked, so its file goes and the album is left empty.
        for (boolean deleteFile : new boolean[]{false, true}) {
            assertFalse(activity.isFinishing());
            tap(activity.findViewById(R.id.tvDeletePhoto));
            Dialog delete = latestDialog();
            ((CheckBox) delete.findViewById(R.id.checkbox)).setChecked(deleteFile);
            click(delete, R.id.tvMove);
            // After each deletion the pager's count follows the photos list.
            assertEquals(activity.photos.size(), activity.viewPager.getAdapter().getCount());
        }
        assertTrue(image.exists());
        assertFalse(video.exists());
        assertEquals(0, album.realmGet$realmList().size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void viewerOutsideAnAlbumShowsAndDeletesTheGivenPhoto() throws Exception {
        // Called only to create the files and the album; the activity it returns is not used.
        viewer(false);
        // With page_value 1 the viewer shows the one PhotoInfo passed as a parcel instead of an
        // album.
        Intent intent = new Intent(context, DetailActivity.class).putExtra("page_value", 1)
                .putExtra("photoInfo", (Parcelable) album.realmGet$realmList().get(0));
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("2023年05月06日 07:08", activity.tvCreateTime.getText().toString());
        tap(activity.findViewById(R.id.tvDeletePhoto));
        // No checkbox is touched here, yet the file is deleted, as checked below.
        click(latestDialog(), R.id.tvMove);
        assertFalse(image.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void slideshowRunsUntilTapped() throws Exception {
        DetailActivity activity = viewer(true);
        // The slideshow flag starts the flipper with one child per album item and hides the pager.
        assertTrue(activity.viewFlipper.isFlipping());
        assertEquals(View.GONE, activity.viewPager.getVisibility());
        assertEquals(2, activity.viewFlipper.getChildCount());
        // A tap stops flipping and brings back the pager and the title bar.
        tap(activity.viewFlipper);
        assertFalse(activity.viewFlipper.isFlipping());
        assertEquals(View.VISIBLE, activity.viewPager.getVisibility());
        assertEquals(View.VISIBLE, activity.flTitle.getVisibility());
    }
}
