/*
 * Static wrapper that passes each string to the shared StringCodec's encode, decode or verify,
 * always with the fixed VER string as the second argument.
 */
package app.ui;

public final class VersionedCodec {
    private static final String VER = "V9.3.0-bdfeed-beta1";
    public static final StringCodec codec = new StringCodec();

    public static String encode(String data){
        return codec.encode(data, VER);
    }

    public static String decode(String data){
        return codec.decode(data, VER);
    }

    public static boolean verify(String data){
        return codec.verify(data, VER);
    }
}
