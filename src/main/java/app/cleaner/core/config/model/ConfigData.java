/*
 * Holds a parsed configuration payload whose JSON keys map onto list fields through Gson's
 * SerializedName annotations. The getters return the stored lists as they are, so a key missing
 * from the payload leaves its getter returning null.
 */
package app.cleaner.core.config.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConfigData {

    @SerializedName("ad_card")
    private List<ConfigItem> adCard;

    @SerializedName("ad_native")
    private List<ConfigItem> adNative;

    @SerializedName("ad_order")
    private List<String> adOrder;

    @SerializedName("ad_space")
    private List<ConfigItem> adSpace;

    @SerializedName("ad_suspend_button")
    private List<ConfigItem> adSuspendButton;

    @SerializedName("label_zgjm")
    private List<ConfigItem> labelZgjm;

    @SerializedName("pc_tools")
    private List<ConfigItem> pcTools;

    /**
     * Returns the simple class name written twice, so "ConfigData" becomes "ConfigDataConfigData".
     * An empty simple name, as an anonymous subclass would have, comes back empty.
     */
    public String getClassNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceAlt() {
        // The result of this call is discarded, and the returned value comes from the lines below.
        getClassNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public String getClassNameTwiceOther() {
        getClassNameTwice();
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public List<ConfigItem> getAdCard() {
        return adCard;
    }

    public List<ConfigItem> getAdNative() {
        return adNative;
    }

    public List<String> getAdOrder() {
        return adOrder;
    }

    public List<ConfigItem> getAdSpace() {
        return adSpace;
    }

    public List<ConfigItem> getAdSuspendButton() {
        return adSuspendButton;
    }

    public List<ConfigItem> getLabelZgjm() {
        return labelZgjm;
    }

    public List<ConfigItem> getPcTools() {
        return pcTools;
    }

    // Empty loop with no effect.
    public void loopTwentySevenTimes() {
        for (int i = 0; i < 27; i++) {
        }
    }

    // Empty loop with no effect.
    public void loopThirtyOneTimes() {
        for (int i = 0; i < 31; i++) {
        }
    }

}
