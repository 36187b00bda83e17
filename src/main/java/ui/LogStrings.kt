package ui

/** Hidden-string accessor of the location code: strings stay as they are given (no decoding). */
object LogStrings {
    @JvmStatic
    fun stringDefault(value: String): String = value
}
