package unnamed

import kotlinx.coroutines.CoroutineScope

/** Calls [onAccepted] when [check] returns true for [value]. */
internal suspend fun CoroutineScope.invokeIfAccepted(
    check: suspend (String) -> Boolean,
    value: String,
    onAccepted: () -> Unit
) {
    // onAccepted runs only after check completes and returns true.
    if (check(value)) {
        onAccepted()
    }
}
