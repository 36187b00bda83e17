package apc.sdk.core.ads.loader;

/** An ad request record that {@link AdDispatcher} hands to the ad SDK. */
public final class AdRecord {
    private AdRecord() {
    }

    /** Which ad (type, unit id) for which request and session, the load step, and whether a cached ad may serve. */
    public static final class Builder {
        private int adType;
        private String adId;
        private String requestId;
        private String sessionId;
        private int step;
        private boolean fromCache;

        private Builder() {
        }

        public static Builder obtain() {
            return new Builder();
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setFromCache(boolean fromCache) {
            this.fromCache = fromCache;
        }

        public String getAdId() {
            return adId;
        }

        public int getStep() {
            return step;
        }

        public boolean isFromCache() {
            return fromCache;
        }
    }
}
