/*
 * A Step that captures a presenter, action config, action session, Settings and ConfigStore at
 * construction. On execute it passes all five, unchanged and in that order, to the static
 * ActionHub.runSequenceA. The fields are final, so one task always runs with the same set. Other
 * methods only loop or return the doubled simple class name.
 */
package app.main.module.core.page.home.tools.epidemic;

import app.main.module.core.model.ConfigStore;
import app.main.module.core.settings.Settings;

import support.Step;

public final class SequenceTaskA implements Step {

	public final ActionHub.Presenter presenter;
	public final ActionHub.ActionConfig config;
	public final ActionHub.ActionSession session;
	public final Settings settings;
	public final ConfigStore configStore;

	/**
	 * Stores each argument as given; nothing is checked for null here.
	 */
	public SequenceTaskA(ActionHub.Presenter presenter, ActionHub.ActionConfig config, ActionHub.ActionSession session, Settings settings, ConfigStore configStore) {
		this.presenter = presenter;
		this.config = config;
		this.session = session;
		this.settings = settings;
		this.configStore = configStore;
	}

	/**
	 * Each call repeats runSequenceA with the same five arguments, so running the step twice runs
	 * the sequence twice.
	 */
	@Override
	public final void execute() { ActionHub.runSequenceA(presenter, config, session, settings, configStore); }

	/**
	 * Runs spinD (67 iterations) before its own 88 empty iterations.
	 */
	public void spinA() {
        spinD();
        for (int i = 0; i < 88; i++) {
        }
    }

    /**
     * A and B both call C first and discard it, then return "SequenceTaskASequenceTaskA".
     */
    public String doubledClassNameA() {
        doubledClassNameC();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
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

    public String doubledClassNameC() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        } else {
            return name + name;
        }
    }

    /**
     * Empty loops of 83 and 49 iterations with no effect.
     */
    public void spinB() {
        for (int i = 0; i < 83; i++) {
        }
    }

    public void spinC() {
        for (int i = 0; i < 49; i++) {
        }
    }

    public void spinD() {
        for (int i = 0; i < 67; i++) {
        }
    }
}
