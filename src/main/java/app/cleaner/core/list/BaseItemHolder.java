/*
 * Builds list row holders that can wrap the inflated row in a ContainerLayout before passing it to
 * ItemHolder. When AppConfig.wrapEnabled is set, the container copies the row's width and height,
 * takes CONTENT_VIEW_ID and becomes the holder's itemView. The original row remains reachable
 * through getContentView. Subclasses can override onHolderReady, which does nothing here.
 */
package app.cleaner.core.list;

import android.view.View;
import android.view.ViewGroup;

import app.cleaner.core.list.ContainerLayout;

import appui.AppConfig;

public abstract class BaseItemHolder<D> extends ItemHolder<D> {
    /**
     * A fixed id given to every wrapping container.
     */
    public static final int CONTENT_VIEW_ID = -1484059101;
    private View contentView;

    public BaseItemHolder(View itemView) {
        // The wrapping runs inside the super call, because a static helper is the only code that
        // can run before the superclass constructor.
        super(wrapWithContainer(itemView));
        // The lookup searches the original row, not the container, so it matches only the row
        // itself or one of its descendants carrying CONTENT_VIEW_ID. Otherwise the row itself is
        // used.
        View resolved = itemView.findViewById(CONTENT_VIEW_ID);
        contentView = resolved != null ? resolved : itemView;
    }

    private static View wrapWithContainer(View itemView) {
        // A null view, or wrapping turned off, returns the row unchanged.
        if (itemView == null || !AppConfig.wrapEnabled) return itemView;
        ViewGroup container = new ContainerLayout(itemView.getContext());
        // The row must already have layout params here, because their width and height are read
        // directly.
        ViewGroup.LayoutParams srcLp = itemView.getLayoutParams();
        ViewGroup.LayoutParams containerLp = new ViewGroup.LayoutParams(
            srcLp.width, srcLp.height);
        container.setLayoutParams(containerLp);
        container.setId(CONTENT_VIEW_ID);
        container.addView(itemView);
        return container;
    }

    public View getItemView() {
        // This is the container when wrapping was applied, and the row itself otherwise.
        return itemView;
    }

    public String getClassNameTwice() {
        getClassNameTwiceAlt();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceAlt() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceOther() {
        getClassNameTwiceAlt();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceLast() {
        getClassNameTwiceAlt();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public View getContentView() {
        return contentView;
    }

    public void onHolderReady() {
    }

    // Empty loop with no effect.
    public void loopFiftyNineTimes() {
        for (int i = 0; i < 59; i++) {
        }
    }

    // Empty loop with no effect.
    public void loopThirtyNineTimes() {
        for (int i = 0; i < 39; i++) {
        }
    }
}
