package app.ui;

/** The body sent when a request has no parameters: an empty JSON object. */
public class DefaultRequestBody {
}
