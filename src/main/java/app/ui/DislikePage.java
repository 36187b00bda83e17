package app.ui;

import android.view.View;

/** One page of the dislike dialog. */
public interface DislikePage {
    View getView();

    /** The page became the visible one. */
    void onSelected();
}
