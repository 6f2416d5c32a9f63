/*
 * Runs a full-screen bottom-sheet search dialog. setupDialog copies the provider's items into
 * dataList, attaches lazily built adapters to the suggestion and history lists, and wires the
 * buttons. Typing is debounced and handed to a sheet callback, and live items from the host's
 * search source feed another callback. Dismissal clears the field, resets keyword and cancels
 * associatedJob.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.jakewharton.rxbinding3.widget.textChanges
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class SearchBottomSheetDialog : SheetFragment() {
    var factory: ItemProvider? = null
    var associatedJob: Job? = null
    var callback: SearchCallback? = null

    val fullScreen = true
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the binding is only safe to read from one
     * thread.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { SearchFragmentBinding.inflate(layoutInflater) }
    val dataList = ArrayList<Any>()

    // The tag selects which value the shared initializer builds.
    private val adapterLazy = lazy(SheetLazyValue(this, 1))
    /**
     * Tag 2 produces a Boolean; when it is true, setup hides the empty container.
     */
    private val hasSearchHintLazy = lazy(SheetLazyValue(this, 2))

    var keyword = ""
    var items: List<Any> = emptyList()
    /**
     * Tag 0 produces the ResultAdapter that setupDialog fills from dataList and attaches to the
     * history list.
     */
    private val resultAdapterLazy = lazy(SheetLazyValue(this, 0))

    fun getAdapter(): SuggestionAdapter = adapterLazy.value as SuggestionAdapter

    fun getBinding(): SearchFragmentBinding = bindingLazy.value

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getBinding().searchView.et.text = null
        keyword = ""
        // Cancels work started under the previous keyword; a null job is skipped.
        associatedJob?.cancel()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        factory?.let {
            // Clearing first keeps reopened dialogs from duplicating items; with no factory,
            // dataList keeps its earlier contents.
            dataList.clear()
            dataList.addAll(it.items)
        }
        (resultAdapterLazy.value as ResultAdapter).items = dataList
        configureView(getBinding().root)
        val separator = getBinding().separator
        PreDrawListener.add(separator, SeparatorPreDraw(separator, this))
        (dialog as SheetDialog).setCustomViewHeight(getContentHeight())
        val binding = getBinding()
        val searchView = binding.searchView
        val historyList = binding.historyList
        binding.backButton.setOnClickListener(BindingClickListener(binding, this, 2))
        binding.suggestionList.adapter = getAdapter()
        // Lays the history list out horizontally, not reversed.
        historyList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        historyList.adapter = resultAdapterLazy.value as ResultAdapter
        getAdapter().onItemClick = SuggestionClickHandler(this, binding)
        binding.titleView.setText(2132017788)
        binding.subtitleView.isGone = true
        val hint = getString(2132019840)
        searchView.setHint(hint)
        binding.confirmButton.setOnClickListener(SheetClickListener(this, 0))
        binding.clearButton.setOnClickListener(SheetClickListener(this, 1))
        binding.emptyContainer.isVisible = !(hasSearchHintLazy.value as Boolean)
        // Emits only after 500 ms without further typing, delivers on the main thread, and is
        // disposed through the lifecycle owner's scope.
        searchView.et.textChanges()
            .debounce(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner()))
            .subscribe(SheetCallback(this, 1), ErrorCallback(16))
        (requireHost().component.source as SearchSource).liveItems().observe(this, SheetCallback(this, 2))
    }

    override fun isFullScreen(): Boolean = fullScreen
}
