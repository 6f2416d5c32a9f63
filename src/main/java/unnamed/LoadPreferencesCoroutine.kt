/*
 * Writes the request under WalletPrefsFragment's preference key into the default preferences of
 * the fragment's host context, passing an empty list and null.
 */
package unnamed

import one.mixin.android.ui.wallet.WalletPrefsFragment

class LoadPreferencesCoroutine(
    val fragment: WalletPrefsFragment,
    val request: PreferenceEntry,
) {
    suspend fun run() {
        RoomStoreUtils.write(
            SettingsUtils.defaultPreferences(fragment.hostContext()),
            WalletPrefsFragment.preferenceKey(),
            request,
            emptyList(),
            null,
        )
    }
}
