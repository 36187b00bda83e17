/*
 * Adapts a Dispatcher.Result callback to the presenter. onResult casts the incoming Object to
 * LuckData and passes it, with the presenter fixed at construction, to the static
 * ActionHub.Presenter.handleResult. A result of any other non-null type fails the cast with
 * ClassCastException, while null passes the cast unchanged. The remaining methods only loop or
 * return the doubled simple class name.
 */
package app.main.module.core.page.home.tools.epidemic;

import app.sdk.lib.async.dispatch.Dispatcher;
import app.sdk.lib.reward.luck.entity.LuckData;

public final class ResultForwarder implements Dispatcher.Result {

	/**
	 * Set once by the constructor and sent with every result.
	 */
	public final ActionHub.Presenter presenter;

	public ResultForwarder(ActionHub.Presenter presenter) {
		this.presenter = presenter;
	}

	/**
	 * The cast is unchecked at compile time, so the dispatcher must deliver LuckData or null.
	 */
	@Override
	public final void onResult(Object result) { ActionHub.Presenter.handleResult(presenter, (LuckData) result); }

	/**
	 * Loops 47 times, then runs spinC; spinB instead runs spinD before its own loop.
	 */
	public void spinA() {
        for (int i = 0; i < 47; i++) {
        }
        spinC();
    }

    /**
     * Chains to B and then D, discarding their results, and returns the name twice.
     */
    public String doubledClassNameA() {
        doubledClassNameB();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinB() {
        spinD();
        for (int i = 0; i < 89; i++) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 32; i++) {
        }
    }

    public String doubledClassNameB() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinD() {
        for (int i = 0; i < 65; i++) {
        }
    }

    /**
     * Calls doubledClassNameD and ignores it, then returns "ResultForwarderResultForwarder".
     */
    public String doubledClassNameC() {
        doubledClassNameD();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public String doubledClassNameD() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }
}
