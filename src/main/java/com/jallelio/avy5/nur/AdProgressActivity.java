/*
 * Shows a result page with four native ad slots and does one of two jobs, chosen by the page_value
 * extra. Value 1 deletes every cache directory CacheManager lists and reports the size; value 2
 * copies raw resources into the external DCIM folder and reports how many were copied.
 * startForClean and startForDownload build the intents, and both return early when this page is
 * already on top. initContent reads the extras into fields before any work starts. Leaving through
 * the back key or ivPageBack posts the matching EventBus result event.
 */
package com.jallelio.avy5.nur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallelio.avy5.nur.bean.CleanCacheEvent;
import com.jallelio.avy5.nur.bean.DownloadEvent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PathUtils;
import app.media.util.CacheManager;
import app.media.util.AppUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

//广告进度页
public class AdProgressActivity extends BaseActivity {

    @BindView(R.id.tvResultType)
    public TextView tvResultType;

    @BindView(R.id.tvResultContent)
    public TextView tvResultContent;

    @BindView(R.id.flInsertAd1)
    public FrameLayout flInsertAd1;

    @BindView(R.id.flInsertAd2)
    public FrameLayout flInsertAd2;

    @BindView(R.id.flInsertAd3)
    public FrameLayout flInsertAd3;

    @BindView(R.id.flInsertAd4)
    public FrameLayout flInsertAd4;

    /**
     * Set only by clearCache, so it stays null unless pageValue is 1.
     */
    public CacheManager cacheManager;
    public int pageValue;//1=清理缓存；2=视频/图片下载
    /**
     * "video" picks the video strings and the .mp4 extension; any other value is treated as photos
     * with .jpg.
     */
    public String mediaType;
    public int currentPosition;
    public boolean downloadAll;//文件下载的类型。true：下载全部，false：下载列表中的第currentPosition条数据
    /**
     * Raw resource ids. Required when pageValue is 2; startForClean never sets them.
     */
    public int[] resources;

    public static void startForClean(Activity activity, int pageValue) {
        if (ActivityUtils.getTopActivity() instanceof AdProgressActivity) return;
        Intent intent = new Intent(activity, AdProgressActivity.class);
        intent.putExtra("page_value", pageValue);
        // Uses request code 1, so the caller gets onActivityResult when this page closes;
        // startForDownload uses plain startActivity instead.
        activity.startActivityForResult(intent, 1);
    }

    //文件下载
    public static void startForDownload(Context context, int pageValue, int[] resource, String mediaType, int currentPosition, boolean isDownAll) {
        if (ActivityUtils.getTopActivity() instanceof AdProgressActivity) return;
        Intent intent = new Intent(context, AdProgressActivity.class);
        intent.putExtra("page_value", pageValue);//页面类型
        intent.putExtra("resource", resource);//资源id列表
        intent.putExtra("media_type", mediaType);//视频/图片
        intent.putExtra("currentPosition", currentPosition);//如果是单张图片/视频，这个字段的值才有意义
        intent.putExtra("isDownAll", isDownAll);//是否下载列表中的全部？true：下载列表中的全部，false：只下载列表中的第currentPosition条
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_ad_progress;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // With the gesture off, the page is left through the back key or ivPageBack, and both run
        // onBackPressed and its result event.
        getSwipeBackLayout().setEnableGesture(false);
        pageValue = getIntent().getIntExtra("page_value", 0);
        mediaType = getIntent().getStringExtra("media_type");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        downloadAll = getIntent().getBooleanExtra("isDownAll", false);
        resources = getIntent().getIntArrayExtra("resource");

        // Ads load first for every page value; a value other than 1 or 2 does nothing beyond that.
        loadInsertAds();
        if (pageValue == 1) {
            tvResultType.setText(R.string.phone_best_state);
            clearCache();
            // The message is built from getCacheSize() after the directories are deleted but
            // before setCacheSize(0) resets the stored size.
            tvResultContent.setText(String.format(getString(R.string.clean_cache_success), cacheManager.formatSize(cacheManager.getCacheSize())));
            cacheManager.setCacheSize(0);
        } else if (pageValue == 2) {
            tvResultType.setText(mediaType.equals("video") ? R.string.download_video_fast_success : R.string.download_photo_fast_success);
            // The count is resources.length when downloadAll is true, else 1; e.g. five ids with
            // downloadAll shows "5". The text is set before saveResources runs, so it does not
            // depend on how the copy turns out.
            tvResultContent.setText(String.format(getString(mediaType.equals("video") ? R.string.download_video_fast_count : R.string.download_photo_fast_count), String.valueOf(downloadAll ? resources.length : 1)));
            saveResources();
        }
    }

    public final void loadInsertAds() {
        showNativeAdIn(flInsertAd1);
        showNativeAdIn(flInsertAd2);
        showNativeAdIn(flInsertAd3);
        showNativeAdIn(flInsertAd4);
    }

    @Override
    public void onBackPressed() {
        postResultEvent();
        super.onBackPressed();
    }

    @OnClick(R.id.ivPageBack)
    public void onClick() {
        onBackPressed();
    }

    //清理缓存
    public final void clearCache() {
        cacheManager = CacheManager.getInstance();
        for (String cacheDir : cacheManager.getEntries()) {
            deleteRecursive(new File(cacheDir));
        }
    }

    //递归清理文件夹
    public final void deleteRecursive(File file) {
        // A directory is emptied depth-first and deleted after its children; if listFiles returns
        // null, the directory itself is left in place.
        if (file == null) return;

        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files == null) return;
            for (File subFile : files) {
                if (file.exists()) {
                    deleteRecursive(subFile);
                }
            }
            file.delete();
        } else {
            if (file.exists())
                file.delete();
        }
    }

    //发送清理缓存事件或下载成功事件
    public final void postResultEvent() {
        // Any page value other than 1 or 2 posts nothing.
        if (pageValue == 1)
            EventBus.getDefault().post(new CleanCacheEvent(true));
        if (pageValue == 2)
            EventBus.getDefault().post(new DownloadEvent(true));
    }

    //保存资源
    public final void saveResources() {
        if (downloadAll) {
            // The full list is copied on a new background thread, while a single item is copied on
            // the calling thread inside initContent.
            new Thread(() -> {
                for (int id : resources) {
                    InputStream inputStream = getResources().openRawResource(id);

                    String path = PathUtils.getExternalDcimPath();
                    File file = new File(path);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The name is the current time in milliseconds plus the resource id, so saves
                    // in the same millisecond still get names of their own.
                    String fileName = System.currentTimeMillis() + "_" + id + "." + (mediaType.equals("video") ? "mp4" : "jpg");
                    saveStream(path + "/" + fileName, inputStream, fileName);
                }
            }).start();
        } else {
            // currentPosition indexes resources directly, so it must lie within 0 to length-1.
            InputStream inputStream = getResources().openRawResource(resources[currentPosition]);

            String path = PathUtils.getExternalDcimPath();
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            // A single save uses only the millisecond time, e.g. "1000.jpg" at time 1000.
            String fileName = System.currentTimeMillis() + "." + (mediaType.equals("video") ? "mp4" : "jpg");
            saveStream(path + "/" + fileName, inputStream, fileName);
        }
    }

    //文件不存在时写入数据流，然后通知媒体库扫描
    public final void saveStream(String absolutePath, InputStream inputStream, String fileName) {
        File file = new File(absolutePath);
        try (InputStream in = inputStream) {
            // An existing file is left untouched; both streams are closed either way.
            if (!file.exists()) {
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    byte[] buffer = new byte[in.available()];
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        fos.write(buffer, 0, bytesRead);
                    }
                    fos.flush();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the scan is requested even when the file already existed or
        // the copy threw.
        AppUtils.scanMediaFile(this, file);
    }

}
