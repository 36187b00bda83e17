package app.ui;

public class ByteKeyConstants {


    /**
     * 固定 Key 字节数组
     */
    public static final byte[] KEY_BYTES = {
            0, 0, 0, 0,
            0, 0, 0, 0
    };

    /**
     * 固定 Seed 值
     */
    public static final int MAGIC_SEED = -2012129793;


    /**
     * 字符编码方式
     */
    public static final String CHARSET_NAME = "UTF-8";

    /**
     * Key 的版本号
     */

    public static final int KEY_VERSION = 2;
}
