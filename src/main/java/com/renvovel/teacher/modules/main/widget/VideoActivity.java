/*
 * Plays one video named by the launching intent, with a cover image over it until playback is
 * ready. initData reads both URLs and initView starts playback. initEvent then hides the cover
 * once preparation completes and turns playback errors into a toast, while onPause and onDestroy
 * pause and stop the player.
 */
package com.renvovel.teacher.modules.main.widget;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.renvovel.teacher.R;
import com.renvovel.teacher.base.BaseActivity;

/**
 * 视频播放: plays the video at the "video_url" extra with Android's VideoView, its cover (the
 * "image_url" extra, may be empty) shown until the video is ready.
 */
public class VideoActivity extends BaseActivity {

    private VideoView video_view;
    private ImageView iv_cover;
    private String video_url;
    private String image_url;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_video);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initData() {
        super.initData();
        video_url = getIntent().getStringExtra("video_url");
        image_url = getIntent().getStringExtra("image_url");
    }

    @Override
    protected void initView() {
        super.initView();
        video_view = (VideoView) findViewById(R.id.video_view);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        // With no cover URL, the cover is hidden at once instead of staying blank over the video.
        if (TextUtils.isEmpty(image_url)) {
            iv_cover.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(image_url).into(iv_cover);
        }
        // The MediaController gives play, pause and seek controls over the VideoView.
        video_view.setMediaController(new MediaController(this));
        video_view.setVideoURI(Uri.parse(video_url));
        video_view.start();
    }

    @Override
    protected void initEvent() {
        video_view.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                iv_cover.setVisibility(View.GONE);
            }
        });
        video_view.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showToast("视频无法播放");
                // Returning true marks the error as handled, so VideoView shows no dialog of its
                // own.
                return true;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        video_view.pause();
    }

    @Override
    protected void onDestroy() {
        // Stops playback and releases the player before the activity goes.
        video_view.stopPlayback();
        super.onDestroy();
    }
}
