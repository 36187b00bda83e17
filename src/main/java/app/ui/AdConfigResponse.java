package app.ui;

import java.util.List;

/** The ad config of one {@link AdSequenceLoader} slot (Gson bean): on when code is 1, the load timeout and the groups to try in turn. */
public class AdConfigResponse {
    private int code;
    private int timeout;
    private List<AdGroup> groups;

    public int getCode() {
        return code;
    }

    public int getTimeout() {
        return timeout;
    }

    public List<AdGroup> getGroups() {
        return groups;
    }
}
