package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.ViewAnimator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.conversation.ConversationActivity

/**
 * The home screen's chat list, shown by MainActivity under the tag "ConversationListFragment" (the
 * tag its tab handlers look it up by): the stored conversations from the conversations DAO
 * (ConfigurableSource.getConversationList), read again whenever conversations, messages or users
 * change while the list is shown. A tap opens the conversation in ConversationActivity. With a
 * circle chosen (the circles page, ConversationCircleFragment; kept as "circle_id" in the default
 * preferences) only the circle's conversations are listed.
 */
class ConversationListFragment : BaseFragment2(R.layout.fragment_conversation_list) {

    val adapter = ConversationListAdapter { item -> openConversation(item) }

    /** The chosen circle's id, or null for all conversations. */
    val circleId = MutableStateFlow<String?>(null)

    /** Home's bar action (search / done editing circles) that the circle callbacks switch; the built page has no bar yet. */
    @JvmField var searchAction: ViewAnimator? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.conversation_rv)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        val database = MixinDatabase.getDatabase(requireContext().applicationContext)
        circleId.value = PreferenceStore.defaultSharedPreferences(requireContext()).getString("circle_id", null)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                database.invalidationTracker.createFlow("conversations", "messages", "users", "circle_conversations").combine(circleId) { _, id -> id }.collectLatest { id ->
                    val dao = database.conversationDao()
                    adapter.submit(if (id == null) dao.getConversationList() else dao.getConversationListByCircle(id))
                }
            }
        }
    }

    /** A contact's chat names its owner as the recipient; a group's has none. */
    private fun openConversation(item: ConversationListItem) {
        val recipientId = if (item.category == "CONTACT") item.ownerId else null
        ConversationActivity.show(requireContext(), item.conversationId, recipientId)
    }
}
