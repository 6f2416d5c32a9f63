package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import one.mixin.android.R
import one.mixin.android.job.MixinJobManager
import one.mixin.android.ui.wallet.home.WalletHomeType
import unnamed.InjectableFragment13
import unnamed.WalletClickListener
import unnamed.WalletTarget

/**
 * Home's wallet tab, a Hilt fragment (InjectableFragment13), in home's tab container under the tag
 * the tab handlers look it up by ([TAG]). Its title bar holds the wallet's title (its actions),
 * scan and search (WalletClickListener modes 0, 1 and 2); below, in its container, the tokens page
 * ([WalletHomeAllTokensFragment]) of the wallet [walletTarget] names: the privacy wallet when it is
 * Primary or unset, else the web3 wallet of its id.
 */
class WalletSetupHost : InjectableFragment13() {
    companion object {
        const val TAG = "WalletFragment"
    }

    @JvmField
    var jobManager: MixinJobManager? = null

    @JvmField
    var walletTarget: WalletTarget? = null

    lateinit var searchIb: ImageButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bar = LinearLayout(context)
        val walletTitle = TextView(context).apply { setOnClickListener(WalletClickListener(this@WalletSetupHost, 0)) }
        bar.addView(walletTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val scanIb = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_camera)
            setOnClickListener(WalletClickListener(this@WalletSetupHost, 1))
        }
        bar.addView(scanIb)
        searchIb = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_search)
            setOnClickListener(WalletClickListener(this@WalletSetupHost, 2))
        }
        bar.addView(searchIb)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(FrameLayout(context).apply { id = R.id.container }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) == null) {
            val page = when (val target = walletTarget) {
                is WalletTarget.Classic -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
                is WalletTarget.Imported -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
                is WalletTarget.WatchOnly -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
                is WalletTarget.Safe -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
                else -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null)
            }
            childFragmentManager.beginTransaction().replace(R.id.container, page, WalletHomeAllTokensFragment.TAG).commit()
        }
    }

    fun requireHostActivity(): FragmentActivity = requireActivity()

    fun getLifecycleOwner(): LifecycleOwner = viewLifecycleOwner

    /**
     * The wallet's actions: the shown tokens page's menu (its hidden tokens and transactions). The
     * classic and watch wallets' own sheets (WalletActionClickListener) are not built, so they get it too.
     */
    fun showPrimaryActions() {
        (childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) as WalletHomeAllTokensFragment?)?.handleMenuClick()
    }

    fun showClassicActions() = showPrimaryActions()

    fun showWatchActions() = showPrimaryActions()
}
