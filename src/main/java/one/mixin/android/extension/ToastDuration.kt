package one.mixin.android.extension

import android.widget.Toast

/** How long a toast stays: [value] is the Toast length constant handed to Toast.makeText. */
enum class ToastDuration(val value: Int) {
    Long(Toast.LENGTH_LONG),
}
