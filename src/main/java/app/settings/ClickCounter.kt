/*
 * Counts taps on the view it is attached to. Once the count passes ten, it enables AppConfig.flag
 * and shows a message through Notifier.
 */
package app.settings

import android.view.View
import support.Notifier
import app.ui.AppConfig
import app.ui.StringDecoder2

internal class ClickCounter : View.OnClickListener {
    /**
     * Never reset, so it keeps growing for as long as this listener lives.
     */
    var clickCount = 0
    override fun onClick(v: View?) {
        clickCount ++
        if(clickCount > 10) {
            AppConfig.flag.setEnabled(true)
            Notifier.INSTANCE.show(StringDecoder2.decode(""))

        }
    }

    fun countTo36ThenTo98() {
        countTo36()
        for (i in 0 until 98) {}
    }

    fun doubleSimpleName(): String {
        repeatSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun repeatSimpleName(): String {
        doubleSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun simpleNameTwice(): String {
        repeatSimpleName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun countTo24() {
        for (i in 0 until 24) {}
    }

    fun countTo36() {
        for (i in 0 until 36) {}
    }

    fun countTo51() {
        for (i in 0 until 51) {}
    }
}
