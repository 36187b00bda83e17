/*
 * Binds one weather video entry to a player. The constructor configures the player from
 * WeatherVideoInfo, hooks up player state, fullscreen and visibility events, and ties release to
 * the owner's lifecycle. The visibility, state and fullscreen handlers share pausedByVisibility.
 * It is true only while this holder has paused a playing video because the item left view, so
 * becoming visible resumes only what this holder paused. Visibility events are moved to the main
 * thread before they touch the player.
 */
package app.weather.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.weather.main.module.core.config.VisibilityNotifier;
import app.epidemic.linkage.WeatherVideoInfo;
import app.main.AccountManager;
import app.location.CityWeather;
import app.ads.host.VideoPlayer;
import app.common.sdk.stats.report.event.EventReporter;
import app.common.core.support.util.ThreadUtils;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.brivirix.party.tts.R;

import app.ui.StringDecoder2;
import common.SimpleVideoCallback;
import common.VideoOptionBuilder;

//控制天气视频的播放与暂停
public class WeatherVideoHolder {


    private VideoPlayer videoPlayer;

    //----------------播放前准备

    private VideoOptionBuilder playerBuilder;
    private WeatherVideoInfo videoInfo;


    private Context context;
    private LifecycleOwner owner;
    
    private VisibilityNotifier visibilityNotifier;

    /**
     * Set only in onVisibilityChanged after an automatic pause. Cleared on resume, on playback
     * completion, and when fullscreen exits with playback still running.
     */
    private boolean pausedByVisibility;

    /**
     * Order matters: owner must be stored before registerLifecycleObserver reads it, and
     * visibilityNotifier must be stored before setupPlayer, which registers the visibility
     * listener only when the notifier is non-null.
     */
    public WeatherVideoHolder(Context context, LifecycleOwner owner, VisibilityNotifier itemView, VideoPlayer weatherAllVideo, WeatherVideoInfo videoInfo) {
        this.videoPlayer = weatherAllVideo;
        this.context = context;
        this.videoInfo = videoInfo;
        this.owner = owner;
        playerBuilder = new VideoOptionBuilder();

        this.visibilityNotifier = itemView;
        registerLifecycleObserver();

        setupPlayer();
    }

    /**
     * Set on the fullscreen button after build, so it replaces any click listener the button had.
     */
    private void onFullscreenClick(View view) {
        videoPlayer.startWindowFullscreen(context, true, true);
    }

    private String findAreaTitle(int adcode) {
        for (CityWeather city : AccountManager.Companion.getInstance().getCityList()) {
            if (city.getAdcode().equals(String.valueOf(adcode))) {
                return city.getHomeWeatherTitle();
            }
        }

        return StringDecoder2.decode("");
    }

    private void setupPlayer() {
        playerBuilder.setUrl(videoInfo.url)
                .setVideoTitle(videoInfo.getShowTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag(StringDecoder2.decode(""))
                .setCacheWithPlay(true)
                .setNeedLockFull(true)
                .setShowFullAnimation(false)
                .setAutoFullWithSize(true)
                .setNeedShowWifiTip(false)
                .setVideoAllCallBack(new SimpleVideoCallback() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }


                    @Override
                    public void onClickStartIcon(String url, Object... objects) {
                        super.onClickStartIcon(url, objects);


                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);

                        // Only resume taps are reported; start taps just call super.
                        EventReporter.track(610141);

                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);

                        // Unmutes the shared manager for fullscreen playback.
                        GSYVideoManager.instance().setNeedMute(false);

                        // Expects objects[0] to be a String. It becomes the title shown by the
                        // player from getCurrentPlayer, while the inline title view stays hidden.
                        videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);

                        EventReporter.track(610148);
                    }


                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //恢复暂停状态
                        if (videoPlayer.isInPlayingState() && videoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
                            pausedByVisibility = false;
                        }


                    }
                })
                .build(videoPlayer);

        // The inline title and back button are hidden; fullscreen stays reachable through
        // onFullscreenClick.
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        videoPlayer.getFullscreenButton().setOnClickListener(this::onFullscreenClick);

        // The cover comes from videoInfo.icon, passed together with the bg_weather_video_defualt
        // resource.
        videoPlayer.loadCoverImage(videoInfo.icon, R.drawable.bg_weather_video_defualt);

        videoPlayer.setGSYStateUiListener(this::onPlayerStateChanged);

        // Without a notifier, no automatic pause or resume happens; playback then depends on user
        // taps and the lifecycle.
        if (visibilityNotifier != null) {
            visibilityNotifier.setOnVisibleChangeListener(this::postVisibilityChange);
        }
    }

    private void onPlayerStateChanged(int state) {

        // Clearing the flag here keeps the next visible event from restarting a finished video.
        if (state == GSYVideoView.CURRENT_STATE_AUTO_COMPLETE) {
            pausedByVisibility = false;
        }


    }

    private void onVisibilityChanged(Boolean visible) {
        // visible must not be null, since it is unboxed. Trace: playing, then hidden, so
        // pauseVideo runs and the flag becomes true; then visible, so resumeVideo runs and the
        // flag becomes false. If the user paused first, hiding skips the pause, the flag stays
        // false, and showing does not resume.
        if (visible) {
            if (pausedByVisibility) {
                //播放视频
                resumeVideo();
                pausedByVisibility = false;
            }
        } else {
            //暂停播放
            if (videoPlayer.isInPlayingState() && videoPlayer.getCurrentState() != GSYVideoView.CURRENT_STATE_PAUSE) {
                pauseVideo();
                pausedByVisibility = true;
            }
        }
    }

    private void postVisibilityChange(Boolean visible) {
        // Whatever thread the notifier calls from, the handler runs on the main thread.
        ThreadUtils.runOnMainThread(() -> onVisibilityChanged(visible));
    }

    public void pauseVideo() {
        // Pauses the shared manager first, then the player if one is present.
        GSYVideoManager.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    public void registerLifecycleObserver() {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {

            @Override
            public void onCreate(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStart(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onResume(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onStop(@NonNull LifecycleOwner owner) {
            }

            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Only onDestroy does anything. releaseAllVideos is a static call on the shared
                // manager, so it acts beyond videoPlayer alone.
                GSYVideoManager.releaseAllVideos();
            }
        });
    }

    public void resumeVideo() {
        // Mirrors pauseVideo: the manager resumes first, then the player if one is present.
        GSYVideoManager.onResume(false);
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    public String decorateTagName() {
        decorateHeaderName();
        String className = WeatherVideoHolder.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public String decorateHeaderName() {
        decorateTagName();
        String className = WeatherVideoHolder.this.getClass().getSimpleName();
        if (className.isEmpty()) { return className; }else {return className + className;}
    }

    public void pauseWeatherLong() {
        for (int i = 0; i < 100; i++) {
        }
    }

    public void pauseWeatherShort() {
        for (int i = 0; i < 9; i++) {
        }
    }
}
