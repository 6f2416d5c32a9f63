/*
 * Binds Web3TokenItem rows for a RecyclerView, showing either symbol and name or name and balance
 * depending on nameFirst. Each row also gets a token avatar, an optional badge label, and a
 * checkbox that is ticked when the row's item also appears in items. Row clicks go to an optional
 * listener, while the checkbox itself does not take clicks.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import one.mixin.android.db.web3.vo.Web3TokenItem

class Web3TokenListAdapter(val items: List<Web3TokenItem>, val nameFirst: Boolean = false) : ListAdapter<Web3TokenItem, Web3TokenListAdapter.TokenViewHolder>(DiffCallbacks.WEB3_TOKEN_ITEM) {

    var listener: ItemClickListener5? = null

    override fun onBindViewHolder(holder: TokenViewHolder, position: Int) {
        // Rows come from the list submitted to ListAdapter; items only decides the checked state.
        val item = getItem(position) ?: return
        val listener = listener
        val items = items
        holder.apply {
            val nameFirst = nameFirst
            binding.apply {
                val secondaryView = secondaryText
                val primaryView = primaryText
                if(nameFirst){
                    primaryView.setText(item.symbol())
                    secondaryView.setText(item.name())
                }else {
                    primaryView.text = item.name()
                    secondaryView.text = "${item.balance()} ${item.symbol()}"
                }
                val avatar = avatar
                val nameText = nameText
                val checkBox = checkBox

                avatar.bindToken(item)
                // contains uses Web3TokenItem equality.
                checkBox.isChecked = items.contains(item)
                checkBox.isClickable = false

                // The badge label is visible only when badge() is non-null.
                nameText.visibility = if (item.badge() == null) View.GONE else View.VISIBLE
                item.badge()?.let {
                    nameText.text = item.badgeText()
                }
                // The listener is captured at bind time, so a listener set later applies only to
                // rows bound afterward.
                itemView.setOnClickListener {
                    listener?.onTokenClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TokenViewHolder {
        return TokenViewHolder(ItemBinding3.inflate(LayoutInflater.from(parent.context), parent))
    }

    inner class TokenViewHolder(val binding: ItemBinding3) : RecyclerView.ViewHolder(binding.root)
}
