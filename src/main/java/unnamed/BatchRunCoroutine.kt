/*
 * Forwards the contact request list to the owner's config uploadContacts call.
 */
package unnamed

suspend fun uploadBatch(owner: ContactsViewModel, acquirers: ArrayList<ContactRequest>) =
    owner.config.uploadContacts(acquirers)
