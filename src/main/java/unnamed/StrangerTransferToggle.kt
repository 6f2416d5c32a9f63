/*
 * Flips the stranger-transfer flag and stores its new value as text.
 */
package unnamed

suspend fun toggleStrangerTransfer(transferEnabled: MutableState<Boolean>) {
    transferEnabled.value = !transferEnabled.value
    PreferenceStore.putString("pref_stranger_transfer", transferEnabled.value.toString())
}
