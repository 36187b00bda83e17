// Stand-in for the video engine's video model (com.ss.ttvideoengine.model.VideoModel).
package com.ss.ttvideoengine.model;

public class VideoModel {
    private VideoRef videoRef;

    public void setVideoRef(VideoRef ref) {
        videoRef = ref;
    }

    public VideoRef getVideoRef() {
        return videoRef;
    }
}
