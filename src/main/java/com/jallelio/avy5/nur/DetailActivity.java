/*
 * Shows media items full-screen, paging with a ViewPager and optionally playing them as a
 * ViewFlipper slideshow. initContent reads the intent extras and opens a Realm instance that stays
 * open until onDestroy. loadPhotos then fills photos from the Realm album in mode 0, or from the
 * single passed item otherwise. currentPosition is kept current by onPageChange and selects the
 * item that share, delete, info and the date label act on. Deleting can remove the file and, in
 * mode 0, the album entry; the screen closes once the list is empty.
 */
package com.jallelio.avy5.nur;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import app.media.adapter.PhotoPagerAdapter;
import app.media.util.AppUtils;

import io.realm.Sort;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;
import com.blankj.utilcode.util.IntentUtils;

public class DetailActivity extends BaseActivity {

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tvCreateTime)
    public TextView tvCreateTime;
    @BindView(R.id.flTitle)
    public FrameLayout flTitle;

    @BindView(R.id.clBottomEdit)
    public ConstraintLayout clBottomEdit;

    /**
     * Built in loadPhotos with toggleChrome as its callback, and notified after each delete so the
     * pager drops the removed page.
     */
    public PhotoPagerAdapter pagerAdapter;
    /**
     * Index into photos of the item on screen. It starts from the "currentPosition" extra and
     * follows page selection.
     */
    public int currentPosition;

    /**
     * In mode 0 this is a detached copy of the album's list made by copyFromRealm. Otherwise it is
     * a one-element ArrayList.
     */
    public List<PhotoInfo> photos;
    /**
     * 0 为相册下
     */
    public int pageMode;
    /**
     * Read from the "isSlidePlay" extra; when true, loadPhotos starts the slideshow.
     */
    public boolean slidePlay;

    /**
     * Opened in initContent and closed in onDestroy; album lookups and the delete transaction use
     * it.
     */
    public Realm realm;
    public String albumName;


    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        int position = getIntent().getIntExtra("currentPosition", 0);
        // A negative index finishes the screen before Realm is opened, which is why onDestroy
        // checks realm for null.
        if (position < 0) {
            finish();
            return;
        }
        currentPosition = position;
        pageMode = getIntent().getIntExtra("page_value", 0);
        slidePlay = getIntent().getBooleanExtra("isSlidePlay", false);
        PhotoInfo photoInfo = getIntent().getParcelableExtra("photoInfo");
        albumName = getIntent().getStringExtra("albumName");
        realm = Realm.getDefaultInstance();
        // Outside mode 0 the viewer shows the one item it was handed.
        if (pageMode != 0) {
            // Wrapping the item in an ArrayList keeps the list mutable, so the delete path's
            // remove works; a bare singletonList would throw on remove.
            photos = new ArrayList<>(Collections.singletonList(photoInfo));
        }
        loadPhotos();
    }


    public final void loadPhotos() {
        if (pageMode == 0) {
            // Picks the first album with this name, ordered by createTime descending. If none
            // matches, the method returns before the label and adapter are set.
            PersonalAlbum album = realm.where(PersonalAlbum.class).equalTo("albumName", albumName).sort("createTime", Sort.DESCENDING).findFirst();
            if (album == null) return;
            photos = realm.copyFromRealm(album.realmGet$realmList());
        }
        // The slideshow is built from photos and currentPosition alone, so it can start before the
        // pager has an adapter.
        if (slidePlay) {
            startSlideShow();
        }
        tvCreateTime.setText(DateFormat.format("yyyy年MM月dd日 HH:mm", photos.get(currentPosition).realmGet$fileTime()));
        pagerAdapter = new PhotoPagerAdapter(this, photos, this::toggleChrome);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_detail;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @OnClick({R.id.ivPageBack, R.id.tvSharePhoto, R.id.tvDeletePhoto, R.id.tvPhotoInfo, R.id.viewFlipper})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewFlipper:
                // Tapping the slideshow ends it: the pager jumps to the child the flipper is
                // showing, screen-on is released, and the bars and pager replace the flipper.
                viewPager.setCurrentItem(viewFlipper.getDisplayedChild());
                if (viewFlipper.isFlipping()) {
                    viewFlipper.stopFlipping();
                }
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                clBottomEdit.setVisibility(View.VISIBLE);
                flTitle.setVisibility(View.VISIBLE);
                viewFlipper.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                break;
            case R.id.tvDeletePhoto:
                showDeleteDialog();
                break;
            case R.id.tvPhotoInfo:
                showPhotoInfo();
                break;
            case R.id.tvSharePhoto:
                try {
                    // A missing file makes the share button do nothing, and any exception while
                    // building or starting the share intent is only printed.
                    File file = new File(photos.get(currentPosition).realmGet$filePath());
                    if (!file.exists()) return;
                    Intent intent = IntentUtils.getShareTextImageIntent(String.format("我正在使用%s，快来试试吧！https://m.app.example", com.blankj.utilcode.util.AppUtils.getAppName()), file);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivPageBack:
                finish();
                break;
        }
    }


    @OnPageChange(R.id.viewPager)
    public void onPageChange(int position) {
        // Also called directly after a delete, to refresh the date label for whatever item now
        // sits at the index.
        currentPosition = position;
        tvCreateTime.setText(DateFormat.format("yyyy年MM月dd日 HH:mm", photos.get(position).realmGet$fileTime()));
    }

    /**
     * In mode 0 the checkbox starts unchecked, so confirming only removes the entry from the album
     * unless the user ticks it. Other modes hide the checkbox and pre-check it, so confirming
     * always deletes the file as well.
     */
    public final void showDeleteDialog() {
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_delete);
        builder.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        builder.bindData(layer -> {
            TextView tvMove = layer.getView(R.id.tvMove);
            TextView tvDeleteTitle = layer.getView(R.id.tvDeleteTitle);
            LinearLayout lnRemovePhoto = layer.getView(R.id.lnRemovePhoto);
            CheckBox checkBox = layer.getView(R.id.checkbox);
            lnRemovePhoto.setVisibility(View.GONE);
            tvDeleteTitle.setVisibility(View.VISIBLE);
            if (pageMode != 0) {
                checkBox.setVisibility(View.GONE);
                tvMove.setText(R.string.delete);
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        });
        builder.onClick(R.id.tvMove, (layer, v) -> {
            CheckBox checkBox = layer.getView(R.id.checkbox);
            if (checkBox.isChecked()) {
                File file = new File(photos.get(currentPosition).realmGet$filePath());
                if (file.exists()) {
                    file.delete();
                    AppUtils.scanMediaFile(this, file);
                }
            }
            if (pageMode == 0) {
                PersonalAlbum album = realm.where(PersonalAlbum.class).equalTo("albumName", albumName).findFirst();
                if (album == null) return;
                realm.executeTransaction(r -> {
                    // Looks up the item at currentPosition in the managed list and removes it
                    // there. The change runs inside executeTransaction because Realm allows writes
                    // only within a transaction.
                    int index = album.realmGet$realmList().indexOf(album.realmGet$realmList().get(currentPosition));
                    album.realmGet$realmList().remove(index);
                });
            }
            // After removal, the same index holds the item that followed the deleted one, and
            // onPageChange refreshes the label for it. An emptied list finishes the activity.
            photos.remove(currentPosition);
            pagerAdapter.notifyDataSetChanged();
            if (photos.size() > 0) {
                onPageChange(currentPosition);
            }
            if (photos.size() == 0) {
                finish();
            }
            layer.dismiss();
        });
        builder.onClickToDismiss(R.id.tvCancel);
        builder.show();
    }

    /**
     * flTitle's visibility decides the new state for both bars, so the title and bottom bar always
     * show or hide together.
     */
    public final void toggleChrome() {
        if (flTitle.getVisibility() == View.VISIBLE) {
            flTitle.setVisibility(View.GONE);
            clBottomEdit.setVisibility(View.GONE);
        } else {
            flTitle.setVisibility(View.VISIBLE);
            clBottomEdit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示照片信息弹窗
     */
    public final void showPhotoInfo() {
        AnyLayer builder = AnyLayer.with(this);
        builder.contentView(R.layout.dialog_photo_info);
        builder.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        // Anchored at the bottom, sliding in and out from there.
        builder.gravity(Gravity.BOTTOM);
        builder.contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View container) {
                return AnimHelper.createBottomInAnim(container);
            }

            @Override
            public Animator outAnim(View container) {
                return AnimHelper.createBottomOutAnim(container);
            }
        });
        builder.bindData(layer -> {
            TextView tvCreateTime = layer.getView(R.id.tvCreateTime);
            TextView tvPhotoPixel = layer.getView(R.id.tvPhotoPixel);
            TextView tvPhotoSize = layer.getView(R.id.tvPhotoSize);
            TextView tvPhotoPath = layer.getView(R.id.tvPhotoPath);

            // The creation time is always filled in. Size, path and pixel fields need the file to
            // exist and are left unset otherwise.
            tvCreateTime.setText(String.format("%s%s", getString(R.string.create_time),
                    TimeUtils.millis2String(photos.get(currentPosition).realmGet$fileTime(), "yyyy年MM月dd日 HH:mm")));

            File file = new File(photos.get(currentPosition).realmGet$filePath());
            if (!file.exists()) return;
            // A fileType containing "image" takes the bitmap branch; any other type is read as a
            // video. For example, a 4000×3000 photo shows "4000 X 3000" after the pixel label.
            if (photos.get(currentPosition).realmGet$fileType().contains("image")) {
                tvPhotoSize.setText(String.format("%s%s", getString(R.string.photo_size),
                        android.text.format.Formatter.formatFileSize(this, file.length())));
                tvPhotoPath.setText(String.format("%s%s", getString(R.string.photo_path), photos.get(currentPosition).realmGet$filePath()));
                Bitmap bitmap = BitmapFactory.decodeFile(photos.get(currentPosition).realmGet$filePath());
                // A file that does not decode has no pixel size to show.
                if (bitmap == null) return;
                int height = bitmap.getHeight();
                int width = bitmap.getWidth();
                String value = width + " X " + height;
                tvPhotoPixel.setText(String.format("%s%s", getString(R.string.photo_pixel), value));
            } else {
                tvPhotoSize.setText(String.format("%s%s", getString(R.string.video_size),
                        android.text.format.Formatter.formatFileSize(this, file.length())));
                tvPhotoPath.setText(String.format("%s%s", getString(R.string.video_path), photos.get(currentPosition).realmGet$filePath()));
                // Video width and height come from metadata as strings and are joined as they are.
                // release() is declared to throw IOException, which is caught and printed.
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(photos.get(currentPosition).realmGet$filePath());
                String height = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                String value = width + " X " + height;
                tvPhotoPixel.setText(String.format("%s%s", getString(R.string.video_pixel), value));
                try {
                    mediaMetadataRetriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * 开始动画播放
     */
    public final void startSlideShow() {
        // Keeps the screen on while the slideshow runs; stopping it clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the pager and both bars, then rebuilds the flipper with one Glide-loaded ImageView
        // per photo. Only the view at currentPosition gets the opening animation.
        viewPager.setVisibility(View.GONE);
        viewFlipper.setVisibility(View.VISIBLE);
        flTitle.setVisibility(View.GONE);
        clBottomEdit.setVisibility(View.GONE);
        viewFlipper.setInAnimation(this, R.anim.scale_alpha_anim);
        viewFlipper.setOutAnimation(this, R.anim.alpha_anim);
        viewFlipper.removeAllViews();
        for (int i = 0; i < photos.size(); i++) {
            ImageView view = new ImageView(this);
            viewFlipper.addView(view);
            Glide.with(this).load(photos.get(i).realmGet$filePath()).into(view);
            if (i == currentPosition) {
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_alpha_anim);
                view.startAnimation(animation);
            }
        }
        // Each item stays on screen for 4000 ms.
        viewFlipper.setFlipInterval(4000);
        if (!viewFlipper.isFlipping()) {
            // If the displayed child is the last, flipping starts at 0; otherwise it starts at
            // currentPosition. With one photo, child 0 is also the last, so playback stays at 0.
            // With five photos and child 0 displayed, playback jumps to a currentPosition of, say,
            // 3.
            if (viewFlipper.getDisplayedChild() == viewFlipper.getChildCount() - 1) {
                viewFlipper.setDisplayedChild(0);
            } else {
                viewFlipper.setDisplayedChild(currentPosition);
            }
            viewFlipper.startFlipping();
        }

    }


    @Override
    public void onStop() {
        super.onStop();
        // A running slideshow is stopped when the screen leaves view. The pager is synced to the
        // flipper's child, screen-on is released, and both bars are shown again.
        if (viewFlipper != null && viewFlipper.isFlipping()) {
            viewPager.setCurrentItem(viewFlipper.getDisplayedChild());
            viewFlipper.stopFlipping();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            clBottomEdit.setVisibility(View.VISIBLE);
            flTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (realm != null) {
            realm.close();
        }
    }
}
