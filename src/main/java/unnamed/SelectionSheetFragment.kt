/*
 * Base fragment for screens that show a list with a bottom-sheet filter panel. onViewCreated finds
 * the recycler view, gives it a vertical linear layout, and inflates the selection header layout
 * under the filters theme into a binding. The sheet is built lazily from that binding's root the
 * first time it is used, so it depends on onViewCreated having run. Subclasses call collectFlow to
 * collect a flow while the view is resumed, and the binding is cleared in onDestroyView.
 */
package unnamed

import one.mixin.android.R

import android.os.Bundle
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.mixin.android.job.MixinJobManager

abstract class SelectionSheetFragment(contentLayoutId: Int) : BaseFragment2(contentLayoutId) {
    @Inject
    lateinit var jobManager: MixinJobManager

    private var _binding: LayoutBinding? = null
    protected val binding get() = _binding

    protected val viewModel by viewModels<SnapshotRemoteSource>()

    protected val filtersSheet by lazy {
        BottomSheetDialog(requireContext()).apply {
            // binding!! throws if the sheet is first used before onViewCreated or after
            // onDestroyView, because _binding is null outside that span.
            setContentView(binding!!.root)
        }
    }

    protected var recyclerView: RecyclerView? = null
    private var collectJob: Job? = null
    protected fun collectFlow(block: ScopeBlock, flow: Flow<*>) {
        // Cancelling the previous job means a second call replaces the earlier collection instead
        // of adding to it.
        collectJob?.cancel()
        collectJob = viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts from the start on
            // each return; the block receives this lifecycle scope, not the emitted value.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                flow.collectLatest {
                    block(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        _binding = LayoutBinding.bind(
            View.inflate(
                ContextThemeWrapper(context, R.style.AppTheme_Filters),
                R.layout.layout_selection_header,
                null
            )
        )
        binding!!.headerView.run {
            // Both the header's right icon and the button only close the sheet.
            rightIv.setOnClickListener {
                filtersSheet.dismiss()
            }
        }
        binding!!.button.setOnClickListener {
            filtersSheet.dismiss()
        }
        binding!!.content1.setOnCheckedListener { }
        binding!!.content2.setOnCheckedListener { }
    }
}
