/*
 * A fragment that inflates a layout holding a two-column asset grid and a title bar, then fills
 * the grid from two DAO observations keyed by the asset key in its arguments. Before any view
 * work, onAttach creates a context wrapper tied to this fragment, and getContext and
 * onGetLayoutInflater hand that wrapper out in place of the plain context. The component holder
 * behind component() is built at most once under a lock. onCreateView must succeed and set binding
 * before onViewCreated runs, or onViewCreated reports a failure.
 */
package unnamed

import one.mixin.android.R

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.widget.TitleView

class AssetsFragment : BaseFragment2(), ComponentProvider  {

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = this.componentManager
        // On a repeat attach, an existing wrapper must unwrap to the same activity, so a retained
        // fragment moved to a new activity fails here.
        Checks.checkState(contextWrapper == null || FragmentComponentHolder.unwrapContext(contextWrapper) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initComponentManager()
        if (!injector) {
            injector = true
            (this.component() as AssetsFragmentInjector)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initComponentManager()
        if (!injector) {
            injector = true
            (this.component() as AssetsFragmentInjector)
        }
    }

    private fun initComponentManager() {
        if (componentManager == null) {
            // super.getContext() is used because the overridden getContext calls this method, and
            // calling it here would recurse forever while componentManager is still null.
            componentManager = ComponentContextWrapper(super.getContext(), this)
            injected = ContextFixFlags.isDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // Before attach, super.getContext() is null and null is returned unless the injected flag
        // was set earlier.
        if (super.getContext() == null && !injected) {
            return null
        }
        initComponentManager()
        return componentManager
    }

    private var componentManager: ComponentContextWrapper? = null

    /**
     * Double-checked locking: the volatile componentHolder lets later calls skip the lock, and the
     * second null check inside the lock stops two threads from each building a holder.
     */
    override fun component(): Any? {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder =
                        FragmentComponentHolder(this)
                }
            }
        }
        return componentHolder!!.component()
    }

    @Volatile
    private var componentHolder: FragmentComponentHolder? = null

    private val componentLock = Any()

    private var injector = false
    private var injected = false

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val defaultContext = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the returned inflater see the component wrapper as their context.
        val contextWrapper = ComponentContextWrapper(defaultContext, this)
        return defaultContext.cloneInContext(contextWrapper)
    }

    private val args by lazy(AssetsFragmentValues(this, 0))
    private val itemSpacing by lazy(SharedValues(13))
    private val viewModel by viewModels<AccountRepository>()
    private val adapter by lazy(AssetsFragmentValues(this, 1))

    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private var binding: TradeItemBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.universal_assets_item_bottom, container, false)
        // Tracks the id reported when a required view is missing
        var missingId = R.id.assets
        val recyclerView = ViewLookup.findChild(view, R.id.assets) as RecyclerView?
        if (recyclerView != null) {
            // missingId moves forward just before each lookup. If the recycler view is found but
            // the swipe wrapper is not, the error names swipe_wrapper_handleSwipe.
            missingId = R.id.swipe_wrapper_handleSwipe
            if ((ViewLookup.findChild(view, R.id.swipe_wrapper_handleSwipe) as FrameLayout?) != null) {
                missingId = R.id.title_container
                val title_container = ViewLookup.findChild(view, R.id.title_container) as LinearLayout?
                if (title_container != null) {
                    missingId = R.id.title
                    val title = ViewLookup.findChild(view, R.id.title) as TitleView?
                    if (title != null) {
                        val root = view as LinearLayout
                        binding = TradeItemBinding(root, recyclerView, title_container, title)
                        return root
                    }
                }
            }
        }
        val name = view.resources.getResourceName(missingId)
        // Reached only when one of the four lookups returns null.
        Failures.fail("Missing required view with ID: $name")
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is null only when onCreateView failed.
        binding?.apply {
            (third as LinearLayout).setOnClickListener(SimpleClickListeners(1))
            (second as TitleView).leftIb.setOnClickListener(FragmentClickListeners(29, this@AssetsFragment))
            val assets = first as RecyclerView
            // The decoration's column count of 2 matches the span count of the GridLayoutManager
            // below.
            assets.addItemDecoration(GridSpacingDecoration(2, (itemSpacing as Number).toInt(), true, true))
            val gridLayoutManager = GridLayoutManager(requireContext(), 2)
            gridLayoutManager.spanSizeLookup = AssetsSpanLookup(0)
            assets.layoutManager = gridLayoutManager
            // Both DAO observers below use the same key from args and are bound to
            // viewLifecycleOwner, so they stop delivering when the view is destroyed.
            assets.adapter = adapter as AssetsAdapter
            (viewModel.store.dao as AssetDao).observePrimary((args as AssetsArgs).assetKey()
            ).observe(viewLifecycleOwner, ObserverWrapper2(TradeItemListener(this@AssetsFragment, 1), 3))
            (viewModel.store.dao as AssetDao).observeSecondary((args as AssetsArgs).assetKey()
            ).observe(viewLifecycleOwner, ObserverWrapper2(TradeItemListener(this@AssetsFragment, 2), 3))
        } ?: Logger3.fail("Required value was null.")
    }
}
