/*
 * Request base whose withTag wraps a string in TagInfo, stores it through setTag and returns this
 * cast to T for chaining.
 */
package app.ui;

import app.core.lib.model.request.base.tag.TaggableRequest;

/**
 * @param <T> the concrete builder type
 */
public abstract class TaggedBuilder<T extends TaggedBuilder> extends TaggableRequest {

    public T withTag(String tag) {
        TagInfo tagInfo = new TagInfo(tag);
        setTag(tagInfo);
        return (T) this;
    }
}
