/*
 * Gson-mapped model of a score report: a title and description texts, avoidValue and properValue,
 * a list of level items and a list of area items. Every field maps to the JSON key named in its
 * SerializedName and is reached only through plain getters and setters, with no validation or
 * conversion. The values are Strings except the Integer fields of the level items. The report and
 * its nested classes are Serializable, so a parsed report can be passed on as one object.
 */
package app.cleaner.core.storage.scan;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ScoreReport implements Serializable {

    @SerializedName("areaItemList")
    private List<AreaItemListDTO> areaItemList;
    @SerializedName("avoidValue")
    private String avoidValue;
    @SerializedName("description")
    private String description;
    @SerializedName("descriptionTitle")
    private String descriptionTitle;
    @SerializedName("properValue")
    private String properValue;
    @SerializedName("scoreItemsList")
    private List<ScoreItemsListDTO> scoreItemsList;
    @SerializedName("title")
    private String title;

    /**
     * Calls echoClassName and drops its result, then returns the runtime class's simple name
     * written twice.
     */
    public String doubledClassName() {
        echoClassName();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    /**
     * Same steps and same result as doubledClassName.
     */
    public String mirrorClassName() {
        echoClassName();
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    /**
     * Example: ScoreReport gives ScoreReportScoreReport; an empty simple name is returned
     * unchanged.
     */
    public String echoClassName() {
        String s = this.getClass().getSimpleName();
        if (s.isEmpty())return s;
        return s+s;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no areaItemList key.
     */
    public List<AreaItemListDTO> getAreaItemList() {
        return areaItemList;
    }

    /**
     * Kept as a String, like properValue; any numeric use is left to the reader of this object.
     */
    public String getAvoidValue() {
        return avoidValue;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionTitle() {
        return descriptionTitle;
    }

    public String getProperValue() {
        return properValue;
    }

    /**
     * Returns the stored list itself, or null when the JSON had no scoreItemsList key.
     */
    public List<ScoreItemsListDTO> getScoreItemsList() {
        return scoreItemsList;
    }

    public String getTitle() {
        return title;
    }

    public void setAreaItemList(List<AreaItemListDTO> areaItemList) {
        this.areaItemList = areaItemList;
    }

    public void setAvoidValue(String avoidValue) {
        this.avoidValue = avoidValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionTitle(String descriptionTitle) {
        this.descriptionTitle = descriptionTitle;
    }

    public void setProperValue(String properValue) {
        this.properValue = properValue;
    }

    public void setScoreItemsList(List<ScoreItemsListDTO> scoreItemsList) {
        this.scoreItemsList = scoreItemsList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void pauseShort() {
        for (int i = 0; i < 31; i++) {}
    }

    /**
     * One level entry with a name and text. lv and posidLv are Integers, so a missing JSON key
     * leaves them null rather than 0.
     */
    public static class ScoreItemsListDTO implements Serializable {

        @SerializedName("lv")
        private Integer lv;
        @SerializedName("nameLv")
        private String nameLv;
        @SerializedName("posidLv")
        private Integer posidLv;
        @SerializedName("textLv")
        private String textLv;

        public Integer getLv() {
            return lv;
        }

        public String getNameLv() {
            return nameLv;
        }

        public Integer getPosidLv() {
            return posidLv;
        }

        public String getTextLv() {
            return textLv;
        }

        public void setLv(Integer lv) {
            this.lv = lv;
        }

        public void setNameLv(String nameLv) {
            this.nameLv = nameLv;
        }

        public void setPosidLv(Integer posidLv) {
            this.posidLv = posidLv;
        }

        public void setTextLv(String textLv) {
            this.textLv = textLv;
        }
    }

    public void pauseMedium() {
        for (int pause = 0; pause < 36; pause++) {pause += 0;}
    }

    public void pauseLong() {
        for (int pause = 0; pause < 71; pause++) {pause += 0;}
    }

    /**
     * One area entry: a key/value pair with a description and an icon reference, all Strings
     * exactly as parsed.
     */
    public static class AreaItemListDTO implements Serializable {

        @SerializedName("desc")
        private String desc;
        @SerializedName("icon")
        private String icon;
        @SerializedName("key")
        private String key;
        @SerializedName("value")
        private String value;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
