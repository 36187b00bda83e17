package support;

import android.content.Context;

import java.util.Map;

import app.ui.RequestBodyBuilder;
import app.ui.RequestHeaders;

/** Signs the quiz server's requests as the app server's are signed: the body and the headers of one moment. */
public final class SignUtils {
    private SignUtils() {
    }

    /** The signed, encrypted body of the JSON parameters. */
    public static String sign(Context context, String json, long time) {
        return new RequestBodyBuilder().buildBody(context, json, time);
    }

    /** The app server's headers, with the time that signed the body. */
    public static Map<String, String> headers(Context context, long time) {
        Map<String, String> headers = RequestHeaders.getInstance().get();
        headers.put("time", String.valueOf(time));
        return headers;
    }
}
