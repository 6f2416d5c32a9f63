package unnamed

/**
 * A tab of home's bottom navigation: the tag its page has in the tab container, the tag the tab
 * handlers look the page up by (the tab list of the home navigator: "ConversationListFragment",
 * "WalletFragment", "MarketFragment", "ExploreFragment"). MainActivity.switchDestination shows it.
 * Only the tabs whose pages are built are here.
 */
sealed class TabDestination(@JvmField val tag: String)

/** The chats tab: the conversation list. */
object ChatsDestination : TabDestination("ConversationListFragment")

/** The markets tab: the markets list. */
object MarketDestination : TabDestination(MarketFragment.TAG)

/** The wallets tab: the wallet page. */
object WalletDestination : TabDestination(one.mixin.android.ui.wallet.WalletSetupHost.TAG)

/** The more tab: the explore page. */
object MoreDestination : TabDestination("ExploreFragment")
