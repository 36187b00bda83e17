/*
 * Plays looping video into a TextureView and hides a cover image once the holder is shown. One
 * MediaPlayer is created lazily, and created again after a release. The texture's Surface is
 * attached to it whenever both exist, whichever comes first. bindMedia resets the player, lets the
 * source configure it and prepares asynchronously, and preparation fires the base holder's
 * one-shot listener. Stop and recycle release the player, pause only pauses it, and show or start
 * resumes it.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.client.core.module.resource.generated.R;

import app.ui.LogUtils2;

public class VideoHolder extends MediaHolder<VideoSource> {

    private ImageView coverView;
    private MediaPlayer mediaPlayer;
    private TextureView textureView;
    private Surface surface;

    public VideoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * The early return keeps this to one player even though onAttach and bindMedia both call it.
     * If the texture has not produced a surface yet, the texture listener sets one later.
     */
    private void prepareMediaPlayer() {
        if (mediaPlayer != null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(p -> {
            onPrepared(p);
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    private void onPrepared(MediaPlayer mp) {
        notifyComplete();
    }

    /**
     * Nulling the field lets prepareMediaPlayer build a fresh player for the next bindMedia.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.start();
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.video_holder, parent, false);
    }

    @Override
    public void onShow() {
        super.onShow();
        coverView.setVisibility(View.GONE);
        // This starts playback even without a prior pause. After a pause, the onStart that
        // showPlayback calls next then finds the player already playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // After a stop or recycle the player is null, so pausing does nothing.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        releasePlayer();
    }

    @Override
    public void onAttach(View root) {
        super.onAttach(root);

        // These run from the base constructor, so the views and the texture listener exist before
        // any bindMedia call.
        textureView = findView(R.id.video_texture);
        coverView = findView(R.id.video_cover);
        textureView.setKeepScreenOn(true);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                VideoHolder.this.surface = new Surface(surface);
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(VideoHolder.this.surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(null);
                }
                // Returning true lets TextureView release its SurfaceTexture. The wrapper is
                // released and cleared so a later player never receives it.
                VideoHolder.this.surface.release();
                VideoHolder.this.surface = null;
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
        prepareMediaPlayer();
    }

    @Override
    public void bindMedia(VideoSource media) {
        // This rebuilds the player if a stop or recycle released it. reset returns the player to
        // idle so a new data source can be set.
        prepareMediaPlayer();
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        mediaPlayer.reset();
        try {
            media.applyTo(mediaPlayer);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.setLooping(true);
            // prepareAsync returns at once, and onPrepared later calls notifyComplete. Any
            // exception from the source or the setup is logged, which leaves a reset player with
            // no playback.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils2.logError(e);
        }
    }

    public String labelB2() {
        // Its result is dropped, and both label methods return the simple class name twice.
        this.labelA2();
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String labelA2() {
        String simpleName = this.getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void spinB2() {
        for (int i = 0; i < 52; ++i) {
        }
    }

    public void spinA2() {
        for (int i = 0; i < 17; ++i) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 13; ++i) {
        }
    }
}
