/*
 * Sends an update request with category "EVERYBODY" through the fragment's view model and returns
 * its result.
 */
package unnamed

internal suspend fun sendEverybody(owner: WalletConnectFragment): Any? {
    return owner.viewModel().update(MessageRequest(category = "EVERYBODY"))
}
