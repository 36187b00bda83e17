package base;

import ui.MediaSource;

/** Base of the media that draw themselves into a view. */
public abstract class BaseMedia implements MediaSource {
}
