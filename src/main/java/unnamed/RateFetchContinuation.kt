/*
 * Loads rate history for a user and conversation and reports it two ways: a percentage growth
 * figure through the callback and a fetch state in the shared mutable state. The state is set to
 * loading first, then to success or error. A 404 response counts as success with an empty list.
 * Any other failed response becomes an error built from the status code, and thrown exceptions
 * become errors as well. The growth callback always receives null on every failure path.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun fetchRate(
    updateLoading: (Boolean) -> Unit,
    accountService: SnapshotRemoteSource,
    userId: String,
    conversationId: String,
    onRateFetched: (Float?) -> Unit,
    context: Context,
    successData: MutableState<FetchState>,
) {
    successData.value = FetchLoading
    // If fetchRates throws, the catch block also resets loading, so the loading flag does not stay
    // true.
    try {
        updateLoading(true)
        accountService
            .remote
            .rateApi
            .fetchRates(userId, conversationId)
            .run {
                updateLoading(false)
                if (isSuccessful) {
                    data!!.data.let { prices ->
                        if (prices.isNotEmpty()) {
                            val firstValue = prices.first().value.toFloat()
                            val lastValue = prices.last().value.toFloat()
                            // percentage change from the first to the last value
                            val growth = ((lastValue - firstValue) / firstValue) * 100f
                            onRateFetched(growth)
                        } else {
                            onRateFetched(null)
                        }
                    }
                    // Stores the full price list even when it is empty, in which case the growth
                    // callback has already received null.
                    successData.value = FetchSuccess(data!!.data)
                } else {
                    if (statusCode == 404) {
                        onRateFetched(null)
                        successData.value = FetchSuccess(emptyList<Price>())
                    } else {
                        onRateFetched(null)
                        val errorMessage = describeError(statusCode, context, message)
                        successData.value = FetchError(Exception(errorMessage))
                    }
                }
            }
    } catch (e: Exception) {
        updateLoading(false)
        onRateFetched(null)
        successData.value = FetchError(e)
    }
}
