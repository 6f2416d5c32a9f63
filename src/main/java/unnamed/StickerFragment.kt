/*
 * Builds the sticker grid: a header row, spacing decoration and an item size derived from screen
 * width, then wires click and drag handlers, shows the container and starts a collector bound to
 * the view lifecycle.
 */
package unnamed

import one.mixin.android.R

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import one.mixin.android.widget.DraggableRecyclerView

@AndroidEntryPoint
class StickerFragment : BaseFragment2(2131558635) {
    val spaceLazy = lazy(LazyValueFactory(16))

    val stickerAdapter by lazy { ImageAdapter() }

    val viewModel by viewModels<StickerViewModel>()

    val binding by viewBinding(FragmentStickerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        val recyclerView: RecyclerView = binding.stickerRv
        val manager = GridLayoutManager(context, StickerGrid.COLUMN)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = stickerAdapter.getItemViewType(position)
                // View type 2 fills one column; any other type spans the whole row.
                return if (itemViewType == 2) 1 else StickerGrid.COLUMN
            }
        }
        recyclerView.layoutManager = manager
        val draggableRecyclerView: DraggableRecyclerView = binding.stickerRv
        // Inflated with the list as parent for layout params but not attached to it.
        val stickerMineList = layoutInflater.inflate(R.layout.sticker_mine_list, draggableRecyclerView, false)
        stickerAdapter.headerView = stickerMineList
        // The lazy value is read as a Number and converted to Int.
        val space = (spaceLazy.value as Number).toInt()
        draggableRecyclerView.addItemDecoration(SpacesItemDecoration(StickerGrid.COLUMN, space, true, false))
        val screenWidth = requireActivity().screenWidth()
        val gaps = StickerGrid.COLUMN + 1
        // Item width fills the row minus one gap per column plus one; e.g. width 1080, spacing 20,
        // 4 columns: (1080 − 20×5)/4 = 245, with integer division dropping any remainder.
        stickerAdapter.itemSize = (screenWidth - (spaceLazy.value as Number).toInt() * gaps) / StickerGrid.COLUMN
        draggableRecyclerView.adapter = stickerAdapter
        stickerAdapter.typeClickHandler = StickerClickAction(6, this)
        draggableRecyclerView.setCallback(StickerDragCallback(4, this))
        binding.container.visibility = View.VISIBLE
        launchOnLifecycle(viewLifecycleOwner, StickerListCollector(this, binding, null))
    }
}
