/*
 * Shows stored square photos as a paged card list and opens a detail screen for a tapped item;
 * non-VIP users are routed through a reward ad when ads are on. initView registers with EventBus,
 * opens a Realm and loads all SquarePhoto rows, and onDestroyView undoes both. A tap stores the
 * photo and its resources array so openDetail can run now or later, and openDetail chooses the
 * video preview or the photo detail by the item's type. The upgrade button follows VIP state on
 * resume and on VipEvent.
 */
package com.jallelio.avy5.nur.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.leochuan.ScaleLayoutManager;
import com.jallelio.avy5.nur.MainActivity;
import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.SquarePhotoDetail;
import com.jallelio.avy5.nur.SquarePreviewActivity;
import com.jallelio.avy5.nur.adapter.SquareAdapter;
import com.jallelio.avy5.nur.base.BaseFragment;
import com.jallelio.avy5.nur.bean.SquarePhoto;
import com.jallelio.avy5.nur.bean.VipEvent;
import app.media.listener.OnSquareClickListener;
import app.media.util.AppUtils;

import com.blankj.utilcode.util.SizeUtils;

import io.realm.RealmResults;
import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.ThreadMode;
import com.blankj.utilcode.util.ActivityUtils;
import org.greenrobot.eventbus.Subscribe;

/**
 * 广场界面
 */
public class ExploreFragment extends BaseFragment implements OnSquareClickListener {

    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    @BindView(R.id.tvOpenPro)
    public TextView tvOpenPro;

    /**
     * Opened in initView and closed in onDestroyView; the adapter's results depend on it staying
     * open.
     */
    public Realm realm;

    /**
     * Last tapped item, kept with resources for openDetail, which takes no arguments.
     */
    public SquarePhoto squarePhoto;

    public int[] resources;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exprore;
    }

    @Override
    public void onSquareClick(SquarePhoto squarePhoto, int[] resources) {
        this.squarePhoto = squarePhoto;
        this.resources = resources;
        // VIP users, and everyone when ads are turned off, go straight to the detail screen;
        // others are sent to showRewardAd with request code 50.
        if (AppUtils.isVipValid() || !BFYMethod.isShowAdState()) {
            openDetail();
        } else {
            ((MainActivity) requireActivity()).showRewardAd(50);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // Cards keep full scale and opacity, the list does not wrap, and the snap helper settles
        // on one card per fling.
        ScaleLayoutManager layoutManager = new ScaleLayoutManager(requireContext(), SizeUtils.dp2px(20));
        layoutManager.setInfinite(false);
        layoutManager.setMinScale(1);
        layoutManager.setMaxAlpha(1);
        layoutManager.setMinAlpha(1);
        rvContent.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvContent);
        realm = Realm.getDefaultInstance();
        loadPhotos();
    }

    public void openDetail() {
        // Only type "video" goes to SquarePreviewActivity with pageValue "video"; every other type
        // goes to SquarePhotoDetail. Each branch returns early if its screen is already on top,
        // which prevents duplicate launches.
        if (squarePhoto.realmGet$type().equals("video")) {
            if (ActivityUtils.getTopActivity() instanceof SquarePreviewActivity) {
                return;
            }
            Intent videoIntent = new Intent(requireContext(), SquarePreviewActivity.class);
            videoIntent.putExtra("resource", resources);
            videoIntent.putExtra("pageValue", "video");
            videoIntent.putExtra("squarePhoto", squarePhoto);
            startActivity(videoIntent);
        } else {
            if (ActivityUtils.getTopActivity() instanceof SquarePhotoDetail) {
                return;
            }
            Intent detailIntent = new Intent(requireContext(), SquarePhotoDetail.class);
            detailIntent.putExtra("squarePhoto", squarePhoto);
            detailIntent.putExtra("resource", resources);
            startActivity(detailIntent);
        }
    }

    public final void loadPhotos() {
        // The query has no sort, so cards follow Realm's unsorted result order.
        RealmResults<SquarePhoto> photos = realm.where(SquarePhoto.class).findAll();
        SquareAdapter adapter = new SquareAdapter(requireActivity(), photos);
        // Registering this fragment is what routes card taps to onSquareClick.
        adapter.setListener(this);
        rvContent.setAdapter(adapter);
    }

    /**
     * Uses request code 50, the same code as the reward-ad path in onSquareClick.
     */
    @OnClick(R.id.tvOpenPro)
    public void onClick() {
        ((MainActivity) requireActivity()).openProVip("", 50);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        realm.close();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VipEvent vipEvent) {
        // The upgrade button is hidden once the event says the user is VIP. onResume checks
        // AppUtils again when the fragment comes back.
        if (vipEvent.isVip) {
            tvOpenPro.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on each resume, so the button reappears if VIP is no longer valid.
        tvOpenPro.setVisibility(AppUtils.isVipValid() ? View.GONE : View.VISIBLE);
    }
}
