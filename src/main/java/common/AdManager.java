package common;

import app.ui.AdLoader;

/** {@link AdLoader} under the name the float-ad step's twin uses (its static calls are inherited). */
public class AdManager extends AdLoader {
}
