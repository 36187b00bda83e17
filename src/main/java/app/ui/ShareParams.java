/*
 * Mutable share payload with public fields and setters that each return the same object for
 * chaining. create gives a blank instance; copyOf copies all nine fields into a new instance, and
 * given null it behaves like create.
 */
package app.ui;

import androidx.annotation.Nullable;

public class ShareParams {
    public String tag;
    public String title;
    /**
     * Defaults to false; the other fields start as null.
     */
    public boolean cancelable = false;
    public String imageUrl;
    public String description;
    public String buttonText;
    public String linkUrl;
    public String channel;
    /**
     * No chained setter exists for extra; it is set through the public field and carried over by
     * copyOf.
     */
    public String extra;

    /**
     * Copies field by field. The strings are shared, but a later setter call on either object does
     * not affect the other.
     */
    private ShareParams(@Nullable ShareParams params) {
        if (params == null)
            return;
        this.title = params.title;
        this.description = params.description;
        this.imageUrl = params.imageUrl;
        this.cancelable = params.cancelable;
        this.buttonText = params.buttonText;
        this.linkUrl = params.linkUrl;
        this.tag = params.tag;
        this.channel = params.channel;
        this.extra = params.extra;
    }

    public static ShareParams create() {
        return new ShareParams(null);
    }

    public static ShareParams copyOf(@Nullable ShareParams params) {
        return new ShareParams(params);
    }

    /**
     * 设置标签
     */
    public ShareParams setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * 设置标题
     */
    public ShareParams setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * 设置内容
     */
    public ShareParams setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * 设置按钮文案
     */
    public ShareParams setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    /**
     * 设置链接
     */
    public ShareParams setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
        return this;
    }

    /**
     * 设置图片地址
     */
    public ShareParams setImageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    /**
     * 设置通道
     */
    public ShareParams setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    /**
     * 设置是否可取消
     */
    public ShareParams setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }
}
