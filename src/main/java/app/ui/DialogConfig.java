/*
 * Holder of dialog settings, created from a key, whose setters each return the same object for
 * chaining. Style starts at 1, the other ints at 0 and the strings at null.
 */
package app.ui;

import java.util.Objects;

public class DialogConfig {
    private int gravity;
    private String key;
    private int style = 1;
    private String title;
    private String message;
    private int width;
    private int height;

    /**
     * The key is set only here, through create, and has no setter.
     */
    private DialogConfig(String str) {
        this.key = str;
    }

    public static DialogConfig create(String str) {
        return new DialogConfig(str);
    }

    public DialogConfig setMessage(String str) {
        this.message = str;
        return this;
    }

    public DialogConfig setWidth(int i) {
        this.width = i;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public int getWidth() {
        return this.width;
    }

    public DialogConfig setTitle(String str) {
        this.title = str;
        return this;
    }

    public DialogConfig setHeight(int i) {
        this.height = i;
        return this;
    }

    public int getHeight() {
        return this.height;
    }

    public DialogConfig setStyle(int i) {
        this.style = i;
        return this;
    }

    public DialogConfig setGravity(int i) {
        this.gravity = i;
        return this;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStyle() {
        return this.style;
    }

    public String getKey() {
        return this.key;
    }

    public int getGravity() {
        return this.gravity;
    }

    /**
     * Equality uses only title, width and height, and ignores key, message, style and gravity. So
     * create("a").setTitle("t") and create("b").setTitle("t") are equal and count as one element
     * in a HashSet.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DialogConfig)) {
            return false;
        }
        DialogConfig dialogConfig = (DialogConfig) obj;
        return Objects.equals(this.title, dialogConfig.title) && Objects.equals(this.width, dialogConfig.width) && Objects.equals(this.height, dialogConfig.height);
    }

    /**
     * Hashes the same three fields that equals compares, which keeps the two methods consistent.
     */
    public int hashCode() {
        return Objects.hash(this.title, this.width, this.height);
    }
}
