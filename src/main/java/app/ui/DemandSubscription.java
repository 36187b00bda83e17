/*
 * Exposes a request call taking a long count, and a cancel call.
 */
package app.ui;

public interface DemandSubscription {
    void request(long l);

    void cancel();
}
