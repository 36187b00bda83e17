package app.cleaner.core.list;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame BaseItemHolder wraps an item view in. */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
