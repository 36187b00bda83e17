package app.client.yth.epidemic.ui.widget.background.serial;

/** How a weather background resource is shown: a picture, an mp4 video or a JSON (Lottie) animation. */
public enum BackgroundType {
    IMAGE, MP4, JSON_ANIM, UNKNOWN
}
