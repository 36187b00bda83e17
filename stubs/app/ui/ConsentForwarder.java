// Stand-in for an SDK's privacy-consent hook (see SdkConsentHook).
package app.ui;

/** An SDK's consent hook; ignores the change (the SDK is not in this build). */
public class ConsentForwarder extends SdkConsentHook {
}
