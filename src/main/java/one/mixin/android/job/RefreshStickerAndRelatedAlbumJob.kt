package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import java.io.IOException
import one.mixin.android.api.throwIfRetryable

/**
 * Fetches a sticker (the one a sticker's detail sheet shows) and the album it belongs to, with the
 * album's stickers, and stores them: the sticker, the album and each sticker's place in it. A
 * sticker or album the server does not answer for is not stored; no answer at all, or one asking to be tried later, is retried.
 */
class RefreshStickerAndRelatedAlbumJob(
    private val stickerId: String,
) : BaseJob(Params(PRIORITY_UI_HIGH).requireNetwork().groupBy(GROUP).addTags(stickerId)) {
    override fun onRun() {
        val response = accountService.getStickerById(stickerId).execute().body()
            ?: throw IOException("no answer for sticker $stickerId")
        // An answer asking to be tried later (429, a 5xx code) is, as no answer is (see BaseJob).
        response.throwIfRetryable()
        val sticker = response.data?.takeIf { response.isSuccess } ?: return
        stickerDao.insertUpdate(sticker)
        val albumId = sticker.albumId ?: return
        val album = accountService.getAlbumById(albumId).execute().body()
            ?: throw IOException("no answer for album $albumId")
        album.throwIfRetryable()
        album.data?.takeIf { album.isSuccess }?.let { itemStoreOps.insertUpdate(it) } ?: return
        val stickers = accountService.getStickersByAlbumId(albumId).execute().body()
            ?: throw IOException("no answer for the stickers of album $albumId")
        stickers.throwIfRetryable()
        stickers.data?.takeIf { stickers.isSuccess }?.forEach {
            stickerDao.insertUpdate(it)
            stickerRelationshipDao.insert(albumId, it.stickerId)
        }
        stickerRelationshipDao.insert(albumId, stickerId)
    }

    companion object {
        const val GROUP = "RefreshStickerAndRelatedAlbumJob"
        const val PRIORITY_UI_HIGH = 20
    }
}
