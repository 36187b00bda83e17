/*
 * Same shape as SequenceTaskB: four final ActionHub objects are captured at construction and
 * passed, in the same order, to ActionHub.runSequenceC each time execute runs. The field names are
 * shifted from their types in the same way: presenter is the ActionRepository and settings is the
 * ActionSession.
 */
package app.main.module.core.page.home.tools.epidemic;

import support.Step;

public final class SequenceTaskC implements Step {

	public final ActionHub.ActionRepository presenter;
	public final ActionHub.Presenter config;
	public final ActionHub.ActionConfig session;
	public final ActionHub.ActionSession settings;

	/**
	 * No checks are made; the values are stored exactly as passed.
	 */
	public SequenceTaskC(ActionHub.ActionRepository presenter, ActionHub.Presenter config, ActionHub.ActionConfig session, ActionHub.ActionSession settings) {
		this.presenter = presenter;
		this.config = config;
		this.session = session;
		this.settings = settings;
	}

	/**
	 * The arguments reach runSequenceC in the constructor's order.
	 */
	@Override
	public final void execute() { ActionHub.runSequenceC(presenter, config, session, settings); }

	/**
	 * Runs spinD (12 iterations), its own 67 and then spinB (16), all with empty bodies.
	 */
	public void spinA() {
        spinD();
        for (int i = 0; i < 67; i++) {
        }
        spinB();
    }

    /**
     * Calls B first and ignores it, then returns "SequenceTaskCSequenceTaskC".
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

    public String doubledClassNameB() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinB() {
        for (int i = 0; i < 16; i++) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 17; i++) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 12; i++) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 33; i++) {
        }
    }
}
