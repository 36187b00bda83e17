package app.cleaner.core.storage.scan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.orhanobut.hawk.Hawk;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.function.BooleanSupplier;

import app.main.AccountManager;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Base of the quiz tests: the quiz server on 127.0.0.1 (the "app.server" setting) and an empty Hawk store per test. */
public abstract class QuizServer {
    protected final MockWebServer server = new MockWebServer();

    protected void serve(String... bodies) throws Exception {
        for (String body : bodies) {
            server.enqueue(new MockResponse().setBody(body));
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(AccountManager.SERVER_SETTING, server.url("/").toString());
    }

    /** Runs the main looper until the condition holds (answers come back on the IO threads). */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void emptyStore() {
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(AccountManager.SERVER_SETTING);
        server.close();
    }
}
