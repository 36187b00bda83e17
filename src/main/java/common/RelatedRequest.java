/*
 * A builder-style subclass of DetailParams: every setter returns this, so calls chain after
 * builder().
 */
package common;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.ui.DetailParams;
import app.ui.LocationInfo;

/** {@link DetailParams} under the related list's names, with the category the item was listed in. */
public class RelatedRequest extends DetailParams {
    public String categoryName;
    /**
     * Kept here as well as handed to the base through setWidgetParams; the category name is kept
     * only in this class.
     */
    public DPWidgetNewsParams params;

    public static RelatedRequest builder() {
        return new RelatedRequest();
    }

    public RelatedRequest setOption(boolean related, String option) {
        setRelated(related, option);
        return this;
    }

    public RelatedRequest setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    /**
     * Narrows the return type so that a chain passing through setItem keeps RelatedRequest's
     * setters.
     */
    @Override
    public RelatedRequest setItem(LocationInfo item) {
        super.setItem(item);
        return this;
    }

    public RelatedRequest setParams(DPWidgetNewsParams params) {
        this.params = params;
        setWidgetParams(params);
        return this;
    }
}
