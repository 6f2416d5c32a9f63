package unnamed

import android.content.Context
import android.view.View
import android.widget.Toast
import one.mixin.android.extension.ToastDuration

fun localizedString(context: Context, resId: Int): String = context.getString(resId)

fun showSystemToast(duration: ToastDuration, context: Context, text: CharSequence) = AppState.showToast(duration, context, text)

fun findToastView(toast: Toast, id: Int): View? = AppState.findView(toast, id)
