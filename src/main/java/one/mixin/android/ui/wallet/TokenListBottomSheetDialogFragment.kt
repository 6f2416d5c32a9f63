package one.mixin.android.ui.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.vo.safe.TokenItem
import one.mixin.android.widget.TextRowAdapter

/**
 * The token picker sheet: a plain list of the account's tokens from the tokens DAO ("balance symbol"
 * rows). For sending (type 0) the visible tokens with a balance, for receiving (type 1) all tokens;
 * "args_asset_ids", when given, keeps the list to those tokens. A tap hands the token to [callback]
 * and closes the sheet.
 */
class TokenListBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val ARGS_CURRENT_ASSET_ID = "args_current_asset_id"
        const val ARGS_ASSET_IDS = "args_asset_ids"
        const val ARGS_TYPE = "args_type"

        fun newInstance(currentAssetId: String? = null, assetIds: ArrayList<String>? = null, type: Int = 0): TokenListBottomSheetDialogFragment =
            TokenListBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_CURRENT_ASSET_ID, currentAssetId)
                    putStringArrayList(ARGS_ASSET_IDS, assetIds)
                    putInt(ARGS_TYPE, type)
                }
            }
    }

    @JvmField
    var callback: ((TokenItem) -> Unit)? = null

    /** The tokens listed, as the last query returned them. */
    var tokens: List<TokenItem> = emptyList()
        private set

    val adapter = object : TextRowAdapter<TokenItem>({ "${it.balance} ${it.symbol}" }) {
        override fun onBindViewHolder(holder: Holder, position: Int) {
            super.onBindViewHolder(holder, position)
            holder.text.setOnClickListener {
                // Once: a second tap already dispatched finds the sheet dismissed by the first.
                if (dialog?.isShowing != true) return@setOnClickListener
                callback?.invoke(tokens[position])
                dismiss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.recycler_view
            this@TokenListBottomSheetDialogFragment.adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@TokenListBottomSheetDialogFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dao = MixinDatabase.getDatabase(requireContext()).tokenDao()
        val assetIds = requireArguments().getStringArrayList(ARGS_ASSET_IDS)
        val source = when {
            assetIds != null -> dao.observeAssetDetailsByIds(assetIds)
            requireArguments().getInt(ARGS_TYPE) == 1 -> dao.observeAssetsByPriority()
            else -> dao.observeNonHiddenBalanceAssets()
        }
        source.observe(viewLifecycleOwner) {
            tokens = it
            adapter.submit(it)
        }
    }
}
