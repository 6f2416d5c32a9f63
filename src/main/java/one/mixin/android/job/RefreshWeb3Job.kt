package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import unnamed.WalletEntity

/**
 * Fetches the account's web3 wallets and stores them in the wallet database's `wallets`; a stored one
 * the answer no longer lists goes. Home's start-up queues it.
 */
class RefreshWeb3Job : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = accountService.getWeb3Wallets()
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val wallets = (response.data ?: return).map { w ->
            fun text(name: String) = w.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
            WalletEntity(text("wallet_id"), text("category"), text("name"), text("created_at"), text("updated_at"))
        }
        walletDao.replaceAll(wallets)
    }

    companion object {
        const val GROUP = "RefreshWeb3Job"
        const val PRIORITY_BACKGROUND = 10
    }
}
