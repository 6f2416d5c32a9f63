/*
 * Reads the stored conversation info into the fragment and then observes one of two live counts on
 * the fragment's view lifecycle. With no conversation id it observes the database-wide count,
 * sending it to onTotalCountChanged. Otherwise it observes that conversation's count, sending it
 * to onConversationCountChanged.
 */
package unnamed

class ConversationLoadContinuation(private val fragment: LandingFragmentHolder) {

    suspend fun run() {
        // Stop when the fragment has no view any more.
        try {
            fragment.viewLifecycleOwner
        } catch (e: IllegalStateException) {
            return
        }

        val conversationInfo = fragment.serviceHolder().daos.conversationDao.getConversationInfo()
        fragment.conversationId = conversationInfo?.conversationId

        if (fragment.conversationId == null) {
            fragment.serviceHolder().daos.databaseProvider.getLiveData().observe(fragment.viewLifecycleOwner) {
                fragment.onTotalCountChanged(it)
            }
        } else {
            // The `!!` relies on the field still holding the non-null id assigned just above.
            fragment.serviceHolder().liveDataFor(fragment.conversationId!!).observe(fragment.viewLifecycleOwner) {
                fragment.onConversationCountChanged(it)
            }
        }
    }
}
