/*
 * Search page on the home screen with a vertical result list fed by a token adapter with section
 * headers, plus a four-column grid. Hilt integration is hand-wired: a context wrapper is created
 * on first use, the component holder is created once behind a lock, and injection runs once on
 * attach. After the view is created, tapping a result routes through open to the matching screen,
 * and refreshSearch cancels all running search jobs and starts a new search for the current query.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.ui.home.MainActivity
import one.mixin.android.ui.wallet.WalletActivity
import one.mixin.android.vo.User
import one.mixin.android.vo.safe.TokenItem

class SearchFragment : BaseFragment2(2131558615), GeneratedComponent {
    lateinit var binding: RecyclerViewPair
    val viewModel: SearchRepository by viewModels()
    var query: String? = null
    var searchJob: Job? = null
    var refreshJob: Job? = null
    var tokenJob: Job? = null
    var pendingJob: Job? = null
    var filterJob: Job? = null
    /**
     * Created on first access; the header decoration below reads this adapter's headers, so both
     * share one instance.
     */
    val tokenAdapter: TokenSearchAdapter by lazy { TokenSearchAdapter() }
    val itemDecoration: HeaderItemDecoration by lazy { HeaderItemDecoration(tokenAdapter.headers, SearchFragmentListener(this)) }
    var hiltContext: ComponentContextWrapper? = null
    var injected: Boolean = false
    var componentInjected: Boolean = false

    @Volatile
    var componentManager: FragmentComponentHolder? = null
    val lock: Any = Any()

    /**
     * Returns null only when the base fragment has no context and the flag set in
     * ensureComponentContext is false; otherwise it hands out the component context wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !this.injected) {
            return null
        }

        ensureComponentContext()
        return hiltContext
    }

    /**
     * The state check fails when the existing wrapper was built around a different activity, which
     * happens if the fragment is attached again to a new one.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val context = hiltContext
        val malformedMessage = context == null || FragmentComponentHolder.unwrapContext(context) == activity
        Checks.checkState(malformedMessage, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        ensureComponentContext()
        // componentInjected makes the component lookup run once even though both onAttach
        // overloads can be called.
        if (!componentInjected) {
            componentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentContext()
        if (!componentInjected) {
            componentInjected = true
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * The wrapper is made only once; the flag records whether Hilt's getContext fix is disabled,
     * in which case getContext keeps returning the wrapper after the base context is gone.
     */
    fun ensureComponentContext() {
        if (hiltContext == null) {
            hiltContext = ComponentContextWrapper(super.getContext(), this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking on a volatile field: the null check outside the lock avoids locking
     * on every call, and the check inside ensures only one holder is created when threads race.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }

    /**
     * The inflater is cloned into a component context wrapper so views it inflates see that
     * wrapper as their context.
     */
    override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    /**
     * Hilt's fragment factory wraps the default factory, so view models obtained here can receive
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = FragmentSearchBinder.BINDER.invoke(view) as RecyclerViewPair

        // A tap on the empty page closes the search while nothing is typed.
        view.setOnClickListener { if (query.isNullOrBlank()) (requireActivity() as MainActivity).closeSearch() }
        // The secondary list is vertical (orientation 1) and not reversed; context here goes
        // through the overridden getContext.
        binding.secondary.setLayoutManager(LinearLayoutManager(context, 1, false))
        binding.secondary.addItemDecoration(itemDecoration)
        binding.secondary.setAdapter(tokenAdapter)
        // A section header's more opens all of the section's rows (SearchSingleFragment).
        val listener = HeaderTouchListener(binding.secondary, itemDecoration)
        listener.headerClickListener = SearchFragmentListener(this)
        binding.secondary.addOnItemTouchListener(listener)

        binding.primary.setLayoutManager(GridLayoutManager(requireContext(), 4))
        // Rows tapped in the token adapter are routed to open.
        tokenAdapter.callback = { item -> open(item) }
        // Runs last, after both lists are wired, so the first search results have an adapter to
        // land in.
        refreshSearch()
    }

    /**
     * A token opens its page (as the wallet search's row does), a friend opens the chat with them,
     * a chat opens it, a chat found by its messages opens the search of its messages
     * (SearchMessageFragment) over the home page.
     */
    fun open(item: Any) {
        // Items of any other type are ignored.
        when (item) {
            is TokenItem -> WalletActivity.showToken(requireActivity(), item)
            is User -> ConversationActivity.show(requireActivity(), null, item.userId)
            is ConversationSearchResult -> ConversationActivity.show(requireActivity(), item.conversationId, if (item.category == "CONTACT") item.userId else null)
            is SearchMessageArgs -> {
                // One page, as the chat's search button: a second tap finds the page the first added (at once) and opens no second one.
                if (requireActivity().supportFragmentManager.findFragmentByTag("SearchMessageFragment") != null) return
                // A null query is passed as an empty string.
                ActivityNavigator.addFragment(requireActivity(), requireParentFragment(), SearchMessageFragment.newInstance(item, query.orEmpty()), "SearchMessageFragment", R.id.container, null, 16)
                requireActivity().supportFragmentManager.executePendingTransactions()
            }
        }
    }

    fun getSearchAdapter(): TokenSearchAdapter = tokenAdapter

    fun refreshSearch() {
        // The query is captured before cancelling so the new job searches exactly the value
        // current at this call.
        val qQuery: String? = query
        // All five jobs are cancelled first so results from an earlier query cannot arrive after
        // the new search starts.
        pendingJob?.cancel()
        tokenJob?.cancel()
        refreshJob?.cancel()
        filterJob?.cancel()
        searchJob?.cancel()
        // viewLifecycleOwner throws if the view does not exist, so this must be called only
        // between onViewCreated and view destruction.
        searchJob = LifecycleScopes.scopeOf(viewLifecycleOwner).launch { SearchQueryTask(this@SearchFragment, qQuery).invoke(this) }
    }
}
