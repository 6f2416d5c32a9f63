package unnamed

internal inline fun asyncValue(
    enabled: AnimatedFloat,
    action: StateCell
) {
    // The action runs only when value is true. A non-Boolean value makes the cast throw.
    if (enabled.value as Boolean) {
        (action.value as () -> Any?).invoke()
    }
}
