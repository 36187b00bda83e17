package app.weather.main.module.dialog.prompt.rating;

import android.content.Context;

import com.androidweather.projects.coldwarm.R;

import app.ui.actions.ContentDialogBase;

/** The prompt shown on the news-feed tab that asks the user to grant usage access. */
public class FeedPromptDialog extends ContentDialogBase<FeedPromptDialog> {

    public FeedPromptDialog(Context context) {
        super(context);
        setLayoutRes(R.layout.feed_prompt_dialog);
    }
}
