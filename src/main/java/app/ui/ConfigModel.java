/*
 * Plain settings holder: ad type, position, size, flags, alpha, timing (duration, delay, repeat
 * count), a list of items and a map of extra values. Every field starts at zero or null and is
 * only changed through setters. Nothing is checked or derived.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigModel {

    private int adType;
    private int posX;
    private int posY;
    private int width;
    private int height;
    private int flags;
    private int alpha;
    private int duration;
    private int delay;
    private int repeatCount;
    /**
     * Stays null until the first non-null item is added, so getItems returns null when nothing was
     * added.
     */
    private List<ItemConfig.Item> items;
    /**
     * Null until setExtra is called; getExtra may return null.
     */
    private Extra extra;


    public int getPosY() {
        return posY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    /**
     * Null items are ignored; the list is created on first use, and duplicates are kept in
     * insertion order.
     */
    public void addItem(ItemConfig.Item item) {
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public int getAdType() {
        return adType;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller show up here; it may be
     * null.
     */
    public List<ItemConfig.Item> getItems() {
        return items;
    }

    public int getFlags() {
        return flags;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public Extra getExtra() {
        return extra;
    }

    public static class Extra {

        /**
         * Starts as an empty HashMap, but setValues can replace it with any map or null, which
         * getValues then returns as is.
         */
        private Map<String, Object> values = new HashMap<>();

        public Map<String, Object> getValues() {
            return values;
        }

        public void setValues(Map<String, Object> values) {
            this.values = values;
        }
    }
}
