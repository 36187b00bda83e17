/*
 * Runs the app's Glide-based classes on a real Glide under Robolectric. It covers cache-key
 * equality and disk-key digests, ordered class-triple caching, the parser registry, encoding a
 * drawable to a file, loading a bitmap into an ImageView through a custom transition factory, and
 * a byte codec that yields Base64 text. Each test builds its own subjects, and the teardown resets
 * Glide's global instance.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Base64;
import android.widget.ImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.request.transition.NoTransition;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's copies of Glide pieces, run on the real Glide, and the location SDK's byte codec. */
@RunWith(RobolectricTestRunner.class)
public class GlideCopiesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // The bitmap-loading test creates the Glide singleton through Glide.with, and clearing it
        // here keeps that state out of later tests.
        Glide.tearDown();
    }

    @Test
    public void objectKeysCompareAndHashByTheirObject() throws Exception {
        assertEquals(new ObjectKey("a"), new ObjectKey("a"));
        assertEquals(new ObjectKey("a").hashCode(), new ObjectKey("a").hashCode());
        assertNotEquals(new ObjectKey("a"), new ObjectKey("b"));
        // The digest must equal SHA-256 of the UTF-8 bytes of "a" alone, so updateDiskCacheKey
        // writes nothing beyond the object's string bytes.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        new ObjectKey("a").updateDiskCacheKey(digest);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("a".getBytes(StandardCharsets.UTF_8)), digest.digest());
    }

    @Test
    public void multiClassCacheAndParserRegistryKeepWhatIsPut() {
        MultiClassCache cache = new MultiClassCache();
        List<Class<?>> list = Collections.singletonList(Bitmap.class);
        // The lookup is order-sensitive: swapping the second and third classes misses and gives
        // null, while the same triple returns the very same list instance.
        cache.put(String.class, Integer.class, Long.class, list);
        assertNull(cache.get(String.class, Long.class, Integer.class));
        assertSame(list, cache.get(String.class, Integer.class, Long.class));

        ImageHeaderParserRegistry registry = new ImageHeaderParserRegistry();
        DefaultImageHeaderParser parser = new DefaultImageHeaderParser();
        registry.register(parser);
        // The registry hands back exactly the registered parser, as a list equal to a one-element
        // list.
        assertEquals(Collections.singletonList(parser), registry.getParsers());
    }

    @Test
    public void drawableEncoderWritesItsBitmapThroughTheBitmapEncoder() throws Exception {
        BitmapDrawable drawable = new BitmapDrawable(context.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        File file = new File(context.getCacheDir(), "encoded");
        // BitmapPoolAdapter pools nothing, so the encoder works from a plain pool and the real
        // BitmapEncoder.
        BitmapDrawableEncoder encoder = new BitmapDrawableEncoder(new BitmapPoolAdapter(), new BitmapEncoder());
        // encode reports success and writes a non-empty file from the drawable's 4x4 bitmap.
        assertTrue(encoder.encode(new SimpleResource<>(drawable), file, new Options()));
        assertTrue(file.length() > 0);
    }

    @Test
    public void bitmapLoadsIntoImageViewThroughTheTransitionBuilder() throws Exception {
        ImageView view = new ImageView(context);
        Bitmap bitmap = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        AtomicBoolean transitionBuilt = new AtomicBoolean();
        // override(3, 3) matches the bitmap's own size, and the test then expects the very same
        // Bitmap instance in the view.
        Glide.with(context).asBitmap().load(bitmap).override(3, 3)
                .transition(GlideRequestBuilder.<Bitmap>ofTarget((source, first) -> {
                    transitionBuilt.set(true);
                    return NoTransition.get();
                }))
                .into(new BitmapImageTarget(view));
        // Polls at most 200 times, 10 ms apart (about 2 seconds), idling the main looper so
        // Glide's main-thread callbacks can run. It stops once the view holds a BitmapDrawable.
        for (int i = 0; i < 200 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(transitionBuilt.get());
        assertSame(bitmap, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void encodedByteCodecRoundTrips() {
        // The input includes 0 and 255 to cover both ends of the unsigned byte range.
        byte[] data = {0, 1, 2, (byte) 255};
        byte[] encoded = new EncodedByteArrayCodec().OooO00o(data);
        // The codec's output must be UTF-8 text that standard Base64 without line wraps decodes
        // back to the input.
        assertArrayEquals(data, Base64.decode(new String(encoded, StandardCharsets.UTF_8), Base64.NO_WRAP));
    }
}
