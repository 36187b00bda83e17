package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.media.MediaPlayer;

import java.io.IOException;

import ui.MediaSource;

/** A video at a path or URL. */
public class VideoSource implements MediaSource {
    private final String path;

    public VideoSource(String path) {
        this.path = path;
    }

    /** Makes the video the player's data source. */
    public void applyTo(MediaPlayer player) throws IOException {
        player.setDataSource(path);
    }
}
