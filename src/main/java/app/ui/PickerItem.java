/*
 * Picker entry with a title and a description. The picker text is the two joined with no
 * separator: title "A" and desc "1" give "A1".
 */
package app.ui;

import apc.umraliliapciis.qfky.drjkz.apcgts;

public class PickerItem implements apcgts {
    private String title = "";
    private String desc = "";

    public PickerItem(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getTitle() {
        return this.title;
    }

    @Override
    public String getPickerViewText() {
        // String concatenation renders a null field as the text "null".
        return this.title + this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
