/*
 * Thin static wrapper that forwards encoding, decoding and the encoded-check to one shared
 * TextCodec, passing BuildConfig.VERSION_NAME as the second argument in each of the three calls.
 */
package app.library.sdk.config;

import encoding.TextCodec;

/**
 * 借助 codec 并以 SDK 版本名为参数处理字符串。
 */
public final class StringCodec {
    /**
     * Shared by all three methods and public, so callers can also reach it directly with a
     * different second argument.
     */
    public static final TextCodec codec = new TextCodec();

    /**
     * 对字符串进行编码。
     *
     * @param plainText 原始字符串。
     * @return 编码后的字符串。
     */
    public static String encodeText(String plainText) {
        // VERSION_NAME is a compile-time String constant, so its value is copied into this class
        // when compiled; changing it in BuildConfig requires recompiling this class too.
        return codec.encode(plainText, BuildConfig.VERSION_NAME);
    }

    /**
     * 对字符串进行解码。
     *
     * @param cipherText 要解码的字符串。
     * @return 解码后的字符串。
     */
    public static String decodeText(String cipherText) {
        return codec.decode(cipherText, BuildConfig.VERSION_NAME);
    }

    /**
     * 由 codec 判断字符串是否已编码。
     *
     * @param text 要检查的字符串。
     * @return codec 的判断结果。
     */
    public static boolean isEncoded(String text) {
        return codec.isEncoded(text, BuildConfig.VERSION_NAME);
    }

    public void runSetupA() {
        runSetupB();
        int idx = 0;
        while (idx < 50) { idx++; }
        runSetupB();
    }

    public void runSetupB() {
        int idx = 0;
        while (idx < 58) { idx++; }
        pauseShort();
    }

    public String buildTagA() {
        buildTagB();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String buildTagB() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public void pauseShort() {
        int idx = 0;
        while (idx < 68) { idx++; }
    }

    public void pauseTiny() {
        int idx = 0;
        while (idx < 16) { idx++; }
    }
}
