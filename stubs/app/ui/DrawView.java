// Stand-in for the content SDK's red-packet view that its bridge hands out (app.ui.DrawView).
package app.ui;

import android.content.Context;
import android.view.View;

/** The content SDK's red-packet view; without the SDK none is ever made. */
public class DrawView extends View {
    public DrawView(Context context) {
        super(context);
    }
}
