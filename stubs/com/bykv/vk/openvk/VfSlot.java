// Stand-in for the second ad SDK's ad request (com.bykv.vk.openvk.VfSlot): code id, sizes and count.
package com.bykv.vk.openvk;

/**
 * Builder keeps only code id, count (default 1) and express size, truncated; deep-link and image
 * sizes dropped.
 */
public final class VfSlot {
    public String codeId;
    public int adCount = 1;
    public int width;
    public int height;

    public static final class Builder {
        private final VfSlot slot = new VfSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.width = (int) width;
            slot.height = (int) height;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public VfSlot build() {
            return slot;
        }
    }
}
