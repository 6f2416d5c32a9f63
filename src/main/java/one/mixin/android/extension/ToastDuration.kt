package one.mixin.android.extension

import android.content.Context
import android.widget.Toast
import unnamed.AppState

/** How long a toast stays: [value] is the Toast.LENGTH_* constant handed to Toast.makeText. */
enum class ToastDuration(val value: Int) {
    Short(Toast.LENGTH_SHORT),
    Long(Toast.LENGTH_LONG),
    ;

    /** The Toast.LENGTH_* constant, as the compiled Java callers read it. */
    fun value(): Int = value

    fun toAndroidLength(): Int = value

    fun showToast(context: Context, text: CharSequence) = AppState.showToast(this, context, text)
}
