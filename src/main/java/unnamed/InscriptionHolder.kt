/*
 * Binds one chat message carrying inscription content into the message item views. bind first sets
 * the highlight background and the sender name row, then parses the JSON content and either fills
 * the title, number, quote, image and barcode views or blanks them when parsing fails. It then
 * updates the time bubble, places the bubble at the end or the start depending on whether the
 * current account sent the message, and wires click and long-click listeners whose codes depend on
 * isFirst and isLast.
 */
package unnamed

import one.mixin.android.R

import android.graphics.Color
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

class InscriptionHolder(val binding: MessageItemBinding) : BaseViewHolder(binding.mediaContainer) {

    fun bind(
        item: MessageItem,
        isLastMessageMine: Boolean,
        isLastMessageCalling: Boolean,
        isFirst: Boolean,
        isLast: Boolean,
        isVisible: Boolean,
        listener: ViewEventListener
    ) {
        bindItem(item)

        // Only an item that is both first and last gets the highlight colour; any other case
        // resets to transparent.
        if (isFirst && isLast) {
            itemView.setBackgroundColor(0x660D94FC)
        } else {
            itemView.setBackgroundColor(Color.TRANSPARENT)
        }

        val isMe = Session.getAccountId() == item.senderId
        // The name shows only for another sender's message when isLastMessageMine is true; own
        // messages never show it.
        if (!isLastMessageMine || isMe) {
            binding.nameView.isVisible = false
        } else {
            binding.nameView.isVisible = true
            binding.nameView.setMessageName(item)

            // The colour comes from nameColors at an index that HexCodec derives from the sender
            // id and the list size.
            val c = nameColors[HexCodec.index(item.senderId, ColorIndexFunction(2, nameColors.size))]
            binding.nameView.setTextColor(c)
            binding.nameView.setOnClickListener {
                listener.onItemLongClick(item, it, 20)
            }
        }

        // A parse exception yields null, which shows the placeholder instead of failing the bind.
        val inscriptionContent: InscriptionContent? = try {
            ImageCodecs.registry.fromJson(InscriptionContent::class.java, item.content)
        } catch (e: Exception) {
            null
        }

        if (inscriptionContent != null) {
            binding.progressView.text = inscriptionContent.title
            binding.footerLayout.text = "#${inscriptionContent.number}"
            binding.quoteView.bindInscription(inscriptionContent)
            binding.imageView.loadImage(inscriptionContent.imageUrl, R.drawable.ic_place_holder, transformation = ImageTransform())
            binding.actionContainer.setData(inscriptionContent.barcode)
        } else {
            binding.progressView.text = ""
            binding.footerLayout.text = ""
            binding.quoteView.bindInscription(null)
            binding.imageView.setImageResource(R.drawable.ic_place_holder)
            binding.actionContainer.setData("")
        }

        binding.timeBubble.update(
            isMe = isMe,
            content = item.text,
            thumbUrl = item.thumbUrl,
            pinned = item.pinned ?: false,
            isSent = isVisible,
            filtered = MessageFilter.isFiltered(item),
            false
        )

        isOwnMessage = isMe
        // Horizontal bias 1 sets the bubble at the end for own messages, and 0 sets it at the
        // start for others.
        if (isMe) {
            (binding.bubbleLayout.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 1f
            (binding.timeBubble.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 12.dp
        } else {
            (binding.bubbleLayout.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = 0f
            (binding.timeBubble.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 6.dp
        }

        applyBackground(binding.contentLayout, R.drawable.bubble_me, R.drawable.bubble)

        binding.contentLayout.setOnClickListener {
            // The first matching branch wins: first-not-last gives 2, middle gives 3,
            // last-not-first makes the default call, and a lone item gives 0.
            when {
                isFirst && !isLast -> listener.onQuoteClick(item, it, 2)
                !isLast -> listener.onQuoteClick(item, it, 3)
                !isFirst -> listener.onQuoteClick(item, it)
                else -> listener.onQuoteClick(item, it, 0)
            }
        }

        itemView.setOnClickListener {
            listener.onItemClick(item, it, 6)
        }
        itemView.setOnLongClickListener {
            // Long-click codes are first-not-last 3, middle 2, last-not-first 1 and lone 0;
            // returning true consumes the event.
            when {
                isFirst && !isLast -> listener.onItemLongClick(item, it, 3)
                !isLast -> listener.onItemLongClick(item, it, 2)
                !isFirst -> listener.onItemLongClick(item, it, 1)
                else -> listener.onItemLongClick(item, it, 0)
            }
            true
        }

        binding.contentLayout.setOnLongClickListener {
            when {
                isFirst && !isLast -> listener.onItemLongClick(item, it, 3)
                !isLast -> listener.onItemLongClick(item, it, 2)
                !isFirst -> listener.onItemLongClick(item, it, 1)
                else -> listener.onItemLongClick(item, it, 0)
            }
            true
        }

        binding.linkTextView.isVisible = false
    }
}
