package app.ui;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

/** How the shared HTTP client finds a host's addresses: DEFAULT asks the system. */
public final class HttpSettings implements Dns {
    public static final HttpSettings DEFAULT = new HttpSettings();

    private HttpSettings() {
    }

    @NonNull
    @Override
    public List<InetAddress> lookup(@NonNull String hostname) throws UnknownHostException {
        return Dns.SYSTEM.lookup(hostname);
    }
}
