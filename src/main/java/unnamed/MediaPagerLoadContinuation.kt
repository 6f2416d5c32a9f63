/*
 * Loads a media item through the activity, passing true as second argument.
 */
package unnamed

import one.mixin.android.ui.media.pager.MediaPagerActivity

suspend fun loadMediaPage(activity: MediaPagerActivity, request: MediaItem): Any? {
    return activity.loadItem(request, true)
}
