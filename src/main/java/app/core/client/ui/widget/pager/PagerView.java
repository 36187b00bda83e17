/*
 * Hosts a single visible page in a FrameLayout, using its own view id as the fragment container
 * and a PageAdapter to create, show and hide pages. setCurrentItem is the only path that changes
 * pages: it queues the new page's show, then the old page's hide, and commits both together. The
 * selected position survives view state save and restore through SavedState, which parcels the
 * position after the superclass state.
 */
package app.core.client.ui.widget.pager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.customview.view.AbsSavedState;

import app.ui.StringDecoder2;

public class PagerView extends FrameLayout {

    /**
     * Marks that no page has been selected yet; passing it to setCurrentItem throws.
     */
    private static final int NO_ITEM = -1;

    private PageAdapter adapter;
    private int currentItem = NO_ITEM;

    public PagerView(Context context) {
        super(context);
    }

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Without an adapter, the call is ignored and the position is not stored. For example, with
     * current 0, requesting 2 gives showPage(2), hidePage(0), then one commit; requesting 2 again
     * does nothing.
     */
    public void setCurrentItem(int position) {
        if (position == NO_ITEM) {
            throw new IllegalStateException(StringDecoder2.decode(""));
        }

        if (adapter != null && currentItem != position) {
            int oldPosition = currentItem;
            currentItem = position;
            adapter.showPage(this, position);
            // On the first selection there is no previous page to hide.
            if (oldPosition != NO_ITEM) {
                adapter.hidePage(this, oldPosition);
            }
            adapter.commitTransaction(this);
        }
    }

    /**
     * Replacing the adapter shows nothing and leaves currentItem as it was.
     */
    public void setAdapter(PageAdapter adapter) {
        this.adapter = adapter;
    }

    @Nullable
    @Override
    public Parcelable onSaveInstanceState() {
        // Only the position is filled in; adapterState is left null.
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.position = currentItem;
        return savedState;
    }

    /**
     * Restores the position without touching the adapter, so no page is shown here. A later
     * setCurrentItem with that same position is then ignored because it equals currentItem. State
     * not produced by this class goes straight to the superclass.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            currentItem = savedState.position;
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Parcel layout after the superclass state: the position as an int, then adapterState as a
     * parcelable. writeToParcel and the reading constructor must keep this order.
     */
    public static class SavedState extends AbsSavedState {

        /**
         * Current position of the selected item in the adapter.
         */
        public int position;

        public Parcelable adapterState;

        public ClassLoader classLoader;


        public SavedState(@NonNull Parcelable superState) {
            super(superState);
        }

        /**
         * A null loader falls back to this class's own loader, and the loader actually used is
         * kept in classLoader.
         */
        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);

            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            adapterState = in.readParcelable(loader);
            classLoader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }

        @Override
        public String toString() {
            // Builds a debug string from the identity hash in hex and the position, joined by
            // decoded text.
            return StringDecoder2.decode("") + Integer.toHexString(System.identityHashCode(this)) +
                    StringDecoder2.decode("") + position +
                    StringDecoder2.decode("");
        }

        /**
         * The loader-aware variant lets the framework pass its loader; the plain variant passes
         * null, which triggers the fallback in the constructor.
         */
        public static final Creator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    public void idleShort() {
        for (int i = 0; i < 90; i++) {
        }
    }

    /**
     * Calls getSimpleNameTwice and discards its result, then returns the same doubled name.
     */
    public String getSimpleNameDoubled() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void idleLong() {
        for (int i = 0; i < 28; i++) {
        }
    }

    public void idleExtra() {
        for (int i = 0; i < 58; i++) {
        }
    }

    public String getSimpleNameRepeated() {
        getSimpleNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    /**
     * Returns the runtime simple name written twice, or an empty string when the name is empty.
     */
    public String getSimpleNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) {
            return name;
        }
        return name + name;
    }

    public void idleMedium() {
        for (int i = 0; i < 72; i++) {
        }
    }
}
