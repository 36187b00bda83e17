package app.cleaner.main.widget.view.progress;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The number a clean page counts up (items sped up, per cent, junk size), shown as text. */
public class CleanProgressView extends AppCompatTextView {
    private int progress;

    public CleanProgressView(Context context) {
        super(context);
    }

    public CleanProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        setText(String.valueOf(progress));
    }

    public int getProgress() {
        return progress;
    }
}
