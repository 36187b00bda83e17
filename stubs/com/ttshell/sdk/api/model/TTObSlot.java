// Stand-in for the third ad SDK's ad request (com.ttshell.sdk.api.model.TTObSlot): code id, sizes and count.
package com.ttshell.sdk.api.model;

/**
 * Builder sets code id, count and int-truncated express size on one slot; two setters keep
 * nothing.
 */
public final class TTObSlot {
    public String codeId;
    public int obCount = 1;
    public int width;
    public int height;

    public static final class Builder {
        private final TTObSlot slot = new TTObSlot();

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

        public Builder setObCount(int count) {
            slot.obCount = count;
            return this;
        }

        public TTObSlot build() {
            return slot;
        }
    }
}
