package app.ui;

/**
 * The widget side of a presenter pair: BasePresenterView creates its presenter, attaches itself on
 * init and detaches on teardown.
 */
public interface PresenterContract {

    interface Presenter {
        void attach(View view);

        void detach();
    }

    interface View {
    }
}
