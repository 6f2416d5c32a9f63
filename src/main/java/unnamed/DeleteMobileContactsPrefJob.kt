/*
 * Coroutine body that stores pref_delete_mobile_contacts as false in the owner's preferences, then
 * calls showContactSet.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as LaunchScope

class DeleteMobileContactsPrefJob(
    val owner: SettingMobileContactFragment
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        PreferenceStore.get(owner.requireContext()).edit()
            .putBoolean("pref_delete_mobile_contacts", false)
            .apply()
        owner.showContactSet()
    }
}
