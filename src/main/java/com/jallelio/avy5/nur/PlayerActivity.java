package com.jallelio.avy5.nur;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class PlayerActivity extends BaseActivity {
    @BindView(R.id.videoPlayer)
    public JzvdStd videoPlayer;

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_player;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Without a filePath extra the screen stays blank instead of failing; callers must pass
        // this key.
        String filePath = getIntent().getStringExtra("filePath");
        if (filePath == null) {
            return;
        }
        Log.i("fwfw", "initView: " + filePath);
        videoPlayer.setUp(filePath, "", 0);
        videoPlayer.setScreenFullscreen();
        // fullscreenButton may be null depending on the player's layout, so it is checked before it is styled.
        ImageView fullscreenButton = videoPlayer.fullscreenButton;
        if (fullscreenButton != null) {
            fullscreenButton.setImageResource(R.mipmap.ic_full_screen);
            videoPlayer.fullscreenButton.setVisibility(View.INVISIBLE);
            // The raw values are pixels, not dp, so the size varies with screen density.
            videoPlayer.fullscreenButton.setLayoutParams(new LinearLayout.LayoutParams(30, 30));
        }
        videoPlayer.startVideo();
    }

    @Override
    public boolean isImmersive() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() is checked first so Back is consumed there, and the activity is not closed,
        // when it returns true.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Jzvd.releaseAllVideos() runs on every pause, including when the activity is about to finish.
        Jzvd.releaseAllVideos();
    }
}
