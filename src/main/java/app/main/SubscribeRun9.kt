/*
 * Completion callback holding one subscriber; each invocation calls that subscriber's onComplete.
 */
package app.main

internal class SubscribeRun9(
    private val subscriber: Subscriber<Any>
) : Function0<Unit> {
    override fun invoke() { subscriber.onComplete() }
}
