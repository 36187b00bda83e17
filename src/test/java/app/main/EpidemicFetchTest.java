/*
 * Runs the epidemic fetch of AccountManager's session against a local MockWebServer, then checks
 * what the ApiCallback receives and how EpidemicSummary lays out a record. fetch points
 * AccountManager.SERVER_SETTING at the server, waits for the request, and pumps the main looper
 * until an answer arrives. stop clears the property and closes the server after each test, so no
 * test inherits another's server URL.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import app.epidemic.linkage.EpidemicRecord;
import app.epidemic.linkage.EpidemicSummary;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The epidemic page's data: fetched from the app server, then laid out as its eight figures. */
@RunWith(RobolectricTestRunner.class)
public class EpidemicFetchTest {
    private final MockWebServer server = new MockWebServer();
    private final List<Object> answers = new ArrayList<>();

    @After
    public void stop() throws Exception {
        System.clearProperty(AccountManager.SERVER_SETTING);
        server.close();
    }

    private void fetch(MockResponse answer) throws Exception {
        server.enqueue(answer);
        // Port 0 lets the system pick a free port. That is why the property is set only after
        // start, from server.url.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty(AccountManager.SERVER_SETTING, server.url("/").toString());
        AccountManager.Companion.getInstance().getSession().fetchData(RequestMode.ONLINE_ONLY, new AccountManager.ApiCallback() {
            @Override
            public void onSuccess(EpidemicRecord record) {
                answers.add(record);
            }

            @Override
            public void onError(String message) {
                answers.add("error");
            }
        });
        // takeRequest blocks until the request arrives, so this line also waits for fetchData to
        // send it.
        assertEquals("/epidemic", server.takeRequest().getPath());
        // Waits at most 50 times 20 ms, about one second. Each idle runs any callback posted to
        // the main looper, and the loop stops as soon as answers has an entry.
        for (int i = 0; i < 50 && answers.isEmpty(); i++) {   // the answer comes back on OkHttp's thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fetchedRecordBecomesEightFiguresInPageOrder() throws Exception {
        fetch(new MockResponse().setBody("{\"code\":0,\"data\":{\"cur_confirm\":120,\"cur_confirm_relative\":-3,"
                + "\"asymptomatic\":4,\"icu\":2,\"died\":7,\"died_relative\":1,\"relative_time\":1700000000}}"));
        List<EpidemicSummary.COVID19Child> figures = new ArrayList<>();
        // answers holds plain Objects. An "error" entry here would fail the cast before any figure
        // is checked.
        EpidemicSummary summary = EpidemicSummary.formEpidemic((EpidemicRecord) answers.get(0));
        summary.list(figures);
        assertEquals(8, figures.size());
        // cur_confirm and its relative fill the first figure. asymptomatic goes to index 1, icu to
        // index 3 and died to the last, index 7.
        assertEquals(120, figures.get(0).num);
        assertEquals(-3, figures.get(0).relative);
        assertEquals(4, figures.get(1).num);
        assertEquals(2, figures.get(3).num);
        assertEquals(7, figures.get(7).num);
        assertEquals(0xFF808080, figures.get(7).getColor());
        assertEquals(1700000000L, summary.relative_time);
    }

    @Test
    public void serverErrorsAndFailedEnvelopesAreErrors() throws Exception {
        // The HTTP status is 200, but the envelope's code of -1 alone makes the callback report
        // onError.
        fetch(new MockResponse().setBody("{\"code\":-1,\"msg\":\"busy\"}"));
        assertEquals(List.of("error"), answers);
    }
}
