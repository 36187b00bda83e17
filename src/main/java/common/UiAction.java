package common;

import app.ui.Action;

/** {@link Action} under the name the float-ad step's twin uses. */
public interface UiAction extends Action {
}
