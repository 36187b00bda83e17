package app.lunar.main.base.mvp.presenter.core;

/** A part of a page: its host activity, its model, and the page's lifecycle (each step does nothing unless overridden). */
public abstract class BasePresenter<A, M> {
    protected A activity;
    protected M model;

    public BasePresenter(A activity, M model) {
        this.activity = activity;
        this.model = model;
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onTitleBarEvent(TitleBarEvent titleBarEvent) {
    }
}
