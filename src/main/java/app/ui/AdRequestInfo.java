package app.ui;

/** The parameters of one ad request that {@link AdLoader2#requestAd} passes on to {@link AdLoader2#doRequest}. */
public class AdRequestInfo {
}
