/*
 * Shows selection items as check-box rows: each bind sets the label, loads an avatar from urlMap
 * by the item's key and ticks the box when that key is in selectedHashes. Row taps call
 * onItemClick with the item. The adapter never edits the selection set, and reassigning items or
 * urlMap triggers no refresh by itself. Holders are built once with the extra icon, secondary text
 * and badge hidden and the name centred vertically.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R
import one.mixin.android.widget.CircleImageView

class SelectionAdapter2(
    val selectedHashes: Set<String>,
    val onItemClick: (SelectionItem) -> Unit,
) : RecyclerView.Adapter<SelectionAdapter2.ItemViewHolder>() {
    var items = listOf<SelectionItem>()
    var urlMap = mapOf<String, String>() // item hash to avatar url

    class ItemViewHolder(@JvmField val binding: ItemBinding3) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, i: Int) {
        val b = holder.binding
        val payment = items[i]
        b.nameText.text = payment.label
        val token = payment
        val mediaUrl = urlMap[token.key]
        val avatar: CircleImageView = b.avatar.getBg()
        // A key missing from urlMap yields a null URL; the placeholder resource is passed either
        // way.
        ImageLoader.loadImage(avatar, mediaUrl, R.drawable.ic_avatar_place_holder, null, null, null, null, 60)
        // The tick comes from the constructor's set at bind time, so it changes only when the row
        // is rebound.
        val isSelected = selectedHashes.contains(token.key)
        b.checkBox.isChecked = isSelected
        b.root.setOnClickListener {
            onItemClick(token)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemBinding3.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        // The check box ignores clicks so the whole row handles them.
        binding.checkBox.apply {
            isClickable = false
            isFocusable = false
        }

        binding.apply {
            extraIcon.visibility = View.GONE
            secondaryText.visibility = View.GONE
            avatar.getBadge().visibility = View.GONE

            nameText.apply {
                ellipsize = TextUtils.TruncateAt.END
                val lp = layoutParams as RelativeLayout.LayoutParams
                lp.removeRule(RelativeLayout.ABOVE)
                lp.addRule(RelativeLayout.CENTER_VERTICAL)
                // -1 is MATCH_PARENT, so the name fills the row while marginEnd keeps it clear of
                // the check box.
                lp.width = -1
                lp.bottomMargin = 0
                lp.marginEnd = binding.root.resources.getDimensionPixelSize(R.dimen.check_box_size)
                layoutParams = lp
            }
        }

        return ItemViewHolder(binding)
    }

}
