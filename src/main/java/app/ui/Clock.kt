package app.ui

/** The app's clock. */
class Clock {
    companion object {
        @JvmStatic
        fun now(): Long = System.currentTimeMillis()
    }
}
