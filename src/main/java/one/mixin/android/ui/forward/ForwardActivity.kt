package one.mixin.android.ui.forward

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.viewModelScope
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import one.mixin.android.R
import one.mixin.android.db.MixinDatabase
import one.mixin.android.ui.common.HiltHostActivity
import one.mixin.android.ui.conversation.ConversationViewModel
import one.mixin.android.vo.MessageCategory
import one.mixin.android.vo.TranscriptMessage
import unnamed.ConversationListItem
import unnamed.ConversationMessage
import unnamed.ForwardMessage
import unnamed.SelectItem
import unnamed.TranscriptMessageDaoImpl

/**
 * The forward screen: lists the account's conversations (the conversations DAO's chat list) to
 * pick from, and sends the messages of its intent to each picked one. `args_messages` holds
 * [ForwardMessage]s, each sent as a new message of its plain category (one naming a stored media,
 * sticker or contact message as a copy of that message, media included); with the Combine action
 * (`args_action`) `args_combine_messages` holds [TranscriptMessage]s, sent together as one
 * PLAIN_TRANSCRIPT message whose id is their transcript id. A Resultful action sends nothing: the
 * picked conversations go back to the caller under `args_result` (as [SelectItem]s). Messages are
 * stored and queued through the chat screen's [ConversationViewModel] (the send job delivers them
 * over the message websocket); the screen closes with RESULT_OK once they are queued.
 */
class ForwardActivity : HiltHostActivity() {
    val conversations = ArrayList<ConversationListItem>()
    lateinit var listView: ListView
    private lateinit var sendButton: Button
    /** The running send; kept over a recreation (rotation), whose screen closes once it is done. */
    private var sending: Job? = null
    /** The picked conversations' ids a recreated screen restores, until its list is read. */
    private var picked: ArrayList<String>? = null

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onRetainCustomNonConfigurationInstance(): Any? = sending

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forward)
        listView = ActivityCompat.requireViewById<ListView>(this, R.id.forward_rv)
        sendButton = ActivityCompat.requireViewById<Button>(this, R.id.forward_send)
        listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        sendButton.setOnClickListener { forward() }
        // Set before the list restores its picks (a recreated screen): setting an adapter later clears them.
        val names = ArrayAdapter<String?>(this, android.R.layout.simple_list_item_multiple_choice)
        listView.adapter = names
        picked = savedInstanceState?.getStringArrayList("picked")
        @Suppress("DEPRECATION")
        (lastCustomNonConfigurationInstance as Job?)?.let { closeWhenSent(it) }
        lifecycleScope.launch {
            val items = withContext(Dispatchers.IO) {
                MixinDatabase.getDatabase(applicationContext).conversationDao().getConversationList()
            }
            // Once resumed: a recreated screen's list restores its picks by position before that, even when the load was quicker.
            withResumed {
                conversations.clear()
                conversations.addAll(items)
                names.addAll(items.map { (if (it.category == "GROUP") it.groupName else it.name).orEmpty() })
                // The list restores its picks by position: they are set again by conversation, as the order may have changed meanwhile.
                picked?.let { ids -> conversations.forEachIndexed { index, item -> listView.setItemChecked(index, item.conversationId in ids) } }
                picked = null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList("picked", picked ?: ArrayList(selected().map { it.conversationId }))
    }

    /** The picked conversations, in list order. */
    fun selected(): List<ConversationListItem> {
        val checked = listView.checkedItemPositions
        return conversations.filterIndexed { index, _ -> checked.get(index) }
    }

    private fun forward() {
        val targets = selected()
        // A second tap while sending (its button off) sends nothing again.
        if (targets.isEmpty() || sending != null) return
        val action = IntentCompat.getParcelableExtra(intent, "args_action", ConversationMessage::class.java)
        if (action is ConversationMessage.ResultMessage.Resultful) {
            val result = ArrayList(targets.map { SelectItem(it.conversationId, if (it.category == "CONTACT") it.ownerId else null) })
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("args_result", result))
            finish()
            return
        }
        val viewModel = ViewModelProvider(this)[ConversationViewModel::class.java]
        val messages = IntentCompat.getParcelableArrayListExtra(intent, "args_messages", ForwardMessage::class.java).orEmpty()
        val transcripts = IntentCompat.getParcelableArrayListExtra(intent, "args_combine_messages", TranscriptMessage::class.java).orEmpty()
        // Not cancelled with the model: a screen left right after Send still sends to every picked chat.
        closeWhenSent(viewModel.viewModelScope.launch(NonCancellable) {
            val jobs = ArrayList<Job>()
            for (target in targets) {
                val recipientId = if (target.category == "CONTACT") target.ownerId else null
                if (action is ConversationMessage.Combine && transcripts.isNotEmpty()) {
                    jobs += sendTranscript(viewModel, target.conversationId, recipientId, transcripts)
                }
                for (message in messages) {
                    // A forwarded media, sticker or contact message is sent as a copy of the stored one.
                    val source = message.messageId?.takeUnless { message.category.name.endsWith("_TEXT") }?.let { viewModel.messageDao.findMessageById(it) }
                    jobs += viewModel.sendMessage(target.conversationId, recipientId, plainCategory(message.category), message.content, source = source)
                }
            }
            jobs.joinAll()
        })
    }

    /** Waits (send button off) for the [send], then closes with RESULT_OK. */
    private fun closeWhenSent(send: Job) {
        sending = send
        sendButton.isEnabled = false
        lifecycleScope.launch {
            send.join()
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    /**
     * Copies the transcript under a new transcript id (one per target), stores the copies and sends
     * them as one PLAIN_TRANSCRIPT message with that id.
     */
    private suspend fun sendTranscript(
        viewModel: ConversationViewModel,
        conversationId: String,
        recipientId: String?,
        transcripts: List<TranscriptMessage>,
    ): Job {
        val transcriptId = UUID.randomUUID().toString()
        val copies = transcripts.map { it.copy(transcriptId = transcriptId) }
        withContext(Dispatchers.IO) {
            (MixinDatabase.getDatabase(applicationContext).transcriptMessageDao() as TranscriptMessageDaoImpl).insertList(*copies.toTypedArray())
        }
        return viewModel.sendMessage(conversationId, recipientId, MessageCategory.PLAIN_TRANSCRIPT.name, snakeCaseGson.toJson(copies), transcriptId)
    }

    /** The category a forwarded message is sent under: the plain one of its kind. */
    private fun plainCategory(category: MessageCategory): String =
        "PLAIN_" + category.name.substringAfter('_')

    companion object {
        private val snakeCaseGson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

        /**
         * Opens the forward screen for [messages]; with a [launcher] it is started through it (so its
         * result comes back there), else from [context] (a new task when it is no activity).
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            context: Context,
            messages: ArrayList<ForwardMessage>,
            action: ConversationMessage = ConversationMessage.ResultMessage.Resultless(),
            launcher: ActivityResultLauncher<Intent>? = null,
        ) {
            val intent = Intent(context, ForwardActivity::class.java)
            intent.putParcelableArrayListExtra("args_messages", messages)
            intent.putExtra("args_action", action)
            if (launcher != null) {
                launcher.launch(intent)
                return
            }
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
