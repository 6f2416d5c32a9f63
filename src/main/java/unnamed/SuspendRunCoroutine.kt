/*
 * Builds a coroutine block that calls uploadContacts on the view model's config with an empty
 * list.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

fun uploadContactsTask(viewModel: ContactsViewModel): suspend CoroutineScope.() -> Any? = {
    val config = viewModel.config
    config.uploadContacts(emptyList())
}
