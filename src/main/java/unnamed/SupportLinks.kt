/*
 * Routes users to the support page, and also holds small Compose accessibility lookups and
 * index-bounds checks. openSupport uses the in-app deep link when an account exists and the
 * activity is alive. Otherwise it tries the web sheet through showSupportSheet and falls back to
 * the browser through openUrl. showSupportSheet and showWebSheet both skip showing when a fragment
 * tagged "WebBottomSheetDialogFragment" is already present. checkPosition and checkRange build
 * their error text with positionMessage.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.platform.AndroidViewsHandler
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.viewinterop.AndroidViewHolder
import com.google.common.base.Strings.lenientFormat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import one.mixin.android.R

/**
 * Helpers for opening the support page, plus accessibility lookups and index checks.
 */
object SupportLinks {
    val pendingMarker = Any()

    /**
     * Runs the node's GetTextLayoutResult action with an empty list and returns the first entry it
     * added; the result is null when the node lacks the action or the action reports false.
     */
    fun textLayoutResultOf(node: SemanticsNode): TextLayoutResult? {
        val results = ArrayList<TextLayoutResult>()
        val action = node.config.getOrNull(SemanticsActions.GetTextLayoutResult)
        if (action != null) {
            @Suppress("UNCHECKED_CAST")
            val getLayout = action.action
            if (getLayout != null && getLayout(results)) {
                return results[0]
            }
        }
        return null
    }

    @JvmStatic
    fun openSupport(
        context: Context,
        analyticsId: String?,
        source: String?,
    ) {
        // The session cache is tried first; stored preferences are read only when it is empty, and
        // a null or blank JSON string counts as logged out.
        val activity = ActivityNavigator.getActivity(context)
        var account = Session.cachedAccount
        if (account == null) {
            // fall back to the account stored in preferences and cache it
            val json = Storage.getString("pref_session", 0, "pref_name_account", "")
            if (json != null && !json.isBlank()) {
                account = Storage.fromJson(AccountTypeToken(), json)
                Session.cachedAccount = account
            }
        }
        val loggedIn = account != null

        // When the activity is null, showSupportSheet returns false, so the flow ends in the
        // browser without tracking.
        if (!loggedIn || activity == null || activity.isFinishing || activity.isDestroyed) {
            val url = "https://help.example/support"
            if (!showSupportSheet(context = context, url = url, title = context.getString(R.string.support), subtitle = context.getString(R.string.menu_store_auth))) {
                context.openUrl(url)
                return
            }
            // Tracking happens only when the sheet was shown; the browser fallback above returns
            // before this point.
            analyticsId?.let {
                Analytics.track(id = it, source = source)
            }
            return
        }

        val supportAppId = "SUPPORT_APP_ID"
        val supportDeepLink = "exampleapp://apps/$supportAppId?action=open&page=support"
        MessageSharer.openDeepLink(
            supportDeepLink,
            activity,
            activity.supportFragmentManager,
            activity.lifecycleScope,
        )
        analyticsId?.let {
            Analytics.track(id = it, source = source)
        }
    }

    fun Fragment.openSupportFrom(analyticsId: String? = null) {
        // Does nothing when the fragment is not attached and has no context.
        context?.let {
            openSupport(context = it, analyticsId = analyticsId, source = "main")
        }
    }

    fun showSupportSheet(
        context: Context,
        url: String,
        title: String,
        subtitle: String?,
    ): Boolean {
        val activity = ActivityNavigator.getActivity(context)
        if (activity == null || activity.isFinishing || activity.isDestroyed) return false
        val fm = activity.supportFragmentManager
        // A sheet that is already showing counts as success and is left in place rather than
        // replaced.
        if (fm.findFragmentByTag("WebBottomSheetDialogFragment") != null) return true
        // Showing after the state is saved would make the fragment manager throw, so the caller
        // gets false and can fall back instead.
        if (!fm.isStateSaved) {
            WebViewFragment().withArgs {
                putString("args_url", url)
                putString("args_title", title)
                putString("args_subtitle", subtitle)
            }.showNow(fm, "WebBottomSheetDialogFragment")
            return true
        }
        return false
    }

    @JvmStatic
    fun isSupportPageLink(appId: String?, url: String): Boolean {
        if (appId != "SUPPORT_APP_ID") return false
        val page = runCatching { url.toUri().getQueryParameter("page") }.getOrNull()
        return page == "support"
    }

    fun Fragment.showWebSheet(url: String, title: String) {
        val fm = parentFragmentManager
        if (fm.findFragmentByTag("WebBottomSheetDialogFragment") != null) return

        // When the parent manager's state is saved, this falls back to the activity's manager
        // through showSupportSheet and then to the browser.
        if (!fm.isStateSaved) {
            WebViewFragment().withArgs {
                putString("args_url", url)
                putString("args_title", title)
                putString("args_subtitle", null)
            }.showNow(fm, "WebBottomSheetDialogFragment")
            return
        }

        val ctx = context ?: return
        if (!showSupportSheet(ctx, url, title, subtitle = null)) {
            ctx.openUrl(url)
        }
    }

    fun isSupportUrl(url: String): Boolean {
        val uri = runCatching { url.toUri() }.getOrNull() ?: return false
        val supportUri = "https://help.example/support".toUri()
        val urlPath = uri.path.orEmpty().normalizeUrlPath()
        val supportPath = supportUri.path.orEmpty().normalizeUrlPath()
        return uri.scheme.equals(supportUri.scheme, ignoreCase = true) &&
            uri.host.equals(supportUri.host, ignoreCase = true) &&
            (urlPath == supportPath)
    }

    /**
     * Scans the handler's holders linearly and returns the first whose layout node has this
     * semantics id, or null.
     */
    internal fun findHolder(handler: AndroidViewsHandler, nodeId: Int): AndroidViewHolder? {
        val entry = handler.layoutNodeToHolder.entries.firstOrNull { it.key.semanticsId == nodeId }
        return entry?.value
    }

    /**
     * Role values not listed, such as 2 or 4, map to null.
     */
    fun roleClassName(role: Int): String? = when (role) {
        0 -> "android.widget.Button"
        1 -> "android.widget.CheckBox"
        3 -> "android.widget.RadioButton"
        5 -> "android.widget.ImageView"
        6 -> "android.widget.Spinner"
        7 -> "android.widget.NumberPicker"
        else -> null
    }

    fun unsupported() {
        throw UnsupportedOperationException()
    }

    @JvmStatic
    fun checkIndex(index: Int, size: Int) {
        // A valid index satisfies 0 <= index < size; for example, index 5 with size 3 yields
        // "index (5) must be less than size (3)".
        if (index >= 0 && index < size) return
        val message: String
        // A negative index is reported before a negative size is considered.
        if (index >= 0) {
            if (size < 0) {
                Errors.illegalArgument("negative size: $size")
                return
            }
            message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        } else {
            message = lenientFormat("%s (%s) must not be negative", "index", index)
        }
        throw IndexOutOfBoundsException(message)
    }

    fun checkPosition(index: Int, size: Int) {
        // Unlike checkIndex, this accepts index == size, so index 3 with size 3 passes as the
        // position after the last element.
        if (index >= 0 && index <= size) return
        IndexErrors.outOfBounds(positionMessage(index, "index", size))
    }

    @JvmStatic
    fun checkRange(start: Int, end: Int, size: Int) {
        // Valid ranges satisfy 0 <= start <= end <= size. The message blames start first, then
        // end, and then their order; for example, start 2 and end 1 with size 5 yields "end index
        // (1) must not be less than start index (2)".
        if (start < 0 || end < start || end > size) {
            throw IndexOutOfBoundsException(
                if (start >= 0 && start <= size) {
                    if (end >= 0 && end <= size) {
                        lenientFormat("end index (%s) must not be less than start index (%s)", end, start)
                    } else {
                        positionMessage(end, "end index", size)
                    }
                } else {
                    positionMessage(start, "start index", size)
                }
            )
        }
    }

    fun positionMessage(index: Int, description: String, size: Int): String? {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", description, index)
        }
        // Non-negative indexes reaching here are assumed to exceed size, so the message says
        // greater than size.
        if (size >= 0) {
            return lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size)
        }
        Errors.illegalArgument("negative size: $size")
        return null
    }
}

/**
 * Trimming both edges makes "/support/", "support/" and "support" compare equal.
 */
private fun String.normalizeUrlPath(): String = trim('/')

/**
 * True for letters and digits except those in the Han, Hiragana, Katakana, Hangul and Bopomofo
 * scripts; the excluded set is rebuilt on every call.
 */
fun Char.isLetterOrDigitNonCjk(): Boolean {
    val code = code
    return isLetterOrDigit()
        && Character.UnicodeScript.of(code) !in
        setOf(
            Character.UnicodeScript.HAN,
            Character.UnicodeScript.HIRAGANA,
            Character.UnicodeScript.KATAKANA,
            Character.UnicodeScript.HANGUL,
            Character.UnicodeScript.BOPOMOFO,
        )
}

/** Opens the URL in the app that handles it (a browser); nothing when none does. */
private fun Context.openUrl(url: String) {
    // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { if (this@openUrl !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    } catch (_: ActivityNotFoundException) {
    }
}

/** Sets the fragment's arguments, built by [block]. */
private fun <T : Fragment> T.withArgs(block: Bundle.() -> Unit): T = apply { arguments = Bundle().apply(block) }
