/*
 * Lists the photos and videos of a Realm result set as selectable thumbnails and keeps which
 * positions are checked in a sparse boolean map keyed by adapter position. Tapping a row flips its
 * entry, swaps the check icon in place and reports the new state with the photo to the listener.
 * selectAll sets or clears the map in bulk; rows show that change only when they are bound again,
 * because binding reads the map.
 */
package com.jallelio.avy5.nur.adapter;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.bumptech.glide.Glide;

import io.realm.RealmResults;

/**
 *  回收站照片适配器
 * */
public class RecycleBinAdapter extends RecyclerView.Adapter<RecycleBinAdapter.ViewHolder> {
    public RealmResults<PhotoInfo> photos;
    public SparseBooleanArray selectedStates = new SparseBooleanArray(); // 各位置的选中状态

    public OnSelectChangeListener listener;

    public interface OnSelectChangeListener {
        void onSelectChanged(boolean isSelected, PhotoInfo photoInfo);
    }

    public RecycleBinAdapter(RealmResults<PhotoInfo> photos, OnSelectChangeListener listener) {
        this.photos = photos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecycleBinAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleBinAdapter.ViewHolder viewHolder, int i) {
        PhotoInfo photoInfo = photos.get(i);
        // A null element skips all binding, so the row keeps what it showed before.
        if (photoInfo != null) {
            Glide.with(viewHolder.itemView.getContext()).load(photoInfo.realmGet$filePath()).centerCrop().into(viewHolder.ivPhoto);
            viewHolder.ivSelectState.setVisibility(View.VISIBLE);
            viewHolder.ivPlayer.setVisibility(photoInfo.realmGet$fileType().contains("video") ? View.VISIBLE : View.GONE);
            // Missing keys read as false, so a position never tapped and not bulk-selected shows
            // ic_select_n.
            if (selectedStates.get(i, false)) {
                viewHolder.ivSelectState.setImageResource(R.mipmap.ic_select_s);
            } else {
                viewHolder.ivSelectState.setImageResource(R.mipmap.ic_select_n);
            }
            // The handler toggles the same map that binding reads, so the icon set here matches
            // what a later rebind of this position shows.
            viewHolder.clRootView.setOnClickListener(v -> {
                if (selectedStates.get(i, false)) {
                    selectedStates.put(i, false);
                    viewHolder.ivSelectState.setImageResource(R.mipmap.ic_select_n);
                } else {
                    selectedStates.put(i, true);
                    viewHolder.ivSelectState.setImageResource(R.mipmap.ic_select_s);
                }
                if (listener != null) {
                    // The state is read back after the toggle, so the listener gets true when the
                    // row has just become selected.
                    listener.onSelectChanged(selectedStates.get(i, false), photoInfo); // 选择状态变化
                }
            });
        }
    }

    /**
     * Selecting all writes true for positions 0 to size-1, for example 0, 1 and 2 for three
     * photos. Deselecting clears the map, so every position reads false. Neither branch calls the
     * listener or redraws rows.
     */
    public void selectAll(boolean isSelectAll) {
        if (isSelectAll) {
            int size = photos.size();
            for (int i = 0; i < size; i++) {
                selectedStates.put(i, true);
            }
        } else {
            selectedStates.clear();
        }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.ivPlayer)
        public ImageView ivPlayer;
        @BindView(R.id.ivSelectState)
        public ImageView ivSelectState;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
