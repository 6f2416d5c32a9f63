/*
 * Fetches one market detail through the repository's market API and reports the outcome through
 * two callbacks: the detail on success, an error message otherwise.
 */
package unnamed

suspend fun LoadMarketDetailCoroutine(
    updateDetailJobRef: TokenRepository,
    scheduleResolvedTokenJobRef: String,
    updateDetailRef: (BadgeItem) -> Unit,
    updateErrorMessageRef: (String) -> Unit
) {
    try {
        val detail = updateDetailJobRef.marketApi.fetchMarketDetail(scheduleResolvedTokenJobRef)
        // A null result counts as failure and sends a fixed message.
        if (detail != null) {
            Logger4.d("Market detail loaded: ${detail.name}")
            updateDetailRef(detail)
        } else {
            Logger4.e("Failed to load market detail")
            updateErrorMessageRef("Failed to load market detail")
        }
    } catch (e: Exception) {
        // The message is the fixed prefix plus the exception message, so a null message appends
        // "null".
        StringBuilder().run {
            append("Error loading market detail: ")
            append(e.message)
            toString()
        }.let { errorMsg ->
            Logger4.e(e, errorMsg)
            updateErrorMessageRef(errorMsg)
        }
    }
}
