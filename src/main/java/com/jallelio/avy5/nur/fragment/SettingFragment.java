/*
 * Settings screen that shows the counts of photos and videos in shared storage, the number of
 * personal albums, a cache-size label for cleaning, an upgrade entry hidden for VIP users and a
 * banner of more apps. initView registers on the event bus for VipEvent and CleanCacheEvent
 * (unregistered in onDestroyView), reads the cache size, opens a live Realm query of albums, and
 * then either queries the media counts or asks for storage permission through a tip dialog. The
 * permission answer arrives in onRequestPermissionsResult: request 32 loads the counts, and 33,
 * sent by the clean button, shows a reward ad. onResume refreshes the album count each time the
 * screen comes back.
 */
package com.jallelio.avy5.nur.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.blankj.utilcode.util.ToastUtils;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.jallelio.avy5.nur.AboutActivity;
import com.jallelio.avy5.nur.AdProgressActivity;
import com.jallelio.avy5.nur.MainActivity;
import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.base.BaseFragment;
import com.jallelio.avy5.nur.bean.CleanCacheEvent;
import com.jallelio.avy5.nur.bean.PersonalAlbum;
import com.jallelio.avy5.nur.bean.VipEvent;
import app.media.util.AppUtils;
import app.media.util.CacheManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;

import io.realm.RealmResults;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.groupMore)
    public Group groupMore;
    @BindView(R.id.bannerMore)
    public Banner bannerMore;
    @BindView(R.id.flOpenPro)
    public FrameLayout flOpenPro;
    @BindView(R.id.tvCleanRubbish)
    public TextView tvCleanRubbish;
    @BindView(R.id.tvPhotoCount)
    public TextView tvPhotoCount;
    @BindView(R.id.tvVideoCount)
    public TextView tvVideoCount;
    @BindView(R.id.tvPersonalCount)
    public TextView tvPersonalCount;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.lnMoreApp)
    public ConstraintLayout lnMoreApp;

    /**
     * Live query read in onResume, so the shown count follows album changes without running the
     * query again.
     */
    public RealmResults<PersonalAlbum> personalAlbums;
    /**
     * Set once a CleanCacheEvent reports a finished clean; it picks which event name the next
     * clean tap reports.
     */
    public boolean cleaned;

    /**
     * Checked as a pair before media queries and cleaning, and sent together in every permission
     * request.
     */
    public String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Only the row count is used, so just the id and path columns are asked for.
     */
    public String[] mediaProjection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
    public ContentResolver contentResolver;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initView(Bundle bundle) {

        EventBus.getDefault().register(this);
        BFYMethod.setShowMoreApp(lnMoreApp);

        // The upgrade entry is shown only while the VIP check fails; VipEvent updates it later.
        flOpenPro.setVisibility(AppUtils.isVipValid() ? View.GONE : View.VISIBLE);

        //清理
        CacheManager cacheManager = CacheManager.getInstance();
        long cacheSize = cacheManager.getCacheSize();
        // The label shows the cache size as formatted by the cache manager and keeps it until a
        // clean resets it.
        tvCleanRubbish.setText(String.format(getString(R.string.rubbish), cacheManager.formatSize(cacheSize)));

        contentResolver = requireActivity().getContentResolver();
        personalAlbums = Realm.getDefaultInstance().where(PersonalAlbum.class).findAll();

        //申请存储权限
        if (AppUtils.hasPermissions(requireContext(), storagePermissions)) {
            queryMediaCounts();
        } else {
            if (SPUtils.getInstance().getBoolean("isShowSWPermission", false)) {
                ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
            } else {
                requestStoragePermission(32);
            }
        }
        loadMoreAppBanner();
    }

    public final void queryMediaCounts() {
        // The photo count is the row count of the image table; a null cursor leaves the text as it
        // was.
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaProjection, null, null, null);
        if (cursor != null) {
            tvPhotoCount.setText(String.valueOf(cursor.getCount()));
            cursor.close();
        }

        //查询视频
        Cursor videoCursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, mediaProjection, null, null, null);
        if (videoCursor != null) {
            tvVideoCount.setText(String.valueOf(videoCursor.getCount()));
            videoCursor.close();
        }
    }

    /**
     * 申请存储权限
     */
    public final void requestStoragePermission(int requestCode) {
        // Builds a tip dialog that outside taps and the back key can't close. Only Allow or Deny
        // closes it, and only Allow sends the system request with the given code, 32 or 33.
        AnyLayer storageDialog = AnyLayer.with(requireContext());
        storageDialog.contentView(R.layout.dialog_permission_tip);//设置弹窗内容布局ID
        storageDialog.cancelableOnTouchOutside(false);//点击外部消失
        storageDialog.cancelableOnClickKeyBack(false);//点击返回消失
        storageDialog.backgroundColorInt(ContextCompat.getColor(requireContext(), R.color.bg_90000));//设置背景
        storageDialog.onVisibleChangeListener(new LayerManager.OnVisibleChangeListener() {
            @Override
            public void onShow(AnyLayer layer) {
                // Once set, later permission prompts from initView and the clean button become a
                // toast instead of this dialog.
                SPUtils.getInstance().put("isShowSWPermission", true);
            }

            @Override
            public void onDismiss(AnyLayer layer) {

            }
        });//弹窗回调
        storageDialog.bindData(layer -> {//获取控件设置内容
            TextView tvPermissionContent = layer.getView(R.id.tvContent);
            tvPermissionContent.setText("存储权限：用于相册获取、存储本地图片、扫描系统垃圾文件。如您拒绝授权，将无法使用相册功能，但不影响您使用其他功能。");
        });
        storageDialog.onClickToDismiss(R.id.tvAllow, (layer, view) -> {
            ActivityCompat.requestPermissions(requireActivity(), storagePermissions, requestCode);
        });
        // Deny just closes the dialog with no request, and the flag already set keeps it from
        // opening again.
        storageDialog.onClickToDismiss(R.id.tvDeny);
        storageDialog.show();
    }

    @OnClick({R.id.tvCleanRubbish, R.id.flMoreApp, R.id.flOpenPro, R.id.flInvited, R.id.flFeedback, R.id.flAboutUs, R.id.ivClose, R.id.flScore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flScore:
                BFYMethod.score(requireContext());//更多好评
                break;
            case R.id.flInvited:
                BFYMethod.share(requireContext());//邀请朋友 分享app
                break;
            case R.id.flAboutUs:
                if (ActivityUtils.getTopActivity() instanceof AboutActivity) return;
                startActivity(new Intent(requireContext(), AboutActivity.class));//关于我们
                break;
            case R.id.flFeedback:
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(requireActivity(), UrlType.UrlTypeFeedBack);
                break;
            case R.id.flMoreApp:
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(requireActivity(), UrlType.UrlTypeMoreApp);
                break;
            case R.id.ivClose:
                groupMore.setVisibility(View.GONE);
                // Stored so loadMoreAppBanner leaves the banner hidden on later views.
                SPUtils.getInstance().put("isCloseMore", true);
                break;
            case R.id.flOpenPro:
                reportEvent("018_1.0.0_paid1");
                ((MainActivity) requireActivity()).openProVip("019_1.0.0_paid2", 0X101);
                break;
            case R.id.tvCleanRubbish://扫描清理
                // The reported name depends on whether a clean has already finished in this
                // fragment.
                reportEvent(cleaned ? "003_1.0.0_function2" : "002_1.0.0_function1");
                if (AppUtils.hasPermissions(requireContext(), storagePermissions)) {
                    // True only for a non-VIP user while ads are enabled, which shows a reward ad;
                    // in any other case the clean progress screen opens at once.
                    if (!(AppUtils.isVipValid() || !BFYMethod.isShowAdState())) {
                        ((MainActivity) requireActivity()).showRewardAd(100);
                    } else {
                        AdProgressActivity.startForClean(requireActivity(), 1);
                    }
                } else {
                    //如果拒绝权限，二次申请显示 继续申请
                    if (SPUtils.getInstance().getBoolean("isShowSWPermission", false)) {
                        // Shown once the tip dialog has already appeared, for example after an
                        // earlier Deny.
                        ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限");
                    } else {
                        requestStoragePermission(33);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent event) {
        // Follows VIP changes made elsewhere without reopening the screen.
        flOpenPro.setVisibility(event.isVip ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CleanCacheEvent event) {
        // Only a finished clean swaps the size text for the plain clean label.
        if (!event.isCleaned) return;
        tvCleanRubbish.setText(R.string.clean_rubbish);
        cleaned = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 申请权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry decides; if write is granted and read is denied, this still counts
        // as granted.
        if (permissions.length > 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 32:
                    queryMediaCounts();
                    break;
                case 33:
                    ((MainActivity) requireActivity()).showRewardAd(100);
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so albums added on other screens show up here.
        tvPersonalCount.setText(String.valueOf(personalAlbums.size()));
        ((MainActivity) requireActivity()).privacyPolicyShowState(viewTag);
    }

    /**
     * Makes banner pages: each image URL becomes an inflated item whose image has rounded top
     * corners and opens the more-apps page when tapped.
     */
    public static class BannerImageLoader implements BannerViewHolder<String> {
        public BFYBaseActivity activity;

        public BannerImageLoader(BFYBaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public View createView(Context context, int position, String imageUrl) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            ImageView img = view.findViewById(R.id.ivBanner);

            // The two transformations together round only the top-left and top-right corners by 4
            // dp; the bottom corners stay square.
            RoundedCornersTransformation topLeftRadius = new RoundedCornersTransformation(SizeUtils.dp2px(4), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation topRightRadius = new RoundedCornersTransformation(SizeUtils.dp2px(4), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);

            MultiTransformation topCorners = new MultiTransformation<>(topLeftRadius, topRightRadius);
            Glide.with(context).load(imageUrl).apply(RequestOptions.bitmapTransform(topCorners)).into(img);
            img.setOnClickListener(v -> {
                // Not opened again while a web page is already on top.
                if (ActivityUtils.getTopActivity() instanceof WebActivity) return;
                BFYMethod.openUrl(activity, UrlType.UrlTypeMoreApp);
            });
            return view;
        }
    }

    /**
     * 更多app的轮播图
     */
    public final void loadMoreAppBanner() {
        // The user closed this section before, so it stays hidden.
        if (SPUtils.getInstance().getBoolean("isCloseMore", false)) return;
        // Cached pictures fill the banner at once; otherwise they are fetched and the banner is
        // filled afterwards.
        if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
            groupMore.setVisibility(View.VISIBLE);
            bannerMore.setPages(BFYConfig.getMoreAppPics(), new BannerImageLoader((MainActivity) requireActivity())).setCurrentPage(0).start();
        } else {
            BFYRequest.getMoreAppPic((isSuccess, moreAppPics) -> {
                // The callback can arrive after the fragment is detached; isAdded stops
                // requireActivity from throwing, and a failed or empty fetch leaves the section
                // hidden.
                if (!isAdded() || !isSuccess || moreAppPics == null) return;
                // The callback thread isn't known here, so the view changes are posted to the UI
                // thread.
                requireActivity().runOnUiThread(() -> {
                    groupMore.setVisibility(View.VISIBLE);
                    bannerMore.setPages(BFYConfig.getMoreAppPics(), new BannerImageLoader((MainActivity) requireActivity())).setCurrentPage(0).start();
                });
            });
        }
    }
}
