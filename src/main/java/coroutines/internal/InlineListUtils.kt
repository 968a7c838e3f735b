package coroutines.internal

// The list is kept as null, a single element or an ArrayList of elements
internal fun inlineList(holder: Any? = null): Any? = holder

@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.addOrIdentity(element: Any?): Any? =
    when {
        this === null -> element
        // Only a list of two or more elements is ever kept as an ArrayList.
        this is ArrayList<*> -> { // ArrayList means more than one element
            (this as ArrayList<Any?>).add(element)
            this
        }
        else -> {
            // this is a single element
            ArrayList<Any?>(4).apply {
                add(this@addOrIdentity)
                add(element)
            }
        }
    }
