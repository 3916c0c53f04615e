/*
 * Lists photos whose Realm record has isRecycle set, lets the user select some or all of them, and
 * then restores or permanently deletes the selection. selectedPhotos is filled by the adapter
 * through onSelectChanged and by the select-all button. Comparing its size with photos.size()
 * decides the button's icon and text. Restoring clears isRecycle on each matching record; deleting
 * removes both the file and the record. Both actions finish with RESULT_OK and a page_type extra,
 * 0 for restore and 1 for delete, so the caller can tell the two outcomes apart.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jallelio.avy5.nur.adapter.RecycleBinAdapter;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import app.decor.w1.ItemSpacingDecoration;

import com.blankj.utilcode.util.SizeUtils;

import io.realm.RealmResults;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

public class RecycleBinActivity extends BaseActivity implements RecycleBinAdapter.OnSelectChangeListener {
    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;
    @BindView(R.id.tvSelectAll)
    public TextView tvSelectAll;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;
    /**
     * Receives this activity as its OnSelectChangeListener, so per-item taps reach
     * onSelectChanged.
     */
    public RecycleBinAdapter adapter;
    /**
     * The current selection. Its size is compared with photos.size(), so it must not hold
     * duplicates.
     */
    public ArrayList<PhotoInfo> selectedPhotos = new ArrayList<>();

    public RealmResults<PhotoInfo> photos;
    public Realm realm;
    @Override
    public int getContentLayout() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // The Realm instance opened here is closed in onDestroy.
        realm = Realm.getDefaultInstance();
        // Photos with isRecycle true are the bin's contents. The same filter is reused below to
        // find each selected record by filePath.
        photos = realm.where(PhotoInfo.class).equalTo("isRecycle", true).findAll();
        // The title shows the bin's name with the count, for example "<recycle_bin>(5)" when five
        // records match.
        tvPageTitle.setText(String.format("%s(%s)", getString(R.string.recycle_bin), photos.size()));
        rvContent.addItemDecoration(new ItemSpacingDecoration(SizeUtils.dp2px(3)));
        adapter = new RecycleBinAdapter(photos, this);
        rvContent.setAdapter(adapter);
    }

    @OnClick({R.id.ivPageBack, R.id.tvSelectAll, R.id.tvRestoreDelete, R.id.tvDelete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvSelectAll:
                /*全选按钮*/
                if (selectedPhotos.size() == photos.size()) {
                    selectedPhotos.clear();
                    adapter.selectAll(false);
                    tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_select_n, 0, 0, 0);
                    tvSelectAll.setText(R.string.select_all);
                } else {
                    selectedPhotos.clear();
                    selectedPhotos.addAll(photos);
                    adapter.selectAll(true);
                    tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_select_s, 0, 0, 0);
                    tvSelectAll.setText(R.string.cancel_select_all);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tvRestoreDelete:
                // Both actions need at least one selected photo; otherwise only a toast is shown.
                if (selectedPhotos.size() == 0) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                }
                restoreSelected();
                break;
            case R.id.tvDelete:
                if (selectedPhotos.size() == 0) {
                    ToastUtils.showShort(R.string.toast_select_image);
                    return;
                }
                deleteSelected();
                break;
        }
    }

    /**
     * For each selected photo, this deletes the file on disk if it exists, then finds the matching
     * recycled record by filePath and deletes it in its own transaction. The record is still
     * deleted when the file was already gone. A photo with no matching record is skipped.
     */
    public final void deleteSelected() {
        File file;
        for (PhotoInfo photoInfo : selectedPhotos) {
            file = new File(photoInfo.realmGet$filePath());

            if (file.exists()){
                file.delete();
            }

            PhotoInfo photo = realm.where(PhotoInfo.class).equalTo("isRecycle", true).equalTo("filePath", photoInfo.realmGet$filePath()).findFirst();
            if (photo != null) {
                realm.executeTransaction(r -> {
                    photo.realmSet$isRecycle(false);
                    photo.deleteFromRealm();
                });
            }
        }
        // The count and selection are reset before finishing, and page_type 1 tells the caller
        // this was a delete.
        selectedPhotos.clear();
        tvPageTitle.setText(String.format("%s(%s)", getString(R.string.recycle_bin), photos.size()));
        adapter.selectAll(false);
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("page_type", 1);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Clears isRecycle on each matching record, one transaction per photo. selectedPhotos is not
     * cleared here, because it is sent back to the caller as the result list.
     */
    public final void restoreSelected() {
        for (PhotoInfo photoInfo : selectedPhotos) {
            PhotoInfo photo = realm.where(PhotoInfo.class).equalTo("isRecycle", true).equalTo("filePath", photoInfo.realmGet$filePath()).findFirst();
            if (photo != null) {
                realm.executeTransaction(r -> photo.realmSet$isRecycle(false));
            }
        }
        tvPageTitle.setText(String.format("%s(%s)", getString(R.string.recycle_bin), photos.size()));
        adapter.selectAll(false);
        adapter.notifyDataSetChanged();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The restored photos travel as a Parcelable list under "result" inside the "bundle"
        // extra, with page_type 0.
        bundle.putParcelableArrayList("result", selectedPhotos);
        intent.putExtra("page_type", 0);
        intent.putExtra("bundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSelectChanged(boolean isAdd, PhotoInfo photoInfo) {
        if (isAdd) {
            // The contains check keeps a repeated add from inflating the count. For example, with
            // 4 photos, the fourth distinct add makes 4 == 4 and switches the button to
            // cancel-select-all.
            if (!selectedPhotos.contains(photoInfo)) {
                selectedPhotos.add(photoInfo);
            }
        } else {
            selectedPhotos.remove(photoInfo);
        }
        // The button shows "cancel select all" while the selection is at full count, and "select
        // all" otherwise.
        if (selectedPhotos.size() == photos.size()) {
            tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_select_s, 0, 0, 0);
            tvSelectAll.setText(R.string.cancel_select_all);
        } else {
            tvSelectAll.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_select_n, 0, 0, 0);
            tvSelectAll.setText(R.string.select_all);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first, and the Realm opened in initContent is closed last.
        realm.close();
    }
}
