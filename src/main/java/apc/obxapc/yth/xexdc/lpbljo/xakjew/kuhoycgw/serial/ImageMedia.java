/*
 * Declares an abstract media type on top of BaseMedia. Each concrete subclass must supply
 * bindImage, which draws the item into an ImageView. ImageMediaViewHolder is the caller in this
 * package that hands it that view.
 */
package apc.obxapc.yth.xexdc.lpbljo.xakjew.kuhoycgw.serial;

import android.widget.ImageView;

import base.BaseMedia;

public abstract class ImageMedia extends BaseMedia {

    /**
     * Implementations put their content into the given view. ImageMediaViewHolder calls this with
     * the view from its layout and reports completion only afterwards, on a later UI pass.
     */
    public abstract void bindImage(ImageView imageView);

    public String getDoubledClassNameA() {
        getDoubledClassNameC();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameB() {
        getDoubledClassNameA();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public String getDoubledClassNameC() {
        getDoubledClassNameB();
        String n = getClass().getSimpleName();
        return n.isEmpty() ? n : n + n;
    }

    public void busyWaitMedium() {
        for (int j = 0; j < 70; j++) {}
    }

    public void busyWaitShort() {
        for (int j = 0; j < 14; j++) {}
    }

    public void busyWaitLong() {
        for (int j = 0; j < 98; j++) {}
    }

    public void busyWaitExtra() {
        for (int j = 0; j < 80; j++) {}
    }

}
