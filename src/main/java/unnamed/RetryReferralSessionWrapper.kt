/*
 * Fetches referral sessions through the preference entry stored for one fixed bot id, and reports
 * success as ApiResponse code 0 or a MixinResponseException as its code and description.
 */
package unnamed

import one.mixin.android.api.MixinResponseException
import one.mixin.android.api.ResponseError

suspend fun retryReferralSessionWrapper(block: suspend (List<String>) -> ApiResponse<List<ReferralSession>>): ApiResponse<Unit> {
    return try {
        // A missing entry throws IllegalArgumentException, which escapes the catch below.
        val session = requireNotNull(BotSessionStore.prefKeysByBotId["b35af74d-cca6-400c-a62b-5a7e659de91e"])
        session.fetchPreference(block = block, consumeStaleSession = true)
        ApiResponse<Unit>(0)
    } catch (e: MixinResponseException) {
        ApiResponse<Unit>(
            ResponseError(
                status = e.errorCode,
                code = e.errorCode,
                description = e.errorDescription
            )
        )
    }
}
