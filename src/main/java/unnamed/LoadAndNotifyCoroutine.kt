/*
 * Sets displayUserId in loadingState, starts a separate load on the IO dispatcher, and creates an
 * order for the repository's path. A successful response with data sets the title to the order id
 * and passes the payment URL to onResult.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoadAndNotifyCoroutine(
    private val repository: MemberOrderPlan,
    private val service: ChatService,
    private val onResult: (String) -> Unit,
    private val loadingState: MutableState<UiState2>,
    private val titleState: MutableState<String>,
    private val onLoaded: (Int, Int) -> Unit
) {

    suspend operator fun invoke() {
        loadingState.value = loadingState.value.copy(displayUserId = true)
        val params = UserIdAndMetaParams(
            urlpath = repository.getPath()
        )

        // The launched load is not awaited, so it may finish before or after the order call.
        ViewModelScopes.viewModelScope(service).launch(Dispatchers.IO) {
            LoadCoroutine(service).invoke()
        }

        val resp = service.api.createOrder(params)
        if (resp.isSuccess && resp.data != null) {
            resp.data?.orderId?.let { titleState.value = it }
            onResult(resp.data!!.paymentUrl)
        }

        // The flag is cleared whether the order succeeded or not, but not if createOrder throws.
        loadingState.value = loadingState.value.copy(displayUserId = false)
    }
}
