/*
 * Error callback bound to one subscriber; each invocation passes the given throwable unchanged to
 * that subscriber's onError.
 */
package app.main

import app.ui.StringDecoder2

internal class SubscribeError2(
    private val subscriber: Subscriber<Any>
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        val test = StringDecoder2.decode(obfuscatedValue = "Chs=")
        subscriber.onError(e)
    }
}
