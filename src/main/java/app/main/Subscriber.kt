package app.main

/** What the Subscribe* callbacks hand their events on to. */
internal interface Subscriber<T> {
    fun onError(e: Throwable)
    fun onComplete()
}
