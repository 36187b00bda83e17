package core.base.common.app;

/** Static access to the application context (the same as {@link app.sdk.core.context.AppContextHolder}). */
public class AppContextHolder extends app.sdk.core.context.AppContextHolder {
    private AppContextHolder() {
    }
}
