/*
 * Reads the duplicate-transfer and stranger-transfer preferences, passing true with each key. It
 * publishes the results into the two state flows in that order.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow as StateHolder

class TransferPreferenceLoader(
    val duplicateTransferFlow: StateHolder<Boolean>,
    val strangerTransferFlow: StateHolder<Boolean>,
) {
    suspend fun load() {
        duplicateTransferFlow.value = PreferenceStore.read("pref_duplicate_transfer", true)
        strangerTransferFlow.value = PreferenceStore.read("pref_stranger_transfer", true)
    }
}
