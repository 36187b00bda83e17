package encoding;

/**
 * The versioned string codec behind app.library.sdk.config.StringCodec. Like the project's other
 * hidden-string helpers it keeps text as it is: encoding and decoding return their input, so every
 * text counts as encoded.
 */
public class TextCodec {
    public String encode(String text, String version) {
        return text;
    }

    public String decode(String text, String version) {
        return text;
    }

    public boolean isEncoded(String text, String version) {
        return true;
    }
}
