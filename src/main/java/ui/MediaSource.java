package ui;

/** Something a media holder shows: an image, an animation or a video. */
public interface MediaSource {
}
