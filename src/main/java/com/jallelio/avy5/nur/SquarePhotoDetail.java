/*
 * Shows one square category: the title comes from the SquarePhoto extra, and a three-column grid
 * shows the raw ids from the "resource" extra. The back button finishes the screen.
 */
package com.jallelio.avy5.nur;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jallelio.avy5.nur.adapter.SquarePhotoDetailAdapter;
import com.jallelio.avy5.nur.bean.SquarePhoto;

/**
 * 广场图片分类详情：标题与该分类的图片网格，点击图片进入预览
 */
public class SquarePhotoDetail extends BaseActivity {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.rvContent)
    public RecyclerView rvContent;

    @Override
    public int getContentLayout() {
        return R.layout.activity_square_photo_detail;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        SquarePhoto squarePhoto = getIntent().getParcelableExtra("squarePhoto");
        // This is null when the extra is missing; the adapter receives whatever arrives.
        int[] resources = getIntent().getIntArrayExtra("resource");
        // Without the parcel, the title keeps whatever text the layout gives it.
        if (squarePhoto != null) {
            tvTitle.setText(squarePhoto.realmGet$title());
        }
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(new SquarePhotoDetailAdapter(resources));
    }

    @OnClick(R.id.ivBack)
    public void onClick() {
        finish();
    }
}
