package one.mixin.android.util.mention

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view showing a message's text whose mentions are rendered as the mentioned users' names (renderMessage). */
class MentionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
