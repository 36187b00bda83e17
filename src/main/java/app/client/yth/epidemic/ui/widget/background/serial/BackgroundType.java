package app.client.yth.epidemic.ui.widget.background.serial;

/** The kind of a weather background resource. */
public enum BackgroundType {
    IMAGE, MP4, JSON_ANIM, UNKNOWN
}
