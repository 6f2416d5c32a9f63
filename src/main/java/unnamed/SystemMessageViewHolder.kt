/*
 * Binds one system-message row. It resets the text view's click state, picks the background, text
 * colour and line limit from the EXPIRE action and the theme, installs row click listeners, and
 * fills the text from string resources chosen by the action name. The current user is shown as You
 * or you instead of a name. Unmatched actions show a maintenance notice with linked text.
 */
package unnamed

import one.mixin.android.R

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

class SystemMessageViewHolder(val binding: SystemMessageItemBinding) : BaseViewHolder(binding.root) {
    private val context: Context = itemView.context

    @SuppressLint("SetTextI18n")
    fun bindSystemMessage(
        listener: MessageAdapter2,
        item: MessageItem,
        isFirst: Boolean,
        isLast: Boolean,
        isGroup: Boolean,
    ) {
        val id = currentUserId()
        // EXPIRE rows show their full text, get ephemeral backgrounds and send text taps to the
        // row. Every other action uses the system style.
        val isExpired = item.actionName == "EXPIRE"
        val message = binding.messageTv
        // The holder is reused across rows, so handlers and clickability left by an earlier
        // binding are cleared before new ones are set.
        message.movementMethod = null
        message.setOnClickListener(null)
        message.isClickable = false
        message.setOnLongClickListener(null)
        message.isLongClickable = false
        message.maxLines = if (isExpired) Int.MAX_VALUE else 2
        message.ellipsize = if (isExpired) null else TextUtils.TruncateAt.END
        // Padding is saved before the background change and restored after it, because setting a
        // drawable background can replace the view's padding.
        val start = message.paddingStart
        val top = message.paddingTop
        val end = message.paddingEnd
        val bottom = message.paddingBottom
        val bgRes = if (isExpired) {
            // Content that parses to a positive number, such as "3600", picks chat_ephemeral_bg.
            // Null, unparsable, zero or negative content picks the night or day variant.
            if ((item.content?.toLongOrNull() ?: 0L) > 0) {
                R.drawable.chat_ephemeral_bg
            } else if (isDarkTheme) {
                R.drawable.chat_ephemeral_bg_night
            } else {
                R.drawable.chat_ephemeral_bg_day
            }
        } else {
            R.drawable.chat_system_bg
        }
        message.setBackgroundResource(bgRes)
        message.setPaddingRelative(start, top, end, bottom)
        // Only a dark-theme EXPIRE row without a positive number gets the expired text colour;
        // every other case uses text_gray_light.
        val textRes = if (isDarkTheme && isExpired) {
            if ((item.content?.toLongOrNull() ?: 0L) > 0) {
                R.color.text_gray_light
            } else {
                R.color.chat_ephemeral_expired_text
            }
        } else {
            R.color.text_gray_light
        }
        message.setTextColor(context.getColor(textRes))
        // A row that is both first and last gets a highlight colour. Any other row is reset to
        // transparent, which clears a highlight left by an earlier binding.
        if (isFirst && isLast) {
            itemView.setBackgroundColor(0x660D94FC)
        } else {
            itemView.setBackgroundColor(0)
        }
        itemView.setOnLongClickListener(
            SystemMessageLongClickListener(
                7,
                this,
                listener,
                item,
                isFirst,
                isLast,
            )
        )
        itemView.setOnClickListener(
            SystemMessageClickListener(
                isFirst,
                listener,
                isLast,
                item,
                this,
                isExpired,
                1,
            )
        )
        // Only EXPIRE rows forward the text view's taps and long presses to the row listeners
        // installed above.
        if (isExpired) {
            // ClickActionHandler kind 21 (left out) performs the row's click; the long press likewise.
            message.setOnClickListener { itemView.performClick() }
            message.setOnLongClickListener { itemView.performLongClick() }
        }
        when (item.actionName) {
            "CREATE" -> {
                val adminName =
                    if (id == item.userId) {
                        resolveText(R.string.You)
                    } else {
                        item.userFullName
                    }
                message.text = String.format(resolveText(R.string.chat_create_group), adminName)
            }

            "ADD" -> {
                val adminName =
                    if (id == item.userId) {
                        resolveText(R.string.You)
                    } else {
                        item.userFullName
                    }
                val addName =
                    if (id == item.participantUserId) {
                        resolveText(R.string.you)
                    } else {
                        item.participantFullName
                    }
                message.text = String.format(resolveText(R.string.chat_add_group), adminName, addName)
            }

            "REMOVE" -> {
                val adminName =
                    if (id == item.userId) {
                        resolveText(R.string.You)
                    } else {
                        item.userFullName
                    }
                val addName =
                    if (id == item.participantUserId) {
                        resolveText(R.string.you)
                    } else {
                        item.participantFullName
                    }
                message.text = String.format(resolveText(R.string.chat_delete_group), adminName, addName)
            }

            "JOIN" -> {
                val name =
                    if (id == item.participantUserId) {
                        resolveText(R.string.You)
                    } else {
                        item.participantFullName
                    }
                message.text = String.format(resolveText(R.string.chat_join), name)
            }

            "EXIT" -> {
                val name =
                    if (id == item.participantUserId) {
                        resolveText(R.string.You)
                    } else {
                        item.participantFullName
                    }
                message.text = String.format(resolveText(R.string.chat_exit), name)
            }

            "ROLE" -> {
                message.text = resolveText(R.string.chat_update_group)
            }

            "EXPIRE" -> {
                // The parse picks one of three texts. Unparsable or missing content gives the
                // anyone text, zero or less gives the clear text, and a positive value such as 60
                // gives the set text with its duration. Each text has a group or one-to-one
                // variant chosen by isGroup.
                val second = item.content?.toLongOrNull()
                val adminName =
                    if (id == item.userId) {
                        resolveText(R.string.You)
                    } else {
                        item.userFullName
                    }
                message.text =
                    when {
                        second == null -> {
                            String.format(
                                resolveText(if (isGroup) R.string.conversation_anyone_with_link else R.string.conversation_anyone),
                                adminName,
                            )
                        }

                        second <= 0 -> {
                            String.format(
                                resolveText(if (isGroup) R.string.conversation_disappear_clear_group else R.string.conversation_disappear_clear),
                                adminName,
                            )
                        }
                        else -> {
                            String.format(
                                resolveText(if (isGroup) R.string.conversation_disappear_set_group else R.string.conversation_disappear_set),
                                adminName,
                                second.toDurationText(),
                            )
                        }
                    }
            }

            else -> {
                // The notice title is wrapped in double asterisks, and the privacy policy label is
                // passed as the link text.
                ResourceIds.bindLinks(
                    message,
                    appContext().getString(R.string.site_maintenance_notice, "**" + appContext().getString(R.string.site_maintenance_notice_title) + "**"),
                    arrayOf(appContext().getString(R.string.Privacy_Policy)),
                    listener,
                    4,
                )
            }
        }
    }

    /**
     * getText results are flattened to a plain String, so any styling in the resource is dropped.
     */
    private fun resolveText(resId: Int): String = context.getText(resId).toString()
}
