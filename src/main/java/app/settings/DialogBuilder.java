package app.settings;

import android.content.Context;
import android.view.Window;

import app.ui.Action;

/**
 * Builds and shows a {@link BaseDialog} with a layout. Subclasses set the layout in their
 * constructor and find their views in {@link #onBindDialog(BaseDialog)}, which runs after the
 * layout is in the dialog and before it shows. Each {@link #show()} builds a new dialog.
 */
public class DialogBuilder<T extends DialogBuilder<T>> {
    private final Context context;
    private int layoutRes;
    private Action onDismissCallback;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return self();
    }

    /** Runs once each time a shown dialog is dismissed. */
    public T setOnDismissCallback(Action onDismissCallback) {
        this.onDismissCallback = onDismissCallback;
        return self();
    }

    /** Called with the new dialog once its layout is set; override to find and bind views. */
    public void onBindDialog(BaseDialog baseDialog) {
    }

    public void show() {
        BaseDialog dialog = new BaseDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        dialog.setOnDismissListener(d -> {
            if (onDismissCallback != null) {
                onDismissCallback.call();
            }
        });
        onBindDialog(dialog);
        dialog.show();
    }
}
