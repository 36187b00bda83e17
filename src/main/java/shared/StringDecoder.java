package shared;

/** Hidden-string accessor: returns its input unchanged (no decoding). */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
