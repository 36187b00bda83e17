package app.ui;

import java.util.Map;

/** Fetches a config URL and returns the body. */
public interface TncHttpClient {
    String get(TncEnvironment environment, String url, Map<String, String> headers) throws Exception;
}
