package app.ads.host;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/** The app's video player: the standard GSY player with a cover picture shown before playing. */
public class VideoPlayer extends StandardGSYVideoPlayer {
    private final ImageView cover;

    public VideoPlayer(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the picture at {@code url} as the cover, {@code placeholder} until it has loaded or when it fails. */
    public void loadCoverImage(String url, int placeholder) {
        Glide.with(getContext().getApplicationContext()).load(url).placeholder(placeholder).error(placeholder).into(cover);
    }
}
