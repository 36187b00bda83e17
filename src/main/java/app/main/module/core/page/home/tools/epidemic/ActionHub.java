package app.main.module.core.page.home.tools.epidemic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.main.module.core.model.ConfigStore;
import app.main.module.core.settings.Settings;
import app.sdk.lib.async.dispatch.Dispatcher;
import app.sdk.lib.reward.luck.entity.LuckData;

/**
 * Work that waits until the user is back on the main screen; runPending runs and clears it. Also the
 * parts of a luck (reward) action that its steps hand on to each other: sequence A prepares the action
 * (where the settings allow it), B asks the repository for its result, which a ResultForwarder hands to
 * the presenter, and C does what B does once the user is back on the main screen.
 */
public final class ActionHub {
    private static final List<Runnable> PENDING = new ArrayList<>();

    private ActionHub() {
    }

    /** Which action runs. */
    public static final class ActionConfig {
        public final String id;

        public ActionConfig(String id) {
            this.id = id;
        }
    }

    /** The state of one run of an action: the config it was prepared with, and whether its result was asked for. */
    public static final class ActionSession {
        public ActionConfig config;
        public boolean requested;
    }

    /** Holds the actions' results by config id and answers requests for them. */
    public static final class ActionRepository {
        private final Map<String, LuckData> results = new HashMap<>();

        public void put(String id, LuckData data) {
            results.put(id, data);
        }

        public void request(ActionConfig config, Dispatcher.Result result) {
            result.onResult(results.get(config.id));
        }
    }

    /** Shows an action's result: the last one handed to it. */
    public static final class Presenter {
        private LuckData result;

        public LuckData getResult() {
            return result;
        }

        static void handleResult(Presenter presenter, LuckData data) {
            presenter.result = data;
        }
    }

    static void runSequenceA(Presenter presenter, ActionConfig config, ActionSession session, Settings settings, ConfigStore configStore) {
        if (settings.isEnabled()) {
            configStore.save(config);
            session.config = config;
        }
    }

    static void runSequenceB(ActionRepository repository, Presenter presenter, ActionConfig config, ActionSession session) {
        session.requested = true;
        repository.request(config, new ResultForwarder(presenter));
    }

    static void runSequenceC(ActionRepository repository, Presenter presenter, ActionConfig config, ActionSession session) {
        synchronized (PENDING) {
            PENDING.add(() -> runSequenceB(repository, presenter, config, session));
        }
    }

    public static void runPending() {
        List<Runnable> actions;
        synchronized (PENDING) {
            actions = new ArrayList<>(PENDING);
            PENDING.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
    }
}
