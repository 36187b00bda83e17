package app.ui;

/** The video-card row's header slot. */
public class VideoCardHeaderData {
}
