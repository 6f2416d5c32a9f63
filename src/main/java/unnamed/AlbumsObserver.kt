package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands the sticker's albums, as they are stored, to the sheet's album list. */
class AlbumsObserver(
    val dialog: StickerDetailDialog,
    val albums: LiveData<List<StickerAlbumRecord>>,
    val adapter: StickerAlbumAdapter,
) : Observer<List<StickerAlbumRecord>> {
    override fun onChanged(value: List<StickerAlbumRecord>) {
        adapter.submitList(value)
    }
}
