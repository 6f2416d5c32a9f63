/*
 * Suspend lambda that passes the stored item and media pager activity to
 * MessageUrlResolver.resolveUrl; the scope is unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import one.mixin.android.ui.media.pager.MediaPagerActivity

class MediaPagerContinuation(
    private val item: Item,
    private val activity: MediaPagerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MessageUrlResolver.resolveUrl(item, activity)
    }
}
