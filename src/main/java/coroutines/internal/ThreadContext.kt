package coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

/**
 * Folding from 0 yields 0 for no ThreadContextElement, the element itself for exactly one, and an
 * Int count for two or more; three elements go 0, element, 2, 3.
 */
private val countAll: (Any?, CoroutineContext.Element) -> Any? = { countOrElement, element ->
    if (element is ThreadContextElement<*>) {
        // The single element stored so far is not an Int, so it counts as 1.
        val n = countOrElement as? Int ?: 1
        if (n == 0) element else n + 1
    } else countOrElement
}

private val findOne: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { found, element ->
    found ?: element as? ThreadContextElement<*>
}

private val updateState: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        state.addElement(element, element.updateThreadContext(state.context))
    }
    state
}

// countAll counts the elements (a single one is returned as it is), findOne finds the single element,
// updateState collects the updated values
internal fun CoroutineContext.foldThreadCount(): Any = this.fold(0, countAll)!!

/**
 * Updates each [ThreadContextElement] in the context and returns the state
 * needed to restore them.
 */
internal fun CoroutineContext.prepareThreadContext(oldSize: Any?): Any? {
    // A size passed in from an earlier count is reused instead of folding the context again.
    val size = if (oldSize != null) oldSize else this.foldThreadCount()
    if (size === 0) return NO_THREAD_ELEMENTS // Nothing to do, there were no ThreadContextElements
    // An Int here is always two or more, so a ThreadState is filled; otherwise size is the single
    // element.
    return when (size) {
        is Int -> this.fold(ThreadState(this, size), updateState) // create ThreadState
        else -> (size as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    when {
        // Marks a context that held no ThreadContextElement when the state was prepared.
        oldState === NO_THREAD_ELEMENTS -> return // nothing to do
        oldState is ThreadState -> oldState.restore(this)
        else -> {
            // a single ThreadContextElement was updated
            @Suppress("UNCHECKED_CAST")
            val state = this.fold(null, findOne) as ThreadContextElement<Any?>
            state.restoreThreadContext(this, oldState)
        }
    }
}
