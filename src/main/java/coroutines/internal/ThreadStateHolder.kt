/*
 * Pairs each updated thread context element with the value its update returned, in matching array
 * slots. Restore expects all size slots to be filled, since an empty slot fails its !! check, and
 * adding more than size elements overruns the arrays.
 */
package coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Values of the updated elements, restored in reverse order
internal class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    private var index = 0
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    fun addElement(element: ThreadContextElement<*>, value: Any?) {
        values[index] = value
        elements[index++] = element as ThreadContextElement<Any?>
    }

    fun restore(context: CoroutineContext) {
        for (i in elements.indices.reversed()) elements[i]!!.restoreThreadContext(context, values[i])
    }
}
