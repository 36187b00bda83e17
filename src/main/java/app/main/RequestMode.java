package app.main;

/** Where a data request may be answered from: ONLINE_ONLY always asks the server. */
public enum RequestMode {
    ONLINE_ONLY
}
