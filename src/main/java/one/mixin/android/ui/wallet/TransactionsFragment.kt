package one.mixin.android.ui.wallet

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import one.mixin.android.ui.address.TransferDestinationInputFragment
import one.mixin.android.vo.SnapshotItem
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.TitleView
import one.mixin.android.widget.addEmptyView
import one.mixin.android.widget.listPage
import unnamed.AssetHiddenJob
import unnamed.HiltFragment4
import unnamed.OptionsDialog
import unnamed.ScrollHolder
import unnamed.SnapshotListUpdater
import one.mixin.android.widget.TextRowAdapter

/**
 * A privacy-wallet token's page (WalletActivity's Destination.Transactions; the token comes as
 * "args_asset"), a Hilt fragment (HiltFragment4 injects the job manager): the token's balance and
 * its latest snapshots from the safe snapshots DAO, newest first, kept up to date as they change.
 * An empty list shows the empty view instead. No snapshot refresh from the API: the tree names no
 * path for it. Send opens the destination page for the token (args_asset) over the same container.
 * The title's options hide the token, or show a hidden one again (SwitchingClickListener kind 6).
 */
class TransactionsFragment : HiltFragment4() {
    companion object {
        const val TAG = "TransactionsFragment"
        const val ARGS_ASSET = "args_asset"

        fun newInstance(token: TokenItem): TransactionsFragment =
            TransactionsFragment().apply { arguments = Bundle().apply { putParcelable(ARGS_ASSET, token) } }
    }

    lateinit var jobManager: MixinJobManager

    val token: TokenItem by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            requireArguments().getParcelable(ARGS_ASSET, TokenItem::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelable(ARGS_ASSET)!!
        }
    }

    /** The token as last stored (its balance changes, its hidden flag with the options); the argument until read. */
    var stored: TokenItem? = null

    fun asset(): TokenItem = stored ?: token

    /** The snapshots shown, as the last query returned them. */
    var snapshotList: List<SnapshotItem> = emptyList()

    lateinit var balanceView: TextView
        private set

    lateinit var listView: RecyclerView
        private set

    lateinit var emptyView: TextView
        private set

    lateinit var sendButton: Button
        private set

    private val adapter = SnapshotAdapter()

    private lateinit var holder: ScrollHolder

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = listPage(inflater, adapter) { activity?.onBackPressedDispatcher?.onBackPressed() }
        val title = root.getChildAt(0) as TitleView
        title.rightIb.setImageResource(android.R.drawable.ic_menu_more)
        title.rightIb.visibility = View.VISIBLE
        title.rightIb.setOnClickListener { showOptions() }
        listView = root.getChildAt(1) as RecyclerView
        holder = ScrollHolder(listView, adapter)
        balanceView = TextView(context)
        balanceView.text = "${token.balance} ${token.symbol}"
        root.addView(balanceView, 1, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        sendButton = Button(context)
        sendButton.setText(one.mixin.android.R.string.Send)
        sendButton.setOnClickListener {
            // One page: a second tap finds the page the first added (at once) and stacks no second one.
            if (parentFragmentManager.findFragmentByTag(TransferDestinationInputFragment.TAG) != null) return@setOnClickListener
            parentFragmentManager.beginTransaction()
                .replace((requireView().parent as View).id, TransferDestinationInputFragment.newInstance(token), TransferDestinationInputFragment.TAG)
                .addToBackStack(null)
                .commit()
            parentFragmentManager.executePendingTransactions()
        }
        root.addView(sendButton, 2, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        emptyView = addEmptyView(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MixinDatabase.getDatabase(requireContext()).safeSnapshotDao().assetSnapshots(token.assetId)
            .observe(viewLifecycleOwner) { list ->
                // Exactly one of the list and the empty view is visible.
                listView.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                SnapshotListUpdater(this, list, holder).run()
            }
        MixinDatabase.getDatabase(requireContext()).tokenDao().observeAssetById(token.assetId)
            .observe(viewLifecycleOwner) { item ->
                if (item != null) {
                    stored = item
                    balanceView.text = "${item.balance} ${item.symbol}"
                }
            }
    }

    /** The options: hide the token, or show it when it is hidden (SwitchingClickListener kind 6). */
    private fun showOptions() {
        val dialog = OptionsDialog(requireContext())
        val text = if (asset().hidden == true) one.mixin.android.R.string.Show_Asset else one.mixin.android.R.string.Hide_Asset
        dialog.addOption(getString(text)) {
            // The flag is the inverse of the current state; a null hidden counts as not hidden.
            val hidden = asset().hidden != true
            lifecycleScope.launch(Dispatchers.IO, block = AssetHiddenJob(this, hidden, null))
            dialog.dismiss()
        }
        dialog.show()
    }

    /** The snapshot rows; SnapshotListUpdater hands them their list (setList). */
    inner class SnapshotAdapter : TextRowAdapter<SnapshotItem>({ "${it.type} ${it.amount} ${it.assetSymbol ?: token.symbol} ${it.createdAt}" }) {
        fun setList(list: List<SnapshotItem>) = submit(list)
    }
}
