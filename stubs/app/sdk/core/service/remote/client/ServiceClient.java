// Stand-in for the remote-service SDK's client (app.sdk.core.service.remote.client.ServiceClient).
package app.sdk.core.service.remote.client;

import android.content.Context;

/** The remote service's client. There is no service here: its enabled flag is unknown (null). */
public class ServiceClient {
    public ServiceClient(Context context) {
    }

    public Boolean getEnabledFlag() {
        return null;
    }
}
