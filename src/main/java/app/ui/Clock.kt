package app.ui

/** The app's clock: device time corrected by the offset to the weather server's time. */
object Clock {
    @Volatile
    private var offsetMillis = 0L

    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + offsetMillis

    /** Takes [serverTimeMillis], received [latencyMillis] after the server stamped it, as the current time. */
    @JvmStatic
    fun syncServerTime(serverTimeMillis: Long, latencyMillis: Long) {
        offsetMillis = serverTimeMillis + latencyMillis - System.currentTimeMillis()
    }
}
