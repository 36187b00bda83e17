package cleaner.core.sdk.net.api.service;

/** The cleaner server's Retrofit service (no requests are made through it yet). */
public interface ApiService {
}
