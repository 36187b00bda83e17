package app.epidemic.linkage;

/** The remote config the app's server returns: whether this user is a store-review (audit) user. */
public class ResultItem {
    public boolean audit;
}
