/*
 * Flips the boolean state, then stores the new value as the string "true" or "false".
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow as ObservableValue
import unnamed.PreferenceStore as PreferenceWriter

suspend fun toggleStrangerTransfer(toggleState: ObservableValue<Boolean>) {
    // The state is flipped first, so the write below always stores the new value. If that write
    // throws, the flip stays in place.
    toggleState.value = !toggleState.value
    PreferenceWriter.write(
        "pref_stranger_transfer",
        toggleState.value.toString()
    )
}
