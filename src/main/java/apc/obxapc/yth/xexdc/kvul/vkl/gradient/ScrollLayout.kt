/*
 * Subclass of ConsecutiveScrollerLayout that adds methods of its own: triggerDrawingCycle calls
 * reset, which calls observeMessageFlow, and each of the three runs only an empty counting loop.
 */
package apc.obxapc.yth.xexdc.kvul.vkl.gradient

import android.content.Context
import android.util.AttributeSet

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout

class ScrollLayout @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    def: Int = 0
) : ConsecutiveScrollerLayout(context, attributeSet, def)
{

    fun triggerDrawingCycle()
    {
        for (i in 0..86) {
        }
        reset()
    }

    fun performPreloadOperations(): String
    {
        performPreloadOperations()
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name else return name + name
    }

    fun getDoubledName(): String
    {
        performPreloadOperations()
        val name = this::class.java.simpleName
        if (name.isEmpty()) return name else return name + name
    }

    fun reset() {
        for (i in 0..61) {
        }
        observeMessageFlow()
    }

    fun observeMessageFlow() {
        for (i in 0..76) {
        }
    }


}
