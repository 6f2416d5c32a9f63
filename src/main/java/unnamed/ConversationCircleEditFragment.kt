package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.gson.JsonObject
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.db.MixinDatabase
import one.mixin.android.widget.TitleView

/**
 * A circle's edit page (opened by ConversationCircleFragment.showCircleEdit with the circle under
 * "args_circle"): the stored chats, each checked when it is in the circle. Save hands the changes
 * (ADD / REMOVE, with a contact's chat's user) to the circle service, stores the circle's
 * conversations it answers, and closes the page. Its title bar's back arrow leaves the page.
 */
class ConversationCircleEditFragment : BaseFragment2() {
    private val circle: Circle?
        get() = BundleCompat.getParcelable(requireArguments(), "args_circle", Circle::class.java)

    /** Each stored chat's check box, by conversation. */
    val boxes = LinkedHashMap<ConversationListItem, CheckBox>()
    private var members: List<String> = emptyList()
    lateinit var saveButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        // The first commit's layout has a title bar (titleView); its back arrow leaves the page, as the other pages' arrows do.
        val title = TitleView(context)
        title.leftIb.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        column.addView(title)
        saveButton = Button(context)
        saveButton.setText(android.R.string.ok)
        saveButton.setOnClickListener { save() }
        column.addView(saveButton)
        val scroll = ScrollView(context)
        scroll.setBackgroundColor(context.colorFromAttribute(android.R.attr.colorBackground))
        scroll.addView(column)
        return scroll
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val circleId = circle?.circleId ?: return
        val database = MixinDatabase.getDatabase(requireContext().applicationContext)
        val column = (view as ScrollView).getChildAt(0) as LinearLayout
        // A recreated page (e.g. rotated) shows the checks it showed, not the stored ones.
        val checked = savedInstanceState?.getStringArrayList(CHECKED)
        viewLifecycleOwner.lifecycleScope.launch {
            val chats = database.conversationDao().getConversationList()
            members = withContext(Dispatchers.IO) { database.circleConversationDao().findConversationIds(circleId) }
            chats.forEach { chat ->
                val box = CheckBox(requireContext())
                box.text = chat.groupName?.takeIf { chat.category == "GROUP" } ?: chat.name
                box.isChecked = chat.conversationId in (checked ?: members)
                column.addView(box)
                boxes[chat] = box
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (boxes.isNotEmpty()) outState.putStringArrayList(CHECKED, ArrayList(boxes.filterValues { it.isChecked }.keys.map { it.conversationId }))
    }

    private fun save() {
        val circleId = circle?.circleId ?: return
        // Once: a second tap already dispatched finds the button off while the save is sent.
        if (!saveButton.isEnabled) return
        saveButton.isEnabled = false
        val requests = boxes.mapNotNull { (chat, box) ->
            val action = when {
                box.isChecked && chat.conversationId !in members -> "ADD"
                !box.isChecked && chat.conversationId in members -> "REMOVE"
                else -> return@mapNotNull null
            }
            JsonObject().apply {
                addProperty("conversation_id", chat.conversationId)
                addProperty("user_id", if (chat.category == "CONTACT") chat.ownerId else null)
                addProperty("action", action)
            }
        }
        val app = requireContext().applicationContext
        val service = ((app as GeneratedComponentManager<*>).generatedComponent() as BaseJobInjector).circleServiceProvider.get() as CircleService
        val database = MixinDatabase.getDatabase(app)
        // Not cancelled with the page: a save the service took while the page was left (back) is still stored.
        lifecycleScope.launch(NonCancellable) {
            // A refused or failed save leaves the page open, as it was.
            val response = runCatching { service.updateCircleConversations(circleId, requests) }.getOrNull()
            if (response == null || response.error != null) {
                saveButton.isEnabled = true
                return@launch
            }
            val rows = response.data.orEmpty().map { CircleConversation.fromJson(it) }
            withContext(Dispatchers.IO) {
                val dao = database.circleConversationDao()
                val kept = rows.map { it.conversationId }.toSet()
                members.filter { it !in kept }.forEach { dao.delete(circleId, it) }
                dao.insertList(rows)
            }
            // Saved while the app is in the background, the page goes once the app is back.
            withResumed { parentFragmentManager.popBackStack() }
        }
    }

    private companion object {
        const val CHECKED = "checked_conversations"
    }
}
