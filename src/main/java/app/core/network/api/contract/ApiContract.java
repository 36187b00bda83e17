package app.core.network.api.contract;

/** Contracts of the app's network API models. */
public interface ApiContract {
    /** A server answer that says by itself whether it succeeded. */
    interface ApiResult {
        int getCode();

        String getMsg();

        boolean isSucceed();
    }
}
