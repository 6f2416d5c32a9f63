package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the conversation's row holders. */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /** Whether the row's context is in night (dark) mode. */
    val isDarkTheme: Boolean get() = ActivityUtils.isNightMode(itemView.context)
}
