/*
 * Builds a coroutine block that hands a uri to uriHandler with the screen's context, lifecycle
 * scope and manager, plus open, close and failure callbacks. When the uri names a user who cannot
 * be found, a toast is shown instead.
 */
package unnamed

import android.net.Uri

import kotlinx.coroutines.CoroutineScope

import one.mixin.android.R
import one.mixin.android.vo.User

// Checks the "user" query parameter (if any) before handing the uri on.
fun resolveUserUri(uri: Uri, screen: LinkScreen): suspend CoroutineScope.() -> Unit = lambda@{
    val userId = uri.getQueryParameter("user")
    // A missing or blank parameter skips the lookup entirely.
    if (userId != null && !userId.isBlank()) {
        val user: User? = screen.linkViewModel.userLookup.findUser(userId)
        if (user == null) {
            screen.showToast(R.string.error_user_not_found)
            // Leaving the block here means uriHandler is never called.
            return@lambda
        }
    }
    uriHandler(
        uri,
        screen.hostContext,
        screen.lifecycleSource.lifecycleScope(),
        screen.hostManager,
        onOpened = LinkScreenCallback(screen, 2),
        onClosed = LinkScreenCallback(screen, 3),
        onFailed = LinkScreenListener(screen, 1)
    )
}
