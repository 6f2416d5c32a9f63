/*
 * Binds a list of user rows, each showing a name, a formatted identity number, an avatar and a
 * read-only checkbox. A row is checked when the `items` list holds a TransferFilter with the same
 * userId. onCreateViewHolder inflates the row and looks up its four child views in order. It fails
 * with the resource name of the first view that is absent. Taps on a row go to `listener`.
 */
package unnamed

import androidx.viewbinding.ViewBindings

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.widget.BadgeCircleImageView

class SelectableUserAdapter(
    val items: List<SelectionItem>,
) : TagsPresenter<TransferFilter>(TransferFilter.DIFF_CALLBACK) {
    /**
     * Read when each row is bound, so a new value only reaches rows bound after it is set.
     */
    var listener: WalletPair2? = null

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val viewHolder = holder as ViewHolder
        // Rows with no item stay as they were.
        val item = getItem(position) ?: return
        val itemCallback = listener
        val items = items
        with(viewHolder.binding) {
            name.text = item.fullName
            identityNumber.text = NameFormatter.formatWithSuffix(item)
            ImageLoading.loadImage(
                avatar.bg,
                item.avatarUrl,
                R.drawable.ic_avatar_place_holder,
            )
            // The avatar badge is always hidden in this list.
            avatar.badge.visibility = View.GONE
            // Elements of `items` that are not TransferFilter never count as a match.
            val selected = items.any { it is TransferFilter && it.userId == item.userId }
            checkBox.isChecked = selected
            // The checkbox only shows state, so taps fall through to the row's click listener.
            checkBox.isClickable = false
            viewHolder.itemView.setOnClickListener {
                itemCallback?.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder? {
        val view = ViewInflation.inflate(parent, 2131558799, parent, false)
        // Tracks the id of the view being looked up, for the error message
        var missingId = 2131361932
        // Each lookup runs only if the one before it found a view, so `missingId` names the first
        // view that is absent.
        val identityNumber = ViewBindings.findChildViewById<View>(view, 2131361932) as TextView?
        if (identityNumber != null) {
            missingId = 2131362044
            val avatar = ViewBindings.findChildViewById<View>(view, 2131362044) as BadgeCircleImageView?
            if (avatar != null) {
                missingId = 2131362189
                val checkBox = ViewBindings.findChildViewById<View>(view, 2131362189) as CheckBox?
                if (checkBox != null) {
                    missingId = 2131362955
                    val name = ViewBindings.findChildViewById<View>(view, 2131362955) as TextView?
                    if (name != null) {
                        val root = view as RelativeLayout
                        val binding = ItemSelectableUserBinding(checkBox, root, identityNumber, name, avatar)
                        return ViewHolder(binding)
                    }
                }
            }
        }
        // Reports the missing view by its resource name, and the holder is null if this call
        // returns.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    inner class ViewHolder(
        val binding: ItemSelectableUserBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
