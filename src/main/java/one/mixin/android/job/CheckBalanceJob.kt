package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import java.math.BigDecimal
import java.time.Instant
import kotlinx.coroutines.runBlocking
import unnamed.TokenExtraDao
import unnamed.TokensExtra

/**
 * Recomputes the balance of each asset from its stored unspent outputs, a sent transaction's pending change among them (the UTXO sync queues it
 * once the last page of an asset's outputs is stored, a transfer or withdrawal once it is stored) and writes it to the asset's tokens_extra
 * row, with the time of the check. An asset without a tokens_extra row (a token received but
 * never held before) gets one when its token is stored, as AssetHiddenJob gives one; else it is
 * left as it is.
 */
class CheckBalanceJob(
    private val assetIds: ArrayList<String>,
) : BaseJob(Params(PRIORITY_BACKGROUND).groupBy(GROUP)) {
    override fun onRun() = runBlocking {
        // The main database's tokens extra DAO (BaseJobInjector injects it as extensibleMarker).
        val tokensExtraDao = extensibleMarker as TokenExtraDao
        for (assetId in assetIds.distinct()) {
            val balance = outputDao.unspentAmounts(assetId)
                .fold(BigDecimal.ZERO) { sum, amount -> sum + BigDecimal(amount) }
            val text = balance.stripTrailingZeros().toPlainString()
            if (tokensExtraDao.getByAssetId(assetId) != null) {
                tokensExtraDao.updateBalance(assetId, text, Instant.now().toString())
            } else {
                database.tokenDao().findTokenByAssetId(assetId)?.let { tokensExtraDao.insertAll(arrayOf(TokensExtra(assetId, it.kernelAssetId(), false, text, Instant.now().toString()))) }
            }
        }
    }

    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint =
        RetryConstraint.CANCEL

    companion object {
        const val GROUP = "CheckBalanceJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
