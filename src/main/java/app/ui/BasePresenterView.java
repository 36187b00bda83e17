/*
 * Base view that owns a presenter: OooOo0 builds one through createPresenter and attaches this
 * view, and OooO0OO runs the superclass method and then detaches it.
 */
package app.ui;

import com.bytedance.sdk.dp.proguard.t.OooO0OO;

public abstract class BasePresenterView<P extends PresenterContract.Presenter> extends OooO0OO implements PresenterContract.View {
    public P presenter;


    // 销毁时解绑 presenter
    @Override
    public void OooO0OO() {
        super.OooO0OO();
        // The null check covers OooO0OO being called before OooOo0 has created a presenter.
        if (presenter != null) presenter.detach();
    }


    /**
     * Must return non-null, since OooOo0 calls attach on the result without a check.
     */
    public abstract P createPresenter();

    // 初始化时创建并绑定 presenter
    @Override
    public void OooOo0() {
        presenter = createPresenter();
        presenter.attach(this);
    }
}
