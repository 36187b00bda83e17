package app.lunar.main.base.mvp.presenter.core;

/** A part of a page: its host activity, its model, and the page's lifecycle. */
public abstract class BasePresenter<A, M> {
    protected A activity;
    protected M model;

    public BasePresenter(A activity, M model) {
        this.activity = activity;
        this.model = model;
    }

    public abstract void onCreate();

    public abstract void onStart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract void onTitleBarEvent(TitleBarEvent titleBarEvent);
}
