/*
 * Sets the duplicate-transfer and stranger-transfer switches from stored preferences, passing true
 * as the default for each key.
 */
package unnamed

import one.mixin.android.databinding.FragmentNotificationsBinding as NotificationsBinding

suspend fun transferSwitchCoroutine(binding: NotificationsBinding) {
    val prefs = PreferenceStore

    val duplicateSwitch = binding.duplicateTransferSwitch
    val incomingEnabled = prefs.read("pref_duplicate_transfer", true)
    // The cast throws ClassCastException if the stored value is not a Boolean.
    val duplicateChecked = incomingEnabled as Boolean
    duplicateSwitch.isChecked = duplicateChecked

    val strangerSwitch = binding.strangerTransferSwitch
    val deliveryEnabled = prefs.read("pref_stranger_transfer", true)
    val strangerChecked = deliveryEnabled as Boolean
    strangerSwitch.isChecked = strangerChecked
}
