/*
 * Returns true and handles the error description in the background when the error code is 10005;
 * otherwise it calls onOtherResponse.
 */
package unnamed

import kotlinx.coroutines.launch

public suspend fun ResultCheckLambda(result: Any?, host: Any?): Boolean {
    val response = result as ApiResponse<*>
    val viewModel = host as ResponseHandlerFragment
    var isCached = false

    if (response.errorCode() == 10005) {
        val newErrorDescription = response.errorDescription()
        
        // launch does not suspend this function, so true is returned without waiting for the
        // handler.
        LifecycleScopes.scopeOf(viewModel.viewLifecycle()).launch {
            handleErrorDescription(viewModel, newErrorDescription)
        }
        
        isCached = true
    } else {
        viewModel.onOtherResponse()
    }

    return isCached
}
