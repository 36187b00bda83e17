package app.epidemic.linkage;

import app.weather.main.module.lock.WindowLock;

/** The window lock of a screen (BaseActivity.getWindowLock()). */
public class Callbacks extends WindowLock {
}
