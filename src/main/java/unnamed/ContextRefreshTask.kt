/*
 * When an account id is present, asks the address service to refresh that account's addresses for
 * the current query. It then runs the query against the model's address source with its filter,
 * whatever the outcome. The result is observed on the fragment through an AddressResultHandler
 * that receives the account id.
 */
package unnamed

class ContextRefreshTask(
    private val viewModel: ConversationInfoFragment,
    private val listener: ResultListener,
) {

    suspend fun run() {
        val currentAddressId = AccountSession.instance.current().accountId()
        if (currentAddressId != null) {
            val model = viewModel.addressModel.value
            val latestAddress = viewModel.addressQuery.value
            model.repository.service.refreshAddresses(currentAddressId, latestAddress)
        }
        // Reached with or without an account, so the handler may get a null account id.
        val model = viewModel.addressModel.value
        val latestAddress = viewModel.addressQuery.value
        model.addressSource
            .query(latestAddress, model.filter)
            .observe(
                viewModel,
                ObserverAdapter(AddressResultHandler(viewModel, listener, currentAddressId, 2), 12),
            )
    }
}
