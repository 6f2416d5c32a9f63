package unnamed

class ResultDeliveryCoroutine(
    private val viewModel: AlertViewModel2,
    private val response: ApiResponse<MarketAlert>
) {
    // Saves the alert to the local database.
    fun deliver() {
        // This throws if the response carries no data, so only successful responses should be
        // delivered.
        viewModel.accountApi.marketAlertDao.upsertAll(response.data()!!)
    }
}
