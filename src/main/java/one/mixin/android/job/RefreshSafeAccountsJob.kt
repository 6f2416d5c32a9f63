package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import one.mixin.android.db.WalletDatabase
import unnamed.SafeWallet

/**
 * Fetches the account's safe wallets and stores them in the wallet database's `safe_wallets`; a
 * stored one the answer no longer lists goes. Home's start-up queues it.
 */
class RefreshSafeAccountsJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = accountService.getSafeAccounts()
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        val wallets = (response.data ?: return).map { w ->
            fun text(name: String) = w.get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""
            SafeWallet(text("wallet_id"), text("name"), text("created_at"), text("updated_at"), text("role"), text("chain_id"), text("address"), text("url"))
        }
        val dao = WalletDatabase.getDatabase(applicationContext).safeWalletsDao()
        dao.insert(*wallets.toTypedArray())
        dao.deleteNotIn(wallets.map { it.walletId })
    }

    companion object {
        const val GROUP = "RefreshSafeAccountsJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
