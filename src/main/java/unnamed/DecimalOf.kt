package unnamed

import java.math.BigDecimal

/** The string as a decimal number, or null when it is not one (so callers can count it as zero). */
fun String.decimalOf(): BigDecimal? = toBigDecimalOrNull()
