package core.base.common.ad.loader;

/** Ad slots of the native ad loader. */
public final class AdSlot {
    private AdSlot() {
    }

    /** One native ad request: how many ads of which unit and type, at what size (dp); the SDK fills in how it went. */
    public static final class Request {
        private int count;
        private float width;
        private float height;
        private int adType;
        private String adId;
        private long loadDuration;
        private boolean cached;

        private Request() {
        }

        public static Request create() {
            return new Request();
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdType() {
            return adType;
        }

        public String getAdId() {
            return adId;
        }

        /** How long the SDK took to answer (ms). */
        public long getLoadDuration() {
            return loadDuration;
        }

        /** Whether the SDK answered from its ad cache. */
        public boolean isCached() {
            return cached;
        }
    }
}
