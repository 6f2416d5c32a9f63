package one.mixin.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import one.mixin.android.R
import one.mixin.android.databinding.ViewPinMessageBinding
import one.mixin.android.util.mention.MentionTextView

/**
 * The conversation's pin bar, over its message list: the last pinned message's text ([contentView])
 * with a close button ([closeView]) that collapses the bar to the pin button ([pinView]), which
 * goes to the pinned message, until another message is pinned. PinMessageUpdater fills it.
 */
class PinMessageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val binding: ViewPinMessageBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_pin_message, this)
        binding = ViewPinMessageBinding.bind(this)
    }

    val pinView: View get() = binding.pinIv
    val closeView: View get() = binding.pinClose
    val contentView: MentionTextView get() = binding.pinContentTv

    /** The pinned message shown: another one (a new pin) shows the text a close hid again. */
    var messageId: String? = null
        set(value) {
            if (value != field) binding.pinContent.isInvisible = false
            field = value
        }

    /** Hides the bar's text, leaving the pin button. */
    fun collapse() {
        binding.pinContent.isInvisible = true
    }
}
