package app.core.lib.model.request.base.tag;

import app.ui.TagInfo;

/** A request that carries a tag. */
public abstract class TaggableRequest {
    private TagInfo tag;

    public void setTag(TagInfo tag) {
        this.tag = tag;
    }
}
