/*
 * Fills the fragment's wallet, import key info, private-key address and token balance fields in
 * that order, then calls refreshView last so the view sees all four together. Only the token
 * lookup is wrapped in withContext(Dispatchers.IO).
 */
package unnamed

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import one.mixin.android.ui.wallet.WalletHomeAllTokensFragment
import one.mixin.android.ui.wallet.home.WalletHomeImportKeyKind

/**
 * Loads the wallet of [fragment], its import key info, the first address of a private-key wallet
 * and the positive balance of a fixed asset, then refreshes the fragment.
 */
class WalletHomeLoadCoroutine(
        private val fragment: WalletHomeAllTokensFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {

        fragment.web3Wallet = fragment.web3ViewModel().walletRepository.findWallet(fragment.walletId())
        val wallet = fragment.web3Wallet

        val importKeyInfo = if(wallet == null) { null } else { ImportKeyFactory.create(wallet.category(), wallet.source()) }

        fragment.importKeyInfo = importKeyInfo
        // A null wallet leaves importKeyInfo null, so the safe call compares null with PRIVATE_KEY
        // and the address stays null; otherwise the first stored address's destination is used, or
        // null if there is none.
        fragment.privateKeyAddress = if(importKeyInfo?.kind() != WalletHomeImportKeyKind.PRIVATE_KEY)
            {
                null
            } else {
                fragment.walletViewModel().addressRepository.findAddresses(fragment.walletId()).firstOrNull()?.destination()
            }
        val walletViewModel = fragment.walletViewModel()

        val tokenItem = withContext(Dispatchers.IO, TokenItemLoader(walletViewModel, "c6d0c728-2624-429b-8e0d-d9d19b6592fa"))
        var balance: BigDecimal? = null

        val balanceText = tokenItem?.balance()

        if(balanceText != null)
        {
            val parsedBalance = balanceText.toBigDecimalOrNull()
            // compareTo ignores scale, so "0.00" counts as zero where equals would not; zero,
            // negative or unparsable balances leave tokenBalance null.
            if(parsedBalance != null && parsedBalance.compareTo(BigDecimal.ZERO) > 0)
            {
                balance = parsedBalance
            }
        }

        fragment.tokenBalance = balance
        fragment.refreshView()
    }
}
