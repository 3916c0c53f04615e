/*
 * Shows the photos from the main activity in a swipeable pager and lets the user move the current
 * photo into a recycle bin stored in Realm. initView takes the activity's list and a live query of
 * rows flagged isRecycle. The delete button and the detail screen both lead to moveToRecycle,
 * which flags the photo, writes it, refreshes the bin count on screen and in the activity, and
 * then drops it from the list. Results from the bin (request 45) append restored photos, and
 * results from the detail screen (request 46) either advance the pager or recycle the current
 * photo. The Realm instance opened in initView is closed in onDestroyView.
 */
package com.jallelio.avy5.nur.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallelio.avy5.nur.ArrangeDetailActivity;
import com.jallelio.avy5.nur.MainActivity;
import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.RecycleBinActivity;
import com.jallelio.avy5.nur.adapter.ArrangeAdapter;
import com.jallelio.avy5.nur.adapter.PopupAdapter;
import com.jallelio.avy5.nur.base.BaseFragment;
import com.jallelio.avy5.nur.bean.PhotoInfo;
import app.decor.w1.GridSpacingDecoration;
import app.decor.w1.ScalePopup;

import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import com.gyf.immersionbar.BarHide;

/**
 * Serves as the adapter's listener, so taps on a page or on the indicator come back to
 * onPhotoClick and onIndicatorClick.
 */
public class NewArrangeFragment extends BaseFragment implements ArrangeAdapter.ArrangeListener {

    @BindView(R.id.tvRecycle)
    public TextView tvRecycle;
    @BindView(R.id.viewTag)
    public View viewTag;
    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;
    @BindView(R.id.ivArrangeDelete)
    public ImageView ivArrangeDelete;
    @BindView(R.id.tvEmpty)
    public TextView tvEmpty;

    /**
     * List behind the pager; moveToRecycle and onActivityResult change it in place and refresh the
     * adapter after each change, and updatePhotos replaces it.
     */
    public List<PhotoInfo> photoList;
    public ArrangeAdapter arrangeAdapter;
    public Realm realm;
    /**
     * Live query of recycled rows; its size is read again after each write instead of running the
     * query again.
     */
    public RealmResults<PhotoInfo> recycledPhotos;
    /**
     * In milliseconds; a delete tap within 500 ms of this value is dropped, so taps at 1000 and
     * 1300 run only the first.
     */
    public long lastClickTime;//防止多次点击

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_arrange;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        realm = Realm.getDefaultInstance();
        photoList = ((MainActivity) requireActivity()).getPhotoList();
        // Must be set before updateRecycleCount, which reads its size.
        recycledPhotos = realm.where(PhotoInfo.class).equalTo("isRecycle", true).findAll();
        updateRecycleCount();

        arrangeAdapter = new ArrangeAdapter(requireActivity(), photoList, this);
        viewPager.setAdapter(arrangeAdapter);
        // Empty-state text is shown only when there is no photo to page through.
        if (photoList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * A tap on tvEmpty reaches this method but matches no case, so it does nothing.
     */
    @OnClick({R.id.tvRecycle, R.id.ivArrangeDelete, R.id.tvEmpty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvRecycle:
                openRecycleBin();
                break;
            case R.id.ivArrangeDelete:
                // An empty list has no current photo, and this return keeps moveToRecycle from
                // indexing into it.
                if (photoList.size() == 0) {
                    return;
                }
                //防止多次点击叠加效果
                if (System.currentTimeMillis() - lastClickTime < 500) return;
                lastClickTime = System.currentTimeMillis();
                // The pulse starts first; the write and list removal follow on the same click.
                playDeleteAnimation();
                moveToRecycle();
                break;
        }
    }

    /**
     * 打开回收站
     */
    public void openRecycleBin() {
        // Skips the launch when the bin screen is already on top, so repeated taps don't stack
        // copies.
        if (ActivityUtils.getTopActivity() instanceof RecycleBinActivity) return;
        Intent intent = new Intent(requireContext(), RecycleBinActivity.class);
        // Request code 45 is matched in onActivityResult to take back restored photos.
        startActivityForResult(intent, 45);
    }

    /**
     * 更新回收站
     */
    public final void updateRecycleCount() {
        // With 3 recycled rows the label shows 3 through the format string and is visible; with 0
        // it is hidden. The activity gets the same count.
        tvRecycle.setText(String.format(getString(R.string.recycle_count), String.valueOf(recycledPhotos.size())));
        tvRecycle.setVisibility(recycledPhotos.size() > 0 ? View.VISIBLE : View.GONE);

        if (recycledPhotos.size() > 0) {
            tvRecycle.setVisibility(View.VISIBLE);
        } else {
            tvRecycle.setVisibility(View.GONE);
        }
        ((MainActivity) requireActivity()).setDeleteCount(recycledPhotos.size());
    }

    /**
     * 点击删除按钮 动画
     */
    public final void playDeleteAnimation() {
        // Both axes go 1, 1.2, 1 together over 600 ms, a single pulse of the delete icon.
        ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(ivArrangeDelete, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(ivArrangeDelete, "scaleY", 1f, 1.2f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(600);
        animatorSet.play(animatorScaleX).with(animatorScaleY);
        animatorSet.start();
    }

    /**
     * 更新相册
     */
    public void updatePhotos(List<PhotoInfo> photos) {
        // Later indexing and removals use this new list, and the adapter is given the same list.
        photoList = photos;
        arrangeAdapter.setPhotos(photos);
        arrangeAdapter.notifyDataSetChanged();
        if (photoList.size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        updateRecycleCount();
    }

    /**
     *  移动到回收站
     */
    public final void moveToRecycle() {
        // This index is used on photoList, so the pager position and the list must stay in step.
        int currentItem = viewPager.getCurrentItem();

        // A row with this file path that is already flagged as recycled ends the method, so the
        // photo is not written twice and stays in the list.
        PhotoInfo recycledPhoto = realm.where(PhotoInfo.class).equalTo("filePath", photoList.get(currentItem).filePath).equalTo("isRecycle", true).findFirst();
        if (recycledPhoto != null) {
            return;
        }

        PhotoInfo photoInfo = photoList.get(currentItem);
        // The flag is set before the write, so the stored row carries isRecycle true and shows up
        // in recycledPhotos.
        photoInfo.isRecycle = true;
        // Realm writes need an open transaction; begin and commit bracket the single copy.
        realm.beginTransaction();
        realm.copyToRealm(photoInfo);
        realm.commitTransaction();
        ((MainActivity) requireActivity()).setDeleteCount(recycledPhotos.size());

        if (recycledPhotos.size() > 0) {
            tvRecycle.setVisibility(View.VISIBLE);
        } else {
            tvRecycle.setVisibility(View.GONE);
        }
        tvRecycle.setText(String.format(getString(R.string.recycle_count), String.valueOf(recycledPhotos.size())));

        // Removal comes after the write; recycling index 2 of 5 leaves 4 items, and the item
        // formerly at index 3 moves to index 2.
        photoList.remove(currentItem);
        arrangeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing the instance from initView also ends the live recycledPhotos query.
        realm.close();
    }

    @Override
    public void onIndicatorClick() {
        // Builds a popup grid of all photos, scrolled to the current page; tapping a cell moves
        // the pager to that position and closes the popup.
        ScalePopup scalePopup = new ScalePopup(requireContext());
        RecyclerView rvContent = scalePopup.findViewById(R.id.rvContent);
        rvContent.addItemDecoration(new GridSpacingDecoration(3, 10, false));
        PopupAdapter popupAdapter = new PopupAdapter(photoList, viewPager.getCurrentItem(), position -> {
            viewPager.setCurrentItem(position);//点击回调
            scalePopup.dismiss();
        });
        rvContent.setAdapter(popupAdapter);
        rvContent.scrollToPosition(viewPager.getCurrentItem());
        scalePopup.showPopupWindow(viewTag);
        scalePopup.findViewById(R.id.ivDismiss).setOnClickListener(v -> scalePopup.dismiss());
        // The status bar is hidden again each time the popup closes.
        scalePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ImmersionBar immersionBar = ImmersionBar.with(requireActivity());
                immersionBar.hideBar(BarHide.FLAG_HIDE_STATUS_BAR);
                immersionBar.init();
            }
        });
    }


    @Override
    public void onPhotoClick(PhotoInfo photoInfo) {
        Intent intent = new Intent(requireContext(), ArrangeDetailActivity.class);
        // The photo goes along with its position and the list size; the answer comes back under
        // request 46.
        intent.putExtra("photoInfo", photoInfo);
        intent.putExtra("currentPosition", viewPager.getCurrentItem());
        intent.putExtra("totalCount", photoList.size());
        startActivityForResult(intent, 46);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Cancelled results and results without data change nothing.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;

        switch (requestCode) {
            case 45://回收站返回
                // page_type 0, which is also the default when the extra is missing, means photos
                // were restored; any other value only refreshes the count.
                int pageType = data.getIntExtra("page_type", 0);

                if (pageType == 0) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    // A missing bundle or result list returns before updateRecycleCount, so the
                    // bin count is left as it was.
                    if (bundle == null) return;
                    List<PhotoInfo> restoredPhotos = bundle.getParcelableArrayList("result");
                    if (restoredPhotos == null) return;
                    // Restored photos go to the end of the list, not back to their former
                    // positions.
                    photoList.addAll(restoredPhotos);
                    arrangeAdapter.notifyDataSetChanged();
                    tvEmpty.setVisibility(photoList.size() == 0 ? View.VISIBLE : View.GONE);
                }
                updateRecycleCount();
                break;
            case 46:
                int detailPageType = data.getIntExtra("page_type", 0);
                switch (detailPageType) {
                    case 0:
                        // page_type 0 or a missing extra moves to the next page.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        break;
                    case 1://添加到回收站
                        // The current page is recycled first, then the delete icon pulses as it
                        // does for a button tap.
                        moveToRecycle();
                        playDeleteAnimation();
                        break;
                }
                break;
        }

    }
}
