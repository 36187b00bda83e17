/*
 * A Step that keeps four ActionHub objects and, on execute, hands them in constructor order to
 * ActionHub.runSequenceB. The field names do not match their types, so a maintainer should go by
 * type: presenter holds the ActionRepository, config the Presenter, session the ActionConfig and
 * settings the ActionSession. Other methods only loop or return the doubled class name.
 */
package app.main.module.core.page.home.tools.epidemic;

import support.Step;

public final class SequenceTaskB implements Step {

	public final ActionHub.ActionRepository presenter;
	public final ActionHub.Presenter config;
	public final ActionHub.ActionConfig session;
	public final ActionHub.ActionSession settings;

	/**
	 * The parameter order is repository, presenter, config, session, and runSequenceB receives
	 * them in the same order.
	 */
	public SequenceTaskB(ActionHub.ActionRepository presenter, ActionHub.Presenter config, ActionHub.ActionConfig session, ActionHub.ActionSession settings) {
		this.presenter = presenter;
		this.config = config;
		this.session = session;
		this.settings = settings;
	}

	/**
	 * Each call forwards the same stored objects, so repeated execution repeats the sequence.
	 */
	@Override
	public final void execute() { ActionHub.runSequenceB(presenter, config, session, settings); }

	public void spinA() {
        for (int i = 0; i < 33; i++) {
        }
    }

    /**
     * Chains A to B to C, keeping only its own result, e.g. "SequenceTaskBSequenceTaskB".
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
        for (int i = 0; i < 57; i++) {
        }
    }

    public String doubledClassNameB() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    public void spinC() {
        for (int i = 0; i < 45; i++) {
        }
    }

    public String doubledClassNameC() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    /**
     * Empty loops of 35 and 31 iterations with no effect.
     */
    public void spinD() {
        for (int i = 0; i < 35; i++) {
        }
    }

    public void spinE() {
        for (int i = 0; i < 31; i++) {
        }
    }
}
