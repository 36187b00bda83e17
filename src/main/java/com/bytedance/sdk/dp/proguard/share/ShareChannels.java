/*
 * Defines the three channel keys used by the share list and a check that accepts only those keys.
 */
package com.bytedance.sdk.dp.proguard.share;

/**
 * 分享渠道配置
 *
 */
public class ShareChannels {

    /**
     * 渠道类型常量
     */
    public static final String CHANNEL_REPORT = "report";
    public static final String CHANNEL_COPY_LINK = "copy_link";
    public static final String CHANNEL_PRIVACY_SETTING = "privacy_setting";

    /**
     * 渠道验证工具
     */
    public static class ChannelValidator {

        /**
         * 验证渠道是否有效
         *
         * @param channel 渠道名称
         * @return 是否为有效渠道
         */
        public static boolean isValidChannel(String channel) {
            // A null channel fails first. Otherwise matching is exact and case-sensitive, so
            // "Report" or " report" is rejected.
            return channel != null && (
                CHANNEL_REPORT.equals(channel) ||
                CHANNEL_COPY_LINK.equals(channel) ||
                CHANNEL_PRIVACY_SETTING.equals(channel)
            );
        }
    }
}
