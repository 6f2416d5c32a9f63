/*
 * Opens whatever a link code resolves to. For an app URI the code is first tried as an app id, and
 * a match opens that app at once. Otherwise the code is looked up as a user. An unknown user
 * brings up a link bottom sheet. A known user opens their app when the URI is an app URI and that
 * app is found, and their user sheet otherwise.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager

class LinkDeepLinkHandler(
    private val uri: Uri,
    private val repository: AppDao,
    private val linkCode: String,
    private val context: Context,
    private val userRepository: UserDao,
    private val fragmentManager: FragmentManager,
) {

    suspend fun run() {
        val isWeb3Enabled = MessageSharer.isAppUri(uri)
        // App lookup by code happens only for app URIs; other URIs go straight to the user lookup.
        val appFromLink = if (isWeb3Enabled) {
            repository.findAppById(linkCode)
        } else {
            null
        }
        if (appFromLink != null) {
            MessageSharer.openApp(context, uri, appFromLink)
            return
        }

        val user = userRepository.findUserByIdAsync(linkCode)
        if (user == null) {
            // The sheet is given the whole URI text as its code, not just linkCode.
            val code = uri.toString()
            val fragment = LinkBottomSheetDialogFragment()
            val bundle = Bundle()
            bundle.putString("code", code)
            bundle.putInt("from", 1)
            bundle.putString("trade_source", null)
            fragment.arguments = bundle
            // Also once the app is in the background (the lookup ended meanwhile): it shows when the app is back.
            fragmentManager.beginTransaction().add(fragment, "LinkBottomSheetDialogFragment").commitAllowingStateLoss()
        } else {
            val botAppUser = if (isWeb3Enabled && user.appId != null) {
                repository.findAppById(user.appId!!)
            } else {
                null
            }

            // Falls back to the user sheet when the URI is not an app URI, the user has no appId,
            // or no app has that id.
            if (isWeb3Enabled && botAppUser != null) {
                MessageSharer.openApp(context, uri, botAppUser)
            } else {
                UserBottomSheet.show(fragmentManager, user, null)
            }
        }
    }
}
