/*
 * Shows conversation circles in a RecyclerView, lets the user drag them into a new order, and
 * opens an edit page for a circle. The Hilt wiring creates the context wrapper once in inject(),
 * creates the component holder lazily under a lock, and gives the layout inflater the same
 * wrapper. onViewCreated sets up the layout manager, the current circle from shared preferences,
 * the drag helper, any edit order saved before recreation, and observers for circle items and
 * unseen counts. While an edit is under way, back presses cancel it and saved state keeps its
 * order.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ConversationCircleFragment : BaseFragment2(), GeneratedComponent {

    /**
     * Created once by inject() and returned by getContext(); null until the first inject() call.
     */
    private var componentContext: ComponentContextWrapper? = null
    /**
     * Holds whether the get-context fix flag is disabled; when true, getContext() still returns
     * the wrapper after the host context is gone.
     */
    private var injected = false
    private val componentLock = Any()

    /**
     * Volatile so the unlocked null check in generatedComponent() sees a holder created on another
     * thread.
     */
    @Volatile
    private var componentManager: FragmentComponentHolder? = null
    /**
     * Shared by both onAttach overloads, so the component cast runs once even when both are
     * called.
     */
    private var injectedOnAttach = false

    /**
     * Cleared in onDestroyView, so it is non-null only while the view exists.
     */
    private var binding: ConversationCircleBinding? = null
    private lateinit var itemTouchHelper: AutoScroller
    private val viewModel = viewModels<ConversationRepositoryHolder>()
    /**
     * Built on first use by the lambda given to lazy; onBackPressed and onSaveInstanceState both
     * read its editing flag.
     */
    val adapter by lazy(MainTabsLambda(this, 0.toByte()) as () -> CircleCallbacks)

    /**
     * Returns null only when there is no host context and the fix flag is enabled; otherwise it
     * makes sure the wrapper exists and returns it.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !injected) return null
        inject()
        return componentContext
    }

    /**
     * A second attach is allowed only to the same activity as the first, compared after unwrapping
     * the stored wrapper.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val previous = componentContext
        Preconditions.checkState(
            previous == null || FragmentComponentHolder.unwrapContext(previous) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.",
        )
        inject()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            generatedComponent() as FragmentInjector
        }
    }

    /**
     * Returns true to consume the back press when an edit was cancelled; false lets the press go
     * on.
     */
    override fun onBackPressed(): Boolean {
        if (adapter.editing) {
            adapter.cancelEditing()
            return true
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
        if (!injectedOnAttach) {
            injectedOnAttach = true
            generatedComponent() as FragmentInjector
        }
    }

    fun showCircleEdit(circle: Circle?) {
        val activity = requireActivity()
        // One page: a second tap finds the page the first added (at once) and opens no second one.
        if (activity.supportFragmentManager.findFragmentByTag("ConversationCircleEditFragment") != null) return
        ConversationCircleEditFragment().let {
            // The circle may be null; it goes under "args_circle" for the edit page.
            it.arguments = bundleOf("args_circle" to circle)
            ActivityNavigator.addFragment(
                activity, this, it,
                "ConversationCircleEditFragment", 2131362341, null, 16
            )
        }
        activity.supportFragmentManager.executePendingTransactions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The inflated root must be a RecyclerView; the binding uses that one view as both its
        // root and its list.
        val view = inflater.inflate(2131558528, container, false)
        if (view != null) {
            val view1 = view as RecyclerView
            binding = ConversationCircleBinding(view1, view1)
            return view1
        }
        // Reached only when inflation gives no view; the failure is reported and no view is
        // returned.
        Errors2.missingRequiredView("rootView")
        return null
    }

    /**
     * Does nothing after the first call, so repeated calls from getContext() and onAttach reuse
     * one wrapper.
     */
    fun inject() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = ComponentContextWrapper(context, this)
            injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Double-checked locking: the lock is taken only while no holder exists, and the second check
     * stops two threads from each creating one.
     */
    override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentHolder(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The order is saved only while an edit is under way; onViewCreated restores it from the
        // same key.
        if (adapter.editing) outState.putStringArrayList(EDITED_ORDER, ArrayList(adapter.editedOrder()))
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater builds views with the component context instead of the plain host
        // context.
        return inflater.cloneInContext(ComponentContextWrapper(inflater, this))
    }

    /**
     * Wraps the default factory with Hilt's fragment factory, so view models from viewModels() can
     * be injected.
     */
    override val defaultViewModelProviderFactory: ViewModelFactory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back asks onBackPressed first while the page is shown (an edit ends there), else goes on to the host.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (view.isShown && onBackPressed()) return@addCallback
            // Turning the callback off before re-dispatching stops it from catching its own
            // forwarded press. Turning it back on lets the next press reach this page again.
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
        val binding = this.binding
        if (binding != null) {
            (binding.root as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
            val preferences = PreferenceStore.defaultSharedPreferences(requireContext())
            // A missing "circle_id" leaves the adapter with no current circle.
            adapter.currentCircleId = preferences.getString("circle_id", null)
            val swipeCallback = CircleDragCallback(adapter)
            itemTouchHelper = AutoScroller(swipeCallback)
            val binding1 = this.binding
            if (binding1 != null) {
                (binding1.root as RecyclerView).adapter = adapter
                val helper = itemTouchHelper
                val binding2 = this.binding
                if (binding2 != null) {
                    helper.attachToRecyclerView(binding2.root as RecyclerView)
                    // An edit under way when the page was recreated (rotated) goes on, its circles in the order dragged.
                    savedInstanceState?.getStringArrayList(EDITED_ORDER)?.let { adapter.restoreEditing(it) }
                    // Both observers are bound to viewLifecycleOwner, so they stop when the view
                    // is destroyed and are added again on the next onViewCreated.
                    val items = (viewModel.value.repository.dao as CodecMarker).observeItems()
                    val owner = viewLifecycleOwner
                    val onItems = ConversationCircleLambda(this, 0.toByte())
                    items.observe(owner, ObserverWrapper2(onItems, 1.toByte()))
                    val unseenCount = (viewModel.value.conversationRepository.conversationDao as ConversationDaoImpl).getUnseenCountLiveData()
                    val owner1 = viewLifecycleOwner
                    val onUnseenCount = ConversationCircleLambda(this, 1.toByte())
                    unseenCount.observe(owner1, ObserverWrapper2(onUnseenCount, 1.toByte()))
                    return
                }
                // Each null-binding branch reports the failure and returns without setting up the
                // list.
                Logger3.requireFailed("Required value was null.")
                return
            }
            Logger3.requireFailed("Required value was null.")
            return
        }
        Logger3.requireFailed("Required value was null.")
    }
}

/** The circles' order of an edit under way, kept with the page's state. */
private const val EDITED_ORDER = "edited_circle_order"
