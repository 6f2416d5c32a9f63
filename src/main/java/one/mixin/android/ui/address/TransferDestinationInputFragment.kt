package one.mixin.android.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.TitleView
import unnamed.ContactListFragment
import unnamed.BaseFragment2

/**
 * The send destination page: where a token goes. The token's page hands it the token
 * ("args_asset", or a web3 wallet's "args_web3_token"); it lists the account's friends (user DAO),
 * and choosing one opens the amount page with the friend and the token ("args_to_user",
 * "args_token" or "args_web3_token"), over the same container, as navigateToInput does for its callers. Its Hilt base
 * (InjectableFragmentBase variant 15, which injects a job manager) is not in the build; the page needs none.
 * The address input (address book, pasted or scanned address), which leads to the transfer sheet,
 * is not written here: the amount page in this build takes no address.
 */
class TransferDestinationInputFragment : BaseFragment2() {
    companion object {
        const val TAG = "TransferDestinationInputFragment"
        const val ARGS_ASSET = "args_asset"
        const val ARGS_WEB3_TOKEN = "args_web3_token"

        fun newInstance(token: TokenItem): TransferDestinationInputFragment =
            TransferDestinationInputFragment().apply { arguments = Bundle().apply { putParcelable(ARGS_ASSET, token) } }
    }

    /** The friends; a tap sends the token to one. */
    val adapter = ContactListFragment.FriendAdapter { user ->
        val bundle = Bundle()
        bundle.putParcelable(InputFragment.ARGS_TO_USER, user)
        bundle.putParcelable(InputFragment.ARGS_TOKEN, token())
        bundle.putParcelable(InputFragment.ARGS_WEB3_TOKEN, web3Token())
        navigateToInput(bundle)
    }

    /** The privacy-wallet token to send, when the page was opened for one. */
    fun token(): TokenItem? = arguments?.let { BundleCompat.getParcelable(it, ARGS_ASSET, TokenItem::class.java) }

    /** The web3 wallet's token to send, when the page was opened for one. */
    fun web3Token(): Web3TokenItem? = arguments?.let { BundleCompat.getParcelable(it, ARGS_WEB3_TOKEN, Web3TokenItem::class.java) }

    /** Opens the amount page with [bundle] (the token and the user) in this page's place; back returns here. */
    fun navigateToInput(bundle: Bundle) {
        val page = InputFragment()
        page.arguments = bundle
        parentFragmentManager.beginTransaction()
            .replace((requireView().parent as View).id, page)
            .addToBackStack(null)
            .commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TitleView(context)
        title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        root.addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val symbol = TextView(context)
        symbol.text = token()?.symbol ?: web3Token()?.symbol
        root.addView(symbol, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixinDatabase.getDatabase(requireContext().applicationContext).userDao().observeFriends()
            .observe(viewLifecycleOwner) { adapter.submit(it) }
    }
}
