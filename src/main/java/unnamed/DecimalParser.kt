package unnamed

import java.math.BigDecimal

/**
 * The amount pages' number parsing: a text to a BigDecimal or Double, null when the text is no
 * number (Kotlin's toBigDecimalOrNull / toDoubleOrNull, under the names the callers use).
 */
object DecimalParser {
    @JvmStatic fun parse(text: String): BigDecimal? = text.toBigDecimalOrNull()
    @JvmStatic fun parseDouble(text: String): Double? = text.toDoubleOrNull()
}
