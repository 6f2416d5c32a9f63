/*
 * Binds a transcript image message to a chat bubble and sizes and loads its picture. bind sets the
 * sender name, then sets the progress bubble and click handlers according to mediaStatus. It then
 * copies the media fields into this holder's vars and calls updateLayout. updateLayout and
 * loadMedia read only those vars, so bind must set them before updateLayout runs. updateLayout
 * aligns the bubble to the sender's side, computes the image size, picks a shape value and starts
 * the matching image load.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.min
import one.mixin.android.R
import one.mixin.android.job.MixinJobManager
import one.mixin.android.widget.gallery.MimeType

/**
 * Shared state for updateLayout and loadMedia, filled by bind on every call.
 */
class ImageMessageViewHolder(val binding: ChatBubbleBinding) : MessageViewHolder(binding.root) {

    var mediaWidth: Int? = null
    var mediaHeight: Int? = null
    var mediaUrl: String? = null
    var thumbUrl: String? = null
    var mediaSize: Long? = null
    var isGif: Boolean = false

    init {
        // The same 4dp corner radius is applied to the image, the time group and the progress
        // bubble.
        val r = binding.root.context.dpToPx(4f)
        binding.secondary.round(r)
        binding.groupView.round(r)
        binding.bubble.round(r)
    }

    fun bind(
        message: TranscriptMessage,
        showAvatar: Boolean,
        showName: Boolean,
        callback: CommonUtils2
    ) {
        // isMe decides the name row, the upload-or-download choice for canceled media and which
        // side the bubble sits on.
        val isMe = message.userId == currentUserId()

        if (showName && !isMe) {
            binding.nameView.apply {
                visibility = View.VISIBLE
                setMessageName(message)
                setOnClickListener(ParamClickListener(callback as ChatAdapterCallback, message, 7))
                val colors = BaseBubbleViewHolder.userColors
                // The color comes from userColors at an index derived from the user id; a null id
                // falls back to "0", so all such messages share one color.
                setTextColor(colors[(message.userId ?: "0").colorIndex(ColorIndexFunction(2, colors.size))])
            }
        } else {
            binding.nameView.visibility = View.GONE
        }

        // Statuses other than these four change nothing here, so a recycled holder keeps whatever
        // the previous bind left on these views.
        when (message.mediaStatus) {
            "EXPIRED" -> {
                binding.contentLayout.visibility = View.VISIBLE
                binding.bubble.visibility = View.GONE
            }
            "DONE" -> {
                binding.contentLayout.visibility = View.GONE
                binding.bubble.apply {
                    visibility = View.GONE
                    // The bind id joins the transcript id and the message id, e.g. "t1" and "m1"
                    // give "t1m1"; a null transcript id gives just "m1".
                    setBindId("${message.transcriptId ?: ""}${message.messageId}")
                    setOnClickListener(IgnoreClickListener(1))
                    setOnLongClickListener(LongClickListenerKind(5))
                }
                binding.secondary.setOnClickListener(
                    ImageClickListener(callback as ChatAdapterCallback, message, this, 11)
                )
            }
            "PENDING" -> {
                binding.contentLayout.visibility = View.GONE
                binding.bubble.apply {
                    visibility = View.VISIBLE
                    // Loading progress is looked up by message id in the job manager, so a
                    // download already running shows its current state.
                    enableLoading(MixinJobManager.attachmentProgress(message.messageId))
                    setBindOnly("${message.transcriptId ?: ""}${message.messageId}")
                    setOnClickListener(
                        ParamClickListener(callback as ChatAdapterCallback, message, 8)
                    )
                }
                binding.secondary.setOnClickListener(IgnoreClickListener(1))
            }
            "CANCELED" -> {
                binding.contentLayout.visibility = View.GONE
                binding.bubble.apply {
                    visibility = View.VISIBLE
                    // Upload is shown when the message is inside a transcript and has a media url,
                    // or outside one with a url and sent by this user; any other case, such as
                    // another user's message outside a transcript, shows download.
                    if (message.transcriptId != null && message.mediaUrl != null) {
                        enableUpload()
                    } else if (message.mediaUrl != null && isMe) {
                        enableUpload()
                    } else {
                        enableDownload()
                    }
                    setBindId("${message.transcriptId ?: ""}${message.messageId}")
                    setProgress(-1)
                    setOnClickListener(
                        ParamClickListener(message, callback as ChatAdapterCallback, 9)
                    )
                }
                binding.secondary.setOnClickListener(IgnoreClickListener(1))
            }
        }

        // The time group is always drawn with the fixed status "DELIVERED", whatever the message's
        // own state.
        binding.groupView.load(isMe, message.createdAt, "DELIVERED", false, false, false, true)

        mediaWidth = message.mediaWidth
        mediaHeight = message.mediaHeight
        // The url comes from TranscriptUrlResolver and not straight from message.mediaUrl, and it
        // is what the loaders later use.
        mediaUrl = TranscriptUrlResolver.resolve(message)
        thumbUrl = message.thumbImage
        mediaSize = message.mediaSize
        // The comparison ignores case, so "IMAGE/GIF" also counts as a GIF.
        isGif = message.mediaMimeType.equals(MimeType.GIF.toString(), true)

        // withoutThumb is false here, so the image loads go through the thumbnail variants.
        updateLayout(isMe, showAvatar, false)

        // Long-click menus and the view action are attached only to messages that are not part of
        // a transcript.
        if (message.transcriptId == null) {
            binding.root.setOnLongClickListener(
                HoldClickListener(callback as ChatAdapterCallback, this, message, 0)
            )
            binding.secondary.setOnLongClickListener(
                HoldClickListener(callback, this, message, 1)
            )
            BaseBubbleViewHolder.attachAction(
                binding.image, isMe, message.messageId, R.id.action_view, callback
            )
        }
    }

    /**
     * A known, non-zero size loads mediaUrl with thumbUrl and true. A null or 0 size loads only
     * the thumbnail, with null and false. i is the shape value passed on from updateLayout.
     */
    fun loadMedia(i: Int) {
        if (mediaSize != null && mediaSize!! != 0L) {
            binding.secondary.loadGif(mediaUrl, thumbUrl, i, true)
        } else {
            binding.secondary.loadGif(thumbUrl, null, i, false)
        }
    }

    override fun updateLayout(isMe: Boolean, showAvatar: Boolean, withoutThumb: Boolean) {
        this.isMe = isMe
        // Bias 1 pins the title and container to the end for own messages and bias 0 pins them to
        // the start for others; the time margin differs to match.
        if (isMe) {
            val ctl = binding.title.layoutParams as ConstraintLayout.LayoutParams
            ctl.horizontalBias = 1f
            val csl = binding.container.layoutParams as ConstraintLayout.LayoutParams
            csl.horizontalBias = 1f
            val cit1 = binding.groupView.layoutParams as ViewGroup.MarginLayoutParams
            cit1.marginEnd = meTimeMarginEnd()
        } else {
            val ctl = binding.title.layoutParams as ConstraintLayout.LayoutParams
            ctl.horizontalBias = 0f
            val csl = binding.container.layoutParams as ConstraintLayout.LayoutParams
            csl.horizontalBias = 0f
            val cit1 = binding.groupView.layoutParams as ViewGroup.MarginLayoutParams
            cit1.marginEnd = otherTimeMarginEnd.value
        }

        // Without an avatar the image is narrower by bubbleOffset, and that offset becomes the
        // margin on the sender's side, at the end for own messages and at the start for others.
        // With an avatar it takes the full width and has no margins.
        var w = maxBubbleWidth() - bubbleOffset()

        if (showAvatar) {
            w = maxBubbleWidth()
            (binding.secondary.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
            (binding.secondary.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
        } else {
            if (isMe) {
                (binding.secondary.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = bubbleOffset()
                (binding.secondary.layoutParams as ViewGroup.MarginLayoutParams).marginStart = 0
            } else {
                (binding.secondary.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                (binding.secondary.layoutParams as ViewGroup.MarginLayoutParams).marginStart = bubbleOffset()
            }
        }

        // Height keeps the media aspect ratio but is capped. For example, 800x400 media at w=600
        // gives 400*600/800 = 300. Missing or non-positive dimensions give a w-by-w square.
        if (mediaWidth != null && mediaHeight != null && mediaWidth!! > 0 && mediaHeight!! > 0) {
            val h = mediaHeight!! * w
            binding.secondary.layoutParams.width = w
            binding.secondary.layoutParams.height = min(h / mediaWidth!!, maxImageHeight())
        } else {
            binding.secondary.layoutParams.width = w
            binding.secondary.layoutParams.height = w
        }

        // Both no-avatar cases share one shape value; the avatar cases differ by sender.
        val shape = if (isMe) {
            if (showAvatar) 2131231198 else 2131231197
        } else {
            if (showAvatar) 2131231199 else 2131231197
        }

        val sv = binding.secondary
        // sv and rl are the same view under two names.
        val rl = binding.secondary

        sv.setShape(shape)
        // The divider shows only when the final height equals maxImageHeight, which includes every
        // capped image.
        binding.divider.visibility = if (rl.layoutParams.height == maxImageHeight()) View.VISIBLE else View.GONE

        // GIFs always go through loadMedia; other images use the long-image loaders when their
        // height sits at the cap.
        if (withoutThumb) {
            if (isGif) {
                loadMedia(shape)
            } else {
                if (rl.layoutParams.height == maxImageHeight()) {
                    sv.loadLongImageMark(mediaUrl, shape)
                } else {
                    sv.loadImageMark(mediaUrl, shape)
                }
            }
        } else {
            if (isGif) {
                loadMedia(shape)
            } else {
                if (rl.layoutParams.height == maxImageHeight()) {
                    sv.loadLongImageMarkWithThumb(mediaUrl, thumbUrl, shape)
                } else {
                    sv.loadImageMarkWithThumb(mediaUrl, thumbUrl, shape)
                }
            }
        }
    }
}
