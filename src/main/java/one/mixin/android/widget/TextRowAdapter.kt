package one.mixin.android.widget

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A plain list of one-line text rows: each item's row shows [label] of it; a tap on a row gives its item to [onClick], if any. */
open class TextRowAdapter<T>(private val label: (T) -> String) : RecyclerView.Adapter<TextRowAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    var onClick: ((T) -> Unit)? = null

    private var items: List<T> = emptyList()

    fun submit(list: List<T>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = label(item)
        val onClick = onClick
        if (onClick != null) holder.text.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
