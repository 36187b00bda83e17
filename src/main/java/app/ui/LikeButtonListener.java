/*
 * Callback pair receiving the DPLikeButton on like and on unlike.
 */
package app.ui;

import com.bytedance.sdk.dp.core.view.like.DPLikeButton;

public interface LikeButtonListener {

    void onLike(DPLikeButton likeButton);

    void onUnlike(DPLikeButton likeButton);
}
