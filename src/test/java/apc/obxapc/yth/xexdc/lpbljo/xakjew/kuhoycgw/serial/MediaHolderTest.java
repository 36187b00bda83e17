/*
 * Checks the three media view holders under Robolectric: each adds its root view to a frame,
 * reports load completion through a listener, and shows or hides playback. The image holder posts
 * its completion, the Lottie holder alternates between two animation views, and the video holder
 * reports once the shadow player has prepared.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaHolderTest {
    /**
     * A minimal Lottie animation with no layers, enough for a composition to load.
     */
    private static final String ANIMATION = "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":10,\"h\":10,\"layers\":[]}";
    private final Context context = RuntimeEnvironment.getApplication();
    private final FrameLayout frame = new FrameLayout(context);
    /**
     * Counts completion callbacks; JUnit makes a fresh instance for each test method, so it starts
     * at 0.
     */
    private int completed;

    @Test
    public void imageHolderBindsItsImageAndShowsOnRequest() {
        Robolectric.setupActivity(Activity.class).setContentView(frame);   // a view runs posts once attached
        ImageMediaViewHolder holder = new ImageMediaViewHolder(context, frame);
        assertSame(holder.getRootView(), frame.getChildAt(0));
        // The holder starts hidden until showPlayback.
        assertEquals(View.GONE, holder.getRootView().getVisibility());
        List<ImageView> bound = new ArrayList<>();
        holder.setOnMediaLoadCompleteListener(() -> completed++);
        holder.bindMedia(new ImageMedia() {
            @Override
            public void bindImage(ImageView imageView) {
                bound.add(imageView);
            }
        });
        assertEquals(List.of(holder.getRootView().findViewById(R.id.apciieaect)), bound);
        // Completion is posted, not called inline, so it arrives only after the main looper idles.
        assertEquals(0, completed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed);
        holder.showPlayback();
        assertEquals(View.VISIBLE, holder.getRootView().getVisibility());
        holder.hidePlayback();
        assertEquals(View.GONE, holder.getRootView().getVisibility());
    }

    @Test
    public void lottieHolderPlaysEachItemInTheOtherView() {
        LottieMediaViewHolder holder = new LottieMediaViewHolder(context, frame);
        holder.setOnMediaLoadCompleteListener(() -> completed++);
        // The holder's layout carries two Lottie views; each binding flips which one is shown.
        LottieAnimationView first = holder.getRootView().findViewById(R.id.apciieaecb);
        LottieAnimationView second = holder.getRootView().findViewById(R.id.apciieadrk);
        holder.bindMedia(new MediaItem(ANIMATION));
        // Unlike the image holder, the Lottie holder reports completion synchronously within
        // bindMedia.
        assertEquals(1, completed);
        assertTrue(first.getComposition() != null && first.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, second.getVisibility());
        // A second item goes to the other view, hiding the first.
        holder.bindMedia(new MediaItem(ANIMATION));
        assertEquals(View.VISIBLE, second.getVisibility());
        assertEquals(View.GONE, first.getVisibility());
    }

    @Test
    public void videoHolderReportsThePreparedVideoAndShowsAgainAfterHiding() {
        // Registers a 1000 ms video at this path with the shadow media player, with a preparation
        // delay of 0, so prepare can succeed.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/v.mp4"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        VideoHolder holder = new VideoHolder(context, frame);
        holder.setOnMediaLoadCompleteListener(() -> completed++);
        holder.bindMedia(new VideoSource("/v.mp4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed);
        // Showing, hiding, then showing again checks that a hide does not stop a later show.
        holder.showPlayback();
        holder.hidePlayback();
        holder.showPlayback();
        assertEquals(View.VISIBLE, holder.getRootView().getVisibility());

        // a texture that goes away with the view is handed back to be released
        TextureView texture = holder.getRootView().findViewById(app.client.core.module.resource.generated.R.id.video_texture);
        // A SurfaceTexture on texture name 0, used only as a handle for the listener calls.
        SurfaceTexture frames = new SurfaceTexture(0);
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(frames, 1, 1);
        assertTrue(texture.getSurfaceTextureListener().onSurfaceTextureDestroyed(frames));
    }
}
