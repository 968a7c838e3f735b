package coroutines.internal

// A segment or the CLOSED marker, kept as it is
internal fun segmentOrClosed(value: Any?): Any? = value

/**
 * Throws IllegalStateException when the value is the CLOSED marker rather than a segment.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.toSegment(): Segment =
    if (this === CLOSED) throw IllegalStateException("Does not contain segment") else this as Segment
internal inline fun Any?.isClosedMarker(): Boolean = this === CLOSED
