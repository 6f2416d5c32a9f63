/*
 * Loads a named file's bytes for the repository's client type and builds a classic wallet from
 * those bytes and the page number. It then runs the wallet pipeline, which reports results,
 * creation success and completion back to the same repository.
 */
package unnamed

import android.content.Context

import kotlin.Unit

suspend fun fetchAndProcess(
    repository: ImportRepository,
    appContext: Context,
    fileName: String,
    page: Int
): Unit {
    val walletId = repository.clientType
    // The bytes passed on as the session token depend on both the repository's clientType and the
    // file name.
    val sessionToken = FileLoader.loadBytes(walletId, appContext, fileName)
    val callbacks = repository.callbacks
    val currentBls = WalletClientFactory.createClassicWallet(callbacks, sessionToken, page)
    WalletPipeline.run(
        WalletResultLambda(repository, currentBls, null),
        WalletCreateSuccessLambda(page, repository, null),
        WalletStepLambda(2, null),
        WalletFallbackLambda(2, null),
        null,
        null,
        null,
        WalletFinishLambda(repository, null),
        0x5f0
    )
}
