/*
 * Stand-in for WorldParameter of the com.acap.world view library (not served by any registry here):
 * the sizes of a WorldBufferView's viewport and of the world it scrolls over.
 */
package com.acap.world;

public class WorldParameter {
    int viewportWidth;
    int viewportHeight;
    private int worldWidth;
    private int worldHeight;

    public int getViewportWidth() {
        return viewportWidth;
    }

    public int getWorldWidth() {
        return worldWidth;
    }

    public int getWorldHeight() {
        return worldHeight;
    }

    public void setWorldSize(int width, int height) {
        worldWidth = width;
        worldHeight = height;
    }
}
