package app.ui;

import apc.sdk.core.data.storage.AdItemData;

import java.util.List;

/** One group of an {@link AdConfigResponse}: the ads loaded together (Gson bean). */
public class AdGroup {
    private List<AdItemData> items;

    public List<AdItemData> getItems() {
        return items;
    }
}
