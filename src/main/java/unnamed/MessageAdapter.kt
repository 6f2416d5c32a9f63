/*
 * Binds a list of message items to either audio rows or file rows. The constructor used fixes the
 * row kind in viewType: 0 for ItemClickListener callbacks, 1 for PaymentStateCallback.
 * onCreateViewHolder, onBindViewHolder and getItemSpacing all branch on that field, not on the
 * per-position view type, so one adapter instance never mixes row kinds. Binding reads the item's
 * status string to choose which of the icon, progress and type views show, and consults the shared
 * Store.instance to reflect the audio that is playing. Click and long-click callbacks are cast
 * back to the type the constructor accepted.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import one.mixin.android.extension.FileSizeUnit
import one.mixin.android.widget.AvatarView
import one.mixin.android.widget.CircleProgress
import one.mixin.android.widget.WaveformView

class MessageAdapter : ListAdapter2<Item, RecyclerView.ViewHolder> {

    /**
     * Set once per constructor: 0 selects audio rows and ItemClickListener casts, and any other
     * value selects file rows and PaymentStateCallback casts.
     */
    @JvmField
    val viewType: Byte
    /**
     * Stored untyped so both constructors can share it; onBindViewHolder casts it back according
     * to viewType.
     */
    @JvmField
    val clickListener: Function1<*, *>
    @JvmField
    val longClickListener: Function1<*, *>

    constructor(onClick: ItemClickListener, onLongClick: ItemClickListener) : super(DiffCallback(0)) {
        this.viewType = 0
        this.clickListener = onClick
        this.longClickListener = onLongClick
    }

    constructor(onClick: PaymentStateCallback, onLongClick: PaymentStateCallback) : super(0) {
        this.viewType = 1
        this.clickListener = onClick
        this.longClickListener = onLongClick
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0.toByte() -> {
                val holder = viewHolder as AudioViewHolder
                // A null item returns before any view is touched, so a recycled holder keeps its
                // previous content.
                val message = getItem(position) ?: return
                val clickCallback = clickListener as ItemClickListener
                val longClickCallback = longClickListener as ItemClickListener
                
                val currentUserId = Session.getAccountId()
                // Messages from the signed-in account count as the current user's; this decides
                // the status color, the fresh flag and upload versus download.
                val isCurrentUser = message.userId == currentUserId
                
                val binding = holder.binding
                val avatarView = binding.extraView as AvatarView
                val statusView = binding.rootView as TextView
                val iconView = binding.imageView as ImageView
                val waveformView = binding.contentView as WaveformView
                val progressView = binding.bottomView as CircleProgress
                
                avatarView.bind(message.fullName, message.avatarUrl, message.userId)
                
                val timeView = binding.timeView
                val context = holder.itemView.context
                ViewUtils2.setRoundedOutline(timeView, ActivityNavigator.dp(context, 25f))
                
                val waveformData = message.mediaWaveform
                // A null waveform keeps whatever the recycled view held; a new one is marked
                // unprocessed.
                if (waveformData != null) {
                    waveformView.waveform = waveformData
                    waveformView.waveformProcessed = false
                }
                
                val sizeStr = message.size
                // The size string is parsed as a Long and formatted through HexCodec; a
                // non-numeric value such as "abc" clears the text, and a null size leaves it
                // unchanged.
                if (sizeStr != null) {
                    val sizeValue = sizeStr.toLongOrNull()
                    statusView.text = if (sizeValue != null) HexCodec.format(sizeValue) else ""
                }
                
                // Own messages and READ ones share one color and a non-fresh waveform; everything
                // else is shown as fresh.
                if (isCurrentUser || message.status == "READ") {
                    statusView.setTextColor(holder.itemView.context.getColor(2131099891))
                    waveformView.setFresh(false)
                } else {
                    statusView.setTextColor(holder.itemView.context.getColor(2131099790))
                    waveformView.setFresh(true)
                }
                
                val messageId = message.messageId
                val playing = Store.instance
                // Progress comes from the store only when it is on this very message and its
                // status is neither 6 nor 3; otherwise the waveform is reset to zero. A null store
                // progress also falls back to 0.
                if (playing != null && playing.currentId == messageId) {
                    val state = playing.status
                    if (state != 6.toByte() && state != 3.toByte()) {
                        val store = Store.instance
                        val progress = store?.progress ?: 0f
                        waveformView.setProgress(progress)
                    } else {
                        waveformView.setProgress(0f)
                    }
                } else {
                    waveformView.setProgress(0f)
                }
                
                val status = message.status
                if (status != null) {
                    // Status strings outside these four leave the icon and progress views as the
                    // recycled holder had them.
                    when (status) {
                        "DONE", "READ" -> {
                            iconView.visibility = View.GONE
                            progressView.visibility = View.VISIBLE
                            progressView.setBindOnly(message.messageId)
                            waveformView.setBind(message.messageId)
                            
                            val playingCheck = Store.instance
                            // The pause button appears only when the store's status is 4 and its
                            // current id is this message; every other case shows play.
                            if (playingCheck != null && 
                                playingCheck.status == 4.toByte() && 
                                playingCheck.currentId == message.messageId) {
                                progressView.showPause()
                            } else {
                                progressView.showPlay()
                            }
                        }
                        "EXPIRED" -> {
                            iconView.visibility = View.VISIBLE
                            progressView.visibility = View.INVISIBLE
                        }
                        "PENDING" -> {
                            iconView.visibility = View.GONE
                            progressView.visibility = View.VISIBLE
                            progressView.showLoading(0)
                            progressView.setBindOnly(message.messageId)
                        }
                        "CANCELED" -> {
                            iconView.visibility = View.GONE
                            progressView.visibility = View.VISIBLE
                            
                            // A canceled own message offers upload and anyone else's offers
                            // download; the progress is set to -1 after the id is bound.
                            if (isCurrentUser) {
                                progressView.showUpload()
                            } else {
                                progressView.showDownload()
                            }
                            progressView.setBindOnly(message.messageId)
                            progressView.setProgress(-1)
                        }
                    }
                }
                
                // Listeners are replaced on each bind so they carry this position's message.
                holder.itemView.setOnClickListener(ClickDispatcher(clickCallback, message, 14))
                holder.itemView.setOnLongClickListener(LongClickDispatcher2(longClickCallback, message, 0))
            }
            
            else -> {
                // Any viewType other than 0 lands here, so the holder must be a FileViewHolder.
                val holder = viewHolder as FileViewHolder
                val message = getItem(position) ?: return
                val clickCallback = clickListener as PaymentStateCallback
                val longClickCallback = longClickListener as PaymentStateCallback
                
                val binding = holder.binding
                val titleView = binding.titleView as TextView
                val iconView = binding.rootView as ImageView
                val typeView = binding.actionView as TextView
                val progressView = binding.extraView as CircleProgress
                
                titleView.text = message.fileName
                
                val subtitleView = binding.subtitleView as TextView
                val mediaSize = message.mediaSize
                // A null mediaSize sets the subtitle text to null rather than keeping the old
                // value.
                val sizeStr = if (mediaSize != null) {
                    TextUtils2.formatSize(mediaSize, FileSizeUnit.BYTE)
                } else {
                    null
                }
                subtitleView.text = sizeStr
                
                val fileName = message.fileName
                // The type label is the text after the last dot, upper-cased and cut to three
                // characters: "report.pdf" gives "PDF", "notes.markdown" gives "MAR", "a.tar.gz"
                // gives "GZ", and a name without a dot gives an empty label.
                val fileType = if (fileName != null) {
                    fileName.substringAfterLast(".", "").uppercase(Locale.getDefault())
                } else {
                    null
                }
                
                val displayType = if (fileType != null && fileType.length > 3) {
                    fileType.substring(0, 3)
                } else {
                    fileType
                }
                typeView.text = displayType
                
                val status = message.status
                if (status != null) {
                    // DONE and READ hide both the icon and the progress view and clear the
                    // progress binding, leaving only the type label visible.
                    when (status) {
                        "DONE", "READ" -> {
                            iconView.visibility = View.GONE
                            progressView.visibility = View.GONE
                            typeView.visibility = View.VISIBLE
                            progressView.showDone()
                            progressView.setBindId(null)
                        }
                        "EXPIRED" -> {
                            iconView.visibility = View.VISIBLE
                            progressView.visibility = View.GONE
                            typeView.visibility = View.GONE
                        }
                        "PENDING" -> {
                            iconView.visibility = View.GONE
                            progressView.visibility = View.VISIBLE
                            typeView.visibility = View.GONE
                            progressView.showLoading(0)
                            progressView.setBindId(message.messageId)
                        }
                        "CANCELED" -> {
                            iconView.visibility = View.GONE
                            progressView.visibility = View.VISIBLE
                            typeView.visibility = View.GONE
                            
                            // Upload is offered only for own messages that already have a media
                            // key; otherwise download is shown.
                            if (Session.getAccountId() == message.userId && message.mediaKey != null) {
                                progressView.showUpload()
                            } else {
                                progressView.showDownload()
                            }
                            progressView.setBindId(message.messageId)
                            progressView.setProgress(-1)
                        }
                    }
                }
                
                holder.itemView.setOnClickListener(ItemClickAction(message, clickCallback, 17))
                holder.itemView.setOnLongClickListener(LongClickDispatcher2(message, longClickCallback))
            }
        }
    }

    /**
     * Inflates without attaching to the parent; the layout resource follows this.viewType,
     * matching the holder cast in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0.toByte() -> {
                val inflater = LayoutInflater.from(parent.context).inflate(2131558690, parent, false)
                AudioViewHolder(inflater!!)
            }
            
            else -> {
                val inflater = LayoutInflater.from(parent.context).inflate(2131558756, parent, false)
                FileViewHolder(inflater!!)
            }
        }
    }

    /**
     * Both branches return 20, so the spacing does not depend on the row kind.
     */
    override fun getItemSpacing(): Float {
        return when (viewType) {
            0.toByte() -> {
                20f
            }
            
            else -> {
                20f
            }
        }
    }
}
