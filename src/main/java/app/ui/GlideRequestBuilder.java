/*
 * Glide TransitionOptions subclass with static factories. Each factory creates a new instance,
 * applies one transition setting and casts the returned options back to GlideRequestBuilder for
 * chaining.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.transition.ViewPropertyTransition;

public final class GlideRequestBuilder<TranscodeType> extends TransitionOptions<GlideRequestBuilder<TranscodeType>, TranscodeType> {
    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> fromResource(int resourceId) {
        // The int is passed to Glide's transition(int) as a view animation resource id.
        return (GlideRequestBuilder) new GlideRequestBuilder<>().transition(resourceId);
    }

    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> newDefault() {
        // dontTransition removes any transition, so a loaded resource appears without animation.
        return (GlideRequestBuilder) new GlideRequestBuilder<>().dontTransition();
    }

    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> ofTarget(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        return (GlideRequestBuilder) new GlideRequestBuilder<TranscodeType>().transition(transitionFactory);
    }

    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> ofTransition(@NonNull ViewPropertyTransition.Animator animator) {
        // The ViewPropertyTransition.Animator animates the target view's properties when the
        // resource arrives.
        return (GlideRequestBuilder) new GlideRequestBuilder<>().transition(animator);
    }
}
