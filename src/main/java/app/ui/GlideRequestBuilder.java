package app.ui;

import androidx.annotation.NonNull;

import com.bumptech.glide.OooOOO0;
import com.bumptech.glide.request.transition.OooOO0O;

/**
 * Each factory creates a fresh builder and applies one setting. The cast narrows the chained
 * result back to this class.
 */
public final class GlideRequestBuilder<TranscodeType> extends OooOOO0<GlideRequestBuilder<TranscodeType>, TranscodeType> {
    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> fromResource(int resourceId) {
        return (GlideRequestBuilder) new GlideRequestBuilder<>().OooO0o(resourceId);
    }

    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> newDefault() {
        return (GlideRequestBuilder) new GlideRequestBuilder<>().OooO0O0();
    }

    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> ofTarget(@NonNull TransitionFactory<? super TranscodeType> transitionFactory) {
        return (GlideRequestBuilder) new GlideRequestBuilder<>().OooO0oo(transitionFactory);
    }

    @NonNull
    public static <TranscodeType> GlideRequestBuilder<TranscodeType> ofTransition(@NonNull OooOO0O.OooO00o animator) {
        return (GlideRequestBuilder) new GlideRequestBuilder<>().OooO0oO(animator);
    }
}
