/*
 * Shows each image resource id of a square as its own row, loaded with Glide. Tapping an image
 * opens SquarePreviewActivity with the whole id array, the page value "image" and the tapped
 * position, unless that activity is already on top.
 */
package com.jallelio.avy5.nur.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jallelio.avy5.nur.R;
import com.jallelio.avy5.nur.SquarePreviewActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;

/**
 *  广场详情照片适配器
 * */
public class SquarePhotoDetailAdapter extends RecyclerView.Adapter<SquarePhotoDetailAdapter.ViewHolder> {
    /**
     * Image resource ids, one per row, passed to Glide as resource ints.
     */
    public int[] resourceIds;

    public SquarePhotoDetailAdapter(int[] resourceIds) {
        this.resourceIds = resourceIds;
    }

    @NonNull
    @Override
    public SquarePhotoDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_square_photo_detail, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SquarePhotoDetailAdapter.ViewHolder viewHolder, int i) {
        // Position i indexes resourceIds directly, so the row count and the array length must stay
        // in step.
        Glide.with(viewHolder.itemView.getContext()).load(resourceIds[i]).into(viewHolder.ivPhoto);
        viewHolder.ivPhoto.setOnClickListener(v -> {
            // 已在预览页时不再重复打开
            if (ActivityUtils.getTopActivity() instanceof SquarePreviewActivity) {
                return;
            }
            Intent intent = new Intent(v.getContext(), SquarePreviewActivity.class);
            // The whole array goes along with currentPosition: tapping row 3 of 8 ids sends all 8
            // ids and index 3.
            intent.putExtra("resource", resourceIds);
            intent.putExtra("pageValue", "image");
            intent.putExtra("currentPosition", i);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        return resourceIds == null ? 0 : resourceIds.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivPhoto)
        public ImageView ivPhoto;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
