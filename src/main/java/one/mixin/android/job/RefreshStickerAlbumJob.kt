package one.mixin.android.job

import com.birbit.android.jobqueue.Params
import kotlinx.coroutines.runBlocking
import one.mixin.android.api.MixinResponseException
import unnamed.StickerAlbumRecord

/**
 * Fetches the account's sticker albums and stores them in `sticker_albums` (an album the user has
 * already added or ordered keeps those marks). Queued daily by home's start-up.
 */
class RefreshStickerAlbumJob : BaseJob(Params(PRIORITY_BACKGROUND).requireNetwork().groupBy(GROUP).singleInstanceBy(GROUP)) {
    override fun onRun() {
        runBlocking { refresh() }
    }

    private suspend fun refresh() {
        val response = accountService.getStickerAlbums()
        response.error?.let { throw MixinResponseException(it.code, it.description) }
        response.data?.forEach { a ->
            fun text(name: String) = a.get(name)?.takeUnless { it.isJsonNull }?.asString
            itemStoreOps.insertUpdate(
                StickerAlbumRecord(
                    text("album_id")!!, text("name")!!, text("icon_url")!!, text("created_at")!!, text("update_at")!!, text("user_id")!!,
                    text("category")!!, text("description") ?: "", text("banner"), a.get("is_verified")?.asBoolean == true,
                ),
            )
        }
    }

    companion object {
        const val GROUP = "RefreshStickerAlbumJob"
        const val PRIORITY_BACKGROUND = 10
    }
}
