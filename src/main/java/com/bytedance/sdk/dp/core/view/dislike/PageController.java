package com.bytedance.sdk.dp.core.view.dislike;

/** Shows the dislike pages one at a time. */
public interface PageController {
    /** Takes this many pages from the host; the first is shown. */
    void attach(int pageCount, Listener listener, boolean animate);

    /** The height that the page takes. */
    int getPageOffset(int pageId);

    interface Listener {
        void onPageChanged(int from, int to, int pageCount);
    }
}
