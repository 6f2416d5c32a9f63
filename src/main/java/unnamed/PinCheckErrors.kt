package unnamed

import android.content.Context
import java.io.IOException
import one.mixin.android.tip.exception.TipException

/**
 * The failures of a PIN check (BiometricPinCheckAction) after which the PIN is entered again: a
 * failure of the TIP flow (the network and counter ones are handled before).
 */
object RetryPinErrors {
    fun matches(e: Throwable): Boolean = e is TipException

    /** The failure's message, else [fallback], else the failure's class. */
    fun message(e: Throwable, context: Context, fallback: String?, code: Int?): String =
        e.localizedMessage ?: fallback ?: (code?.let { "${e.javaClass.simpleName} $it" } ?: e.javaClass.simpleName)
}

/** The failures of a PIN check after which the sheet closes: the backend can't be reached. */
object CloseErrors {
    fun matches(e: Throwable): Boolean = e is IOException

    fun message(e: Throwable, context: Context): String = e.localizedMessage ?: e.javaClass.simpleName
}

