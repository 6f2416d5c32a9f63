package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.vo.safe.TokenItem

class SearchFragment : BaseFragment2(2131558615), GeneratedComponent {
    val binding: RecyclerViewPair by ArrayHolderBase.viewBinding(this, FragmentSearchBinder.BINDER)
    val viewModel: SearchRepository by lazy(LazyThreadSafetyMode.NONE, ValueProducer(24, ValueProducer(23, this))).let { owner ->
        Fragment_g.createViewModelLazy(this, SearchRepository::class, OwnerDerivedProducer(owner, 8), OwnerDerivedProducer(owner, 9), FactoryProducer(this, owner, 21))
    }
    var adapter: EventRouter? = null
    var query: String? = null
    var searchJob: Job? = null
    var refreshJob: Job? = null
    var tokenJob: Job? = null
    var pendingJob: Job? = null
    var filterJob: Job? = null
    val tokenAdapter: TokenSearchAdapter by lazy(Search_onViewCreated2(this, 1))
    val itemDecoration: HeaderItemDecoration by lazy(Search_onViewCreated2(this, 2))
    val emptyAdapter: GridItemAdapter = GridItemAdapter(EmptyItemList.EMPTY)
    var hiltContext: ComponentContextWrapper? = null
    var injected: Boolean = false
    var componentInjected: Boolean = false

    @Volatile
    var componentManager: FragmentComponentHolder? = null
    val lock: Any = Any()

    /**
     * Returns null before attach unless injection was enabled; otherwise returns the wrapped
     * component context.
     */
    override fun H(): Context? {
        if (super.H() == null && !this.injected) {
            return null
        }

        ensureComponentContext()
        return hiltContext
    }

    override fun h0(activity: Activity) {
        super.h0(activity)
        val context = hiltContext
        // Reattaching is allowed only to the same activity the wrapper was built around.
        val malformedMessage = context == null || FragmentComponentHolder.unwrapContext(context) == activity
        Checks.checkState(malformedMessage, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        // The flag makes the component lookup happen once across both attach callbacks.
        if (!componentInjected) {
            componentInjected = true
            p() as SearchFragmentInjector
        }
    }

    override fun i0(context: Context) {
        super.i0(context)
        ensureComponentContext()
        if (!componentInjected) {
            componentInjected = true
            p() as SearchFragmentInjector
        }
    }

    /**
     * The wrapper is built once; later calls keep the first context.
     */
    fun ensureComponentContext() {
        if (hiltContext == null) {
            hiltContext = ComponentContextWrapper(super.H(), this)
            injected = ContextUtils4.isEnabled(super.H())
        }
    }

    /**
     * componentManager is volatile and checked again under the lock, so only one holder is ever
     * created.
     */
    override fun p(): Any? {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }

    override fun p0(bundle: Bundle?): LayoutInflater {
        val inflater = super.p0(bundle)
        // Views inflated here get the component wrapper as their context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    override fun q(): ViewModelFactory {
        return ComposeHelpers.createFragmentPresenter(this, super.q())
    }

    override fun u0() {
        super.u0()
        LifecycleScopes.scopeOf(this.z()).launch { Search_onViewCreated9(this@SearchFragment).invoke(this) }
    }

    override fun y0(view: View, bundle: Bundle?) {
        super.y0(view, bundle)

        adapter = EventRouter(S0(), LifecycleScopes.scopeOf(this.z()), viewModel, Search_onViewCreated2(this, 0))
        view.setOnClickListener(ClickActionHandler(6, this))
        // Vertical list, not reversed.
        binding.secondary.setLayoutManager(LinearLayoutManager(H(), 1, false))
        val secondary: RecyclerView = binding.secondary
        secondary.h(itemDecoration)
        binding.secondary.setAdapter(tokenAdapter)
        val sh: RecyclerView = binding.secondary
        val listener = HeaderTouchListener(binding.secondary, itemDecoration)
        listener.headerClickListener = Search_addRiskProviders3(this)
        sh.D1.add(listener)

        // Grid with four columns.
        binding.primary.setLayoutManager(GridLayoutManager(U0(), 4))
        val action: Search_layout = Search_layout(26, this)
        emptyAdapter.clickAction = action
        binding.primary.setAdapter(emptyAdapter)
        binding.secondary.post(SearchPostAction(this, 0))
        tokenAdapter.callback = Search_onPause(this)
        // Runs a first search once views and adapters are in place.
        refreshSearch()
    }

    suspend fun updateTokens(tokens: List<TokenItem>?) {
        // Null or empty input leaves the shown list unchanged.
        if (tokens == null || tokens.isEmpty()) {
            return
        }

        val uTokens: List<TokenItem> = withContext(Dispatchers.IO) { TokenRefreshTask(this@SearchFragment, tokens).invoke(this) as List<TokenItem> }
        // If nothing was refreshed, the current list stays.
        if (uTokens.isEmpty()) {
            return
        }

        // When only some tokens came back, swap in the refreshed ones and keep the rest.
        val pTokens: MutableList<TokenItem> = if (uTokens.size != tokens.size) {
            // Each original keeps its position; e.g. three tokens with only the second refreshed
            // give original, refreshed, original.
            ArrayList(tokens).mapIndexed { index, oriToken ->
                uTokens.firstOrNull { uToken -> uToken.key == oriToken.key }?.let { matchedToken -> index to matchedToken } ?: (index to oriToken)
            }.sortedBy { it.first }.map { it.second }.toMutableList()
        } else {
            uTokens.toMutableList()
        }

        val listAdapter: TokenSearchAdapter = tokenAdapter
        // Only tokens with a null or empty tag are shown.
        val fTokens: MutableList<TokenItem> = pTokens.filterTo(mutableListOf()) { token ->
            val tag = token.tag
            tag == null || tag.isEmpty()
        }
        listAdapter.source.items = fTokens
        val count: Int = fTokens.size
        if (count > 0) listAdapter.x(0, count) else listAdapter.t()
    }

    fun refreshSearch() {
        // The query is read now, so later changes to it do not affect this search.
        val qQuery: String? = query
        // Every earlier job is cancelled first so only the new search's work remains running.
        pendingJob?.cancel()
        tokenJob?.cancel()
        refreshJob?.cancel()
        filterJob?.cancel()
        searchJob?.cancel()
        searchJob = LifecycleScopes.scopeOf(this.z()).launch { SearchQueryTask(this@SearchFragment, qQuery).invoke(this) }
    }
}
