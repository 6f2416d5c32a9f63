package unnamed

import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.db.web3.vo.Web3TransactionItem
import one.mixin.android.ui.wallet.home.WalletHomeCardType
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.vo.SnapshotItem
import one.mixin.android.vo.safe.TokenItem

/**
 * Immutable state for the wallet home screen.
 */
data class WalletHomeState(val walletType: WalletHomeType, val cards: List<WalletHomeCardType> = emptyList(), val isLoading: Boolean = false, val fiatTotal: String = "0.00", val tokenFiatTotal: String? = null, val btcTotal: String = "0.00", val fiatSymbol: String = "", val privacyTokens: List<TokenItem> = emptyList(), val collectibles: List<Inscription> = emptyList(), val totalCollectibleCount: Int = 0, val web3Tokens: List<Web3TokenItem> = emptyList(), val privacyTransactions: List<SnapshotItem> = emptyList(), val web3Transactions: List<Web3TransactionItem> = emptyList(), val positions: List<FormState> = emptyList(), val positionSummary: PositionSummary? = null, val cashAccount: CashAccount? = null, val earnAccounts: List<EarnAccount> = emptyList(), val earnAssetIds: Set<String> = emptySet(), val totalTokenCount: Int = 0, val totalTransactionCount: Int = 0, val totalPositionCount: Int = 0, val topMovers: List<BadgeItem> = emptyList(), val allTokensHidden: Boolean = false, val isWatchWallet: Boolean = false, val pendingIndicator: WalletHomePendingIndicator? = null, val watchIndicator: WatchIndicator? = null, val importKeyAction: ImportKeyAction? = null, val hideActions: Boolean = false, val quoteColorReversed: Boolean = false, val showAddWalletBanner: Boolean = false, val isDynamicBannerLoaded: Boolean = false, val dynamicBanners: List<DynamicBanner> = emptyList(), val showReferralBanner: Boolean = false, val showBuyBadge: Boolean = false, val showSwapBadge: Boolean = false, val showImportSafetyFooter: Boolean = true)
