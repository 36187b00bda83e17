package app.ui;

/** Base of the ad listener wrappers: knows the ad kind (tag) and unit, and logs through {@link UnitLog}. */
public class BaseAdLoader {
    private final String tag;
    private final String unitId;

    public BaseAdLoader(String tag, String unitId) {
        this.tag = tag;
        this.unitId = unitId;
    }

    protected void logInfo(String message) {
        UnitLog.logInfo(tag, unitId, message);
    }

    protected void logError(String message) {
        UnitLog.logFormattedError("{0} {1}: {2}", tag, unitId, message);
    }
}
