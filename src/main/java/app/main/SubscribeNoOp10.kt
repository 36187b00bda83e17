/*
 * Shared stateless zero-argument callback whose invocation does nothing at all.
 */
package app.main

internal object SubscribeNoOp10 : Function0<Unit> {
    override fun invoke() {}
}
