package common;

import java.util.List;
import java.util.Map;

/** A server's answer: the body bytes, the headers, and the request's ids. */
public class HttpResponse {
    public byte[] data;
    public Map<String, List<String>> headers;
    public String requestId;
    public String gsid;
}
