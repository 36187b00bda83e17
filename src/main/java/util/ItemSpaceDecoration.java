/*
 * Gives every RecyclerView item the same pixel gap on each side switched on by setSpacingSides.
 * Until that is called no side is set, so items get no offset.
 */
package util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Puts a space of the given pixels on the chosen sides of every item. */
public class ItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean left, top, right, bottom;

    /**
     * The context is not used; space is taken as raw pixels.
     */
    public ItemSpaceDecoration(Context context, int space) {
        this.space = space;
    }

    public void setSpacingSides(boolean left, boolean top, boolean right, boolean bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // For example, space 8 with only left and bottom on gives offsets (8, 0, 0, 8).
        outRect.set(left ? space : 0, top ? space : 0, right ? space : 0, bottom ? space : 0);
    }
}
