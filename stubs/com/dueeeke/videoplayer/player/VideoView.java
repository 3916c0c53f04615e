/* Stand-in for DKVideoPlayer's VideoView: a FrameLayout holding an android.widget.VideoView (plus the
 * controller overlay); no fullscreen, so onBackPressed never consumes the press. */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    public final android.widget.VideoView player;
    public View controller;
    public String url;
    /** True between pause() of a started video and resume(). */
    public boolean paused;
    public boolean started;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setVideoController(View controller) {
        if (this.controller != null) removeView(this.controller);
        this.controller = controller;
        if (controller != null) addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void start() {
        if (url == null) return;
        if (!started) player.setVideoURI(Uri.parse(url));
        player.start();
        started = true;
        paused = false;
    }

    public void pause() {
        if (started && !paused) {
            player.pause();
            paused = true;
        }
    }

    public void resume() {
        if (started && paused) {
            player.start();
            paused = false;
        }
    }

    public void release() {
        player.stopPlayback();
        started = false;
        paused = false;
    }

    /**
     * The library's view returns true when its controller handles the press, as when it leaves
     * fullscreen.
     */
    public boolean onBackPressed() {
        return false;
    }
}
