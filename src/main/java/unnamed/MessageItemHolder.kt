/*
 * Binds one chat message row and wires its click behaviour. bind applies the selection tint, the
 * bubble side and drawables by sender and position, the sender name, the time bubble, keyword
 * highlighting and the size text. It then sets the progress view, content image and listeners
 * according to the message status. handleClick is the shared tap handler that most listeners fall
 * back to. It decides by selection mode first and then by status.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import one.mixin.android.R
import one.mixin.android.extension.FileSizeUnit
import one.mixin.android.job.MixinJobManager
import one.mixin.android.widget.CircleProgress
import one.mixin.android.widget.FileHolderBottomLayout
import one.mixin.android.widget.QuoteView
import one.mixin.android.widget.bubble.TimeBubble

class MessageItemHolder constructor(val binding: ItemMessageBinding) :
    MessageViewHolder(binding.mediaContainer as ConstraintLayout), ItemBinder {

    /**
     * Every visibility, text and listener is reassigned on each call, so a recycled view takes no
     * state from its previous item in the statuses handled here; the lambdas capture this call's
     * item and flags.
     */
    fun bind(
        item: MessageItem,
        keyword: String?,
        isFirst: Boolean,
        isLast: Boolean,
        showSelect: Boolean,
        isSelected: Boolean,
        timeFlag: Boolean,
        actionListener: ItemActionListener
    ) {
        bindItem(item)
        // The tint appears only while selection mode is on and the item is selected; in every
        // other case the background is reset to 0 so a recycled row loses an earlier tint.
        if (showSelect && isSelected) {
            itemView.setBackgroundColor(0x660D94FC)
        } else {
            itemView.setBackgroundColor(0)
        }
        // Stored on the holder and passed explicitly to handleClick, so the choices between upload
        // and download and between cancel and retry follow the sender of this item.
        isSelfMessage = currentUserId() == item.userId

        // Own messages get horizontal weight 1 with the blue right-hand drawables, others weight 0
        // with the gray left-hand ones; isLast picks the top/bottom pair, otherwise the
        // not_top/not_bottom pair.
        if (isSelfMessage) {
            (binding.bubbleLayout.getLayoutParams() as ConstraintLayoutParams).horizontalWeight = 1f
            if (isLast) {
                setBubbleBackground(
                    binding.contentLayout,
                    R.drawable.bg_chat_blue_right_top,
                    R.drawable.bg_chat_blue_right_bottom
                )
            } else {
                setBubbleBackground(
                    binding.contentLayout,
                    R.drawable.bg_chat_blue_right_not_top,
                    R.drawable.bg_chat_blue_right_not_bottom
                )
            }
        } else {
            (binding.bubbleLayout.getLayoutParams() as ConstraintLayoutParams).horizontalWeight = 0f
            if (isLast) {
                setBubbleBackground(
                    binding.contentLayout,
                    R.drawable.bg_chat_gray_left_top,
                    R.drawable.bg_chat_gray_left_bottom
                )
            } else {
                setBubbleBackground(
                    binding.contentLayout,
                    R.drawable.bg_chat_gray_left_not_top,
                    R.drawable.bg_chat_gray_left_not_bottom
                )
            }
        }
        // The name shows only on the first message of a run from another user; its colour index is
        // userId.indexFor(palette size) converted with toInt, and tapping the name reports that
        // user id.
        if (isFirst && !isSelfMessage) {
            binding.nameView.visibility = View.VISIBLE
            binding.nameView.setMessageName(item)
            binding.nameView.setTextColor(
                NameColors.colors[(item.userId.indexFor(NameColors.colors.size)).toInt()]
            )
            binding.nameView.setOnClickListener {
                actionListener.onUserClick(item.userId)
            }
        } else {
            binding.nameView.visibility = View.GONE
        }
        val timeBubble: TimeBubble = binding.timeBubble
        val quoteView: QuoteView = binding.quoteView
        val contentTextView: TextView = binding.footerLayout
        val contentImageView: ImageView = binding.linkTextView
        val contentLayout: FrameLayout = binding.contentLayout
        val actionView: FileHolderBottomLayout = binding.actionContainer
        val progressView: CircleProgress = binding.progressView
        // A null pinned flag is treated as unpinned; the encryption flag is computed from the
        // item.
        timeBubble.load(
            isSelfMessage,
            item.createdAt,
            item.timeText,
            item.pinned ?: false,
            timeFlag,
            MessageUtil.isEncrypted(item),
            false
        )
        // Only the first case-insensitive match is highlighted: for content "Hello World" and
        // keyword "world", index is 6 and the span covers 6 to 11.
        if (keyword != null) {
            val content = item.content
            if (content != null) {
                val index = content.indexOf(keyword, ignoreCase = true)
                if (index >= 0) {
                    val spanText = SpannableString(content)
                    spanText.setSpan(
                        BackgroundColorSpan(0xFFCCEF8C.toInt()),
                        index,
                        index + keyword.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    contentTextView.setText(spanText)
                } else {
                    contentTextView.setText(item.content)
                }
            }
        } else {
            contentTextView.setText(item.content)
        }
        // Expired messages show a fixed string resource in place of the size; otherwise the media
        // size is formatted in bytes.
        if (item.status == "EXPIRED") {
            actionView.fileSizeTv.setText(2132017539)
        } else {
            actionView.fileSizeTv.setText(item.mediaSize?.fileSize(FileSizeUnit.BYTE).toString())
        }
        // A new listener holding the current item is attached on every bind.
        actionView.seekBar.setOnSeekBarChangeListener(MessageSeekBarListener(item))
        // Statuses not listed here leave the image, progress and content listeners as an earlier
        // bind set them.
        when (item.status) {
            "EXPIRED" -> {
                // INVISIBLE rather than GONE keeps the progress view's space in the layout while
                // the image is shown.
                contentImageView.visibility = View.VISIBLE
                progressView.visibility = View.INVISIBLE
                contentLayout.setOnClickListener {
                    handleClick(actionListener, item, showSelect, isSelected, isSelfMessage)
                }
            }

            "PENDING" -> {
                contentImageView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                // The progress view follows any job found under this message id; a tap on the
                // content goes through handleClick, which cancels a pending message.
                progressView.bindJob(MixinJobManager.findJob(item.messageId))
                progressView.setBindOnly(item.messageId)
                progressView.setOnClickListener {
                    actionListener.onItemClick(item)
                }
                contentLayout.setOnClickListener {
                    handleClick(actionListener, item, showSelect, isSelected, isSelfMessage)
                }
            }

            "CANCELED" -> {
                contentImageView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                // The cancel icon shows only for an own message that already has a media URL;
                // every other canceled message shows retry.
                if (isSelfMessage && item.mediaUrl != null) {
                    progressView.showCancelIcon()
                } else {
                    progressView.showRetryIcon()
                }
                progressView.setBindId(item.messageId)
                // A progress of -1 is set for the canceled state, so no running progress is drawn.
                progressView.setProgress(-1)
                // Same choice as handleClick: the sender retries the upload, anyone else retries
                // the download.
                progressView.setOnClickListener {
                    if (isSelfMessage) {
                        actionListener.onRetryUpload(item.messageId)
                    } else {
                        actionListener.onRetryDownload(item.messageId)
                    }
                }
                contentLayout.setOnClickListener {
                    handleClick(actionListener, item, showSelect, isSelected, isSelfMessage)
                }
            }

            "DONE", "READ" -> {
                contentImageView.visibility = View.GONE
                progressView.visibility = View.VISIBLE
                // Media items toggle between play and pause depending on whether the player is on
                // this message; other files get the upload icon and null bind ids, so the progress
                // view follows no message.
                if (MediaUtil.isMedia(item.mimeType)) {
                    progressView.setBindOnly(item.messageId)
                    actionView.setBindId(item.messageId)
                    val messageId = item.messageId
                    val player = AudioPlayer.instance
                    // state 4 means this message is the one currently playing
                    if (player != null && player.state == 4 && player.currentMessageId() == messageId) {
                        progressView.showPauseIcon()
                        // The action container shows child 1 while this message plays and child 0
                        // otherwise.
                        actionView.setDisplayedChild(1)
                    } else {
                        progressView.showPlayIcon()
                        actionView.setDisplayedChild(0)
                    }
                    progressView.setOnClickListener {
                        actionListener.onMediaItemClick(item)
                    }
                } else {
                    progressView.showUploadIcon()
                    progressView.setBindId(null)
                    actionView.setBindId(null)
                    progressView.setOnClickListener {
                        handleClick(actionListener, item, showSelect, isSelected, isSelfMessage)
                    }
                }
                // In both branches the content tap goes to onMediaClick, replacing the handleClick
                // path used by other statuses.
                contentLayout.setOnClickListener {
                    actionListener.onMediaClick(item)
                }
            }
        }
        itemView.setOnClickListener {
            handleClick(actionListener, item, showSelect, isSelected, isSelfMessage)
        }
        // In selection mode a long press toggles selection and consumes the event; otherwise it is
        // handed to the row's own long-click listener below.
        contentLayout.setOnLongClickListener {
            if (showSelect) {
                actionListener.onSelect(!isSelected, item)
                true
            } else {
                itemView.performLongClick()
            }
        }
        itemView.setOnLongClickListener {
            // The listener's return value decides whether the long press is consumed;
            // contentLayout is passed along with the item.
            actionListener.onLongClick(item, isSelfMessage, contentLayout)
        }
        quoteView.setQuote(parseQuoteMessageItem(item.quoteId))
        // Unlike handleClick, toggling selection from the quote gives no haptic feedback.
        quoteView.setOnClickListener {
            if (showSelect) {
                actionListener.onSelect(!isSelected, item)
            } else {
                actionListener.onMediaQuoteClick(item)
            }
        }
        (binding.imageView as ImageView).visibility = View.GONE
    }

    /**
     * Checks run in order: selection mode toggles selection with haptic feedback; CANCELED retries
     * the upload for the sender or the download for others; PENDING cancels; EXPIRED does nothing;
     * any other status opens the file.
     */
    fun handleClick(
        actionListener: ItemActionListener,
        item: MessageItem,
        showSelect: Boolean,
        isSelected: Boolean,
        isSelfMessage: Boolean
    ) {
        if (showSelect) {
            performHaptic()
            actionListener.onSelect(!isSelected, item)
            return
        }
        if (item.status == "CANCELED") {
            if (isSelfMessage) {
                actionListener.onRetryUpload(item.messageId)
                return
            }
            actionListener.onRetryDownload(item.messageId)
            return
        }
        if (item.status == "PENDING") {
            actionListener.onCancel(item.messageId)
            return
        }
        if (item.status != "EXPIRED") {
            actionListener.onFileClick(item)
        }
    }
}
