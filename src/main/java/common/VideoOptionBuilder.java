package common;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

/** Sets up a video player with the app's options (the GSY option builder). */
public class VideoOptionBuilder extends GSYVideoOptionBuilder {
}
