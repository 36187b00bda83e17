package com.bytedance.sdk.dp;

/** Makes the content SDK's widgets ({@link DPSdk#factory()}). */
public interface IDPWidgetFactory {
    /** The vertical (draw) video feed. */
    IDPWidget createDraw(DPWidgetDrawParams params);

    /** The news feed: one tab per channel of the settings. */
    IDPWidget createNewsTabs(DPWidgetNewsParams params);

    /** The video grid: two columns of videos; a tap opens the vertical video player. */
    IDPWidget createGrid(DPWidgetGridParams params);

    /** One video card (the video layout); the callback gets it. */
    void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, Callback callback);

    /** A row of video cards with ad slots; the callback gets it. */
    void loadVideoCard(DPWidgetVideoCardParams params, Callback callback);

    /** Hears a loaded content card, or why there is none. */
    interface Callback {
        void onSuccess(IDPElement element);

        void onError(int code, String msg);
    }
}
