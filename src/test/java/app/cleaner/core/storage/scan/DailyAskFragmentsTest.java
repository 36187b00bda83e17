/*
 * Checks the two daily-ask fragments on their own. The list fragment gets three server answers in
 * queue order: two items, then one item, then an empty page. It must grow to 2 and then 3 rows,
 * flag the refresh layout as out of data, and turn a row tap into a QuizActivity intent. The
 * detail fragment lists one question's answers with the stored choice selected, and a later
 * LiveData value must leave those rows as they are. Both tests reuse QuizServer's mock server, its
 * Hawk reset and its await loop.
 */
package app.cleaner.core.storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The daily-ask fragments, each hosted in a plain activity (no page of the app hosts them). */
@RunWith(RobolectricTestRunner.class)
public class DailyAskFragmentsTest extends QuizServer {
    /**
     * JUnit makes a new test instance for each test method, so each test gets a fresh host
     * activity.
     */
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private void show(Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling the main looper runs any work the fragment posted while it started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesOfASetLoadAndAnItemOpensItsQuiz() throws Exception {
        // Each request takes the next body in order: the first page, the second page, then an
        // empty list that ends paging.
        serve("{\"code\":0,\"data\":{\"list\":[{\"aid\":\"1\",\"title\":\"Colours\"},{\"aid\":\"2\",\"title\":\"Animals\"}],\"currentPage\":1}}",
                "{\"code\":0,\"data\":{\"list\":[{\"aid\":\"3\",\"title\":\"Cities\"}],\"currentPage\":2}}",
                "{\"code\":0,\"data\":{\"list\":[],\"currentPage\":0}}");
        // The category id 5 given here is what the quiz intent later carries under AID_EXTRA_KEY,
        // not the aid of the tapped item.
        DailyAskListFragment fragment = DailyAskListFragment.newInstance(new Gson().fromJson("{\"id\":5}", CategoryResponse.ListDTO.class));
        show(fragment);
        RecyclerView list = fragment.binding.recyclerView;
        SmartRefreshLayout refresh = fragment.binding.refreshLayout;
        // await polls until the network answer reaches the adapter, and the assert after it fails
        // if all 100 polls ran out first.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        assertTrue(refresh.autoLoadMore(0, 0, 1f, false));           // a pull at the foot: the next page
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(refresh.noMoreData);
        // The third answer has an empty list and currentPage 0; it sets noMoreData while the row
        // count stays at 3.
        assertTrue(refresh.autoLoadMore(0, 0, 1f, false));           // an empty page: no more data
        await(() -> refresh.noMoreData);
        assertTrue(refresh.noMoreData);
        assertEquals(3, list.getAdapter().getItemCount());
        // With no more data flagged, autoLoadMore returns false and no further load starts.
        assertFalse(refresh.autoLoadMore(0, 0, 1f, false));

        // Position 1 is the second row of the first page, Animals, which is the entry the intent
        // must carry.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent quiz = shadowOf(host).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Animals", ((TestListResponse.ListDTO) quiz.getSerializableExtra(QuizActivity.BEAN_EXTRA_KEY)).getTitle());
        assertEquals(5, quiz.getIntExtra(QuizActivity.AID_EXTRA_KEY, 0));
    }

    @Test
    public void aQuestionsAnswersAreListedWithTheChosenOneSelected() {
        QuestionSet.ListDTO question = new Gson().fromJson("{\"qust_title\":\"Q\",\"answer\":[{\"ans_title\":\"Red\"},"
                + "{\"ans_title\":\"Blue\"},{\"ans_title\":\"Green\"}]}", QuestionSet.ListDTO.class);
        // Choice 1 is the second answer, Blue, so its row must be selected and the first must not
        // be.
        question.setLocalChoose(1);
        DailyAskDetailFragment fragment = DailyAskDetailFragment.newInstance(question);
        show(fragment);
        RecyclerView answers = fragment.binding.recyclerView;
        assertEquals(3, answers.getChildCount());
        assertEquals("Blue", ((TextView) answers.getChildAt(1)).getText().toString());
        assertTrue(answers.getChildAt(1).isSelected());
        assertFalse(answers.getChildAt(0).isSelected());

        QuestionSet.ListDTO another = new Gson().fromJson("{\"order\":2,\"answer\":[]}", QuestionSet.ListDTO.class);
        // The view model is scoped to the fragment, so this value reaches the fragment's own
        // observer; the count staying at 3 shows the answer rows are not rebuilt from it.
        ViewModelProviders.of(fragment).get(TestListViewModel.class).getItemLiveData().setValue(another);
        assertEquals(3, answers.getChildCount());
    }
}
