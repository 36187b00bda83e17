package app.ui

/** Hidden-string accessor: the app's strings stay as they are given (no decoding). */
object StringDecoder2 {
    @JvmStatic
    fun decode(obfuscatedValue: String): String = obfuscatedValue
}
