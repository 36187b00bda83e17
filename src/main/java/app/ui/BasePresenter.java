package app.ui;

/**
 * Holds the attached view; subclasses check {@code view} for null before handing it results.
 */
public abstract class BasePresenter<V> implements BaseContract.Presenter {
    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public void destroy() {
        detachView();
    }

    // A widget attaches itself as a plain view; it is kept as the presenter's view.
    @SuppressWarnings("unchecked")
    @Override
    public void attach(PresenterContract.View view) {
        this.view = (V) view;
    }

    @Override
    public void detach() {
        destroy();
    }
}
