package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.widget.TextRowAdapter

/**
 * The address book sheet of the send destination page (DestinationInputAction kind 0 opens it with
 * "args_chain_id"): the saved addresses of that chain (addresses DAO, newest first), a row each
 * ("label: destination tag"). A tap hands the address to [addressClickHandler] and closes the sheet.
 */
class AddressSearchBottomSheetDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "AddressSearchBottomSheetDialogFragment"
        const val ARGS_CHAIN_ID = "args_chain_id"
    }

    @JvmField
    var addressClickHandler: ((Address) -> Unit)? = null

    /** The addresses listed, as the last query returned them. */
    var addresses: List<Address> = emptyList()
        private set

    val adapter = TextRowAdapter<Address> { "${it.label}: ${it.destination} ${it.tag.orEmpty()}".trim() }.apply {
        onClick = {
            addressClickHandler?.invoke(it)
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.recycler_view
            this@AddressSearchBottomSheetDialogFragment.adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@AddressSearchBottomSheetDialogFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val chainId = requireNotNull(requireArguments().getString(ARGS_CHAIN_ID))
        val dao: AddressQueries = MixinDatabase.getDatabase(requireContext()).addressDao()
        viewLifecycleOwner.lifecycleScope.launch {
            dao.observeByChain(chainId).collect {
                addresses = it
                adapter.submit(it)
            }
        }
    }
}
