package app.ui.graphics;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** What {@link FocusListener} does: a view that loses the focus takes the soft keyboard with it. */
public final class FocusChangeHandler {
    private FocusChangeHandler() {
    }

    public static void handle(View view, boolean hasFocus) {
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
