package apc.sdk.core.data.storage;

/** One ad of an ad group (Gson bean): the ad platform it comes from and its settings (an ad item as JSON). */
public class AdItemData {
    private String source;
    private Object payload;

    public String getSource() {
        return source;
    }

    public Object getPayload() {
        return payload;
    }
}
