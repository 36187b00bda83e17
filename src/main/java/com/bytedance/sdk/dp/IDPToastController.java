package com.bytedance.sdk.dp;

import android.content.Context;

/** The host app's own toasts: returning true means the app showed the text and the SDK shows none. */
public interface IDPToastController {
    boolean onToast(Context context, String text);
}
