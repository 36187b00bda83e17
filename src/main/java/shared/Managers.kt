package shared

/** The app-wide caches that the main screen empties when it goes away. */
object Managers {
    private val cache = PageCache()
    private val players = Releasable()
    private val loaders = Releasable()

    @JvmStatic
    fun first(): PageCache = cache

    @JvmStatic
    fun second(): Releasable = players

    @JvmStatic
    fun third(): Releasable = loaders

    /** Values kept for the pages of the main screen. */
    class PageCache {
        private val values = HashMap<String, Any>()

        fun clear() = values.clear()
    }

    /** A resource held while the main screen lives. */
    class Releasable {
        var released = false
            private set

        fun release() {
            released = true
        }
    }
}
