package one.mixin.android.ui.address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.db.web3.vo.Web3TokenItem
import one.mixin.android.ui.wallet.InputFragment
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.TitleView
import unnamed.Address
import unnamed.AddressSearchBottomSheetDialogFragment
import unnamed.ContactListFragment
import unnamed.BaseFragment2

/**
 * The send destination page: where a token goes. The token's page hands it the token
 * ("args_asset", or a web3 wallet's "args_web3_token"); it lists the account's friends (user DAO),
 * and choosing one opens the amount page with the friend and the token ("args_to_user",
 * "args_token" or "args_web3_token"), over the same container, as navigateToInput does for its callers. Its Hilt base
 * (InjectableFragmentBase variant 15, which injects a job manager) is not in the build; the page needs none.
 * For an account's token (not a web3 wallet's) it also takes an address: a typed one, or one picked
 * from the address book (AddressSearchBottomSheetDialogFragment, the token chain's saved addresses,
 * as DestinationInputAction opens it; handleAddressBookClick); Continue opens the amount page for a
 * withdrawal to it ("args_to_address", navigateToTransfer). The first commit's scan, paste, web3
 * and cash routes are not written here.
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

    /** The typed address (null before the view is made, or for a web3 wallet's token). */
    var addressInput: EditText? = null

    /** Sets the address field to [destination] (cleared with null). */
    fun updateDestination(destination: String?) {
        addressInput?.setText(destination.orEmpty())
    }

    /** A saved address is chosen: the amount page opens for the token's withdrawal to it and its tag. */
    fun handleAddressBookClick(address: Address) {
        // The address is not put in the typed field: Continue would send it from there without its tag.
        navigateToTransfer(Bundle().apply {
            putParcelable(InputFragment.ARGS_TOKEN, token())
            putString(InputFragment.ARGS_TO_ADDRESS, address.destination)
            putString(InputFragment.ARGS_TO_ADDRESS_TAG, address.tag)
        })
    }

    /** Opens the address book sheet of the token's chain; a chosen address goes to [handleAddressBookClick]. */
    fun showAddressBook() {
        val chainId = token()?.chainId ?: return
        // One sheet: a second tap finds the sheet the first added (at once) and opens no second one.
        if (childFragmentManager.findFragmentByTag(AddressSearchBottomSheetDialogFragment.TAG) != null) return
        val sheet = AddressSearchBottomSheetDialogFragment()
        sheet.arguments = Bundle().apply { putString(AddressSearchBottomSheetDialogFragment.ARGS_CHAIN_ID, chainId) }
        sheet.addressClickHandler = { handleAddressBookClick(it) }
        sheet.showNow(childFragmentManager, AddressSearchBottomSheetDialogFragment.TAG)
    }

    /** Opens the amount page with [bundle] (the token and the address) in this page's place, as [navigateToInput] does. */
    fun navigateToTransfer(bundle: Bundle) = navigateToInput(bundle)

    /** Opens the amount page with [bundle] (the token and the user) in this page's place; back returns here. */
    fun navigateToInput(bundle: Bundle) {
        // One page: a second tap finds the page the first added (its transaction run first) and stacks no second one.
        parentFragmentManager.executePendingTransactions()
        if (parentFragmentManager.findFragmentByTag(InputFragment.TAG) != null) return
        val page = InputFragment()
        page.arguments = bundle
        parentFragmentManager.beginTransaction()
            .replace((requireView().parent as View).id, page, InputFragment.TAG)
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
        list.id = R.id.recycler_view
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        root.addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        if (token() != null) {
            val address = EditText(context)
            // An id, as the amount page's field has, so that a rotation keeps the typed address.
            address.id = R.id.address
            address.setHint(R.string.Address)
            addressInput = address
            val book = Button(context)
            book.setText(R.string.Address_Book)
            book.setOnClickListener { showAddressBook() }
            val next = Button(context)
            next.setText(R.string.Continue)
            next.setOnClickListener {
                val destination = address.text.toString().trim()
                if (destination.isNotEmpty()) {
                    navigateToTransfer(Bundle().apply {
                        putParcelable(InputFragment.ARGS_TOKEN, token())
                        putString(InputFragment.ARGS_TO_ADDRESS, destination)
                    })
                }
            }
            root.addView(address)
            root.addView(book)
            root.addView(next)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixinDatabase.getDatabase(requireContext().applicationContext).userDao().observeFriends()
            .observe(viewLifecycleOwner) { adapter.submit(it) }
        // An address book sheet restored with the page (a rotation) gets its tap handler again.
        (childFragmentManager.findFragmentByTag(AddressSearchBottomSheetDialogFragment.TAG) as? AddressSearchBottomSheetDialogFragment)
            ?.addressClickHandler = { handleAddressBookClick(it) }
    }
}
