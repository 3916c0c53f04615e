/*
 * Robolectric checks of AdProgressActivity in its two modes, chosen by page_value: 1 cleans and 2
 * downloads. A Listener is registered on the default EventBus around each test, and the tests
 * assert that nothing is posted until back is pressed. Cleaning removes files under the cache dir
 * and reports the size set on CacheManager. Downloading copies raw resources byte for byte into
 * the DCIM path and broadcasts the saved file's URI.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.PathUtils;
import com.jallelio.avy5.nur.bean.CleanCacheEvent;
import com.jallelio.avy5.nur.bean.DownloadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.media.util.CacheManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The progress page cleans the cache dirs or saves raw resources into the gallery folder, posting its event on leaving. */
public class AdProgressTest extends AppTestBase {

    /**
     * Keeps both event types in arrival order, so a test can cast and check the first one posted.
     */
    public static class Listener {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(CleanCacheEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(DownloadEvent event) {
            events.add(event);
        }
    }

    final Listener listener = new Listener();

    @Before
    public void listen() {
        // External storage is reported as mounted before every test, since the download test
        // writes into the DCIM path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventBus.getDefault().register(listener);
    }

    @After
    public void stopListening() {
        // Unregistering stops this test's listener from collecting events posted by the next test.
        EventBus.getDefault().unregister(listener);
    }

    /**
     * pageValue picks the mode. position and all pick a single image of resources or every image,
     * and media_type is always image here.
     */
    AdProgressActivity open(int pageValue, int[] resources, int position, boolean all) {
        Intent intent = new Intent(context, AdProgressActivity.class).putExtra("page_value", pageValue).putExtra("resource", resources)
                .putExtra("media_type", "image").putExtra("currentPosition", position).putExtra("isDownAll", all);
        return Robolectric.buildActivity(AdProgressActivity.class, intent).setup().get();
    }

    @Test
    public void cleaningEmptiesCacheDirsAndPostsEvent() throws Exception {
        File junk = new File(context.getCacheDir(), "thumbs/a.tmp");
        junk.getParentFile().mkdirs();
        new FileOutputStream(junk).close();
        assertTrue(CacheManager.getInstance().getEntries().contains(context.getCacheDir().getPath()));
        // Sets 5 * 1024 * 1024 bytes, which the result text must show as 5M.
        CacheManager.getInstance().setCacheSize(5 * 1024 * 1024);
        AdProgressActivity page = open(1, null, 0, false);
        assertFalse(junk.exists());
        assertEquals("已为您清理5M垃圾", page.tvResultContent.getText().toString());
        assertTrue(listener.events.isEmpty());
        page.onBackPressed();
        assertTrue(((CleanCacheEvent) listener.events.get(0)).isCleaned);
        assertTrue(page.isFinishing());
    }

    @Test
    public void downloadSavesOneOrAllIntoGallery() throws Exception {
        int[] raws = {R.raw.ic_quanwang1, R.raw.ic_quanwang2, R.raw.ic_quanwang3};
        File dcim = new File(PathUtils.getExternalDcimPath());
        // Position 1 with isDownAll false saves only raws[1], which is compared byte for byte
        // below.
        AdProgressActivity page = open(2, raws, 1, false);
        assertEquals("已成功下载1张图片", page.tvResultContent.getText().toString());
        File[] saved = dcim.listFiles();
        assertEquals(1, saved.length);
        try (InputStream raw = context.getResources().openRawResource(raws[1])) {
            assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(saved[0].toPath()));
        }
        // The first broadcast must carry the URI of the file just saved.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
        page.onBackPressed();
        assertTrue(((DownloadEvent) listener.events.get(0)).isUpdate);

        // The text counts the three new images, while the directory is polled until it holds 4
        // files: the earlier copy of raws[1] plus these three.
        page = open(2, raws, 0, true);
        assertEquals("已成功下载3张图片", page.tvResultContent.getText().toString());
        SortTabTest.await(() -> dcim.list().length == 4);
    }
}
