package unnamed

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity
import one.mixin.android.widget.MaterialSearchView

/**
 * The home screen's chat list, shown by MainActivity under the tag "ConversationListFragment" (the
 * tag its tab handlers look it up by): the stored conversations from the conversations DAO
 * (ConfigurableSource.getHomeConversationList, a group left or removed from too), read again whenever conversations, messages or users
 * change while the list is shown. A tap opens the conversation in ConversationActivity. With a
 * circle chosen (the circles page, ConversationCircleFragment; kept as "circle_id" in the default
 * preferences) only the circle's conversations are listed. The bar's title shows the chosen circle's
 * stored name (the app's name for all) and opens/closes the circles page in the list's own fragments
 * under "CirclesFragment" (where MultiplexHandler and CircleFragmentUpdater look it up); its
 * action (searchAction: search, or done while the circles are edited) opens the search bar. A long
 * press on a row offers to delete the conversation (ConversationRepositoryHolder.deleteConversation).
 */
class ConversationListFragment : BaseFragment2(R.layout.fragment_conversation_list) {

    val adapter = ConversationListAdapter({ item -> openConversation(item) }, { item -> confirmDelete(item) })

    /** The chat list's view model, from Hilt's factory over home's activity component. */
    val viewModel by viewModels<ConversationRepositoryHolder>(factoryProducer = {
        DefaultViewModelFactories.getActivityFactory(requireActivity(), requireActivity().defaultViewModelProviderFactory)
    })

    /** The chosen circle's id, or null for all conversations. */
    val circleId = MutableStateFlow<String?>(null)

    /** Home's bar action (search / done editing circles) that the circle callbacks switch. */
    @JvmField var searchAction: ViewAnimator? = null

    /** Home's search bar, opened by the search action. */
    @JvmField var searchView: MaterialSearchView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.conversation_rv)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // The saved scrolled place (a rotation, the process's end) is put back once the conversations are read again.
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val database = MixinDatabase.getDatabase(requireContext().applicationContext)
        val title = ViewCompat.requireViewById<TextView>(view, R.id.title_tv)
        title.setOnClickListener { toggleCircles() }
        searchAction = ViewCompat.requireViewById(view, R.id.bar_action)
        val search = ViewCompat.requireViewById<MaterialSearchView>(view, R.id.search_view)
        searchView = search
        ViewCompat.requireViewById<View>(view, R.id.search_ib).setOnClickListener {
            search.visibility = View.VISIBLE
            search.openSearch()
            openSearch()
        }
        search.binding.backBtn.setOnClickListener { closeSearch() }
        // Back closes the shown search once no page over home (e.g. its found texts) is left to pop; else home's back goes on.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (search.isSearchOpen && isVisible && parentFragmentManager.backStackEntryCount == 0) return@addCallback closeSearch()
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
        // A search page restored with the recreated home (e.g. rotated) is shown again, with its bar.
        if (childFragmentManager.findFragmentByTag(SEARCH_TAG) != null) { search.visibility = View.VISIBLE; search.openSearch(); ViewCompat.requireViewById<View>(view, R.id.container_search).visibility = View.VISIBLE }
        // So is a circles page restored with it (its container comes back hidden).
        if (childFragmentManager.findFragmentByTag(CIRCLES_TAG) != null) ViewCompat.requireViewById<View>(view, R.id.circles_container).visibility = View.VISIBLE
        // The typed text drives home's search page.
        search.binding.editText.doAfterTextChanged { text ->
            (childFragmentManager.findFragmentByTag(SEARCH_TAG) as? SearchFragment)?.let {
                it.query = text?.toString()
                if (it.view != null) it.refreshSearch()
            }
        }
        ViewCompat.requireViewById<View>(view, R.id.done_tv).setOnClickListener {
            (childFragmentManager.findFragmentByTag(CIRCLES_TAG) as? ConversationCircleFragment)?.adapter?.cancelEditing()
        }
        circleId.value = PreferenceStore.defaultSharedPreferences(requireContext()).getString("circle_id", null)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The title follows the chosen circle and its stored name (renamed by a refresh) only; the list follows its tables too.
                launch {
                    database.invalidationTracker.createFlow("circles").combine(circleId) { _, id -> id }.collectLatest { id ->
                        title.text = if (id == null) requireContext().applicationInfo.loadLabel(requireContext().packageManager)
                            else withContext(Dispatchers.IO) { database.openHelper.readableDatabase.query("SELECT name FROM circles WHERE circle_id = ?", arrayOf(id)).use { if (it.moveToFirst()) it.getString(0) else null } }
                                ?: PreferenceStore.defaultSharedPreferences(requireContext()).getString("circle_name", null)
                    }
                }
                database.invalidationTracker.createFlow("conversations", "messages", "users", "circle_conversations").combine(circleId) { _, id -> id }.collectLatest { id ->
                    val dao = database.conversationDao()
                    adapter.submit(if (id == null) dao.getHomeConversationList() else dao.getConversationListByCircle(id))
                }
            }
        }
    }

    /** The title's tap: adds the circles page over the list, or removes the shown one (ending an edit, as done does). */
    fun toggleCircles() {
        val container = ViewCompat.requireViewById<View>(requireView(), R.id.circles_container)
        val circles = childFragmentManager.findFragmentByTag(CIRCLES_TAG)
        if (circles == null) {
            childFragmentManager.beginTransaction().add(R.id.circles_container, ConversationCircleFragment(), CIRCLES_TAG).commitNow()
            container.visibility = View.VISIBLE
        } else {
            (circles as ConversationCircleFragment).adapter.let { if (it.editing) it.cancelEditing() }
            childFragmentManager.beginTransaction().remove(circles).commitNow()
            container.visibility = View.GONE
        }
    }

    /** Shows home's search page (SearchFragment) over the list, under the search bar. */
    fun openSearch() {
        if (childFragmentManager.findFragmentByTag(SEARCH_TAG) != null) return
        childFragmentManager.beginTransaction().add(R.id.container_search, SearchFragment(), SEARCH_TAG).commitNow()
        ViewCompat.requireViewById<View>(requireView(), R.id.container_search).visibility = View.VISIBLE
    }

    /** Closes the search bar and removes the search page (MainActivity.closeSearch). */
    fun closeSearch() {
        childFragmentManager.findFragmentByTag(SEARCH_TAG)?.let { childFragmentManager.beginTransaction().remove(it).commitNow() }
        ViewCompat.requireViewById<View>(requireView(), R.id.container_search).visibility = View.GONE
        searchView?.closeSearch()
        searchView?.visibility = View.GONE
    }

    /** The long press's menu: delete the conversation (its row, messages, index entries, transcripts, media; its message notification too). */
    fun confirmDelete(item: ConversationListItem): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setTitle(if (item.category == "GROUP") item.groupName else item.name)
            .setItems(arrayOf(getString(R.string.action_delete))) { _, _ ->
                viewModel.deleteConversation(item.conversationId)
                // Its id is the conversation id's hash, as the processor posts it.
                NotificationManagerCompat.from(requireContext()).cancel(item.conversationId.hashCode())
            }
            .show()

    /** A contact's chat names its owner as the recipient; a group's has none. */
    private fun openConversation(item: ConversationListItem) {
        val recipientId = if (item.category == "CONTACT") item.ownerId else null
        ConversationActivity.show(requireContext(), item.conversationId, recipientId)
    }

    companion object {
        const val CIRCLES_TAG = "CirclesFragment"
        const val SEARCH_TAG = "SearchFragment"
    }
}
