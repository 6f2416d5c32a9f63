package unnamed.contacts

import android.Manifest
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dagger.hilt.internal.GeneratedComponentManager
import one.mixin.android.databinding.FragmentSettingMobileContactBinding
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshContactJob
import one.mixin.android.util.rxcontact.Contact
import unnamed.BaseJobInjector
import unnamed.ContactsLoader
import unnamed.CloseCoroutine
import unnamed.CountryCodeEntry
import unnamed.DeleteMobileContactsPrefJob
import unnamed.ItemEmitter
import unnamed.ItemObserver
import unnamed.RxPermissions
import unnamed.SettingMobileContactFragment
import unnamed.collectLocalizedNames
import unnamed.uploadBatch

/**
 * The mobile-contacts page's link button (kind 1), shown while the phone book is unlinked: with the
 * contacts permission, the phone book's numbers (ContactsLoader, each contact's name and numbers,
 * resolved to E.164 by collectLocalizedNames) are uploaded (uploadBatch); once the backend takes
 * them, RefreshContactJob stores the friends they made and DeleteMobileContactsPrefJob clears the
 * deleted flag and shows them linked; a refused upload reloads the page's status (CloseCoroutine),
 * as one the backend can't be reached for does. The
 * button takes no second tap while it runs.
 */
class ClickDispatcher(
    val fragment: SettingMobileContactFragment,
    val binding: FragmentSettingMobileContactBinding,
    val kind: Byte,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        RxPermissions(fragment.requireActivity()).request(Manifest.permission.READ_CONTACTS).subscribe { granted ->
            // The button off (a link running): a second tap already dispatched uploads nothing again.
            if (granted && fragment.view != null && binding.actionButton.isEnabled) {
                // Not cancelled with the page: an upload the backend took while the page was left (back) still clears the flag.
                fragment.dependencyViewModel.running = fragment.dependencyViewModel.viewModelScope.launch(NonCancellable) {
                    binding.actionButton.isEnabled = false
                    try {
                        val context = fragment.requireContext().applicationContext
                        val requests = withContext(Dispatchers.IO) { collectLocalizedNames(phoneBook(context)) }
                        val response = try {
                            uploadBatch(fragment.dependencyViewModel, requests)
                        } catch (e: IOException) {
                            // Out of reach: as after a refused upload, the status shows again.
                            fragment.reload()
                            return@launch
                        }
                        if (response.isSuccess) {
                            // The contacts who have accounts are the account's friends now: fetched and stored for the contact lists.
                            (((context as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).jobManagerProvider.get() as MixinJobManager).enqueue(RefreshContactJob())
                            DeleteMobileContactsPrefJob(fragment)(this)
                        } else {
                            CloseCoroutine(fragment)(response)
                        }
                    } finally {
                        binding.actionButton.isEnabled = true
                    }
                }
            }
        }
    }

    /** Each phone-book contact as the name and numbers collectLocalizedNames takes. */
    private fun phoneBook(context: Context): List<CountryCodeEntry> {
        val rows = ArrayList<CountryCodeEntry>()
        ContactsLoader(context).loadContacts(ItemEmitter(object : ItemObserver {
            override fun onNext(item: Any) {
                val contact = item as Contact
                rows.add(CountryCodeEntry(contact.displayName, contact.phoneNumbers.toList()))
            }

            override fun onError(error: Throwable) = throw error

            override fun onComplete() {}
        }))
        return rows
    }
}
