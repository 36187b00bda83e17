/*
 * Runs QuizActivity against a mock server that serves a two-question set and then a score report.
 * Each test answers the questions through the page's answer rows, checks when the reward layout
 * appears, then clicks its button with or without an ad offered. Closing must submit the summed
 * score in the request's value field, save the test and its result under aid 1, post a
 * list-refresh event, and start TestDetailActivity with the report text. The saved-test list must
 * then open the same report.
 */
package app.cleaner.core.storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.coldwarm.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.client.main.event.bus.daily.model.DailyAskEvent;
import app.ui.RewardAd;

/** A quiz of two questions answered in order (scores 1 or 3, then 4 or 2), its reward, submit and save. */
@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest extends QuizServer {
    /**
     * Two questions with two scored answers each: picking B then A sums to 3 + 4 = 7, and picking
     * A then A sums to 1 + 4 = 5.
     */
    private static final String QUIZ = "{\"code\":0,\"data\":{\"base_info\":{\"id\":9,\"type\":1},\"list\":["
            + "{\"qust_title\":\"Q1\",\"answer\":[{\"ans_key\":\"A\",\"ans_score\":\"1\"},{\"ans_key\":\"B\",\"ans_score\":\"3\"}]},"
            + "{\"qust_title\":\"Q2\",\"answer\":[{\"ans_key\":\"A\",\"ans_score\":\"4\"},{\"ans_key\":\"B\",\"ans_score\":\"2\"}]}]}}";
    private QuizActivity activity;
    private RecyclerView list;

    /**
     * Subscriber on the default EventBus, registered only around the reward click; it keeps the
     * last DailyAskEvent it receives.
     */
    public static class ListRefresh {
        DailyAskEvent<?> event;

        @Subscribe
        public void on(DailyAskEvent<?> event) {
            this.event = event;
        }
    }

    private void open() throws Exception {
        // Only two bodies are queued: the quiz set fetched on open, and the report that answers
        // the submit request.
        serve(QUIZ, "{\"code\":0,\"data\":{\"title\":\"Calm\",\"description\":\"You keep your head\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra(QuizActivity.BEAN_EXTRA_KEY, TestListViewModelTest.test("1", "Colours"))
                .putExtra(QuizActivity.AID_EXTRA_KEY, 5);
        activity = Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.recycler_view);
        // The adapter gets its two questions only after the quiz answer arrives off the main
        // thread.
        await(() -> list.getAdapter().getItemCount() == 2);
    }

    private void answer(int question, int answer) {
        // Scrolling brings the question's page into view so its view holder exists, and idling
        // lets that scroll's layout run.
        list.scrollToPosition(question);
        shadowOf(Looper.getMainLooper()).idle();
        View page = list.findViewHolderForAdapterPosition(question).itemView;
        ((ViewGroup) page.findViewById(R.id.quiz_answers)).getChildAt(answer).performClick();
    }

    /**
     * The first recorded request is the quiz fetch and is skipped; the second is the submit, whose
     * JSON body carries the score as a string under value.
     */
    private String submittedValue() throws Exception {
        server.takeRequest();
        return new Gson().fromJson(server.takeRequest().getBody().readUtf8(), JsonObject.class).get("value").getAsString();
    }

    /**
     * Checks the started page is TestDetailActivity, builds it from the intent and returns the
     * text of its single content view: test title, report title and description on separate lines.
     */
    private static String resultPage(Intent started) {
        assertEquals(TestDetailActivity.class.getName(), started.getComponent().getClassName());
        TestDetailActivity page = Robolectric.buildActivity(TestDetailActivity.class, started).setup().get();
        return ((TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void answeredQuizShowsTheRewardWhoseCloseSubmitsSavesTellsTheListAndShowsTheReport() throws Exception {
        open();
        View reward = activity.findViewById(R.id.reward_layout);
        answer(0, 1);
        // With only the first question answered the reward stays hidden; it appears once both
        // questions have an answer.
        assertEquals(View.GONE, reward.getVisibility());
        answer(1, 0);
        assertEquals(View.VISIBLE, reward.getVisibility());

        ListRefresh refresh = new ListRefresh();
        EventBus.getDefault().register(refresh);
        // With an ad offered, the reward click is expected to finish the page; the second test
        // covers the click without one.
        RewardAd.offerAd();
        activity.findViewById(R.id.reward_button).performClick();
        await(activity::isFinishing);
        EventBus.getDefault().unregister(refresh);

        // Answer B to the first question (3) and answer A to the second (4) give 7.
        assertEquals("7", submittedValue());
        TestListViewModel store = new TestListViewModel(RuntimeEnvironment.getApplication());
        assertEquals("Colours", store.getSavedTest("1").getTitle());
        assertEquals("Colours", store.getSavedResult("1").getLocaltitle());
        assertEquals(DailyAskEvent.EventType.REFRESH_PC_DAILY_ASK_LIST, refresh.event.type);
        assertEquals("Colours\nCalm\nYou keep your head", resultPage(shadowOf(activity).getNextStartedActivity()));

        // A new TestListActivity reads the saved tests back from the Hawk store, and its first row
        // must open the same report.
        TestListActivity saved = Robolectric.buildActivity(TestListActivity.class).setup().get();   // the saved tests
        shadowOf(Looper.getMainLooper()).idle();
        ((RecyclerView) saved.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_test_ll).performClick();
        assertEquals("Colours\nCalm\nYou keep your head", resultPage(shadowOf(saved).getNextStartedActivity()));
    }

    @Test
    public void aChangedEarlierAnswerIsScoredOnceAndNoAdMeansTryAgain() throws Exception {
        open();
        answer(0, 1);
        // Changing the first answer from B to A does not count as answering another question, so
        // the reward stays hidden.
        answer(0, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.reward_layout).getVisibility());
        answer(1, 0);
        activity.findViewById(R.id.reward_button).performClick();
        // No ad was offered, so the click only shows the retry toast and the page stays open.
        assertEquals("请重新点击", ShadowToast.getTextOfLatestToast());
        RewardAd.offerAd();
        activity.findViewById(R.id.reward_button).performClick();
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // 1 + 4 = 5; had the replaced answer also been counted, the total would be 3 + 1 + 4 = 8.
        assertEquals("5", submittedValue());
    }
}
