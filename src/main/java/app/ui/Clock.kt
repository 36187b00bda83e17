package app.ui

/** The app's clock: the current time in milliseconds (an object, so Java calls `Clock.INSTANCE.now()`). */
object Clock {
    fun now(): Long = System.currentTimeMillis()
}
