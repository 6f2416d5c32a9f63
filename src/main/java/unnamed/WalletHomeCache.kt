/*
 * Cached wallet home snapshot that Gson can read and write under the listed field names, and that
 * can be turned back into a WalletHomeState. toWalletHomeState guards each list against null and
 * derives the visible sections from the cached data. It rebuilds the pending indicator only when
 * both kind and value are present. The built state is passed with the earn accounts to
 * WalletUiUtils.reorderHomeCards, and that call's result is returned.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonField
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.vo.SnapshotItem
import one.mixin.android.vo.safe.TokenItem

/**
 * The defaults apply only to Kotlin construction; a Gson-built instance can lack them, so
 * toWalletHomeState still treats these lists as possibly null.
 */
data class WalletHomeCache(
    @field:JsonField("walletType")
    val walletType: WalletHomeType,
    @field:JsonField("fiatTotal")
    val fiatTotal: String,
    @field:JsonField("btcTotal")
    val btcTotal: String,
    @field:JsonField("fiatSymbol")
    val fiatSymbol: String,
    @field:JsonField("privacyTokens")
    val privacyTokens: List<TokenItem> = emptyList(),
    @field:JsonField("web3Tokens")
    val web3Tokens: List<Web3TokenItem> = emptyList(),
    @field:JsonField("privacyTransactions")
    val privacyTransactions: List<SnapshotItem> = emptyList(),
    @field:JsonField("web3Transactions")
    val web3Transactions: List<Web3TransactionItem> = emptyList(),
    @field:JsonField("totalTokenCount")
    val totalTokenCount: Int,
    @field:JsonField("totalTransactionCount")
    val totalTransactionCount: Int,
    @field:JsonField("cashAccount")
    val cashAccount: CashAccount? = null,
    @field:JsonField("earnAccounts")
    val earnAccounts: List<EarnAccount> = emptyList(),
    @field:JsonField("isWatchWallet")
    val isWatchWallet: Boolean = false,
    @field:JsonField("watchAddresses")
    val watchAddresses: List<String>? = null,
    @field:JsonField("pendingIndicator")
    val pendingIndicator: WalletHomePendingIndicator? = null,
    @field:JsonField("importKeyAction")
    val importKeyAction: ImportKeyAction? = null,
    @field:JsonField("importKeyChainId")
    val importKeyChainId: String? = null,
) {
    /**
     * Builds a state marked neither loading nor refreshing from the cached values.
     */
    fun toWalletHomeState(): WalletHomeState {
        val importKeyAction = importKeyAction
        // deserialization may leave the non-null lists null
        val earnAccounts = earnAccounts ?: emptyList()
        // Ten flags are fixed and five come from the cache. The pending flag needs both kind and
        // value non-null, so an indicator with a kind but no value hides that section.
        // hasWeb3Transactions follows totalTransactionCount, so a count of 0 gives false.
        val sectionState = WalletHomeSections.sectionsFor(
            walletType = walletType,
            showsTokenGroup = true,
            showsCollectibles = false,
            hasCollectibleItems = false,
            hasCollectibleCache = false,
            hasClassicAssets = false,
            showsEarnSection = earnAccounts.isNotEmpty(),
            showsAuthentications = false,
            hasWeb3Transactions = totalTransactionCount > 0,
            showsImportKey = importKeyAction != null,
            showsPendingIndicator = pendingIndicator?.let { indicator ->
                indicator.kind != null && indicator.value != null
            } == true,
            showsWatchAddresses = isWatchWallet,
            isCompact = false,
        )
        // return@let null yields no indicator when kind or value is missing, which matches the
        // section flag above; missing icon URLs become an empty list.
        return WalletUiUtils.reorderHomeCards(
            state = WalletHomeState(
                walletType = walletType,
                sections = sectionState,
                isLoading = false,
                valuationText = fiatTotal,
                btcValuationText = btcTotal,
                fiatSymbol = fiatSymbol,
                privacyTokens = privacyTokens ?: emptyList(),
                web3Tokens = web3Tokens ?: emptyList(),
                privacyTransactions = privacyTransactions ?: emptyList(),
                web3Transactions = web3Transactions ?: emptyList(),
                earnAccounts = earnAccounts,
                totalTokenCount = totalTokenCount,
                totalTransactionCount = totalTransactionCount,
                isWatchWallet = isWatchWallet,
                pendingIndicator = pendingIndicator?.let { indicator ->
                    WalletHomePendingIndicator(
                        kind = indicator.kind ?: return@let null,
                        value = indicator.value ?: return@let null,
                        iconUrls = indicator.iconUrls ?: emptyList(),
                        singleAssetId = indicator.singleAssetId,
                    )
                },
                watchAddressState = if (isWatchWallet) {
                    // Watch wallets get a watch address state even with no cached addresses, built
                    // from an empty list.
                    WatchAddressState.of(watchAddresses ?: emptyList())
                } else {
                    // Non-watch wallets carry no watch address state, whatever watchAddresses
                    // holds.
                    null
                },
                importKeyAction = importKeyAction,
                isRefreshing = false,
            ),
            earnAccounts = earnAccounts,
        )
    }
}
