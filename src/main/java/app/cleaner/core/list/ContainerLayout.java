package app.cleaner.core.list;

import android.content.Context;
import android.widget.FrameLayout;

/** The frame a list item view is wrapped in (see BaseItemHolder). */
public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
