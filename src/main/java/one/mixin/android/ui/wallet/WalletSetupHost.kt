package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.db.WalletDatabase
import one.mixin.android.db.web3.vo.Web3Wallet
import one.mixin.android.job.MixinJobManager
import one.mixin.android.ui.wallet.home.WalletHomeType
import one.mixin.android.widget.TextRowAdapter
import unnamed.InjectableFragment13
import unnamed.WalletClickListener
import unnamed.WalletTarget
import unnamed.colorFromAttribute

/**
 * Home's wallet tab, a Hilt fragment (InjectableFragment13), in home's tab container under the tag
 * the tab handlers look it up by ([TAG]). Its title bar holds the wallet's title (its actions),
 * the wallet list button ([showWalletList]), scan and search (WalletClickListener modes 0, 1 and
 * 2); below, in its container, the tokens page ([WalletHomeAllTokensFragment]) of the wallet
 * [walletTarget] names: the privacy wallet when it is Primary or unset, else the web3 wallet of
 * its id, which the wallet list sets ([selectWallet]) and a recreation keeps.
 */
class WalletSetupHost : InjectableFragment13() {
    companion object {
        const val TAG = "WalletFragment"
        private const val STATE_WALLET_ID = "state_wallet_id"
        private const val STATE_WALLET_CATEGORY = "state_wallet_category"
        private const val STATE_WALLET_NAME = "state_wallet_name"
    }

    @JvmField
    var jobManager: MixinJobManager? = null

    @JvmField
    var walletTarget: WalletTarget? = null

    lateinit var searchIb: ImageButton

    lateinit var walletTitle: TextView
        private set

    lateinit var walletListButton: ImageButton
        private set

    /** The wallet list, over the tokens page in [content] while it shows. */
    lateinit var walletList: RecyclerView
        private set

    private lateinit var content: FrameLayout

    /** The shown web3 wallet's category, kept with it over a recreation. */
    private var walletCategory: String? = null

    private val walletAdapter = TextRowAdapter<Web3Wallet?> { it?.name ?: getString(2132017930) }.apply { onClick = ::selectWallet }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bar = LinearLayout(context)
        walletTitle = TextView(context).apply { setOnClickListener(WalletClickListener(this@WalletSetupHost, 0)) }
        bar.addView(walletTitle, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        walletListButton = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_sort_by_size)
            setOnClickListener { showWalletList() }
        }
        bar.addView(walletListButton)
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
        walletList = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = walletAdapter
            setBackgroundColor(context.colorFromAttribute(android.R.attr.colorBackground))
            visibility = View.GONE
        }
        content = FrameLayout(context).apply {
            addView(FrameLayout(context).apply { id = R.id.container })
            addView(walletList)
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        savedInstanceState?.getString(STATE_WALLET_ID)?.let { walletTarget = targetOf(savedInstanceState.getString(STATE_WALLET_CATEGORY), it) }
        walletTitle.text = savedInstanceState?.getString(STATE_WALLET_NAME) ?: getString(2132017930)
        if (childFragmentManager.findFragmentByTag(WalletHomeAllTokensFragment.TAG) == null) {
            childFragmentManager.beginTransaction().replace(R.id.container, pageOf(walletTarget), WalletHomeAllTokensFragment.TAG).commit()
        }
        val db = WalletDatabase.getDatabase(requireContext())
        db.invalidationTracker.createFlow("wallets", "safe_wallets").map { db.web3WalletDao().getAllWallets() }.asLiveData()
            .observe(viewLifecycleOwner, ::followWallet)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(STATE_WALLET_NAME, walletTitle.text.toString())
        outState.putString(STATE_WALLET_ID, shownWalletId ?: return)
        outState.putString(STATE_WALLET_CATEGORY, walletCategory)
    }

    /** The id of the web3 wallet shown (null: the privacy wallet). */
    private val shownWalletId: String?
        get() = when (val target = walletTarget) {
            is WalletTarget.Classic -> target.walletId
            is WalletTarget.Imported -> target.walletId
            is WalletTarget.WatchOnly -> target.walletId
            is WalletTarget.Safe -> target.walletId
            else -> null
        }

    /**
     * The wallets as the wallet database holds them ([wallets]): the wallet list shows them (one left open
     * too); the shown web3 wallet renamed, its name is the title; deleted, the privacy wallet is shown.
     */
    private fun followWallet(wallets: List<Web3Wallet>) {
        walletAdapter.submit(listOf<Web3Wallet?>(null) + wallets)
        val id = shownWalletId ?: return
        val wallet = wallets.find { it.id == id } ?: return selectWallet(null)
        walletTitle.text = wallet.name.takeIf { it.isNotBlank() } ?: getString(2132017371)
    }

    /** The tokens page of [target]: the privacy wallet's when it is Primary or unset, else the web3 wallet's. */
    private fun pageOf(target: WalletTarget?): WalletHomeAllTokensFragment =
        when (target) {
            is WalletTarget.Classic -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
            is WalletTarget.Imported -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
            is WalletTarget.WatchOnly -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
            is WalletTarget.Safe -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.WEB3, target.walletId)
            else -> WalletHomeAllTokensFragment.newInstance(WalletHomeType.PRIVACY, null)
        }

    /** The target of a stored wallet of [category] ("classic", "mixin_safe", "watch_address"; another is an imported one). */
    private fun targetOf(category: String?, walletId: String): WalletTarget {
        walletCategory = category
        return when (category) {
            "classic" -> WalletTarget.Classic(walletId)
            "mixin_safe" -> WalletTarget.Safe(walletId)
            "watch_address" -> WalletTarget.WatchOnly(walletId)
            else -> WalletTarget.Imported(walletId)
        }
    }

    /**
     * The wallet list (the list button's): the privacy wallet, then the stored web3 wallets (the
     * wallet database's, which home's start-up refreshes), revealed over the tokens page from the
     * button, as the first commit's list button does (SwitchingClickListener kind 17); a repeat
     * tap while it shows does nothing. A picked wallet is shown ([selectWallet]).
     */
    fun showWalletList() {
        viewLifecycleOwner.lifecycleScope.launch {
            val wallets = WalletDatabase.getDatabase(requireContext()).web3WalletDao().getAllWallets()
            walletAdapter.submit(listOf<Web3Wallet?>(null) + wallets)
            if (walletList.visibility == View.VISIBLE) return@launch
            walletList.visibility = View.VISIBLE
            if (walletList.isAttachedToWindow) {
                val centerX = walletListButton.width / 2 + walletListButton.x.toInt()
                val centerY = walletListButton.height / 2 + walletListButton.y.toInt()
                ViewAnimationUtils.createCircularReveal(walletList, centerX, centerY, 0f, Math.hypot(content.width.toDouble(), content.height.toDouble()).toInt().toFloat())
                    .setDuration(300L)
                    .start()
            }
        }
    }

    /** Shows [wallet] (null: the privacy wallet): its name as the title, its tokens page below (in place of any send page); the list closes. */
    fun selectWallet(wallet: Web3Wallet?) {
        walletTarget = if (wallet == null) WalletTarget.Primary else targetOf(wallet.category, wallet.id)
        walletTitle.text = wallet?.name?.takeIf { it.isNotBlank() } ?: getString(if (wallet == null) 2132017930 else 2132017371)
        walletList.visibility = View.GONE
        // The send pages shown over the tokens page are the earlier wallet's: they go, so back cannot bring its tokens back.
        childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        childFragmentManager.beginTransaction().replace(R.id.container, pageOf(walletTarget), WalletHomeAllTokensFragment.TAG).commit()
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
