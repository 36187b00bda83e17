// Stand-in for the content SDK's like button view (com.bytedance.sdk.dp.core.view.like.DPLikeButton).
package com.bytedance.sdk.dp.core.view.like;

/** The SDK's like button; the app only passes it to its listener. */
public class DPLikeButton {
}
