/*
 * Hosts the app's four-tab main screen: one of four fragments is shown in the flContent container,
 * the other tab labels are dimmed, and a badge shows how many photos are marked as recycled. At
 * start it asks for privacy consent first, then runs a payment-order check and an optional
 * reward/VIP guide, and then either loads photos or asks for storage permission. Photo loading
 * gets a media-store cursor, walks it on a worker thread to rebuild photoList and remove stale
 * recycle-bin records from Realm, then gives the list to the arrange fragment and refreshes the
 * badge on the UI thread. Permission and activity results go to the fragments before the activity
 * handles them itself.
 */
package com.jallelio.avy5.nur;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType;
import com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.util.BFYAdUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.jallelio.avy5.nur.app.MyApplication;
import com.jallelio.avy5.nur.bean.PhotoInfo;
import com.jallelio.avy5.nur.bean.VipEvent;
import com.jallelio.avy5.nur.fragment.AlbumFragment;
import com.jallelio.avy5.nur.fragment.ExploreFragment;
import com.jallelio.avy5.nur.fragment.NewArrangeFragment;
import com.jallelio.avy5.nur.fragment.SettingFragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import app.media.util.AppUtils;
import app.media.util.ImageFolderLoader;
import app.media.util.PrivacyDialogs;
import app.media.util.RewardTaskDialogs;

import io.realm.RealmResults;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class MainActivity extends BaseActivity {

    /**
     * Filled in by MainActivity_ViewBinding when the layout is bound, and set back to null by its
     * unbind.
     */
    @BindView(R.id.tvTabAlbum) public TextView tvTabAlbum;
    @BindView(R.id.tvTabDelete) public TextView tvTabDelete;
    @BindView(R.id.tvTabExplore) public TextView tvTabExplore;
    @BindView(R.id.tvTabMore) public TextView tvTabMore;
    @BindView(R.id.tvDeleteCount) public TextView tvDeleteCount;
    @BindView(R.id.viewTag) public View viewTag;

    /**
     * Each fragment is created only when its tab is first selected in showFragment and stays null
     * until then, so every caller checks it for null before use.
     */
    public AlbumFragment albumFragment;
    public NewArrangeFragment arrangeFragment;
    public ExploreFragment exploreFragment;
    public SettingFragment settingFragment;
    /**
     * Selected tab index: 0 album, 1 arrange/delete, 2 explore, 3 settings. It is saved under
     * "position" and restored, and onClick reads it to decide what the delete tab does.
     */
    public int currentTab;
    /**
     * Requested together with request code 40. onRequestPermissionsResult only checks the first
     * entry's grant result.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Cleared and refilled by readPhotos on a worker thread, then given to the arrange fragment on
     * the UI thread.
     */
    public List<PhotoInfo> photoList = new ArrayList<>();
    /**
     * Set when a scan starts so that a later readPhotos call returns early.
     */
    public boolean scanning;

    /**
     * Returns the same list object that readPhotos clears and refills, so callers see its later
     * changes.
     */
    public List<PhotoInfo> getPhotoList() {
        return photoList;
    }

    /**
     * Hides every fragment that exists, so the caller can show just the chosen one in the same
     * transaction.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (albumFragment != null) {
            transaction.hide(albumFragment);
        }
        if (arrangeFragment != null) {
            transaction.hide(arrangeFragment);
        }
        if (exploreFragment != null) {
            transaction.hide(exploreFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
    }

    /**
     * Asks ImageFolderLoader for an image cursor. Each delivered cursor is read on a new thread,
     * so the row walk and the Realm queries run off the UI thread.
     */
    public final void loadPhotos() {
        ImageFolderLoader cursorHelper = new ImageFolderLoader(this);
        cursorHelper.setCallback(new ImageFolderLoader.FolderCallback() {
            @Override
            public void onCursorReady(Cursor cursor) {
                new Thread(() -> readPhotos(cursor)).start();
            }

            @Override
            public void onLoadReset() {

            }
        });
        cursorHelper.startLoading();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();

        // The score choice does nothing here; only the share choice opens showShareDialog.
        BFYMethod.showScoreOrShare(this, null, (ShowActiveWindowType type) -> {
            if (type == ShowActiveWindowType.ShowActiveWindowTypeScore) {
                //评分
            } else if (type == ShowActiveWindowType.ShowActiveWindowTypeShare) {
                this.showShareDialog();
            }
        });
        // A force update shows an update dialog that cannot be dismissed; any other type except
        // None shows one that can be closed.
        BFYMethod.getUpdateType(true, false, type -> {
            if (type != ShowUpdateType.ShowUpdateTypeNone) {
                showUpdateDialog(type == ShowUpdateType.ShowUpdateTypeForceUpdate);
            }
            if (!AppUtils.isVipValid() && BFYMethod.isShowAdState()) {
                // 非VIP需要判断每天是否已经显示
                if (ActivityUtils.isActivityAlive(MainActivity.this)) {
                    // The stored date is compared with today's value; equal means the pop-up
                    // already ran today. equals is called on the stored value, so getValue must
                    // not return null here.
                    String beforeLogNow = BFYAdUtil.getValue(MainActivity.this, "bfy_current_date");
                    if (beforeLogNow.equals(BFYAdUtil.getCurrentTime())) {
                        // 同一天已经显示过，不再曝光广告
                        return;
                    }
                    // A PopAd value of "off" turns the pop-up off; if the key is missing, the
                    // empty default lets it through.
                    if (BFYConfig.getOtherParamsForKey("PopAd", "").equals("off")) {
                        // 弹窗广告已关闭
                        return;
                    }
                    // Ad server, ad JSON and the PopAd switch are read from BFYConfig, and VIP
                    // state is read again at the moment of the call.
                    BFYAdMethod.showHomePopAd(MainActivity.this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), AppUtils.isVipValid(), BFYConfig.getOtherParamsForKey("PopAd", "off"), null);
                }
            }
        });
    }

    /**
     * Runs on a background thread. Builds photoList from every image row that is not already in
     * the recycle bin, and collects paths of recycled records that still exist in the gallery. An
     * empty cursor gives an empty list. Any exception is printed and the list stays as cleared.
     */
    public final void readPhotos(Cursor cursor) {
        Realm realm = null;
        try {
            // A call made after a scan has started returns at once and leaves the cursor and
            // photoList as they are.
            if (scanning){
                return;
            }
            scanning = true;
            this.photoList.clear();
            // This Realm instance belongs to the worker thread; queries made here must not be
            // handed across to the UI thread. It is closed when the scan ends.
            realm = Realm.getDefaultInstance();
            List<String> toDeletePaths = new ArrayList<>();
            // In this do-while, continue jumps to moveToNext, so a row with an empty MIME type is
            // skipped without ending the loop.
            if (cursor.moveToFirst()) do {
                String fileId = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                String fileType = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE));
                String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                if (TextUtils.isEmpty(fileType)) {
                    continue;
                }
                // DATE_ADDED is in seconds; times 1000 gives milliseconds, so 12 becomes 12000.
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)) * 1000;
                //筛选已经删除的
                RealmQuery<PhotoInfo> realmQuery = realm.where(PhotoInfo.class);
                realmQuery.equalTo("filePath", filePath);
                realmQuery.equalTo("isRecycle", true);
                PhotoInfo photoInfo = realmQuery.findFirst();
                if (photoInfo == null) {
                    // Built as a plain object and not written to Realm here; only the Realm lookup
                    // above touches the database for this row.
                    PhotoInfo info = new PhotoInfo();
                    info.realmSet$fileType(fileType);
                    info.realmSet$fileTime(dateAdded);
                    info.realmSet$fileId(fileId);
                    info.realmSet$filePath(filePath);
                    info.realmSet$fileName(fileName);
                    this.photoList.add(info);
                } else {
                    toDeletePaths.add(filePath);
                }
            } while (cursor.moveToNext());

            // Deletes recycled records whose paths are not in toDeletePaths, which holds paths of
            // recycled images still present in the media store; when it is empty, every recycled
            // record's file has left the gallery.
            String[] toDeleteArray = new String[toDeletePaths.size()];
            toDeleteArray = toDeletePaths.toArray(toDeleteArray);
            //清除回收站中文件已不在相册里的记录
            RealmQuery<PhotoInfo> realmQuery = realm.where(PhotoInfo.class);
            realmQuery.equalTo("isRecycle", true);
            // Example: recycled records for paths a, b and c, with only a and c still in the
            // cursor, give toDeleteArray {a, c}, so the query matches b alone. With an empty array
            // the not/in pair is skipped and every recycled record matches.
            if (toDeleteArray.length > 0) {
                realmQuery.not();
                realmQuery.in("filePath", toDeleteArray);
            }
            RealmResults<PhotoInfo> deletes = realmQuery.findAll();
            // The results are deleted inside a write transaction on the same worker-thread Realm
            // they were queried from.
            realm.executeTransaction((realm1) -> deletes.deleteAllFromRealm());
            // UI work goes back to the main thread. refreshDeleteCount opens its own Realm there,
            // because the worker's instance is closed in finally.
            runOnUiThread(() -> {
                if (arrangeFragment != null) {
                    arrangeFragment.updatePhotos(photoList);
                }
                refreshDeleteCount();
            });
            Log.i("4846", "更新后: "+photoList.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // realm is still null here if the scan returned early or getDefaultInstance threw.
            if (realm != null) {
                realm.close();
            }
        }
    }


    /**
     * Stores the count that onClick checks before opening the recycle bin. The badge is shown only
     * for counts above zero: 0 hides it, 3 shows "3". It touches views, so it must run on the UI
     * thread.
     */
    public void setDeleteCount(int deleteCount) {
        this.deleteCount = deleteCount;
        tvDeleteCount.setVisibility(deleteCount > 0 ? View.VISIBLE : View.GONE);
        tvDeleteCount.setText(String.valueOf(deleteCount));
    }

    /**
     * Shown when the user has already seen the first permission prompt. Showing it stores
     * "isMainShowTip" so later launches fall back to a toast.
     */
    public final void showPermissionTipDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_open_permission);
        // Touches outside and Back are turned off, so only the close icon or the settings button
        // can dismiss it.
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onDismiss(AnyLayer anyLayer) {

            }

            @Override
            public void onShow(AnyLayer anyLayer) {
                SPUtils.getInstance().put("isMainShowTip", true);
            }
        });
        dialog.onClickToDismiss(R.id.ivDismiss);
        // Opens this app's page in system settings, where storage can be granted by hand, and
        // dismisses the dialog.
        dialog.onClickToDismiss(R.id.tvOpenNow, (anyLayer, target) -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        });
        dialog.show();
    }


    /**
     * Prompt shown before the system permission request. Showing it stores "isShowPermission"
     * so the next launch shows the settings dialog instead.
     */
    public final void showPermissionTip() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_permission_tip);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onDismiss(AnyLayer anyLayer) {
            }

            @Override
            public void onShow(AnyLayer anyLayer) {
                SPUtils.getInstance().put("isShowPermission", true);
            }
        });

        // The storage-use explanation is set in code when the layer binds its views.
        dialog.bindData(anyLayer -> {
            TextView tvContent = anyLayer.getView(R.id.tvContent);
            tvContent.setText("存储权限：用于相册获取、存储本地图片。如您拒绝授权，将无法使用相册功能，但不影响您使用其他功能。");
        });

        // Allow dismisses the prompt and makes the system request with code 40, which
        // onRequestPermissionsResult maps to loadPhotos. Deny only dismisses.
        dialog.onClickToDismiss(R.id.tvAllow, (anyLayer, target) -> ActivityCompat.requestPermissions(MainActivity.this, permissions, 40));
        dialog.onClickToDismiss(R.id.tvDeny);
        dialog.show();
    }

    /**
     * Counts every recycled record on the calling thread's Realm, then closes it. The count goes
     * through setDeleteCount to views, so this is for the UI thread.
     */
    public final void refreshDeleteCount() {
        Realm realm = Realm.getDefaultInstance();
        RealmQuery<PhotoInfo> realmQuery = realm.where(PhotoInfo.class);
        realmQuery.equalTo("isRecycle", true);
        setDeleteCount(realmQuery.findAll().size());
        realm.close();
    }

    /**
     * Share prompt that can't be cancelled; it closes only with the close icon, or with the share
     * button, which also starts BFYMethod.share.
     */
    public final void showShareDialog() {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_share);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.onClickToDismiss(R.id.ivDismiss);
        dialog.onClickToDismiss(R.id.tvShareNow, (anyLayer, target) -> BFYMethod.share(this));
        dialog.show();
    }

    /**
     * When isForceUpdate is true the dialog can't be cancelled, its close icon is hidden, and
     * tapping update leaves it on screen. Otherwise update also dismisses it.
     */
    public final void showUpdateDialog(boolean isForceUpdate) {
        AnyLayer dialog = AnyLayer.with(this);
        dialog.contentView(R.layout.dialog_update);
        dialog.cancelableOnTouchOutside(!isForceUpdate);
        dialog.cancelableOnClickKeyBack(!isForceUpdate);
        dialog.backgroundColorInt(ContextCompat.getColor(this, R.color.bg_90000));
        dialog.bindData(layer -> {
            ImageView ivDismiss = layer.getView(R.id.ivDismiss);
            ivDismiss.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        });
        dialog.onClickToDismiss(R.id.ivDismiss);
        dialog.onClick(R.id.tvUpdate, (anyLayer, target) -> {
            BFYMethod.updateApk(this);
            if (!isForceUpdate) {
                anyLayer.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Called a second time from the privacy callback once consent is stored. On that call
     * showFragment(0) just shows the album fragment that already exists, and the steps after the
     * privacy check run.
     */
    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        getSwipeBackLayout().setEnableGesture(false);
        showFragment(0);
        // At first start the privacy terms come first: agreeing is remembered and the start goes
        // on, refusing twice closes the app.
        if (!SPUtils.getInstance().getBoolean("isAgreePrivacy", false)) {
            PrivacyDialogs.showPrivacyDialog(this, refused -> {
                if (refused) {
                    finish();
                    return;
                }
                SPUtils.getInstance().put("isAgreePrivacy", true);
                initContent(savedInstanceState);
            });
            return;
        }
        checkOrder();
        // The explore tab is hidden while BFYMethod reports review state.
        tvTabExplore.setVisibility(BFYMethod.isReviewState() ? View.GONE : View.VISIBLE);
        if (!AppUtils.isVipValid() && BFYMethod.isShowAdState()) {
            RewardTaskDialogs rewardTaskDialogs = new RewardTaskDialogs(this, new RewardTaskDialogs.TaskDialogListener() {
                @Override
                public void onUseNow() {
                }

                @Override
                public void onUnlock() {
                    String now = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy.MM.dd");
                    String expireDate = AppUtils.getExpireDate();
                    // compareDates returning 1 is taken to mean today is past the expiry, so the
                    // seven days start from today. Otherwise seven days are added to the current
                    // expiry, so an expiry three days ahead becomes ten days ahead.
                    int compareDates = AppUtils.compareDates(now, expireDate);
                    if (compareDates == 1) {
                        //免费vip过期了，重新设置过期时间
                        AppUtils.setExpireDate(AppUtils.addDaysToDate(now, 7));
                    } else {
                        //续期
                        AppUtils.setExpireDate(AppUtils.addDaysToDate(AppUtils.getExpireDate(), 7));
                    }
                    //免费vip更新
                    EventBus.getDefault().post(new VipEvent(true));
                }
            });
            //引导购买
            rewardTaskDialogs.showGuideBuyVipDialog();
        }
        // With storage granted, photos load at once. Without it, two stored flags pick the prompt:
        // the pre-request tip first, then the settings dialog, and after both only a toast.
        if (AppUtils.hasPermissions(this, permissions)) {
            loadPhotos();
        } else {
            //权限没有开启
            boolean permissionTipShown = SPUtils.getInstance().getBoolean("isShowPermission", false);
            if (permissionTipShown) {
                boolean isMainShowTip = SPUtils.getInstance().getBoolean("isMainShowTip", false);
                if (isMainShowTip) {
                    ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                } else {
                    //显示一次后不再弹提示框
                    showPermissionTipDialog();
                }
            } else {
                showPermissionTip();
            }
        }
    }


    @OnClick({R.id.tvTabAlbum, R.id.tvTabDelete, R.id.tvTabExplore, R.id.tvTabMore})
    public void onClick(View view) {
        // Tapping the delete tab while already on it opens the recycle bin, but only if the last
        // count was above zero; otherwise it switches to tab 1.
        switch (view.getId()) {
            case R.id.tvTabAlbum:
                showFragment(0);
                break;
            case R.id.tvTabDelete:
                if (currentTab == 1 && deleteCount > 0) {
                    //回收站
                    if (arrangeFragment != null) {
                        arrangeFragment.openRecycleBin();
                    }
                } else {
                    showFragment(1);
                }
                break;
            case R.id.tvTabExplore:
                showFragment(2);
                break;
            case R.id.tvTabMore:
                showFragment(3);
                break;
            default:
                break;
        }
    }


    /**
     * Sets all four tabs to 30% opacity, so onPageChange can raise only the selected one to full.
     */
    public final void resetTabAlpha() {
        tvTabAlbum.setAlpha(0.3f);
        tvTabDelete.setAlpha(0.3f);
        tvTabExplore.setAlpha(0.3f);
        tvTabMore.setAlpha(0.3f);
    }

    public final void onPageChange(int position) {
        resetTabAlpha();
        // A position outside 0 to 3 leaves every tab dimmed.
        switch (position) {
            case 0:
                tvTabAlbum.setAlpha(1.0f);
                break;
            case 1:
                tvTabDelete.setAlpha(1.0f);
                break;
            case 2:
                tvTabExplore.setAlpha(1.0f);
                break;
            case 3:
                tvTabMore.setAlpha(1.0f);
                break;
        }
    }

    /**
     * Last value given to setDeleteCount; it stays zero until refreshDeleteCount first runs.
     */
    public int deleteCount;

    @Override
    public void onRewardGranted(int type) {
        super.onRewardGranted(type);
        if (type == 100) {
            AdProgressActivity.startForClean(this, 1);
        } else if (type == 30) {
            //刷新文件夹界面
            if (albumFragment != null) {
                albumFragment.dismissCreateDialog();
                albumFragment.startCreateAlbum();
            }
        } else if (type == 50) {
            if (exploreFragment != null) {
                exploreFragment.openDetail();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Both fragments get every result, including cancelled ones. The activity itself acts only
        // on RESULT_OK, and only for codes 50, 16, 55 and 257.
        super.onActivityResult(requestCode, resultCode, data);
        if (albumFragment != null) {
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (arrangeFragment != null) {
            arrangeFragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 50 || requestCode == 16) {
            AppUtils.showVipDialog(this, null);
        } else if (requestCode == 55) {
            AppUtils.showVipDialog(this, null);
            EventBus.getDefault().post(new VipEvent(true));
        } else if (requestCode == 257) {
            showFragment(0);
            AppUtils.showVipDialog(this, null);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt("position", currentTab);
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentTab = savedInstanceState.getInt("position");
        showFragment(currentTab);
    }

    /**
     * Hides every fragment that exists and updates tab opacity. The chosen fragment is then added
     * to flContent under its class simple name on first use, or shown again if it already exists.
     */
    public final void showFragment(@IntRange(from = 0, to = 3) int position) {
        currentTab = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        onPageChange(position);
        switch (position) {
            case 0:
                if (albumFragment == null) {
                    albumFragment = new AlbumFragment();
                    transaction.add(R.id.flContent, albumFragment, albumFragment.getClass().getSimpleName());
                } else {
                    transaction.show(albumFragment);
                }
                break;
            case 1:
                if (arrangeFragment == null) {
                    arrangeFragment = new NewArrangeFragment();
                    transaction.add(R.id.flContent, arrangeFragment, arrangeFragment.getClass().getSimpleName());
                } else {
                    transaction.show(arrangeFragment);
                }
                break;
            case 2:
                if (exploreFragment == null) {
                    exploreFragment = new ExploreFragment();
                    transaction.add(R.id.flContent, exploreFragment, exploreFragment.getClass().getSimpleName());
                } else {
                    transaction.show(exploreFragment);
                }
                break;
            case 3:
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    transaction.add(R.id.flContent, settingFragment, settingFragment.getClass().getSimpleName());
                } else {
                    transaction.show(settingFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets this run after state is saved, for example from
        // onRestoreInstanceState or late callbacks, without the exception a plain commit throws
        // then.
        transaction.commitAllowingStateLoss();
    }

    public long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Two Back presses within 1000 ms close the screen. Presses at 0 and 800 ms exit; presses
        // at 0 and 1500 ms give two toasts, because each slow press resets lastBackPressTime.
        if (System.currentTimeMillis() - lastBackPressTime < 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = System.currentTimeMillis();
            ToastUtils.showShort(R.string.toast_exist_app);
        }
    }

    public final void checkOrder() {
        // Passes the app id, secret, vipKey, vipLabel and the "money" setting, default "2", to
        // PayUtil. When its callback runs, VIP is stored, a VipEvent is posted and the VIP dialog
        // appears.
        PayUtil.checkOrderForHome(MyApplication.getInstance(),this,BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), vipKey, vipLabel, BFYConfig.getOtherParamsForKey("money", "2"), true, () -> {
            AppUtils.setVip(true);
            EventBus.getDefault().post(new VipEvent(true));
            AppUtils.showVipDialog(MainActivity.this, null);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The settings and album fragments see every result first. Only grantResults[0] is read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (settingFragment != null) {
            settingFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (albumFragment != null) {
            albumFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if (permissions.length > 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 40) {
                    loadPhotos();
                }
            } else {
                // After a denial, a false rationale means the system will not ask again, so the
                // settings dialog opens. This branch runs for any request code, not only 40.
                boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0]);
                if (!showRationale) {
                    //用户点击了拒绝后不再询问
                    AppUtils.showOpenPermissionDialog(this);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls privacyPolicyShowState with viewTag on every resume.
        privacyPolicyShowState(viewTag);
    }
}
