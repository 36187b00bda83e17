package app.ui;

import android.content.Context;
import android.location.Address;

/** What the host app tells the TNC managers: its context, config servers and identity. */
public interface TncEnvironment {
    Context getContext();

    /** Host[:port] names of the config servers, tried in order. */
    String[] getConfigServers();

    Address getAddress(Context context);

    boolean isSdk();

    String getAppId();

    int getVersionCode();

    String getChannel();

    String getCustomInfo();
}
