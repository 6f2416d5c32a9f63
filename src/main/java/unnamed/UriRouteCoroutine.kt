/*
 * Routes a scheme URI either to an app's web page or to a user's bottom sheet, and every path ends
 * with finishRoute. For app URIs the host is first looked up as an app. Otherwise it is looked up
 * as a user, and an unknown user produces a long toast. A known user with an app id opens that
 * app's page only for app URIs and only when the app is found; every other case shows the user
 * sheet.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.widget.TextView
import android.widget.Toast
import one.mixin.android.extension.ToastDuration
import one.mixin.android.ui.web.WebActivity

suspend fun uriRoute(uri: Uri, activity: BaseActivity2, host: String, inAppMode: Boolean) {
    val appUri = MessageSharer.isAppUri(uri)
    if (appUri) {
        val app = activity.viewModel().lookup.findApp(host)
        if (app != null) {
            Analytics.logOpen("scheme", app.getAnalyticsId())

            WebActivity.show(activity.hostContext(), MessageSharer.appUrl(app, uri), null, app)
            activity.finishRoute()
            return
        }
    }
    val user = activity.viewModel().lookup.findUser(host)
    if (user == null) {
        // The toast text is one of two string resources, picked by inAppMode.
        val resId = if (inAppMode) {
            2132017280
        } else {
            2132018342
        }
        val duration = ToastDuration.Long

        val text = StringResolver2.resolve(AppContextProvider.appContext(), resId)
        // From API 30 the toast goes through BuilderFinisher. Older versions center the message
        // view before showing it; gravity 17 is Gravity.CENTER.
        if (Build.VERSION.SDK_INT >= 30) {
            BuilderFinisher.showToast(duration, AppContextProvider.appContext(), text)
        } else {
            val toast = Toast.makeText(AppContextProvider.appContext(), text, duration.length)
            (BuilderFinisher.findToastView(toast, android.R.id.message) as TextView).setGravity(17)
            toast.show()
        }
        activity.finishRoute()
        return
    } else {
        if (!appUri || user.getAppId() == null) {
            TextInputIconHelper.showUserBottomSheetWithDefaults(activity.hostFragmentManager(), user, null, null, "scheme", 12)
            activity.finishRoute()
            return
        } else {
            // Reached only after getAppId() returned non-null in the check above.
            val appId = user.getAppId()!!
            val userApp = activity.viewModel().lookup.findApp(appId)
            if (userApp != null) {
                Analytics.logOpen("scheme", userApp.getAnalyticsId())

                WebActivity.show(activity.hostContext(), MessageSharer.appUrl(userApp, uri), null, userApp)
            } else {
                TextInputIconHelper.showUserBottomSheetWithDefaults(activity.hostFragmentManager(), user, null, null, "scheme", 12)
            }
            activity.finishRoute()
            return
        }
    }
}
