package app.ui;

import core.base.common.storage.cache.AdSource;

import java.util.List;

/** The ad config of one {@link AdLoader3} key (Gson bean): on when status is 1, its sources, and the slot order of the results. */
public class NativeAdConfig {
    private int status;
    private List<AdSource> sources;
    private List<Integer> slotIds;

    public int getStatus() {
        return status;
    }

    public List<AdSource> getSources() {
        return sources;
    }

    public List<Integer> getSlotIds() {
        return slotIds;
    }
}
