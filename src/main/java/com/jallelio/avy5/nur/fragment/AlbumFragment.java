/*
 * Shows the stored personal albums as a paged card list and sends album creation and album opening
 * through a VIP check and a storage-permission check. initView registers with EventBus, opens a
 * Realm and loads the albums sorted by createTime. onDestroyView unregisters and closes that
 * Realm, so the two must stay paired. Both actions start PersonalAlbumActivity when storage
 * permissions are held; otherwise an explanation dialog asks for them once, with request code 70
 * (create) or 71 (open), and onRequestPermissionsResult resumes the matching action. Non-VIP users
 * who already have two albums get a bottom dialog offering an upgrade or a reward ad, both under
 * request code 30.
 */
package com.jallelio.avy5.nur.fragment;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.leochuan.ScaleLayoutManager;
import com.jallelio.avy5.nur.MainActivity;
import com.jallelio.avy5.nur.PersonalAlbumActivity;
import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.adapter.AlbumAdapter;
import com.jallelio.avy5.nur.base.BaseFragment;
import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.VipEvent;
import app.media.util.AppUtils;
import app.media.util.LunarCalendar;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import io.realm.RealmQuery;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * 相册界面
 */
public class AlbumFragment extends BaseFragment implements AlbumAdapter.AlbumListener {

    @BindView(R.id.tvCurrentPosition)
    public TextView tvCurrentPosition;
    @BindView(R.id.tvTotalCount)
    public TextView tvTotalCount;
    @BindView(R.id.ivVip)
    public ImageView ivVip;

    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    /**
     * Created in loadAlbums; onResume calls notifyDataSetChanged on it, so it must exist before
     * the first resume.
     */
    public AlbumAdapter adapter;

    /**
     * Opened in initView and closed in onDestroyView; albums is read through it, so it must stay
     * open while the list is shown.
     */
    public Realm realm;

    /**
     * Realm result over all PersonalAlbum rows sorted by createTime ascending; as a live result
     * its size stays current for the free-album limit in onCreateClick without reloading.
     */
    public RealmResults<PersonalAlbum> albums;

    /**
     * Last create-type dialog shown, kept so a successful result for request code 30 can close it;
     * null until showCreateTypeDialog runs.
     */
    public AnyLayer createDialog;

    /**
     * Set by onAlbumClick before the permission check, so openAlbum can use it even when it runs
     * later from onRequestPermissionsResult.
     */
    public String albumName;

    /**
     * Both storage permissions are passed together to AppUtils.hasPermissions and requested
     * together, but onRequestPermissionsResult reads only the first result,
     * WRITE_EXTERNAL_STORAGE.
     */
    public String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public void onCreateClick() {
        // Non-VIP users may create while fewer than two albums exist: with 0 or 1 album
        // startCreateAlbum runs, with 2 or more the upgrade-or-ad dialog is shown.
        if (AppUtils.isVipValid() || albums.size() < 2) {
            startCreateAlbum();
        } else {
            showCreateTypeDialog();
        }
    }

    @Override
    public void onAlbumClick(String albumName) {
        this.albumName = albumName;
        if (AppUtils.hasPermissions(requireActivity(), permissions)) {
            openAlbum();
        } else {
            // isShowAWPermission is set once the explanation dialog has appeared; after that the
            // user only gets a toast pointing to system settings, and the dialog is not shown
            // again.
            if (SPUtils.getInstance().getBoolean("isShowAWPermission", false)){
                ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
            }else {
                // 71 makes onRequestPermissionsResult open the selected album once access is
                // granted.
                showPermissionTip(71);
            }
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        LunarCalendar lunarCalendar = new LunarCalendar();
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is shifted to 1 to 12: March gives 2, which is
        // passed on as 3.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        tvDate.setText(lunarCalendar.getLunarDateText(year, month, day));
        // With min scale and both alpha bounds at 1, the cards keep full size and opacity; 20dp is
        // converted to pixels for the manager, and setInfinite(false) stops the list from wrapping
        // around.
        ScaleLayoutManager layoutManager = new ScaleLayoutManager(requireContext(), SizeUtils.dp2px(20));
        layoutManager.setInfinite(false);
        layoutManager.setMinScale(1);
        layoutManager.setMaxAlpha(1);
        layoutManager.setMinAlpha(1);
        rvContent.setLayoutManager(layoutManager);
        // PagerSnapHelper makes a fling settle on one card at a time.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvContent);
        // The Realm must be open before loadAlbums queries it.
        realm = Realm.getDefaultInstance();
        loadAlbums();
    }

    /**
     * Starts PersonalAlbumActivity in create mode when storage permissions are held, or else shows
     * the permission tip or the settings toast; it is also the callback passed to showVipDialog.
     */
    public void startCreateAlbum() {
        if (AppUtils.hasPermissions(requireActivity(), permissions)) {
            // Skips the launch when PersonalAlbumActivity is already on top, so repeated triggers
            // do not stack copies.
            if (ActivityUtils.getTopActivity() instanceof PersonalAlbumActivity) {
                return;
            }
            Intent albumIntent = new Intent(requireContext(), PersonalAlbumActivity.class);
            albumIntent.putExtra("isCreate", true);
            startActivity(albumIntent);
        } else {
            if (SPUtils.getInstance().getBoolean("isShowAWPermission", false)) {
                ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
            } else {
                showPermissionTip(70);
            }
        }
    }

    /**
     * Acts only if a dialog was created and is still showing, so it can be called when none
     * exists.
     */
    public void dismissCreateDialog() {
        if (createDialog != null && createDialog.isShow()) {
            createDialog.dismiss();
        }
    }

    /**
     * 跳转进入相册页
     */
    public final void openAlbum() {
        if (ActivityUtils.getTopActivity() instanceof PersonalAlbumActivity) {
            return;
        }
        Intent albumIntent = new Intent(requireContext(), PersonalAlbumActivity.class);
        // Uses the albumName stored by onAlbumClick.
        albumIntent.putExtra("albumName", albumName);
        startActivity(albumIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; cancelled results for any request code stop here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 30 matches the openProVip and showRewardAd calls made from the create-type
            // dialog; success closes that dialog and then retries creation.
            case 30:
                dismissCreateDialog();
                AppUtils.showVipDialog(requireActivity(), this::startCreateAlbum);
                break;
        }
    }

    @OnClick(R.id.ivVip)
    public void onClick() {
        ((MainActivity) requireActivity()).openProVip("", 16);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus is unregistered before the Realm closes so no VipEvent reaches the torn-down
        // view, and closing the Realm invalidates albums.
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent vipEvent) {
        // Any VipEvent hides the icon without reading its contents; onResume recomputes visibility
        // from AppUtils.isVipValid.
        ivVip.setVisibility(View.GONE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty arrays, as from an interrupted request, are ignored, and only the first result
        // decides: 70 starts creation and 71 opens the album picked in onAlbumClick.
        if (permissions.length > 0 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == 70) {
                    Intent createIntent = new Intent(requireContext(), PersonalAlbumActivity.class);
                    createIntent.putExtra("isCreate", true);
                    startActivity(createIntent);
                } else if (requestCode == 71) {
                    openAlbum();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-derived on every resume so the icon is right after returning from another screen.
        ivVip.setVisibility(AppUtils.isVipValid() ? View.GONE : View.VISIBLE);
        // The MM and dd patterns zero-pad, so month 5 is shown as "05"; the month goes into
        // tvCurrentPosition and the day into tvTotalCount.
        String month = TimeUtils.millis2String(System.currentTimeMillis(), "MM");
        String day = TimeUtils.millis2String(System.currentTimeMillis(), "dd");
        tvTotalCount.setText(day);
        tvCurrentPosition.setText(month);
        adapter.notifyDataSetChanged();
    }

    /**
     * The sorted live result goes to a new AlbumAdapter with this fragment as listener, which is
     * how onAlbumClick and onCreateClick are reached.
     */
    public final void loadAlbums() {
        RealmQuery<PersonalAlbum> query = realm.where(PersonalAlbum.class);
        query.sort("createTime", Sort.ASCENDING);
        albums = query.findAll();
        adapter = new AlbumAdapter(requireContext(), albums, this);
        rvContent.setAdapter(adapter);
    }

    /**
     * Both choices use request code 30, which onActivityResult handles; the layer is stored in
     * createDialog so it can be closed there.
     */
    public final void showCreateTypeDialog() {
        AnyLayer dialog = AnyLayer.with(requireContext());
        dialog.contentView(R.layout.dialog_create_type);
        dialog.backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.bg_90000));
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
        dialog.onClick(R.id.tvOpenPro, (dlg, view) -> ((MainActivity) requireActivity()).openProVip("", 30));
        dialog.onClick(R.id.tvWatchAd, (dlg, view) -> ((MainActivity) requireActivity()).showRewardAd(30));
        createDialog = dialog;
        dialog.show();
    }

    /**
     * Shows an explanation that touching outside or pressing back cannot cancel, so only Allow or
     * Deny closes it. Allow requests both permissions with the given code (70 create, 71 open),
     * and Deny just dismisses.
     */
    public final void showPermissionTip(int requestCode) {
        AnyLayer permissionTip = AnyLayer.with(requireContext());
        permissionTip.contentView(R.layout.dialog_permission_tip);
        permissionTip.cancelableOnTouchOutside(false);
        permissionTip.cancelableOnClickKeyBack(false);
        permissionTip.backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.bg_90000));
        permissionTip.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onShow(AnyLayer dialog) {
                // Recording the flag on show makes the tip a one-time step; later refusals fall
                // back to the settings toast.
                SPUtils.getInstance().put("isShowAWPermission", true);
            }

            @Override
            public void onDismiss(AnyLayer dialog) {

            }
        });
        permissionTip.bindData(dlg -> {
            TextView tvContent = dlg.getView(R.id.tvContent);
            tvContent.setText("存储权限：用于相册获取、存储本地图片。如您拒绝授权，将无法使用相册功能，但不影响您使用其他功能。");
        });
        permissionTip.onClickToDismiss(R.id.tvAllow, (dlg, view) -> ActivityCompat.requestPermissions(requireActivity(), permissions, requestCode));
        permissionTip.onClickToDismiss(R.id.tvDeny);
        permissionTip.show();
    }
}
