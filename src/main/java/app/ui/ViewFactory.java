package app.ui;

import android.content.Context;
import android.view.View;

/** Builds a view in code. */
public interface ViewFactory {
    View createView(Context context);
}
