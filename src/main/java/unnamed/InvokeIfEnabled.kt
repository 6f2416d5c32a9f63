/*
 * Runs the function held in one state only when another state holds true.
 */
package unnamed

import androidx.compose.runtime.State

internal inline fun asyncValue(
    enabled: State<*>,
    action: State<*>
) {
    if (enabled.value as Boolean) {
        (action.value as () -> Any?).invoke()
    }
}
