/*
 * Callback contract invoked with the ImageView whose animation has finished.
 */
package apc.umraliliapciis.qfky.yplha.rdgmbg.nzjkbg.databinding;

import android.widget.ImageView;

public interface AnimationEndListener {
    void onAnimationEnd(ImageView imageView);
}
