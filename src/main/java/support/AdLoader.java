package support;

/** {@link app.ui.AdLoader} under the name the float-ad splash step uses (its static calls are inherited). */
public class AdLoader extends app.ui.AdLoader {
}
