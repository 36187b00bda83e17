package app.settings;

import androidx.appcompat.app.AppCompatActivity;

/** The personalised-recommendation page opened from the settings list; the first commit has no content for it. */
public class RecommendActivity extends AppCompatActivity {
}
