/*
 * A one-row adapter: callers set accuracy and then call refresh, which rebinds the row so its
 * subtitle shows the new text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import one.mixin.android.R

/** The location list's first row: send the current location, with the fix's accuracy under it. */
class LocationHeaderAdapter(
    private val onSend: () -> Unit,
) : RecyclerView.Adapter<LocationHeaderAdapter.Holder>() {
    /**
     * Read only in onBindViewHolder, so a change shows after refresh; null leaves the subtitle
     * blank.
     */
    var accuracy: String? = null

    fun refresh() = notifyDataSetChanged()

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_location_header, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.location_sub_title)!!.text = accuracy
        // Set again on each bind, replacing the earlier listener; a tap anywhere on the row sends
        // the location.
        holder.itemView.setOnClickListener { onSend() }
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
