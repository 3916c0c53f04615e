/*
 * Shows a set of raw media resources passed in the launching intent, either as a swipeable image
 * pager or, when the page kind is "video", as a single video played from the app package, with a
 * random download count for each item. The current item index is shared state: pager page changes
 * update it, and sharing, playback and the download hand-off all read the resource at that index.
 * Download and share first check storage permissions. Without them, a one-time explanation dialog
 * leads to the system request, and its result code (1 download, 2 share) resumes the same action.
 * Rewarded ads, and a VIP result from another screen, unlock playback, sharing and downloading by
 * changing which buttons are visible.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.blankj.utilcode.util.ToastUtils;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.jallelio.avy5.nur.bean.DownloadEvent;

import app.media.lib.core.adapter.ImagePagerAdapter;
import app.media.util.AppUtils;

import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class SquarePreviewActivity extends BaseActivity {

    @BindView(R.id.flDownloadPhoto)
    public FrameLayout flDownloadPhoto;
    @BindView(R.id.ivAdPlay)
    public ImageView ivAdPlay;
    @BindView(R.id.ivShare)
    public ImageView ivShare;
    @BindView(R.id.tvDownload)
    public TextView tvDownload;
    @BindView(R.id.tvDownloadCount)
    public TextView tvDownloadCount;
    @BindView(R.id.tvOpenPro)
    public TextView tvOpenPro;
    @BindView(R.id.ivVideoAlbum)
    public ImageView ivVideoAlbum;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_square_preview;
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    /**
     * Media kind from the intent. The string "video" selects the video player and any other
     * non-null value selects the image pager. It also picks the share path and the file suffix.
     */
    public String pageValue;
    /**
     * Index into resources and downloadCounts of the item on screen. It starts at the intent's
     * "currentPosition" (default 0) and is replaced on each pager page change.
     */
    public int pageIndex;
    @BindView(R.id.videoView)
    public VideoView videoView;

    /**
     * Raw resource ids, one per item. Each id is opened directly for playback and sharing.
     */
    public int[] resources;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        //状态栏处理
        ImmersionBar bar = ImmersionBar.with(this);
        bar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
        bar.init();
        // Pairs with the unregister in onDestroy, so onMessageEvent receives DownloadEvent posts
        // for as long as the screen exists.
        EventBus.getDefault().register(this);

        //判断数据源是否有值，没有则直接关闭页面
        resources = getIntent().getIntArrayExtra("resource");
        pageValue = getIntent().getStringExtra("pageValue");
        pageIndex = getIntent().getIntExtra("currentPosition", 0);
        // Both extras are required. If either is missing, the activity closes without building any
        // view state.
        if (resources != null && pageValue != null) {
            Random random = new Random();
            // Adds one random count in 5000..9999 per resource, so downloadCounts has the same
            // length as resources. For example, nextInt(5000) returning 1234 gives 6234. The
            // counts are generated anew each time the activity is created.
            for (int ignored : resources) {
                downloadCounts.add(random.nextInt(5000) + 5000);
            }
            tvDownloadCount.setText(String.format(getString(R.string.download_count), String.valueOf(downloadCounts.get(pageIndex))));
            // Video mode hides the pager and starts playback right away. The pager gets no adapter
            // in this branch.
            if (pageValue.equals("video")) {
                StandardVideoController controller = new StandardVideoController(this);
                controller.a(getString(R.string.app_name), false);
                videoView.setVideoController(controller);
                viewPager.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                tvDownload.setText(R.string.download_video);
                playVideo();
            } else {
                // setCurrentItem comes after setAdapter so the pager opens on the item the caller
                // chose.
                viewPager.setAdapter(new ImagePagerAdapter(this, resources));
                viewPager.setCurrentItem(pageIndex);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data is handled. Request code 16 is the one passed
        // to openProVip from the tvOpenPro click.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;
        switch (requestCode) {
            case 16:
                // When the returned data flags VIP, a dialog is shown whose callback replays the
                // video. The buttons switch from the upgrade and ad prompts to the download and
                // share controls.
                if (data.getBooleanExtra("isVip", false)) {
                    AppUtils.showVipDialog(this, this::playVideo);
                    tvOpenPro.setVisibility(View.GONE);
                    flDownloadPhoto.setVisibility(View.VISIBLE);
                    ivAdPlay.setVisibility(View.GONE);
                    ivShare.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The video view gets the back press first, for example to leave full screen. The activity
        // closes only when the video view does not consume it.
        if (!videoView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.ivShare, R.id.flDownloadPhoto, R.id.ivPageBack, R.id.tvOpenPro, R.id.ivAdPlay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOpenPro:
                trackEvent("029_1.0.0_function28");
                openProVip("",16);
                break;
            case R.id.ivAdPlay:
                // VIP users, or sessions with ad display off, go straight to the download screen.
                // Everyone else watches a type 10 reward ad, which onRewardGranted turns into
                // unlocked playback.
                if (AppUtils.isVipValid() || !BFYMethod.isShowAdState()) {
                    openAdProgress();
                } else {
                    showRewardAd(10);
                }
                break;
            case R.id.flDownloadPhoto:
                trackEvent("026_1.0.0_function25");
                // With storage permissions granted, a type 1 reward ad runs and onRewardGranted
                // then opens the download screen. Without them, the explanation dialog appears
                // once; after that, its stored flag makes a settings toast appear instead.
                if (AppUtils.hasPermissions(this, permissions)) {
                    showRewardAd(1);
                } else {
                    if (SPUtils.getInstance().getBoolean("isShowSPWPermission", false)) {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                    } else {
                        showPermissionDialog(1);
                    }
                }
                break;
            case R.id.ivShare:
                // Share follows the same permission steps, with its own flag key and request code
                // 2.
                if (AppUtils.hasPermissions(this, permissions)) {
                    shareMedia();
                } else {
                    if (SPUtils.getInstance().getBoolean("isShowAWPermission", false)) {
                        ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                    } else {
                        showPermissionDialog(2);
                    }
                }
                break;
            case R.id.ivPageBack:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released before the activity unregisters from the event bus.
        videoView.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the stream into fileName unless a file with that name already exists, then passes the
     * file to the media scanner and launches a share. "video" gets a video share; anything else
     * gets an image share with a text line. Try-with-resources closes the input stream on every
     * path. An IOException is only printed, and the scan and share still run on whatever file is
     * there.
     */
    public final void saveAndShare(String fileName, InputStream inputStream) {
        File file = new File(fileName);
        try (InputStream in = inputStream) {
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
        AppUtils.scanMediaFile(this, file);
        if (pageValue.equals("video")) {
            AppUtils.shareVideo(this, file.getAbsolutePath());
        } else {
            startActivity(IntentUtils.getShareTextImageIntent(String.format("我正在使用%s，快来试试吧！https://m.mediaapp.example", com.blankj.utilcode.util.AppUtils.getAppName()), file));
        }
    }


    /**
     * Opens the raw resource at pageIndex and builds a copy name from the current time in the
     * app's external cache directory. The name has the form yyyyMMddHHmmss followed by ".mp4" for
     * video or ".jpg" otherwise, so names repeat only within the same second.
     */
    public final void shareMedia() {
        InputStream inputStream = getResources().openRawResource(resources[pageIndex]);
        String filePath = PathUtils.getExternalAppCachePath();
        File fileDir = new File(filePath);
        //如果对应目录不存在，则新创建
        if (!fileDir.exists()) {
            // Created on demand so that FileOutputStream in saveAndShare can open a file inside
            // it.
            fileDir.mkdirs();
        }
        String timestamp = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss");
        String suffix = pageValue.equals("video") ? ".mp4" : ".jpg";
        String fileName = filePath + "/" + timestamp + suffix;
        Log.i("fileName", "shareMedia: " + fileName);
        saveAndShare(fileName, inputStream);
    }

    /**
     * Checked before both download and share, and requested together from the explanation dialog.
     */
    public String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Shows a modal explanation that outside touches and the back key cannot dismiss. Allow
     * requests the permissions with type as the request code, so onRequestPermissionsResult knows
     * whether to resume download (1) or share (2). Deny only dismisses the dialog.
     */
    public final void showPermissionDialog(int type) {
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_permission_tip);
        builder.cancelableOnTouchOutside(false);
        builder.cancelableOnClickKeyBack(false);
        builder.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        builder.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onShow(AnyLayer layer) {
                // Set when the dialog's first callback fires; the download (type 1) or share path
                // reads its own key to stop asking again.
                SPUtils.getInstance().put(type == 1 ? "isShowSPWPermission" : "isShowAWPermission", true);
            }

            @Override
            public void onDismiss(AnyLayer layer) {
            }
        });
        builder.bindData(layer -> {
            TextView tvContent = layer.getView(R.id.tvContent);
            tvContent.setText("存储权限：用于相册获取、存储本地图片。如您拒绝授权，将无法使用相册功能，但不影响您使用其他功能。");
        });
        builder.onClickToDismiss(R.id.tvAllow, (layer, view) -> {
            ActivityCompat.requestPermissions(SquarePreviewActivity.this, permissions, type);
        });
        builder.onClickToDismiss(R.id.tvDeny);
        builder.show();
    }

    //记录是否已经下载，如果已经下载，隐藏下载按钮
    public SparseBooleanArray downloadedFlags = new SparseBooleanArray();
    //记录下载量的数组
    public List<Integer> downloadCounts = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first permission's result decides the outcome. If it is granted, the request
        // code resumes the matching action. If it is denied and the system will no longer show a
        // rationale, a dialog pointing to the settings screen is shown.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                switch (requestCode) {
                    case 1:
                        showRewardAd(1);
                        break;
                    case 2:
                        shareMedia();
                        break;
                }
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                    AppUtils.showOpenPermissionDialog(this);
                }
            }
        }
    }

    /**
     * Hides the cover image and the ad-play button, then plays the resource at pageIndex through
     * an android.resource URI built from the package name and the resource id.
     */
    public final void playVideo() {
        ivVideoAlbum.setVisibility(View.GONE);
        ivAdPlay.setVisibility(View.GONE);
        // Releasing before setUrl makes a replay, after a reward or a VIP result, start fresh
        // rather than reuse the old player state.
        videoView.release();
        String videoUri = "android.resource://" + getPackageName() + "/" + resources[pageIndex];
        videoView.setUrl(videoUri);
        videoView.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.resume();
    }

    /**
     * Keeps pageIndex, the displayed count and the download button in step with the selected page.
     * The button stays hidden on pages recorded in downloadedFlags.
     */
    @OnPageChange(R.id.viewPager)
    public void onPageChange(int position) {
        pageIndex = position;
        tvDownloadCount.setText(String.format(getString(R.string.download_count), String.valueOf(downloadCounts.get(pageIndex))));
        flDownloadPhoto.setVisibility(downloadedFlags.get(pageIndex, false) ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DownloadEvent event) {
        // An update event marks the current page as downloaded, so onPageChange keeps its button
        // hidden when the user swipes back to it.
        if (event.isUpdate) {
            flDownloadPhoto.setVisibility(View.GONE);
            downloadedFlags.put(pageIndex, true);
        }
    }

    @Override
    public void onRewardShown(int type) {
        super.onRewardShown(type);
        trackEvent("002_.2.0.0_ad2");
    }

    /**
     * Type 1 (the download ad) opens the download screen. Type 10 (the play ad) reveals share and
     * download, hides the upgrade prompt and starts the video.
     */
    @Override
    public void onRewardGranted(int type) {
        super.onRewardGranted(type);
        switch (type) {
            case 1:
                openAdProgress();
                break;
            case 10:
                trackEvent("003_.2.0.0_ad3");
                ivShare.setVisibility(View.VISIBLE);
                tvOpenPro.setVisibility(View.GONE);
                flDownloadPhoto.setVisibility(View.VISIBLE);
                playVideo();
                break;
        }
    }

    /**
     * Passes the full resource list, the media kind and the current index, so the next screen can
     * locate the same item.
     */
    public final void openAdProgress() {
        AdProgressActivity.startForDownload(this, 2, resources, pageValue, pageIndex, false);
    }

}
