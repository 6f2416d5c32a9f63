/*
 * Prepares the view model for a refresh, then builds query parameters from the current config's
 * app id with renewal status NONE. It then passes account sync, message sync, an argument
 * supplier, dispatch and error handling to combine.
 */
package unnamed

class RefreshWorker(
    private val viewModel: ConversationViewModel,
) {
    suspend fun run() {
        viewModel.prepareRefresh()
        val config = viewModel.requireState().config
        val params =
            QueryParams(
                appId = config.current(),
                renewalStatus = "NONE",
            )
        combine(
            SyncAccounts(viewModel, params),
            null,
            SyncMessages(viewModel),
            null,
            null,
            ArgumentSupplier(viewModel, 7),
            DispatchLambda(viewModel),
            ErrorHandlingContinuation(viewModel),
            null,
        )
    }
}
