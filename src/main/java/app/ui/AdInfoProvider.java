package app.ui;

/** The app's account with the ad network. */
public interface AdInfoProvider {
    String getAccountId();

    String getAccountSecret();

    String getAccountKey();
}
