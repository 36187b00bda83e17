package app.weather.trend;

import app.weather.main.module.lock.WindowLock;

/** A screen whose prompt windows take turns through one WindowLock. */
public interface WindowLockProvider {
    WindowLock getWindowLock();
}
