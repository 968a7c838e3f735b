/*
 * Shares a condition-false marker and turns a value, or a NodeHolder's node, into a LockFreeNode.
 */
package coroutines.internal

private val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

internal fun conditionFalse(): Any = CONDITION_FALSE

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.asLockFreeNode(): LockFreeNode = (this as? NodeHolder)?.node ?: this as LockFreeNode
