/*
 * Mutable value holding type, desc and details strings. copy builds a fresh instance from the
 * three given strings. In copyWithDefaults, each set bit of mask replaces the matching argument
 * with the source's field: bit 1 for type, 2 for desc, 4 for details. The last parameter is
 * ignored.
 */
package app.ui;

public class TrendDescription {
    @NotNull
    private String desc;
    @NotNull
    private String details;
    @NotNull
    private String type;

    public TrendDescription(@NotNull String type, @NotNull String desc, @NotNull String details) {
        this.type = type;
        this.desc = desc;
        this.details = details;
    }

    public static TrendDescription copyWithDefaults(
            TrendDescription description,
            String type,
            String desc,
            String details,
            int mask,
            Object unused) {

        // With mask 6, the given type is kept while desc and details come from the source; mask 0
        // uses all three arguments.
        if ((mask & 1) != 0) {
            type = description.type;
        }
        if ((mask & 2) != 0) {
            desc = description.desc;
        }
        if ((mask & 4) != 0) {
            details = description.details;
        }

        return description.copy(type, desc, details);
    }

    @NotNull
    public TrendDescription copy(@NotNull String type, @NotNull String descr, @NotNull String details) {
        return new TrendDescription(type, descr, details);
    }

    @NotNull
    public String getDesc() {
        return desc;
    }

    public void setDesc(@NotNull String desc) {
        this.desc = desc;
    }

    @NotNull
    public String getDetails() {
        return details;
    }

    public void setDetails(@NotNull String details) {
        this.details = details;
    }

    public void setType(@NotNull String type) {
        this.type = type;
    }

    @NotNull
    public String getType() {
        return type;
    }

    @Override
    @NotNull
    public String toString() {
        // Joins the three fields in type, desc, details order, with decoded literal pieces between
        // them.
        return StringDecoder2.decode("") + type + StringDecoder2.decode("") + desc + StringDecoder2.decode("") + details + StringDecoder2.decode("");
    }

    /**
     * Returns 0 whatever the fields hold.
     */
    public int getCode() {
        return 0;
    }
}
