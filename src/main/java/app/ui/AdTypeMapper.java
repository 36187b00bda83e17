package app.ui;

/**
 * Maps the ad-type codes between the ad configs, the ad SDK and the reports. They use the same codes
 * in this app, so each mapping hands its code back.
 */
public final class AdTypeMapper {
    private AdTypeMapper() {
    }

    /** Config ad type to the SDK's ad type. */
    public static int map(int type) {
        return type;
    }

    /** Ad platform of a source to the SDK's ad type. */
    public static int toAdType(int platform) {
        return platform;
    }

    /** SDK ad type to the code in reports. */
    public static int toReportCode(int adType) {
        return adType;
    }
}
