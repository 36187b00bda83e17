/*
 * Builds a lifecycle observer that passes each lifecycle callback of its owner on to a list of
 * presenters. A caller gets a builder from newBuild, then adds presenters and an optional reload
 * listener through chained calls. Once the builder is registered as an observer, each event
 * reaches the presenters in the order they were added. The reload listener runs in onCreate, after
 * every presenter has handled that event.
 */
package app.calendar.core.framework.page.wrapper.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

import app.lunar.main.base.mvp.presenter.core.BasePresenter;

/** Joins a page's presenters to its lifecycle. */
public final class PageWrapperFactory {
    private PageWrapperFactory() {
    }

    public static PageWrapperBuild newBuild() {
        return new PageWrapperBuild();
    }

    /**
     * Hands each lifecycle event to every page, in the order they were added; once the pages are
     * created, the reload listener loads the page's data.
     */
    public static final class PageWrapperBuild implements DefaultLifecycleObserver {
        /**
         * Holds the presenters in the order they were registered. Duplicates are kept, so a
         * presenter added twice gets every event twice.
         */
        private final List<BasePresenter<?, ?>> pages = new ArrayList<>();
        /**
         * Stays null until setReloadListener is called; onCreate skips it while it is null.
         */
        private Runnable reloadListener;

        public PageWrapperBuild addPage(BasePresenter<?, ?> page) {
            pages.add(page);
            return this;
        }

        public PageWrapperBuild setReloadListener(Runnable reloadListener) {
            this.reloadListener = reloadListener;
            return this;
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            for (BasePresenter<?, ?> page : pages) page.onCreate();
            // Runs after the loop so that every presenter has finished its onCreate before the
            // page's data is loaded.
            if (reloadListener != null) reloadListener.run();
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            for (BasePresenter<?, ?> page : pages) page.onStart();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            for (BasePresenter<?, ?> page : pages) page.onResume();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            for (BasePresenter<?, ?> page : pages) page.onPause();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            for (BasePresenter<?, ?> page : pages) page.onStop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            for (BasePresenter<?, ?> page : pages) page.onDestroy();
        }
    }
}
