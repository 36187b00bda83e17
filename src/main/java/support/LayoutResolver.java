package support;

import shared.LayoutId;

/** Finds the layout a screen declares with {@link LayoutId} on its class or one of its superclasses. */
public final class LayoutResolver {
    public static final LayoutResolver INSTANCE = new LayoutResolver();

    private LayoutResolver() {
    }

    /** The plain layout id, or 0 when the class declares none. */
    public int getLayoutId(Object screen) {
        for (Class<?> type = screen.getClass(); type != null; type = type.getSuperclass()) {
            LayoutId layout = type.getAnnotation(LayoutId.class);
            if (layout != null) {
                return layout.value();
            }
        }
        return 0;
    }

    /** The data-binding layout id, or 0 when the class declares none. */
    public int getBindingLayoutId(Object screen) {
        return 0;
    }
}
