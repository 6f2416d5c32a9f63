/*
 * Shows sticker albums in a RecyclerView, each as a plain TextView holding the album name.
 * ListAdapter compares each submitted list with the previous one off the main thread using DIFF.
 * It keeps rows whose albumId matches and rebinds those whose record is no longer equal.
 */
package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The sticker detail sheet's albums, each shown by its name (the album art is absent). */
class StickerAlbumAdapter : ListAdapter<StickerAlbumRecord, StickerAlbumAdapter.AlbumHolder>(DIFF) {
    class AlbumHolder(val nameView: TextView) : RecyclerView.ViewHolder(nameView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder = AlbumHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        holder.nameView.text = getItem(position).name
    }

    companion object {
        val DIFF = object : DiffUtil.ItemCallback<StickerAlbumRecord>() {
            // Identity is the album id alone, so a renamed album is rebound in place rather than
            // removed and inserted again.
            override fun areItemsTheSame(oldItem: StickerAlbumRecord, newItem: StickerAlbumRecord) = oldItem.albumId == newItem.albumId

            override fun areContentsTheSame(oldItem: StickerAlbumRecord, newItem: StickerAlbumRecord) = oldItem == newItem
        }
    }
}
