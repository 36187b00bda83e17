/*
 * Opens a page that shows one test result as a single plain text view. start packs the result, a
 * saved flag and an id into the intent under the three keys below. onCreate reads the result back
 * and joins its non-null texts, one per line.
 */
package app.cleaner.core.storage.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Shows a test's result: the title it was saved with and the report's texts. */
public class TestDetailActivity extends AppCompatActivity {
    public static final String RESULT_EXTRA_KEY = "test_result";
    public static final String SAVED_EXTRA_KEY = "test_saved";
    public static final String AID_EXTRA_KEY = "test_aid";

    /** saved: the result comes from this device's store rather than a fresh submit. */
    public static void start(Activity activity, TestResult result, boolean saved, int aid) {
        activity.startActivity(new Intent(activity, TestDetailActivity.class)
                .putExtra(RESULT_EXTRA_KEY, result)
                .putExtra(SAVED_EXTRA_KEY, saved)
                .putExtra(AID_EXTRA_KEY, aid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        // getSerializableExtra gives null when the intent carries no result; the text view is then
        // still shown, but empty.
        TestResult result = (TestResult) getIntent().getSerializableExtra(RESULT_EXTRA_KEY);
        if (result != null) {
            StringBuilder text = new StringBuilder();
            for (String line : new String[]{result.getLocaltitle(), result.getTitle(), result.getDescriptionTitle(),
                    result.getDescription(), result.getProperValue(), result.getAvoidValue()}) {
                // Null fields are skipped, so a result with only a title and a description shows
                // two lines and no blank ones.
                if (line != null) {
                    text.append(line).append('\n');
                }
            }
            // trim drops the newline left after the last line.
            title.setText(text.toString().trim());
        }
        setContentView(title);
    }
}
