/*
 * Paints a pill-shaped bar in one colour over the drawable's bounds, then repeats a tile bitmap
 * along its bottom edge.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import apc.obxapc.yth.xexdc.gwmurz.AbstractSizedDrawable;

/** A pill-shaped bar of one colour with the tile bitmap repeated along its bottom. */
class SolidBarDrawable extends AbstractSizedDrawable {
    private final Bitmap tile;

    SolidBarDrawable(Bitmap tile, int color) {
        this.tile = tile;
        paint.setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // A corner radius of half the height rounds each end into a full semicircle: height 20
        // gives radius 10.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        // Tiles step right by the tile's width from x = 0, each on the bottom edge. Width 100 and
        // tile width 30 draw at 0, 30, 60 and 90, the last one running past the end. A null tile
        // draws nothing.
        for (int x = 0; tile != null && x < getWidth(); x += tile.getWidth()) {
            GeoUtils.INSTANCE.drawBitmap(canvas, tile, x, getHeight(), paint);
        }
    }
}
