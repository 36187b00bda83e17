package app.ui;

/**
 * Presenter and view roles of the content SDK's pages (IPresenter/IView are the same roles under the
 * grid's names).
 */
public interface BaseContract {

    interface Presenter extends PresenterContract.Presenter {
    }

    interface View extends PresenterContract.View {
    }

    interface IPresenter extends Presenter {
    }

    interface IView extends View {
    }
}
