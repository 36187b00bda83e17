package com.bytedance.sdk.dp;

/** Makes the content SDK's widgets ({@link DPSdk#factory()}). */
public interface IDPWidgetFactory {
    /** The vertical (draw) video feed. */
    IDPWidget createDraw(DPWidgetDrawParams params);

    /** Hears a loaded content card, or why there is none. */
    interface Callback {
        void onSuccess(IDPElement element);

        void onError(int code, String msg);
    }
}
