package core.base.common.storage.cache;

/** One ad source of an ad config (Gson bean): its ad platform and its settings (an ad item as JSON). */
public class AdSource {
    private int platform;
    private Object config;

    public int getPlatform() {
        return platform;
    }

    public Object getConfig() {
        return config;
    }
}
