package unnamed

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AddStickerFragment : Hilt_AddStickerFragment() {
    companion object {
        /**
         * The page for the image at url; fromManagement when the sticker page opened it (the page goes
         * back to it once added; otherwise the screen closes).
         */
        fun newInstance(url: String, fromManagement: Boolean) = AddStickerFragment().apply {
            arguments = bundleOf("args_url" to url, "args_from_management" to fromManagement)
        }
    }

    var progressDialog: ProgressDialog? = null
    val presenterLazy = lazy(AddStickerLazyInitializer(this, 0))
    val dialogLazy = lazy(AddStickerLazyInitializer(this, 1))
    val adapterLazy = lazy(AddStickerLazyInitializer(this, 2))
    val viewModel: ChatProcessor by viewModels()
    val binding by viewBinding(FragmentAddStickerBinding::bind)

    /**
     * The block runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
     * Calling this while no view exists throws, because viewLifecycleOwner is unavailable.
     */
    fun handleResult(code: Int?): Job =
        viewLifecycleOwner.lifecycleScope.launch(block = AddStickerResultBlock(this, code))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(2131558492, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.rightTv.textColor = requireContext().colorFromAttribute(2130970372)
        binding.toolbar.leftIb.setOnClickListener(AddStickerClickListener(this, 0))
        binding.toolbar.rightAnimator.setOnClickListener(AddStickerClickListener(this, 1))
        // Loading is tied to the view lifecycle, so each recreated view starts its own load.
        viewLifecycleOwner.lifecycleScope.launch(block = AddStickerLoadBlock(this))
        // An Add still running (the page recreated, as by a rotation) shows its progress and ends on this page.
        viewModel.adding?.let { showAdding(it) }
    }

    override fun onDestroyView() {
        // The progress goes with the page's view: a recreated page (rotated) shows its own while the Add runs.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    /** Shows the Add's progress until it ends, then its result (handleResult). */
    fun showAdding(adding: Deferred<Int?>) {
        progressDialog = ProgressDialog(requireContext()).apply { setCancelable(false); show() }
        viewLifecycleOwner.lifecycleScope.launch { handleResult(adding.await()) }
    }
}
