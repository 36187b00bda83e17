package support;

/** {@link app.ui.Action} under the name the float-ad splash step uses. */
public interface Action extends app.ui.Action {
}
