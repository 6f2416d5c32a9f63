package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job

/**
 * The mobile-contacts page's view model (SettingMobileContactFragment): the contacts API that its
 * link (uploadBatch, the phone book's numbers) and its unlink (uploadContactsTask, an empty list)
 * upload through.
 */
class ContactsViewModel(val config: ContactApi) : ViewModel() {
    /**
     * The link or unlink running: kept over a recreation (rotation) of the page and for a page opened
     * again after it was left (a new view model), which shows the status once it ends.
     */
    var running: Job?
        get() = last
        set(value) { last = value }

    companion object {
        private var last: Job? = null
    }
}
