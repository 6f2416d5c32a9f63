package unnamed

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import kotlinx.coroutines.launch
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.tip.TipActivity
import one.mixin.android.ui.tip.TipType

/**
 * Home's bottom navigation listener: a selected tab switches the tab container to its page
 * (MainActivity.switchDestination); the markets page is refreshed when chosen. A selection made
 * while the activity's `ignoreNextSelection` is set only clears the flag. Returns true (the item
 * shows as selected) for the home tab ids, but false for the wallets tab when it opens the PIN setup instead.
 */
class MainNavigationListener(@JvmField val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // This flag suppresses exactly one selection and is cleared once it has been used.
        if (activity.ignoreNextSelection) {
            activity.ignoreNextSelection = false
            return true
        }
        val itemId = menuItem.itemId
        if (itemId == 2131363244) {
            activity.switchDestination(ChatsDestination)
        } else if (itemId == 2131363250) {
            val account = Session.getAccount()
            if (account != null && account.hasWallet()) {
                LifecycleScopes.scopeOf(activity).launch(block = WalletTabTask(activity, itemId, null))
            } else {
                // An account without its wallet goes to TipActivity to create its PIN (TIP).
                TipActivity.show(activity, TipType.Create, shouldWatch = false)
                return false // the shown page's tab stays selected, also when the PIN screen closes
            }
        } else if (itemId == 2131363247) {
            activity.switchDestination(MarketDestination)
            val market = activity.supportFragmentManager.findFragmentByTag(MarketFragment.TAG) as? MarketFragment
            market?.onTabSelected()
        } else if (itemId == 2131363248) {
            activity.switchDestination(MoreDestination)
        }
        // True only for the home tab ids (chats, wallets, more, markets).
        return listOf(2131363244, 2131363250, 2131363248, 2131363247).contains(itemId)
    }
}
