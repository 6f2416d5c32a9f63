package unnamed

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import java.math.BigDecimal

// Helpers the full-height perps sheets call (PerpsCloseBottomSheetDialogFragment).

fun Context.isNightMode(): Boolean = ActivityNavigator.isNightMode(this)

fun Context.isLightTheme(): Boolean = ActivityNavigator.isLightTheme(this)

fun Context.screenHeight(): Int = LandscapeUtil.screenHeight(this)

/** The height of the status bar over this view's window (0 before it is attached). */
fun View.topInset(): Int =
    ViewCompat.getRootWindowInsets(this)?.getInsets(WindowInsetsCompat.Type.statusBars())?.top ?: 0

/** The amount typed, as a number; null when it is no number. */
fun parseAmount(text: String): BigDecimal? = text.trim().toBigDecimalOrNull()

/** The order's value when it is a positive number no larger than [limit] (when a limit is given); else null. */
fun checkOrderValue(value: String, limit: String): BigDecimal? {
    val amount = parseAmount(value) ?: return null
    if (amount.signum() <= 0) return null
    val max = parseAmount(limit)
    return if (max != null && amount > max) null else amount
}
