package app.ui;

/** The video-card row's footer slot (pull for more). */
public class VideoCardFooterData {
}
