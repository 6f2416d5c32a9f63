package one.mixin.android.extension

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import unnamed.AppState

// Toasts from a context or a fragment. The default is the long toast, as the compiled callers that
// inline it show (each holds ToastDuration.Long); callers that want the short one pass ToastDuration.Short.

fun Context.toast(text: CharSequence, duration: ToastDuration = ToastDuration.Long) {
    AppState.showToast(duration, this, text)
}

fun Context.toast(@StringRes textResource: Int, duration: ToastDuration = ToastDuration.Long) {
    toast(getText(textResource), duration)
}

fun Fragment.toast(text: CharSequence, duration: ToastDuration = ToastDuration.Long) {
    requireContext().toast(text, duration)
}

fun Fragment.toast(@StringRes textResource: Int, duration: ToastDuration = ToastDuration.Long) {
    requireContext().toast(textResource, duration)
}
