// Stand-in for the Baidu content-ad SDK's request parameters (com.baidu.mobads.sdk.api.CPUAdRequest).
package com.baidu.mobads.sdk.api;

/** Parameters of a content-ad request. */
public class CPUAdRequest {
    private CPUAdRequest() {
    }

    /** Builds the parameters. */
    public static class Builder {
        public Builder setDownloadAppConfirmPolicy(int policy) {
            return this;
        }

        public Builder setCustomUserId(String id) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            return this;
        }

        public CPUAdRequest build() {
            return new CPUAdRequest();
        }
    }
}
