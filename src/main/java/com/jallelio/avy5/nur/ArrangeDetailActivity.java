/*
 * Shows one photo from the arrange list full screen and reports the user's choice back to the
 * caller. initContent reads the PhotoInfo, position and total from the intent, and the page
 * finishes at once if no PhotoInfo was passed. Glide loads the photo's file path into the zoomable
 * view.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.jallelio.avy5.nur.bean.PhotoInfo;

import com.bumptech.glide.Glide;

//整理页面查看大图的界面
public class ArrangeDetailActivity extends BaseActivity {

    @BindView(R.id.photoView)
    public PhotoView photoView;

    @BindView(R.id.tvPageTitle)
    public TextView tvPageTitle;

    @Override
    public int getContentLayout() {
        return R.layout.activity_arrange_detail;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        PhotoInfo photoInfo = getIntent().getParcelableExtra("photoInfo");
        if (photoInfo == null) {
            finish();
            return;
        }
        int currentPosition = getIntent().getIntExtra("currentPosition", 0);
        int totalCount = getIntent().getIntExtra("totalCount", 0);
        // The position is zero-based but shown from 1; e.g. currentPosition 2 and totalCount 10
        // show "3/10".
        tvPageTitle.setText(String.format("%s/%s", currentPosition + 1, totalCount));

        Glide
                .with(this)
                .load(photoInfo.realmGet$filePath()).into(photoView);
    }

    @OnClick({R.id.ivPageBack, R.id.tvKeepPhoto, R.id.tvDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvKeepPhoto:
                // In the RESULT_OK intent, page_type 0 means keep and 1 means delete; the back
                // icon finishes without setting a result.
                setResult(RESULT_OK, new Intent().putExtra("page_type", 0));
                finish();
                break;
            case R.id.tvDelete:
                setResult(RESULT_OK, new Intent().putExtra("page_type", 1));
                finish();
                break;
        }
    }

}
