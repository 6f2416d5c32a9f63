package one.mixin.android.ui.wallet

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import unnamed.ActionState
import unnamed.TokenRepository

/**
 * The wallet pages' view model over [TokenRepository]; the Java continuations beside it
 * (WalletStepContinuation, WalletTransferContinuation) hold the states of [loadWallet] and
 * [loadTransfer].
 */
class WalletViewModel @Inject constructor(
    val repository: TokenRepository,
) : ViewModel() {
    /** Refreshes the account's positions and answers the open ones. */
    suspend fun loadWallet(): List<ActionState> = repository.load()

    /** The stored position [positionId] (null for none). */
    suspend fun loadTransfer(positionId: String?): ActionState? =
        positionId?.let { repository.positionDao.getPositionById(it) }
}
