package app.main.module.core.model;

import app.main.module.core.page.home.tools.epidemic.ActionHub;

/** Keeps the configuration of the action that was prepared last. */
public class ConfigStore {
    private ActionHub.ActionConfig config;

    public void save(ActionHub.ActionConfig config) {
        this.config = config;
    }

    /** The saved config, or null. */
    public ActionHub.ActionConfig get() {
        return config;
    }
}
