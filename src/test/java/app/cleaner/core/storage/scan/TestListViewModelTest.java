/*
 * Tests TestListViewModel's storage and network calls. Tests and results are saved by aid in the
 * Hawk store that QuizServer empties before each test, then read back, removed, and the remaining
 * aids joined. A page request must reach the mock server at /quiz/test/page, with a body that
 * RequestBodyBuilder would build from the cid, the aid, the saved ids and the time in the request
 * header, and its answer must parse into PageData. The last test only parses QuestionSet and
 * ScoreReport JSON.
 */
package app.cleaner.core.storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.PageData;
import app.ui.RequestBodyBuilder;
import core.base.common.network.api.model.response.ApiResult;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class TestListViewModelTest extends QuizServer {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every model here uses the same Hawk store, so what one saves another model in the same test
     * can read.
     */
    private final TestListViewModel model = new TestListViewModel(app);

    /**
     * Builds a list entry from JSON with just an aid and a title; the quiz and saved-list tests
     * use it too.
     */
    static TestListResponse.ListDTO test(String aid, String title) {
        return new Gson().fromJson("{\"aid\":\"" + aid + "\",\"title\":\"" + title + "\"}", TestListResponse.ListDTO.class);
    }

    @Test
    public void savedTestAndResultReadBackByAid() {
        assertNull(model.getSavedTest("1"));
        assertNull(model.getSavedResult("1"));
        model.saveTest("1", test("1", "Colours"));
        model.saveTest("2", test("2", "Animals"));
        TestResult result = new TestResult();
        result.setLocaltitle("Colours");
        model.saveResult("1", result);

        assertEquals("Colours", model.getSavedTest("1").getTitle());
        assertEquals("Animals", model.getSavedTest("2").getTitle());
        assertEquals("Colours", model.getSavedResult("1").getLocaltitle());
        model.removeSavedTest("1");
        assertNull(model.getSavedTest("1"));
        // Only aid 2 remains after the removal, so the join is that single id.
        assertEquals("2", TestListViewModel.joinSavedIds());
    }

    @Test
    public void pageRequestIsSignedAndItsAnswerParsed() throws Exception {
        serve("{\"code\":0,\"data\":{\"list\":[{\"aid\":\"8\",\"title\":\"Cities\"}],\"currentPage\":9}}");
        // A saved test makes the ids field non-empty; it is sent as the joined string "2".
        model.saveTest("2", test("2", "Animals"));
        List<ApiResult<PageData<TestListResponse.ListDTO>>> answers = new ArrayList<>();
        // The expected field map below shows 57 sent as aid and 3 as cid.
        model.requestTestPage(57, 3).subscribe(answers::add);
        // takeRequest blocks until the request reaches the server, and then await waits for the
        // parsed answer to be delivered.
        RecordedRequest request = server.takeRequest();
        await(() -> !answers.isEmpty());

        Map<String, Object> fields = new HashMap<>();
        fields.put("cid", 3);
        fields.put("aid", 57);
        fields.put("ids", "2");
        // The body depends on the send time, so the expected body is rebuilt with the time the
        // request carried in its header.
        long time = Long.parseLong(request.getHeader("time"));
        assertEquals("/quiz/test/page", request.getPath());
        assertEquals(new RequestBodyBuilder().buildBody(app, new Gson().toJson(fields), time), request.getBody().readUtf8());
        PageData<TestListResponse.ListDTO> page = answers.get(0).getData();
        assertEquals("Cities", page.getList().get(0).getTitle());
        assertEquals(9, (int) page.getCurrentPage());
    }

    @Test
    public void questionSetAndScoreReportParseTheirJson() {
        QuestionSet set = new Gson().fromJson("{\"base_info\":{\"id\":4,\"type\":2,\"title\":\"Mood\"},\"list\":[{\"qust_title\":\"Q1\","
                + "\"order\":1,\"answer\":[{\"ans_key\":\"A\",\"ans_next\":\"2\",\"ans_score\":\"3\"}]}]}", QuestionSet.class);
        assertEquals(2, (int) set.getBaseInfo().getType());
        assertEquals("Q1", set.getList().get(0).getQustTitle());
        // localChoose is not in the JSON and reads back as -1.
        assertEquals(-1, (int) set.getList().get(0).getLocalChoose());
        assertEquals("2", set.getList().get(0).getAnswer().get(0).getAnsNext());

        ScoreReport report = new Gson().fromJson("{\"title\":\"Calm\",\"properValue\":\"80\",\"scoreItemsList\":[{\"lv\":2,"
                + "\"nameLv\":\"mid\"}],\"areaItemList\":[{\"key\":\"k\",\"value\":\"v\"}]}", ScoreReport.class);
        assertEquals("80", report.getProperValue());
        assertEquals(2, (int) report.getScoreItemsList().get(0).getLv());
        assertEquals("v", report.getAreaItemList().get(0).getValue());
    }
}
