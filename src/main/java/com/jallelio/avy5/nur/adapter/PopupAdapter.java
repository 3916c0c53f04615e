/*
 * Shows photo and video entries as thumbnails in a RecyclerView, marks one position as selected
 * and reports taps by position to a listener. Rows come from item_jump_photo and are reached
 * through the holder's fields. Each bind loads the thumbnail with Glide, sets the selection
 * indicator and mask, and shows a play icon for videos.
 */
package com.jallelio.avy5.nur.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *  跳转弹窗适配器
 * */
public class PopupAdapter extends RecyclerView.Adapter<PopupAdapter.ViewHolder> {
    public List<PhotoInfo> photos;
    public OnItemClickListener listener;
    /**
     * Position drawn as current; a value outside the list range leaves every row masked and none
     * indicated.
     */
    public int selectedIndex;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public PopupAdapter(List<PhotoInfo> photos, int selectedIndex, OnItemClickListener listener) {
        this.photos = photos;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PopupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_jump_photo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PopupAdapter.ViewHolder viewHolder, int i) {
        PhotoInfo photoInfo = photos.get(i);
        Glide.with(viewHolder.itemView.getContext()).load(photoInfo.realmGet$filePath()).centerCrop().into(viewHolder.ivPhoto);
        // Indicator and mask are always opposites: with selectedIndex 2, row 2 shows the indicator
        // and no mask, and every other row shows the mask and no indicator.
        viewHolder.viewIndicator.setVisibility(selectedIndex == i ? View.VISIBLE : View.GONE);
        viewHolder.viewMask.setVisibility(selectedIndex != i ? View.VISIBLE : View.GONE);
        // Any fileType containing "video" anywhere, such as "video/mp4", gets the play icon.
        viewHolder.ivPlayer.setVisibility(photoInfo.realmGet$fileType().contains("video") ? View.VISIBLE : View.GONE);
        viewHolder.ivPhoto.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return photos == null ? 0 : photos.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        @BindView(R.id.ivPlayer)
        public ImageView ivPlayer;
        @BindView(R.id.viewIndicator)
        public View viewIndicator;
        @BindView(R.id.viewMask)
        public View viewMask;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
