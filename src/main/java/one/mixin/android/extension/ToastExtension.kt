package one.mixin.android.extension

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import unnamed.AppState

// Toasts from a context or a fragment. The default is the short toast: callers that want the long
// one pass ToastDuration.Long.

fun Context.toast(text: CharSequence, duration: ToastDuration = ToastDuration.Short) {
    AppState.showToast(duration, this, text)
}

fun Context.toast(@StringRes textResource: Int, duration: ToastDuration = ToastDuration.Short) {
    toast(getText(textResource), duration)
}

fun Fragment.toast(text: CharSequence, duration: ToastDuration = ToastDuration.Short) {
    requireContext().toast(text, duration)
}

fun Fragment.toast(@StringRes textResource: Int, duration: ToastDuration = ToastDuration.Short) {
    requireContext().toast(textResource, duration)
}
