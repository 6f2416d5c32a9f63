package unnamed

/**
 * Any nonzero flag, including negative bytes, takes the unwrapped path.
 */
suspend fun Measurer.runConditional(flag: Byte, event: Event) {
    // Variant 0 wraps the event before emitting it; the other variants emit it as is
    if (flag.toInt() == 0) {
        emit(WrappedEvent(event))
    } else {
        emit(event)
    }
}
