package unnamed

import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment

/**
 * Suspend block that queries all tokens through the fragment's view model.
 */
class AllTokensLoader(@JvmField val fragment: WalletHomeAllTokensFragment) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        // The view model is fetched from the fragment on every call and is never cached here.
        val viewModel = fragment.walletViewModel()
        return viewModel.tokenRepository.tokenDao.allTokens()
    }
}
