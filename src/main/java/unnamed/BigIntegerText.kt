package unnamed

import java.math.BigInteger

/** A quantity as an RPC or API gives it: "0x"-prefixed hex, or else decimal digits. */
fun parseBigInteger(value: String): BigInteger =
    if (value.startsWith("0x", ignoreCase = true)) BigInteger(value.substring(2), 16) else BigInteger(value)
