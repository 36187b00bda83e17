package app.ui;

/** The application context, for code that has none at hand. */
public final class AppContextHolder extends app.sdk.core.context.AppContextHolder {
    private AppContextHolder() {
    }
}
