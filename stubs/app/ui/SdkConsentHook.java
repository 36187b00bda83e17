// Stand-in for the consent hooks of the SDKs that AppInitializer tells about a privacy-consent change
// (ConsentForwarder, ConsentRelay, ConsentObserver, ConsentHandler, ConsentReceiver).
package app.ui;

/** An SDK's consent hook. The SDKs are not in this build, so the hooks ignore the change. */
public abstract class SdkConsentHook implements ConsentListener {
    @Override
    public void onStateChanged(boolean agreed) {
    }

    @Override
    public void onDestroy() {
    }
}
