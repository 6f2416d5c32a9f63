package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import one.mixin.android.db.MixinDatabase
import one.mixin.android.job.MixinJobManager
import one.mixin.android.job.RefreshStickerAlbumJob
import one.mixin.android.vo.User
import one.mixin.android.websocket.PinAction

/**
 * The chat pages' model (the sticker detail sheet's, the add-sticker page's, the conversation's pin
 * action): the account's database, the job manager and the account calls. Hilt's view-model factory builds it (ViewModelComponentImpl,
 * provider id 5).
 */
@HiltViewModel
class ChatProcessor @Inject constructor(
    val repository: MixinDatabase,
    val jobManager: MixinJobManager,
    val accountService: AccountService,
) : ViewModel() {
    /** Sends the conversation's pin messages. */
    val pinSender = PinService(jobManager)

    /** The add-sticker page's Add running (its end's code): kept over a recreation (rotation) of the page, which ends it. */
    var adding: Deferred<Int?>? = null

    /**
     * Pins (or unpins) the messages: their pin_messages rows are stored (or deleted) and the pin
     * message is sent (PinMessagesContinuation).
     */
    fun pinMessages(action: PinAction, conversationId: String, user: User, items: List<PinItem>): Job =
        viewModelScope.launch(Dispatchers.IO + NonCancellable,
            block = PinMessagesContinuation(action, this, ArrayList(items), conversationId, user, null) as suspend CoroutineScope.() -> Unit)

    /**
     * Adds the image to the account's stickers and, once added, stores the sticker in its album (the
     * account's own, whose row RefreshStickerAlbumJob fetches). Blocking database writes: call it off
     * the main thread.
     */
    suspend fun addSticker(request: StickerAddRequest): ApiResponse<StickerRecord> {
        val response = accountService.addSticker(request)
        val sticker = response.data
        if (response.isSuccess && sticker != null) {
            repository.stickerDao().insertUpdate(sticker)
            sticker.albumId?.let { repository.stickerRelationshipDao().insert(it, sticker.stickerId) }
            jobManager.addJobInBackground(RefreshStickerAlbumJob())
        }
        return response
    }
}
