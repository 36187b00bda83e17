package app.ui;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

/**
 * A factory that produces a {@link Transition} given a {@link DataSource}
 * and whether or not the image is the first resource.
 *
 * @param <R> The type of resource that will be displayed
 */
public interface TransitionFactory<R> extends com.bumptech.glide.request.transition.TransitionFactory<R> {
    /**
     * Returns a {@link Transition} to animate display of the resource.
     *
     * @param dataSource       The source from which the resource was loaded.
     * @param isFirstResource  True if the resource is the first resource.
     */
    Transition<R> buildTransition(DataSource dataSource, boolean isFirstResource);

    @Override
    default Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        return buildTransition(dataSource, isFirstResource);
    }
}
