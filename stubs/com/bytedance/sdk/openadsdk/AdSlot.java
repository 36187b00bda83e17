// Stand-in for the ad SDK's ad request (com.bytedance.sdk.openadsdk.AdSlot): code id, sizes and count.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    public String codeId;
    public int adCount = 1;
    public int width;
    public int height;

    public static final class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        /**
         * The ad SDK keeps express sizes as separate floats; this stub truncates them into width
         * and height.
         */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = (int) width;
            slot.height = (int) height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
