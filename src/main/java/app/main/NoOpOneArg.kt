/*
 * Shared one-argument callback that accepts any value, including null, and ignores it.
 */
package app.main

internal object NoOpOneArg : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {}
}
