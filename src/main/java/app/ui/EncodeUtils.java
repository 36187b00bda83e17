/*
 * Static wrappers for URL encoding and decoding, Base64 through android.util.Base64 with NO_WRAP,
 * HTML-to-Spanned conversion and HTML escaping. Every method except base64Encode(String) maps null
 * or empty input to an empty result, either "" or a zero-length array, before calling the platform
 * API. The private constructor keeps the class from being instantiated.
 */
package app.ui;

import android.os.Build;
import android.text.Html;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class EncodeUtils {
    private EncodeUtils() {
    }

    public static String urlDecode(String input) {
        // Delegates with UTF-8, so both "a%20b" and "a+b" decode to "a b".
        return urlDecode(input, "UTF-8");
    }
    /**
     * 将字符串按照URL解码
     *
     * @param input 输入字符串
     * @param enc   字符集名称
     * @return 解码后字符串
     */
    public static String urlDecode(String input, String enc) {
        if (null == input || input.length() == 0) {
            return "";
        }

        try {
            return URLDecoder.decode(input, enc);
        } catch (UnsupportedEncodingException e) {
            // A charset name the runtime does not support becomes an unchecked AssertionError, so
            // callers handle no checked exception.
            throw new AssertionError(e);
        }
    }
    /**
     * 使用BASE64进行解码
     *
     * @param input 输入字符串
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(String input) {
        if (null == input || input.length() == 0) {
            return new byte[0];
        }

        // Malformed Base64 input makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(input, Base64.NO_WRAP);
    }
    /**
     * 使用BASE64进行解码
     *
     * @param input 输入字节数组
     * @return 解码后的字节数组
     */
    public static byte[] base64Decode(byte[] input) {
        if (null == input || input.length == 0) {
            return new byte[0];
        }

        return Base64.decode(input, Base64.NO_WRAP);
    }

    /**
     * 使用BASE64进行编码
     *
     * @param input 输入字符串
     * @return 编码后的字节数组
     */
    public static byte[] base64Encode(String input) {
        // String.getBytes() uses the platform default charset, and a null input throws
        // NullPointerException here instead of giving an empty array.
        return base64Encode(input.getBytes());
    }

    /**
     * 利用Base64编码字节数组
     *
     * @param input 原始字节数组
     * @return 编码后的字节数组
     */
    public static byte[] base64Encode(byte[] input) {
        if (null == input || input.length == 0) {
            return new byte[0];
        }

        /*
         * Base64类中默认有换行符,所以一串BASE64字符串过长的话,显示的时候会换行
         * 没有换行符的代码 Base64.NO_WRAP
         */
        return Base64.encode(input, Base64.NO_WRAP);
    }
    /**
     * Html2Spanned效果，兼容不同版本
     */
    public static CharSequence fromHtml(String html) {
        if (null == html || html.length() == 0) {
            return "";
        }

        // API 24 and later use the two-argument form in legacy mode; older versions fall back to
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
    
    /**
     * 利用Base64编码字节数组
     *
     * @param input 原始字节数组
     * @return 编码之后的字符串
     */
    public static String base64EncodeToString(byte[] input) {
        if (null == input || input.length == 0) {
            return "";
        }

        // Returns text rather than bytes; for example, the bytes of "Man" encode to "TWFu".
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }

    /**
     * 将内容中HTML标签进行转码
     *
     * @param content 原字符串
     * @return 转换后字符串
     */
    public static String escapeHtml(CharSequence content) {
        if (null == content || content.length() == 0) {
            return "";
        }

        StringBuilder result = new StringBuilder();
        int len = content.length();
        // Each of the five characters & < > " ' becomes its entity and every other character is
        // copied, so "a<b & c" gives "a&lt;b &amp; c". An & that already starts an entity is
        // escaped again, so escaping twice turns "<" into "&amp;lt;".
        for (int i = 0; i < len; i++) {
            char symbol = content.charAt(i);
            switch (symbol) {
                case '&':
                    result.append("&amp;");
                    break;
                case '>':
                    result.append("&gt;");
                    break;
                case '<':
                    result.append("&lt;");
                    break;
                case '"':
                    result.append("&quot;");
                    break;
                case '\'':
                    result.append("&#39;");
                    break;
                default:
                    result.append(symbol);
            }
        }
        return result.toString();
    }
    /**
     * 对URL进行编码，默认UTF-8
     *
     * @param input 输入字符串
     * @return 编码后的字符串
     */
    public static String urlEncode(String input) {
        return urlEncode(input, "UTF-8");
    }

    /**
     * 对URL进行编码
     *
     * @param input 输入字符串
     * @param enc   字符集名称
     * @return 编码后的字符串
     */
    public static String urlEncode(String input, String enc) {
        if (null == input || input.length() == 0) {
            return "";
        }

        try {
            // URLEncoder uses form encoding, so a space becomes "+" rather than "%20"; for
            // example, "a b&c" gives "a+b%26c".
            return URLEncoder.encode(input, enc);
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
