package app.base.client.feature.ui.actions.hub;

import androidx.appcompat.app.AppCompatActivity;

/** The page Navigator opens with a weather answer and its city as JSON extras; the first commit has no content for it. */
public class ActionHub extends AppCompatActivity {
}
