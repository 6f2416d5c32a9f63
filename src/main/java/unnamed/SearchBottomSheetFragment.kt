/*
 * Bottom-sheet dialog that runs searches from the search bar and loads more results on scroll.
 * Each search goes through startSearch, which sets isSearching and launches a query block with the
 * current text. The scroll listener starts another search when the list reaches its end, or its
 * start in mode 0, as long as results exist and no search is running. Setup inflates the binding,
 * configures the grid with a header, spacing and the scroll listener, and runs a first search
 * immediately.
 */
package unnamed

import android.app.Dialog
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import one.mixin.android.R

class SearchBottomSheetFragment : BaseBottomSheetDialogFragment() {
    /**
     * Zero means no scroll-triggered search has run yet.
     */
    var lastQueryTime: Long = 0L
    var adapter: ForwardingHandler? = null

    val headerAdapter by lazy(FragmentLazyValue(14, this))
    val selectedItems = ArrayList<Any?>()

    var isSearching = false
    var hasResults = false
    var mode = 0

    var isLoaded = false

    val itemSpacing by lazy(StaticLazyValue(15))
    val binding by lazy(LazyThreadSafetyMode.NONE) { SearchSheetBinding.inflate(layoutInflater) }

    val scrollListener =
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                // Scrolling is ignored while a search is in flight.
                if (isSearching) return

                // Outside mode 0, reaching the end is throttled to once per 300 ms. For example,
                // with the last query at 1000 ms, a scroll at 1200 ms is skipped and one at 1400
                // ms searches.
                val atEnd =
                    !recyclerView.canScrollVertically(1) && (mode == 0 || System.currentTimeMillis() - lastQueryTime > 300)
                // Reaching the top triggers a search only in mode 0.
                val atStart = mode == 0 && !recyclerView.canScrollVertically(-1)
                if (atEnd || atStart) {
                    if (hasResults) {
                        // isLoaded is true only for the first scroll-triggered search, when
                        // lastQueryTime is still zero.
                        isLoaded = lastQueryTime == 0L
                        lastQueryTime = System.currentTimeMillis()
                        startSearch()
                    }
                }
            }
        }

    val editorActionListener =
        TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    // The IME search action consumes the event; every other action returns false.
                    startSearch()
                    true
                }

                else -> false
            }
        }

    fun startSearch() {
        isSearching = true
        if (mode == 0) {
            // In mode 0, the switcher moves to child 1 while searching.
            binding.switcher.displayedChild = 1
        }
        val query = binding.searchBar.et.text.toString()
        ScopeLauncher.launch(this, SearchQueryBlock(this, query, null))
    }

    override fun o0() {
        // The keyboard is hidden before the superclass handles the call.
        ViewUtils2.hideKeyboard(contentView)
        super.o0()
    }

    override fun setupDialog(
        dialog: Dialog,
        style: Int
    ) {
        super.setupDialog(dialog, style)
        val pr = binding.root
        this.attachContentView(pr)
        (dialog as BottomSheet).setCustomView(contentView)

        binding.recyclerView.apply {
            layoutManager =
                GridLayoutManager(this@SearchBottomSheetFragment.context, LandingFragmentHolder.SPAN_COUNT.toInt()).apply {
                    spanSizeLookup =
                        SearchSpanSizeLookup(this@SearchBottomSheetFragment, 0)
                }

            // The search-history view is inflated without attaching it and set as the header
            // adapter's header view.
            val view = layoutInflater.inflate(R.layout.view_search_history, binding.recyclerView, false)
            (headerAdapter as HeaderAdapter).headerView = view

            h(
                GridSpacingDecoration(
                    LandingFragmentHolder.SPAN_COUNT.toInt(),
                    (itemSpacing as Number).toInt(),
                    true,
                    false
                )
            )
            adapter = this@SearchBottomSheetFragment.headerAdapter as HeaderAdapter
            i(scrollListener)
        }

        binding.searchBar.et.setOnEditorActionListener(editorActionListener)
        binding.actionButton.setOnClickListener(ViewClickAction(12, this))
        // A search with the initial bar text runs as soon as the dialog is set up.
        startSearch()
    }
}
