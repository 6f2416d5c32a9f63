package unnamed.contacts

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import unnamed.ApiResponse
import unnamed.CloseCoroutine
import unnamed.PreferenceStore
import unnamed.SettingMobileContactFragment
import unnamed.uploadContactsTask

/**
 * The mobile-contacts page's buttons: 0 its toolbar's back, 1 the unlink of a linked phone book
 * (uploadContactsTask sends an empty list; once the backend takes it, the contacts count as deleted
 * and the page shows them unlinked; a refused one, or one the backend can't be reached for, reloads the
 * page's status, CloseCoroutine).
 */
class ClickListener(val fragment: SettingMobileContactFragment, val kind: Byte) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        when (kind) {
            0.toByte() -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            // Not cancelled with the page, as the link is not; a second tap already dispatched finds it running.
            else -> if (fragment.dependencyViewModel.running?.isActive != true) fragment.dependencyViewModel.running = fragment.dependencyViewModel.viewModelScope.launch(NonCancellable) {
                val response = try {
                    uploadContactsTask(fragment.dependencyViewModel)(this) as ApiResponse<*>
                } catch (e: IOException) {
                    // Out of reach: as after a refused one, the status shows again.
                    fragment.reload()
                    return@launch
                }
                if (response.isSuccess) {
                    PreferenceStore.get(fragment.requireContext()).edit()
                        .putBoolean("pref_delete_mobile_contacts", true)
                        .apply()
                    fragment.showContactUnset()
                } else {
                    CloseCoroutine(fragment)(response)
                }
            }
        }
    }
}
