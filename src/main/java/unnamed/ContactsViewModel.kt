package unnamed

import androidx.lifecycle.ViewModel

/**
 * The mobile-contacts page's view model (SettingMobileContactFragment): the contacts API that its
 * link (uploadBatch, the phone book's numbers) and its unlink (uploadContactsTask, an empty list)
 * upload through.
 */
class ContactsViewModel(val config: ContactApi) : ViewModel()
