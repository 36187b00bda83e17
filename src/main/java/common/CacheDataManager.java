package common;

/** Decides whether the location engine may use the network now. */
public interface CacheDataManager {
    boolean isNetworkAllowed();
}
