/*
 * Builds TestListActivity over a Hawk store that holds two saved tests, of which only aid 2 has a
 * saved result. The activity is started through its static start helper and then built from the
 * captured intent. Deleting the first row must shrink the adapter to one and remove aid 1's entry
 * from the store; tapping the remaining row must start TestDetailActivity with aid 2's saved
 * result.
 */
package app.cleaner.core.storage.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.androidweather.projects.coldwarm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved tests: one row each, a row's delete removes it and its stored entry, a row's tap opens its result. */
@RunWith(RobolectricTestRunner.class)
public class TestListActivityTest extends QuizServer {
    @Test
    public void twoSavedTestsShowDeleteRemovesOneAndTapOpensTheOther() {
        TestListViewModel store = new TestListViewModel(RuntimeEnvironment.getApplication());
        store.saveTest("1", TestListViewModelTest.test("1", "Colours"));
        store.saveTest("2", TestListViewModelTest.test("2", "Animals"));
        TestResult result = new TestResult();
        result.setLocaltitle("Animals");
        store.saveResult("2", result);

        // start is given the application context; the intent it fires is captured and used to
        // build the activity, so the test goes through the same entry point.
        TestListActivity.start(RuntimeEnvironment.getApplication());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TestListActivity activity = Robolectric.buildActivity(TestListActivity.class, started).setup().get();
        // Idling lets the list load its rows before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getChildCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(store.getSavedTest("1"));

        // After the delete, the Animals row has moved up to position 0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_test_ll).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Animals", ((TestResult) detail.getSerializableExtra(TestDetailActivity.RESULT_EXTRA_KEY)).getLocaltitle());
    }
}
