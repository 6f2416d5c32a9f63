/*
 * Submits a transfer for the asset through the wallet client's service. A successful response
 * becomes a transfer result tied to the source's id. A failed or missing response goes to the
 * shared error handler, and the job returns null.
 */
package unnamed

class TransferRequestJob(
    private val source: SignMessageType,
    private val client: WalletClient,
    private val assetId: String,
    private val params: TransferParams,
) {
    suspend fun run(): Any? {
        // runCatching turns any exception from the call chain into null, which then takes the
        // error branch.
        val next = runCatching {
            client.walletRepository().api.service.submit(
                TransferRequest(
                    assetId,
                    null,
                    params.opponentId,
                    params.memo,
                    params.amount,
                    params.traceId,
                ),
            )
        }.getOrNull()
        return when {
            next != null && next.isSuccess ->
                TransferResults.create(
                    source.id,
                    next.data as TransferData,
                )

            else -> {
                // With no response the handler gets code 0 and an empty description.
                ExceptionHandlers.handleErrorCode(
                    next?.errorCode ?: 0,
                    next?.errorDescription.orEmpty(),
                    null,
                )
                null
            }
        }
    }
}
