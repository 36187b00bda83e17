/*
 * Checks two ActionHub tasks. SequenceTaskA prepares the session only when the settings switch is
 * on, and then stores the config both in ConfigStore and on the session. SequenceTaskB then looks
 * up the config's key in the repository and hands the stored LuckData to the presenter.
 * SequenceTaskC only queues that work until ActionHub.runPending is called, and the queue is
 * expected to be empty once it has run.
 */
package app.main.module.core.page.home.tools.epidemic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.main.module.core.model.ConfigStore;
import app.main.module.core.settings.Settings;
import app.sdk.lib.reward.luck.entity.LuckData;

public class SequenceTasksTest {
    /**
     * Shared fixtures. JUnit builds a new test instance for each test method, so these objects
     * start fresh in each test.
     */
    private final ActionHub.Presenter presenter = new ActionHub.Presenter();
    private final ActionHub.ActionConfig config = new ActionHub.ActionConfig("daily");
    private final ActionHub.ActionSession session = new ActionHub.ActionSession();
    private final ActionHub.ActionRepository repository = new ActionHub.ActionRepository();
    private final LuckData luck = new LuckData();

    @Test
    public void preparedActionFetchesItsResultIntoThePresenter() {
        Settings settings = new Settings();
        ConfigStore store = new ConfigStore();
        settings.setEnabled(false);
        new SequenceTaskA(presenter, config, session, settings, store).execute();
        assertNull(session.config);                    // turned off in the settings: not prepared
        settings.setEnabled(true);
        new SequenceTaskA(presenter, config, session, settings, store).execute();
        assertSame(config, store.get());
        assertSame(config, session.config);

        // The entry is stored under the same key the config was built with, so the lookup made by
        // SequenceTaskB finds luck.
        repository.put("daily", luck);
        new SequenceTaskB(repository, presenter, config, session).execute();
        assertTrue(session.requested);
        assertSame(luck, presenter.getResult());      // handed on by a ResultForwarder
    }

    @Test
    public void sequenceCWaitsForTheReturnToTheMainScreen() {
        repository.put("daily", luck);
        new SequenceTaskC(repository, presenter, config, session).execute();
        // Nothing has been requested yet because the task has only queued its work.
        assertFalse(session.requested);
        ActionHub.runPending();
        assertSame(luck, presenter.getResult());
        // Resetting the presenter's result to null makes a second run visible: if the queued work
        // ran again, the result would be luck again instead of null.
        ActionHub.Presenter.handleResult(presenter, null);
        ActionHub.runPending();                        // the pending list was cleared: nothing runs twice
        assertNull(presenter.getResult());
    }
}
