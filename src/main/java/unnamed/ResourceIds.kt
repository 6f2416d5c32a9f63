package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.widget.TextView

object ResourceIds {
    /**
     * Shows [text] on [view], the parts wrapped in ** in bold (the markers dropped). [links] names
     * the words that link out; no target is known here, so they show as plain text.
     */
    @JvmStatic
    fun bindLinks(view: TextView, text: String, links: Array<String>, listener: MessageAdapter2, kind: Int) {
        val out = SpannableStringBuilder()
        text.split("**").forEachIndexed { i, part ->
            val start = out.length
            out.append(part)
            if (i % 2 == 1) out.setSpan(StyleSpan(Typeface.BOLD), start, out.length, 0)
        }
        view.text = out
    }
}
