/*
 * Each call to invoke builds one of a fixed set of values, chosen by the byte id passed at
 * construction, and nothing is cached between calls. The values include main-looper handlers,
 * dp-to-pixel sizes, ArgbEvaluators, a coroutine channel and scope, and a Base58 index table. Some
 * ids instead return Unit after a side effect such as showing a toast.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import android.widget.Toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel

import one.mixin.android.extension.ToastDuration

public class LazyValueFactory(public val `$id`: Byte) : () -> Any? {
    override fun invoke(): Any? {
        // The id is read as a signed byte, so any value outside 0..28, including negatives, falls
        // to the else branch and yields a new CalculateState.
        when (`$id`.toInt()) {
            0 -> return DefaultStateHolder(StateOptions.Default)
            1 -> return Handler(Looper.getMainLooper())
            2 -> {
                val duration: ToastDuration = ToastDuration.Long
                val message: String = ContextStrings.getString(AppContext.get(), 2132018038)
                // On API 30 and above the toast goes through ToastCompat.showToast. Below that,
                // the message TextView inside a Toast is found and its gravity is set before
                // showing.
                if (Build.VERSION.SDK_INT >= 30) {
                    ToastCompat.showToast(duration, AppContext.get(), message)
                } else {
                    val toast: Toast = Toast.makeText(AppContext.get(), message, duration.value)
                    (ToastCompat.findToastView(toast, android.R.id.message) as TextView).setGravity(17)
                    toast.show()
                }

                // Unit is returned because the toast is only a side effect and nothing is built
                // for the caller.
                return Unit
            }
            3 -> return ColorHolder(ColorUtil.fromArgb(1308617531))
            4 -> return CameraQuirkState()
            5 -> return ContextExt.screenWidth(AppContext.get())
            6 -> return Handler(Looper.getMainLooper())
            7 -> return Channel<Any?>()
            8 -> return CoroutineScope(Dispatchers.Main)
            9 -> return Unit
            10 -> return Unit
            11 -> {
                // Index of every ASCII character in the Base58 alphabet, -1 if absent
                val indexes = IntArray(128)
                // Example: '1' maps to 0 and 'z' maps to 57, while '0', 'O', 'I', 'l' and every
                // code absent from the alphabet map to -1 because indexOf finds nothing.
                for (i in 0 until 128) {
                    indexes[i] = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz".indexOf(i.toChar())
                }

                return indexes
            }
            12 -> return ArgbEvaluator()
            // Each dp size appears under two ids, such as 13 and 14 for 1dp, and every call
            // converts again using the current AppContext.
            13 -> return ContextExt.dpToPx(AppContext.get(), 1.0f)
            14 -> return ContextExt.dpToPx(AppContext.get(), 1.0f)
            15 -> return ContextExt.dpToPx(AppContext.get(), 3.0f)
            16 -> return ContextExt.dpToPx(AppContext.get(), 3.0f)
            17 -> return ContextExt.dpToPx(AppContext.get(), 8.0f)
            18 -> return ContextExt.dpToPx(AppContext.get(), 8.0f)
            19 -> return ContextExt.dpToPx(AppContext.get(), 10.0f)
            20 -> return ContextExt.dpToPx(AppContext.get(), 10.0f)
            21 -> return ContextExt.dpToPx(AppContext.get(), 12.0f)
            22 -> return ContextExt.dpToPx(AppContext.get(), 12.0f)
            23 -> return ObjectFactory.create()
            24 -> return ObjectFactory.create()
            25 -> return ArgbEvaluator()
            // Ids 26 and 27 return null rather than Unit.
            26 -> return null
            27 -> return null
            28 -> return Unit
            else -> return CalculateState()
        }
    }
}
