package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.io.File
import one.mixin.android.R
import one.mixin.android.job.AttachmentDownloadJob
import one.mixin.android.job.MixinJobManager
import one.mixin.android.ui.conversation.chathistory.ChatHistoryActivity
import one.mixin.android.ui.media.pager.MediaPagerActivity
import one.mixin.android.ui.preview.TextPreviewActivity
import one.mixin.android.vo.Message

/**
 * The conversation's message list: one row a message, its text content (another kind's name,
 * [messageTypeText]; an image with its file, the picture); the signed-in account's
 * own messages sit at the end of the row, the others' at the start; a transcript's row opens its
 * chat history ([ChatHistoryActivity]), an image's or video's the media pager ([MediaPagerActivity]), a double tap on a text opens it on its own page
 * ([TextPreviewActivity], as the tree's ChatGestureListener does), a received attachment not yet downloaded
 * its download ([onDownload]), the account's own whose sending stopped its sending ([onUpload]). A long press hands the row's message to [onItemLongClick]
 * (the conversation's message actions); the rows in [selectedSet] are shown selected.
 * A group's system messages (SYSTEM_CONVERSATION) show as system rows ([SystemMessageViewHolder]),
 * naming their users from [userNames].
 */
class MessageAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Message>()

    /** Full names of the users the system messages name, by user id. */
    val userNames = HashMap<String, String?>()

    /** Whether the conversation is a group (the system rows' texts differ). */
    var isGroup = false

    /** The messages picked for the message actions, in the order they were picked. */
    val selectedSet = LinkedHashSet<Message>()

    var onItemLongClick: ((Message) -> Unit)? = null

    /** Downloads a received attachment's file (the conversation's view model queues AttachmentDownloadJob). */
    var onDownload: ((Message) -> Unit)? = null

    /** Sends again the account's attachment whose sending stopped (SendAttachmentMessageJob). */
    var onUpload: ((Message) -> Unit)? = null

    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById<TextView>(R.id.chat_tv)!!
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.chat_image)!!

        /** The row's message while it is a text and none is selected: a double tap opens it on its own page. */
        var text: Message? = null

        init {
            val detector = GestureDetector(itemView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    val message = text ?: return false
                    val context = itemView.context
                    context.startActivity(Intent(context, TextPreviewActivity::class.java).putExtra(TextPreviewActivity.ARGS_MESSAGE, message as android.os.Parcelable))
                    return true
                }
            })
            itemView.setOnTouchListener { _, event -> if (text != null) detector.onTouchEvent(event); false }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position].category == BlazeMessageProcessor.SYSTEM_CONVERSATION) SYSTEM_TYPE else TEXT_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == SYSTEM_TYPE) {
            SystemMessageViewHolder(SystemMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        } else {
            TextHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_chat_text, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = items[position]
        val selected = selectedSet.any { it.id == message.id }
        if (holder is SystemMessageViewHolder) {
            val item = MessageItem(message, userNames[message.userId], message.participantId?.let { userNames[it] })
            holder.bindSystemMessage(this, item, false, false, isGroup)
            if (selected) holder.itemView.setBackgroundColor(SELECTED_COLOR)
            return
        }
        holder as TextHolder
        holder.textView.text = messageTypeText(holder.itemView.context, message.category) ?: message.content
        val mine = message.userId == Session.getAccountId()
        (holder.textView.layoutParams as? FrameLayout.LayoutParams)?.gravity = if (mine) Gravity.END else Gravity.START
        (holder.imageView.layoutParams as? FrameLayout.LayoutParams)?.gravity = if (mine) Gravity.END else Gravity.START
        // An image with its file shows the picture (loaded by Glide as the media pager loads it) in place of its name;
        // one whose file is gone (removed from the device) shows its name.
        val picture = message.mediaUrl?.takeIf { message.category.endsWith("_IMAGE") }?.let { MediaPagerActivity.uriOf(it) }
            ?.takeIf { it.scheme != "file" || File(it.path!!).exists() }
        if (picture != null) Glide.with(holder.imageView).load(picture).into(holder.imageView) else Glide.with(holder.imageView).clear(holder.imageView)
        holder.imageView.visibility = if (picture != null) View.VISIBLE else View.GONE
        holder.textView.visibility = if (picture != null) View.GONE else View.VISIBLE
        // A transcript opens its chat history (the messages stored under the message's id).
        // An image or video opens the media pager at it: the tree's chat opener is absent, so this
        // passes what its shared-media opener (MediaPager.show) passes: conversation id, message id, source.
        // Another's attachment whose file is not here (CANCELED, as the tree's image bubble offers its
        // download then; or PENDING with no download queued, one the process ended before it ran) is
        // downloaded by a tap, as is the account's own with no file (its copy of one forwarded undownloaded).
        // The account's own whose sending stopped (its file here) is sent again, as the bubble offers its upload.
        val unfinished = message.mediaStatus == AttachmentDownloadJob.MEDIA_CANCELED ||
            (message.mediaStatus == AttachmentDownloadJob.MEDIA_PENDING && MixinJobManager.findJob(message.id) == null)
        val download = unfinished && (!mine || message.mediaUrl == null)
        val upload = mine && unfinished && message.mediaUrl != null
        holder.itemView.setOnClickListener(
            // While messages are selected, a tap selects the row's message or drops it (as a system row's does).
            if (selectedSet.isNotEmpty()) View.OnClickListener { onItemLongClick?.invoke(message) }
            else if (message.category.endsWith("_TRANSCRIPT")) View.OnClickListener { ChatHistoryActivity.show(it.context, message.id, message.conversationId) }
            else if (download) View.OnClickListener { onDownload?.invoke(message) }
            else if (upload) View.OnClickListener { onUpload?.invoke(message) }
            else if (message.category.endsWith("_IMAGE") || message.category.endsWith("_VIDEO")) View.OnClickListener { MediaPagerActivity.show(it.context, message.conversationId, message.id, MediaPagerActivity.MediaSource.ChatHistory) } else null,
        )
        holder.itemView.setBackgroundColor(if (selected) SELECTED_COLOR else Color.TRANSPARENT)
        holder.text = if (message.category.endsWith("_TEXT") && selectedSet.isEmpty()) message else null
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(message)
            true
        }
    }

    companion object {
        private const val SELECTED_COLOR = 0x330086FF
        private const val TEXT_TYPE = 0
        private const val SYSTEM_TYPE = 1
    }
}

/**
 * What a message of a kind other than text shows in place of its content (its row in the chat, its
 * conversation's last message on home's chat list), as the tree's pin banner (PinMessageUpdater)
 * names each kind; null for a text or a kind it names none for, whose content is shown.
 */
fun messageTypeText(context: Context, category: String?): CharSequence? = when {
    category == null -> null
    category.endsWith("_IMAGE") -> context.getText(R.string.string_7f1404fc)
    category.endsWith("_VIDEO") -> context.getText(R.string.string_7f140500)
    category.endsWith("_LIVE") -> context.getText(R.string.string_7f1404f9)
    category.endsWith("_DATA") -> context.getText(R.string.string_7f1404f8)
    category == "APP_CARD" -> context.getText(R.string.string_7f140580)
    category.endsWith("_STICKER") -> context.getText(R.string.string_7f1404fe)
    category.endsWith("_CONTACT") -> context.getText(R.string.string_7f1404f7)
    category.endsWith("_POST") -> context.getText(R.string.string_7f1404fd)
    category.endsWith("_LOCATION") -> context.getText(R.string.string_7f1404fa)
    category.endsWith("_TRANSCRIPT") -> context.getText(R.string.string_7f1404ff)
    category.endsWith("_AUDIO") -> context.getText(R.string.string_7f1404f6)
    category == "APP_BUTTON_GROUP" -> context.getText(R.string.string_7f1404fb)
    else -> null
}
