/*
 * Shows one personal album stored in Realm and lets the user create it, add gallery photos, pick
 * its cover, rename it, delete photos or the whole album, and open photos in DetailActivity.
 * initContent opens the default Realm and either shows the name-entry panel (isCreate) or loads
 * the album named in the intent. albumName is the key every album query uses, so it must follow
 * the stored name after create and rename. Most changes run in Realm transactions and then call
 * loadAlbum, which re-reads the album, rebuilds the adapter and refreshes the cover. Two modes
 * share the toolbar: editMode makes the next photo click set the cover, and the adapter's select
 * mode gathers photos into selectedPhotos for deletion.
 */
package com.jallelio.avy5.nur;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jallelio.avy5.nur.adapter.CreatePhotoAdapter;
import com.jallelio.avy5.nur.adapter.PersonalAlbumAdapter;
import com.jallelio.avy5.nur.bean.GalleryPhoto;
import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.blankj.utilcode.util.VibrateUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import app.media.core.common.PhotoLoadCallback;
import app.media.util.AppUtils;
import app.media.util.ImageFolderLoader;
import app.decor.w1.ItemSpacingDecoration;

import io.realm.RealmList;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class PersonalAlbumActivity extends BaseActivity implements PersonalAlbumAdapter.PhotoSelectionListener, CreatePhotoAdapter.PhotoClickListener {
    @BindView(R.id.etAlbumName)
    public EditText etAlbumName;
    @BindView(R.id.flMenu)
    public FrameLayout flMenu;
    @BindView(R.id.ivAlbum)
    public ImageView ivAlbum;
    @BindView(R.id.ivCancelEditor)
    public ImageView ivCancelEditor;
    @BindView(R.id.ivMoreMenu)
    public ImageView ivMoreMenu;
    @BindView(R.id.lnEmptyView)
    public LinearLayout lnEmptyView;
    @BindView(R.id.lnRootView)
    public LinearLayout lnRootView;
    /**
     * Opened in initContent and closed in onDestroy; every query and transaction in this activity
     * uses it.
     */
    public Realm realm;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvAlbumCount)
    public TextView tvAlbumCount;
    @BindView(R.id.tvAlbumName)
    public TextView tvAlbumName;
    @BindView(R.id.tvDeletePhoto)
    public TextView tvDeletePhoto;
    @BindView(R.id.tvUploadPhoto)
    public TextView tvUploadPhoto;
    /**
     * Built anew by each loadAlbum; resetEditMode and onLongPress call it directly, so they need a
     * loaded album.
     */
    public PersonalAlbumAdapter personalAdapter = null;
    /**
     * True while the user is choosing a cover; onItemClick then sets the cover instead of opening
     * the photo.
     */
    public boolean editMode = false;
    /**
     * Only one loader runs at a time: opening the add-photo dialog stops the previous loader, and
     * onDestroy stops the last one.
     */
    public ImageFolderLoader galleryLoader = null;
    /**
     * Name of the album shown; addPhotosToAlbum, loadAlbumCover, setAlbumCover and the rename
     * dialog all look the album up by it.
     */
    public String albumName = null;
    /**
     * Gallery photos ticked in the current add-photo dialog; cleared each time that dialog opens.
     */
    public List<GalleryPhoto> selectedGalleryPhotos = new ArrayList();
    /**
     * Album photos ticked for deletion in select mode; onSelectionChanged keeps it free of
     * duplicates.
     */
    public List<PhotoInfo> selectedPhotos = new ArrayList();
    /**
     * Both stay null until the add-photo dialog has been bound, which is why onActivityResult
     * checks vipLayout for null.
     */
    public FrameLayout vipLayout = null;
    public CreatePhotoAdapter createAdapter = null;
    public TextView tvAddCount = null;
    /**
     * Album from the most recent loadAlbum, or null if no album had that name.
     */
    public PersonalAlbum album = null;
    /**
     * Photo count recorded by loadAlbum; onResume compares against it to decide whether to reload.
     */
    public int lastPhotoCount = 0;

    /**
     * Returns the adapter of the most recently bound add-photo dialog, or null before one is
     * bound.
     */
    public static CreatePhotoAdapter getCreateAdapter(PersonalAlbumActivity personalAlbumActivity) {
        return personalAlbumActivity.createAdapter;
    }

    /**
     * Adds the selected gallery photos to the album only if their total size passes the limit
     * check. On success it refreshes the count, reloads the album and closes the dialog. When the
     * limit check fails, the dialog stays open with the selection intact.
     */
    public final void addPhotosToAlbum(final AnyLayer dialog) {
        RealmQuery<PersonalAlbum> query = this.realm.where(PersonalAlbum.class);
        // Sorting by createTime descending makes findFirst return the newest album if several
        // share the name.
        query.sort("createTime", Sort.DESCENDING);
        query.equalTo("albumName", this.albumName);
        final PersonalAlbum personalAlbum = query.findFirst();
        if (personalAlbum == null) {
            return;
        }
        // Total size in megabytes of all selected files, summed through AppUtils.bytesToMb on each
        // file's length.
        double d = 0.0d;
        for (GalleryPhoto galleryPhoto : this.selectedGalleryPhotos) {
            d += AppUtils.bytesToMb(new File(galleryPhoto.filePath).length());
        }
        // Size limits differ for VIP and non-VIP users
        if (!AppUtils.isVipValid() && d > 10.0d) {
            // For example, three 4 MB photos total 12 MB, so a user who is not VIP sees this toast
            // and nothing is stored. A VIP user passes this check and is limited only by the 500
            // MB branch below.
            ToastUtils.showShort(R.string.toast_most_size_no_vip);
        } else if (d > 500.0d) {
            ToastUtils.showShort(R.string.toast_most_size_vip);
        } else {
            for (final GalleryPhoto photo : this.selectedGalleryPhotos) {
                Log.i("galleryPhoto", "addPhotoToPersonalAlbum: " + new Gson().toJson(photo));
                // Each photo is written in its own transaction, so an exception partway through
                // leaves the photos before it already committed.
                this.realm.executeTransaction(transactionRealm -> {
                    PhotoInfo photoInfo = transactionRealm.createObject(PhotoInfo.class);
                    photoInfo.realmSet$fileId(String.valueOf(photo.id));
                    photoInfo.realmSet$fileName(photo.fileName);
                    photoInfo.realmSet$filePath(photo.filePath);
                    photoInfo.realmSet$fileType(photo.mimeType);
                    // The gallery time is multiplied by 1000 before storage; for example,
                    // 1,700,000,000 is stored as 1,700,000,000,000.
                    photoInfo.realmSet$fileTime(photo.fileTime * 1000L);
                    personalAlbum.realmGet$realmList().add(photoInfo);
                });
            }
            // The count is read from the live Realm list after the inserts, so it already includes
            // the new photos.
            this.tvAlbumCount.setText(String.format(getString(R.string.count_unit), String.valueOf(personalAlbum.realmGet$realmList().size())));
            loadAlbum(this.albumName);
            dialog.dismiss();
        }
    }

    /**
     * Stores a new album under the trimmed name from the input panel, then opens the add-photo
     * dialog for it. The album is not created if the name is empty or already used by another
     * album.
     */
    public final void createAlbum() {
        String name = this.etAlbumName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(R.string.toast_input_album);
            return;
        }
        RealmQuery<PersonalAlbum> query = this.realm.where(PersonalAlbum.class);
        query.equalTo("albumName", name);
        if (query.findFirst() != null) {
            ToastUtils.showShort(R.string.toast_exit_album);
            return;
        }
        // The title is set before the write, and showAddPhotoDialog then makes this name the
        // current albumName.
        this.tvAlbumName.setText(name);
        this.realm.beginTransaction();
        PersonalAlbum personalAlbum = this.realm.createObject(PersonalAlbum.class);
        personalAlbum.realmSet$createTime(System.currentTimeMillis());
        personalAlbum.realmSet$albumName(name);
        this.realm.commitTransaction();
        KeyboardUtils.hideSoftInput(this);
        this.lnRootView.setVisibility(View.GONE);
        showAddPhotoDialog(name);
    }

    /**
     * Re-reads the album by name and redraws the header, the empty view and the photo grid. The
     * adapter wraps the album's Realm list directly. A missing album shows the empty view and
     * leaves album null, so later code that checks album does nothing.
     */
    public final void loadAlbum(String name) {
        RealmQuery<PersonalAlbum> query = this.realm.where(PersonalAlbum.class);
        query.equalTo("albumName", name);
        query.sort("createTime", Sort.DESCENDING);
        PersonalAlbum personalAlbum = query.findFirst();
        this.album = personalAlbum;
        if (personalAlbum == null) {
            this.lnEmptyView.setVisibility(View.VISIBLE);
            this.rvContent.setVisibility(View.GONE);
            return;
        }
        // Saved so onResume can tell whether the list changed while another screen was in front.
        this.lastPhotoCount = personalAlbum.realmGet$realmList().size();
        this.tvAlbumCount.setText(String.format(getString(R.string.count_unit), String.valueOf(this.album.realmGet$realmList().size())));
        Glide.with(this).load(this.album.realmGet$albumImg()).centerCrop().placeholder(R.drawable.shape_bg_gray).into(this.ivAlbum);
        this.tvAlbumName.setText(this.album.realmGet$albumName());
        if (this.album.realmGet$realmList().size() == 0) {
            this.lnEmptyView.setVisibility(View.VISIBLE);
            this.rvContent.setVisibility(View.GONE);
        } else {
            this.lnEmptyView.setVisibility(View.GONE);
            this.rvContent.setVisibility(View.VISIBLE);
        }
        this.personalAdapter = new PersonalAlbumAdapter(this.album.realmGet$realmList(), this);
        this.rvContent.setAdapter(this.personalAdapter);
        // The cover is refreshed last, because it may pick a photo from the list that was just
        // loaded.
        loadAlbumCover();
    }

    /**
     * Keeps the stored cover consistent with the list, then draws it. This method looks the album
     * up by albumName, not by the name passed to loadAlbum, so the two must match.
     */
    public final void loadAlbumCover() {
        RealmQuery<PersonalAlbum> query = this.realm.where(PersonalAlbum.class);
        query.equalTo("albumName", this.albumName);
        final PersonalAlbum personalAlbum = query.findFirst();
        if (personalAlbum == null) {
            return;
        }
        // Use the first non-video photo as cover when none is set
        if (personalAlbum.realmGet$realmList().size() > 0 && TextUtils.isEmpty(personalAlbum.realmGet$albumImg())) {
            this.realm.executeTransaction(transactionRealm -> {
                // If the first photo is a video, the cover stays empty; the check does not move on
                // to later photos.
                PhotoInfo photoInfo = (PhotoInfo) personalAlbum.realmGet$realmList().get(0);
                if (photoInfo == null) {
                    return;
                }
                if (!photoInfo.realmGet$fileType().contains("video")) {
                    personalAlbum.realmSet$albumImg(photoInfo.realmGet$filePath());
                }
            });
        }
        // An empty album gets its cover reset to an empty string, so a cover from a deleted photo
        // does not remain.
        if (personalAlbum.realmGet$realmList().size() == 0) {
            this.realm.executeTransaction(transactionRealm -> personalAlbum.realmSet$albumImg(""));
        }
        Glide.with(this).load(personalAlbum.realmGet$albumImg()).centerCrop().placeholder(R.drawable.shape_bg_gray).into(this.ivAlbum);
    }

    /**
     * Leaves delete-selection mode. It clears selectedPhotos and turns off the adapter's
     * checkboxes, and it needs personalAdapter to be set.
     */
    public final void resetEditMode() {
        this.flMenu.setVisibility(View.VISIBLE);
        this.tvDeletePhoto.setVisibility(View.GONE);
        this.ivCancelEditor.setVisibility(View.GONE);
        this.selectedPhotos.clear();
        this.personalAdapter.setSelectMode(false);
        this.personalAdapter.notifyDataSetChanged();
        updateDeleteCount(0);
    }

    /**
     * Persists imagePath as the album cover and shows it at once without reloading the album.
     */
    public final void setAlbumCover(final String imagePath) {
        RealmQuery<PersonalAlbum> query = this.realm.where(PersonalAlbum.class);
        query.equalTo("albumName", this.albumName);
        final PersonalAlbum personalAlbum = query.findFirst();
        if (personalAlbum == null) {
            return;
        }
        this.realm.executeTransaction(transactionRealm -> personalAlbum.realmSet$albumImg(imagePath));
        Glide.with(this).load(imagePath).centerCrop().placeholder(R.drawable.shape_bg_gray).into(this.ivAlbum);
        ToastUtils.showShort(R.string.toast_set_success);
    }

    /**
     * Opens the bottom dialog for picking gallery photos to add to the album called name, and makes it
     * the current albumName. The selection from any earlier dialog is dropped.
     */
    public final void showAddPhotoDialog(final String name) {
        this.albumName = name;
        this.selectedGalleryPhotos.clear();
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_all_photo);
        // Back and outside taps cannot close the dialog, so it closes only through tvDismiss or
        // through a successful addPhotosToAlbum.
        dialog.cancelableOnClickKeyBack(false);
        dialog.cancelableOnTouchOutside(false);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.gravity(Gravity.BOTTOM);
        dialog.bindData(layer -> {
            this.tvAddCount = layer.getView(R.id.tvAddCount);
            this.tvAddCount.setText(String.format(getString(R.string.add_photo_to_album), "0", name));
            this.vipLayout = (FrameLayout) layer.getView(R.id.flOpenPro);
            // 8 and 0 are View.GONE and View.VISIBLE: the pro banner shows only when the VIP check
            // fails.
            this.vipLayout.setVisibility(AppUtils.isVipValid() ? 8 : 0);
            RecyclerView rvContent = layer.getView(R.id.rvContent);
            TextView tvEmpty = layer.getView(R.id.tvEmpty);
            rvContent.addItemDecoration(new ItemSpacingDecoration(3));
            // Each time the dialog opens, it creates a new adapter and a new gallery loader, stopping
            // the one before, and onPhotoClick uses this adapter.
            rvContent.setAdapter(this.createAdapter = new CreatePhotoAdapter(this, this));
            if (this.galleryLoader != null) {
                this.galleryLoader.stopLoading();
            }
            this.galleryLoader = new ImageFolderLoader(this);
            this.galleryLoader.setCallback(new PhotoLoadCallback(this, tvEmpty, rvContent));
            this.galleryLoader.startLoading();
        });
        dialog.contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View view) {
                return AnimHelper.createBottomInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return AnimHelper.createBottomOutAnim(view);
            }
        });
        dialog.onClick(R.id.tvOpenPro, (layer, view) -> openProVip("", 30));
        // Dismissing reloads the album so the count and grid show what was added.
        dialog.onClickToDismiss(R.id.tvDismiss, (layer, view) -> loadAlbum(name));
        dialog.onClick(R.id.tvAdd, (layer, view) -> {
            if (this.selectedGalleryPhotos.size() == 0) {
                ToastUtils.showShort(R.string.toast_select_image);
            } else {
                addPhotosToAlbum(layer);
            }
        });
        dialog.show();
    }

    /**
     * Deletes the whole album after confirmation and then closes the activity. The checkbox is
     * unticked every time the dialog binds, so file deletion must be chosen each time.
     */
    public final void showDeleteAlbumDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_delete_album);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.onClickToDismiss(R.id.tvCancel);
        dialog.bindData(layer -> ((CheckBox) layer.getView(R.id.checkbox)).setChecked(false));
        dialog.onClick(R.id.tvDelete, (layer, view) -> {
            // When checked, the photo files are deleted from storage as well
            if (((CheckBox) layer.getView(R.id.checkbox)).isChecked()) {
                for (PhotoInfo photoInfo : (RealmList<PhotoInfo>) this.album.realmGet$realmList()) {
                    File file = new File(photoInfo.realmGet$filePath());
                    if (file.exists()) {
                        file.delete();
                        // Each deleted file is passed to AppUtils.scanMediaFile, which is how the
                        // removal is reported to the media index.
                        AppUtils.scanMediaFile(this, file);
                    }
                }
            }
            // finish follows, because album is no longer valid once it is deleted from Realm.
            this.realm.executeTransaction(transactionRealm -> this.album.deleteFromRealm());
            layer.dismiss();
            finish();
        });
        dialog.show();
    }

    /**
     * Removes the selected photos from the album and, if the checkbox is ticked, deletes their
     * files too. The dialog shows how many photos are selected when it binds.
     */
    public final void showDeletePhotoDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_delete);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.bindData(layer -> {
            ((TextView) layer.getView(R.id.tvDeleteCount)).setText(String.valueOf(selectedPhotos.size()));
            ((CheckBox) layer.getView(R.id.checkbox)).setChecked(false);
        });
        dialog.onClickToDismiss(R.id.tvCancel);
        dialog.onClick(R.id.tvMove, (layer, view) -> {
            CheckBox checkBox = layer.getView(R.id.checkbox);
            boolean coverDeleted = false;
            // For example, if two photos are selected and one is the cover, both are removed and
            // coverDeleted becomes true. The cover is then cleared, and loadAlbum's cover pass
            // picks the new first photo, unless that photo is a video.
            for (PhotoInfo photoInfo : this.selectedPhotos) {
                if (photoInfo.realmGet$filePath().equals(this.album.realmGet$albumImg())) {
                    coverDeleted = true;
                }
                if (checkBox.isChecked()) {
                    File file = new File(photoInfo.realmGet$filePath());
                    if (file.exists()) {
                        file.delete();
                        AppUtils.scanMediaFile(this, file);
                    }
                }
                // The index is looked up again for each photo because every removal shifts the
                // items after it.
                this.realm.executeTransaction(transactionRealm -> this.album.realmGet$realmList().remove(this.album.realmGet$realmList().indexOf(photoInfo)));
            }
            if (coverDeleted) {
                this.realm.executeTransaction(transactionRealm -> this.album.realmSet$albumImg(""));
            }
            // Select mode is left before the reload, so the new adapter starts with no checkboxes.
            resetEditMode();
            loadAlbum(this.albumName);
            layer.dismiss();
        });
        dialog.show();
    }

    /**
     * Renames the current album. The new name must be non-empty and must not match any existing
     * album, including this one, so re-entering the same name shows the "exists" toast.
     */
    public final void showModifyAlbumNameDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_modify_album_name);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.onClickToDismiss(R.id.ivDismiss);
        dialog.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onShow(AnyLayer layer) {
            }

            @Override
            public void onDismiss(AnyLayer layer) {
                KeyboardUtils.hideSoftInput(PersonalAlbumActivity.this);
            }
        });
        dialog.bindData(layer -> {
            EditText editText = layer.getView(R.id.etAlbumName);
            if (!TextUtils.isEmpty(albumName)) {
                editText.setText(albumName);
            }
        });
        dialog.onClick(R.id.tvModifyAlbum, (layer, view) -> {
            final EditText editText = layer.getView(R.id.etAlbumName);
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastUtils.showShort(R.string.toast_input_album);
                return;
            }
            RealmQuery<PersonalAlbum> query = this.realm.where(PersonalAlbum.class);
            query.equalTo("albumName", editText.getText().toString().trim());
            if (query.findFirst() != null) {
                ToastUtils.showShort(R.string.toast_exit_album);
                return;
            }
            this.realm.executeTransaction(transactionRealm -> {
                RealmQuery<PersonalAlbum> albumQuery = transactionRealm.where(PersonalAlbum.class);
                // The lookup runs inside the transaction using the old albumName, so albumName
                // must not change until after it.
                albumQuery.equalTo("albumName", albumName);
                PersonalAlbum personalAlbum = albumQuery.findFirst();
                if (personalAlbum == null) {
                    ToastUtils.showShort(R.string.toast_exit_album);
                    return;
                }
                personalAlbum.realmSet$albumName(editText.getText().toString().trim());
                tvAlbumCount.setText(String.format(getString(R.string.count_unit), String.valueOf(personalAlbum.realmGet$realmList().size())));
                tvAlbumName.setText(editText.getText().toString().trim());
            });
            // From here on, every query in this activity uses the new name.
            this.albumName = editText.getText().toString().trim();
            layer.dismiss();
            KeyboardUtils.hideSoftInput(this);
        });
        dialog.show();
    }

    /**
     * Bottom sheet with actions for the loaded album: set cover, rename, delete, and slideshow.
     */
    public final void showMoreMenuDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_personal_more_menu);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.gravity(Gravity.BOTTOM);
        dialog.contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View view) {
                return AnimHelper.createBottomInAnim(view);
            }

            @Override
            public Animator outAnim(View view) {
                return AnimHelper.createBottomOutAnim(view);
            }
        });
        dialog.bindData(layer -> {
            TextView setAlbum = layer.getView(R.id.tvSetAlbum);
            TextView slidePlayer = layer.getView(R.id.tvSlidePlayer);
            View div1 = layer.getView(R.id.viewDiv1);
            View div2 = layer.getView(R.id.viewDiv2);
            PersonalAlbum personalAlbum = this.album;
            if (personalAlbum == null) {
                return;
            }
            // With no photos there is nothing to pick as a cover and no item 0 for the slideshow,
            // so both actions and their dividers are hidden.
            if (personalAlbum.realmGet$realmList().size() == 0) {
                setAlbum.setVisibility(View.GONE);
                slidePlayer.setVisibility(View.GONE);
                div1.setVisibility(View.GONE);
                div2.setVisibility(View.GONE);
            }
        });
        // Enters cover-selection mode. The upload button is disabled and relabelled, and the
        // cancel icon replaces the more-menu icon until a photo is picked or cancel is tapped.
        dialog.onClickToDismiss(R.id.tvSetAlbum, (layer, view) -> {
            PersonalAlbumActivity.this.editMode = true;
            PersonalAlbumActivity.this.tvUploadPhoto.setText(R.string.select_set_album);
            PersonalAlbumActivity.this.tvUploadPhoto.setEnabled(false);
            PersonalAlbumActivity.this.ivMoreMenu.setVisibility(View.GONE);
            PersonalAlbumActivity.this.ivCancelEditor.setVisibility(View.VISIBLE);
            PersonalAlbumActivity.this.tvUploadPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        });
        dialog.onClickToDismiss(R.id.tvModifyName, (layer, view) -> showModifyAlbumNameDialog());
        dialog.onClickToDismiss(R.id.tvDeleteAlbum, (layer, view) -> showDeleteAlbumDialog());
        // The slideshow always starts from the first photo of the album.
        dialog.onClickToDismiss(R.id.tvSlidePlayer, (layer, view) -> {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("currentPosition", 0);
            intent.putExtra("photoInfo", (Parcelable) this.album.realmGet$realmList().get(0));
            intent.putExtra("page_value", 0);
            intent.putExtra("isSlidePlay", true);
            intent.putExtra("albumName", this.albumName);
            startActivity(intent);
        });
        dialog.show();
    }

    /**
     * Writes count into the delete button's label through the select_photo_delete format string.
     */
    public final void updateDeleteCount(int count) {
        this.tvDeletePhoto.setText(String.format(getString(R.string.select_photo_delete), String.valueOf(count)));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_personal_album;
    }

    /**
     * Called by the album adapter when a photo is tapped; index is its position in the album list.
     */
    @Override
    public void onItemClick(int index, PhotoInfo photoInfo) {
        // In cover selection mode a click sets the album cover instead of opening the photo
        if (this.editMode) {
            // Videos are rejected as covers, which matches loadAlbumCover skipping a video as the
            // first photo.
            if (photoInfo.realmGet$fileType().contains("video")) {
                ToastUtils.showShort(R.string.toast_not_video);
                return;
            }
            setAlbumCover(photoInfo.realmGet$filePath());
            // These lines restore the toolbar exactly as the editMode branch of ivCancelEditor
            // does.
            this.editMode = false;
            this.ivMoreMenu.setVisibility(View.VISIBLE);
            this.tvUploadPhoto.setEnabled(true);
            this.ivCancelEditor.setVisibility(View.GONE);
            this.tvUploadPhoto.setText(R.string.upload_photo);
            this.tvUploadPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_upload, 0, 0, 0);
            return;
        }
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("currentPosition", index);
        intent.putExtra("photoInfo", photoInfo);
        intent.putExtra("page_value", 0);
        intent.putExtra("albumName", this.albumName);
        startActivity(intent);
    }

    /**
     * Toggles a photo in the add-photo dialog. Membership in selectedGalleryPhotos decides whether
     * the tap selects or deselects: tapping one photo twice shows 1 and then 0 in the counter. The
     * position is passed to the adapter of the latest dialog.
     */
    @Override
    public void onPhotoClick(int position, GalleryPhoto galleryPhoto) {
        if (!this.selectedGalleryPhotos.contains(galleryPhoto)) {
            this.selectedGalleryPhotos.add(galleryPhoto);
            this.createAdapter.setItemSelected(position, true);
        } else {
            this.selectedGalleryPhotos.remove(galleryPhoto);
            this.createAdapter.setItemSelected(position, false);
        }
        this.tvAddCount.setText(String.format(getString(R.string.add_photo_to_album), String.valueOf(this.selectedGalleryPhotos.size()), this.albumName));
    }

    /**
     * Long-pressing a photo turns on delete-selection mode. flMenu becomes INVISIBLE, not GONE, so
     * it keeps its space while the delete button shows.
     */
    @Override
    public void onLongPress() {
        this.flMenu.setVisibility(View.INVISIBLE);
        this.tvDeletePhoto.setVisibility(View.VISIBLE);
        this.ivCancelEditor.setVisibility(View.VISIBLE);
        VibrateUtils.vibrate(200L);
        this.personalAdapter.setSelectMode(true);
        this.personalAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.ivCancelEditor, R.id.ivMoreMenu, R.id.ivPageBack, R.id.tvCreateAlbum, R.id.tvDeletePhoto, R.id.tvPageBack, R.id.tvUploadNow, R.id.tvUploadPhoto})
    public void onClick(View view) {
        switch (view.getId()) {
            // Cover-selection mode is cancelled first if active; otherwise the tap ends
            // delete-selection mode.
            case R.id.ivCancelEditor:
                if (this.editMode) {
                    this.editMode = false;
                    this.ivMoreMenu.setVisibility(View.VISIBLE);
                    this.tvUploadPhoto.setEnabled(true);
                    this.ivCancelEditor.setVisibility(View.GONE);
                    this.tvUploadPhoto.setText(R.string.upload_photo);
                    this.tvUploadPhoto.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_upload, 0, 0, 0);
                    return;
                }
                resetEditMode();
                return;
            case R.id.ivMoreMenu:
                showMoreMenuDialog();
                return;
            case R.id.ivPageBack:
            case R.id.tvPageBack:
                finish();
                return;
            case R.id.tvCreateAlbum:
                createAlbum();
                return;
            case R.id.tvDeletePhoto:
                // The delete dialog opens only when at least one photo is ticked.
                if (this.selectedPhotos.size() == 0) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                } else {
                    showDeletePhotoDialog();
                    return;
                }
            case R.id.tvUploadNow:
            case R.id.tvUploadPhoto:
                // Both upload buttons reopen the add-photo dialog for the current album, which
                // starts with an empty selection.
                showAddPhotoDialog(this.albumName);
                return;
            default:
                return;
        }
    }

    /**
     * Called by the album adapter for each checkbox change; the list and the delete label follow
     * the adapter's state.
     */
    @Override
    public void onSelectionChanged(boolean isSelected, PhotoInfo photoInfo) {
        if (isSelected) {
            if (!this.selectedPhotos.contains(photoInfo)) {
                this.selectedPhotos.add(photoInfo);
            }
        } else {
            this.selectedPhotos.remove(photoInfo);
        }
        updateDeleteCount(this.selectedPhotos.size());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 30 comes from the pro page opened in the add-photo dialog
        if (resultCode == -1 && requestCode == 30) {
            // The banner exists only if the add-photo dialog has been bound, hence the null check.
            FrameLayout frameLayout = this.vipLayout;
            if (frameLayout != null) {
                frameLayout.setVisibility(8);
            }
            AppUtils.showVipDialog(this, null);
        }
    }

    /**
     * Sets up the screen from the intent: isCreate shows the empty name-entry panel with a count
     * of 0. Otherwise the album named by albumName is loaded, and the activity closes if no name
     * was passed.
     */
    @Override
    public void initContent(@Nullable Bundle bundle) {
        boolean isCreate = getIntent().getBooleanExtra("isCreate", false);
        String extraAlbumName = getIntent().getStringExtra("albumName");
        // The Realm is opened before the early finish below, so onDestroy always has an instance
        // to close.
        this.realm = Realm.getDefaultInstance();
        if (isCreate) {
            this.lnRootView.setVisibility(View.VISIBLE);
            this.tvAlbumCount.setText(String.format(getString(R.string.count_unit), String.valueOf(0)));
            // Focus and keyboard are requested after a 300 ms delay instead of immediately.
            this.etAlbumName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    etAlbumName.setFocusable(true);
                    etAlbumName.setFocusableInTouchMode(true);
                    etAlbumName.requestFocus();
                    KeyboardUtils.showSoftInput(PersonalAlbumActivity.this);
                }
            }, 300L);
        } else if (extraAlbumName == null) {
            finish();
            return;
        } else {
            this.lnRootView.setVisibility(View.GONE);
            this.albumName = extraAlbumName;
            loadAlbum(extraAlbumName);
        }
        this.rvContent.addItemDecoration(new ItemSpacingDecoration(10));
        updateDeleteCount(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageFolderLoader loader = this.galleryLoader;
        if (loader != null) {
            loader.stopLoading();
        }
        // Closing the Realm invalidates album and every live list held by the adapters, so the
        // loader is stopped first.
        this.realm.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        PersonalAlbum personalAlbum = this.album;
        // For example, if 5 photos were recorded and the list now holds 4, the count is updated to
        // 4 and the album is reloaded. An equal count skips the reload.
        if (personalAlbum == null || personalAlbum.realmGet$realmList().size() == this.lastPhotoCount) {
            return;
        }
        this.lastPhotoCount = this.album.realmGet$realmList().size();
        loadAlbum(this.albumName);
    }
}
