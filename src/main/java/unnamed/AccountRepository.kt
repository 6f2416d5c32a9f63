package unnamed

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem

/**
 * The wallet screens' view model (callers get it with `viewModels<AccountRepository>()` or
 * `hiltViewModel()`; the view-model component builds it on the account's wallet database). It
 * holds what its built callers read: a wallet's token by asset (the transfer sheet's fee token).
 */
@HiltViewModel
class AccountRepository @Inject constructor(
    private val walletDatabase: WalletDatabase,
) : ViewModel() {
    /** The wallet's stored token of [assetId], or null when the wallet holds none. */
    suspend fun findToken(walletId: String, assetId: String): Web3TokenItem? =
        withContext(Dispatchers.IO) { walletDatabase.web3TokenDao().findTokenItem(walletId, assetId) }
}
