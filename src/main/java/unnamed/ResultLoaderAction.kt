/*
 * Waits 200 ms, runs repository.load through handleResponse, and publishes any captured limit
 * error and error message to the two states before returning the result.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun loadResult(
    context: Context,
    repository: ResultRepository,
    query: String,
    form: FormState,
    errorState: MutableState<LiquidationPriceLimit?>,
    messageState: MutableState<String?>,
): String? {
    delay(200)
    var error: LiquidationPriceLimit? = null
    var errorMessage: String? = null
    val result = handleResponse(
        { error = it },
        null,
        { throwable -> errorMessage = describeError(context, throwable) },
        { repository.load(query, form) },
    )
    // Both states are written on every call, so a call whose callbacks capture nothing resets them
    // to null.
    errorState.value = error
    messageState.value = errorMessage
    return result
}
