/*
 * Parses the Lottie JSON each time it is bound, then shows and starts the animation when the
 * target is a LottieAnimationView.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

/** An animation: Lottie JSON, played in a LottieAnimationView. */
public class MediaItem extends ImageMedia {
    private final String json;

    public MediaItem(String json) {
        this.json = json;
    }

    @Override
    public void bindImage(ImageView imageView) {
        // Parsing runs on the calling thread. A null composition means the JSON did not parse, and
        // the view is then left as it was.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(json, null).getValue();
        // Any ImageView that is not a LottieAnimationView is left untouched.
        if (composition != null && imageView instanceof LottieAnimationView) {
            LottieAnimationView view = (LottieAnimationView) imageView;
            view.setComposition(composition);
            view.playAnimation();
        }
    }
}
