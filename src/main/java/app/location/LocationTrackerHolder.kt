/*
 * Holds one shared LocationTracker, created on first access to SingletonHolder and exposed through
 * the companion.
 */
package app.location

class LocationTrackerHolder private constructor() {
    object SingletonHolder {
        private val manager = LocationTracker()

        val instance: LocationTracker
            get() = manager
    }

    companion object {
        val instance: LocationTracker = SingletonHolder.instance
    }
}
