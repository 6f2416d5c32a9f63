package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

/**
 * The mobile-contacts page's status check: the phone book is linked while the app may read it and
 * its contacts are not deleted (pref_delete_mobile_contacts: the link clears it,
 * DeleteMobileContactsPrefJob, the unlink sets it; never linked counts as deleted, nothing else in
 * the build uploading the phone book).
 */
class ContactStatusJob(
    val owner: SettingMobileContactFragment,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = owner.requireContext()
        val readable = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
        if (readable && !PreferenceStore.get(context).getBoolean("pref_delete_mobile_contacts", true)) {
            owner.showContactSet()
        } else {
            owner.showContactUnset()
        }
    }
}
