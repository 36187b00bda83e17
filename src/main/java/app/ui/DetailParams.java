package app.ui;

import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;

/** What a news detail page opens with: the item, whether it comes from a related list (and that list's category), the widget's params and listener. */
public class DetailParams {
    public boolean related;
    public String relatedCategory;
    public LocationInfo item;
    public DPWidgetNewsParams widgetParams;
    public IDPNewsListener newsListener;

    protected DetailParams() {
    }

    public static DetailParams obtain() {
        return new DetailParams();
    }

    public DetailParams setRelated(boolean related, String category) {
        this.related = related;
        this.relatedCategory = category;
        return this;
    }

    public DetailParams setWidgetParams(DPWidgetNewsParams params) {
        widgetParams = params;
        return this;
    }

    public DetailParams setItem(LocationInfo item) {
        this.item = item;
        return this;
    }

    public DetailParams setNewsListener(IDPNewsListener listener) {
        newsListener = listener;
        return this;
    }
}
