/*
 * Groups stateless helpers: percent-encoding and decoding of a [pos, limit) slice of a string,
 * media-type parsing, decimal-to-integer amount scaling, payment URI building, and layout
 * calculations on packed offsets and sizes. percentEncode and percentDecode both scan first and
 * return a plain substring when nothing needs changing, allocating an OkBuffer only once the first
 * affected character is found. buildPaymentUri relies on toWei and toSmallestUnit to turn decimal
 * amounts into integer strings. toLayoutRect reads the pos, targetState and finished values that
 * updateState writes on an EventRouter.
 */
package unnamed

import java.math.BigDecimal
import java.math.BigInteger
import java.util.Locale
import org.chromium.net.ApiVersion

object UrlEncoding {

    /**
     * Uppercase digits, so escaped bytes come out as "%C3%A9" rather than "%c3%a9".
     */
    val HEX_DIGITS = charArrayOf(
        '0',
        '1',
        '2',
        '3',
        '4',
        '5',
        '6',
        '7',
        '8',
        '9',
        'A',
        'B',
        'C',
        'D',
        'E',
        'F'
    )

    /**
     * A code point is escaped when it is a control character, DEL, non-ASCII while unicodeAllowed
     * is false, in encodeSet, a '%' that is not kept, or '+' under plusIsSpace. With
     * alreadyEncoded a '%' is kept, unless strict is set and no two hex digits follow it. Example:
     * "a b" with ' ' in encodeSet returns "a%20b".
     */
    fun percentEncode(
        s: String,
        pos: Int = 0,
        limit: Int = s.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strict: Boolean = false,
        plusIsSpace: Boolean = false,
        unicodeAllowed: Boolean = false
    ): String {
        var encoded: OkBuffer? = null
        var codePoint: Int
        var i = pos
        while (i < limit) {
            codePoint = s.codePointAt(i)
            // Nothing is allocated until the first character that needs escaping; if none does,
            // the substring is returned as is.
            if (codePoint < 0x20 || codePoint == 0x7f || codePoint >= 0x80 && !unicodeAllowed ||
                codePoint.toChar() in encodeSet ||
                codePoint == '%'.code && (!alreadyEncoded || strict && !isPercentEncodedAt(
                    i,
                    s,
                    limit
                )) ||
                codePoint == '+'.code && plusIsSpace
            ) {
                // The buffer is seeded through writeUtf8Range with pos and i, the span already
                // scanned, and the rest is then handled one code point at a time.
                encoded = OkBuffer().apply {
                    writeUtf8Range(pos, s, i)
                }
                var utf8Buffer: OkBuffer? = null
                while (i < limit) {
                    codePoint = s.codePointAt(i)
                    // Under alreadyEncoded, tab, newline, form feed and carriage return are
                    // dropped from the output rather than escaped.
                    if (alreadyEncoded && (codePoint == '\t'.code ||
                            codePoint == '\n'.code ||
                            codePoint == 0xc ||
                            codePoint == '\r'.code)
                    ) {
                        // Skip this character.
                    } else if (codePoint == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                        encoded.writeUtf8("+")
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        // A literal '+' that would read as a space is written as "%2B", except in
                        // already-encoded input, where '+' already stands for a space and is kept.
                        encoded.writeUtf8(if (alreadyEncoded) "+" else "%2B")
                    } else if (codePoint < 0x20 || codePoint == 0x7f || codePoint >= 0x80 && !unicodeAllowed ||
                        codePoint.toChar() in encodeSet ||
                        codePoint == '%'.code && (!alreadyEncoded || strict && !isPercentEncodedAt(
                            i,
                            s,
                            limit
                        ))
                    ) {
                        // Percent-encode each UTF-8 byte of this code point.
                        if (utf8Buffer == null) {
                            utf8Buffer = OkBuffer()
                        }
                        // The code point is written as UTF-8 and each byte escaped, so 'é'
                        // (U+00E9, bytes C3 A9) becomes "%C3%A9".
                        utf8Buffer.writeUtf8CodePoint(codePoint)
                        while (!utf8Buffer.exhausted()) {
                            // Masking with 0xff turns the signed byte into 0..255 before it is
                            // split into high and low nibbles.
                            val b = utf8Buffer.readByte().toInt() and 0xff
                            encoded.writeByte('%'.code)
                            encoded.writeByte(HEX_DIGITS[(b shr 4) and 0xf].code)
                            encoded.writeByte(HEX_DIGITS[b and 0xf].code)
                        }
                    } else {
                        encoded.writeUtf8CodePoint(codePoint)
                    }
                    // charCount is 2 for a supplementary code point, so both halves of a surrogate
                    // pair are consumed at once.
                    i += Character.charCount(codePoint)
                }
                return encoded.readUtf8()
            }
            i += Character.charCount(codePoint)
        }
        return s.substring(pos, limit)
    }

    /**
     * True only when s[i] is '%' and both following characters are hex digits inside limit; "%4"
     * at the end of the slice fails because i + 2 is not below limit.
     */
    fun isPercentEncodedAt(i: Int, s: String, limit: Int): Boolean {
        return i + 2 < limit &&
            s[i] == '%' &&
            HexParsing.parseHexDigit(s[i + 1]) != -1 &&
            HexParsing.parseHexDigit(s[i + 2]) != -1
    }

    /**
     * Decodes "%XY" escapes into bytes and, with plusIsSpace, '+' into a space; a '%' without two
     * hex digits after it in the slice is copied literally. Example: "a%20b+c" with plusIsSpace
     * gives "a b c".
     */
    fun percentDecode(
        pos: Int = 0,
        s: String,
        limit: Int = s.length,
        plusIsSpace: Boolean = false
    ): String {
        var i = pos
        while (i < limit) {
            val c = s[i]
            if (c == '%' || c == '+' && plusIsSpace) {
                // Slow path: the character at i requires decoding!
                val out = OkBuffer()
                out.writeUtf8Range(pos, s, i)

                var codePoint: Int
                while (i < limit) {
                    codePoint = s.codePointAt(i)
                    // The escape is accepted only if both following characters lie in the slice
                    // and are hex; otherwise control falls through and the '%' is written
                    // unchanged.
                    if (codePoint == '%'.code && i + 2 < limit) {
                        val d1 = HexParsing.parseHexDigit(s[i + 1])
                        val d2 = HexParsing.parseHexDigit(s[i + 2])
                        if (d1 != -1 && d2 != -1) {
                            // Bytes are collected raw, so a multi-byte sequence such as "%C3%A9"
                            // becomes one character only when the buffer is read as UTF-8.
                            out.writeByte((d1 shl 4) + d2)
                            // Skips the '%' together with its two hex digits.
                            i += Character.charCount(codePoint) + 2
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        out.writeByte(' '.code)
                        i++
                        continue
                    }
                    out.writeUtf8CodePoint(codePoint)
                    i += Character.charCount(codePoint)
                }

                return out.readUtf8()
            }
            i++
        }

        // Fast path: no characters in [pos..limit) required decoding.
        return s.substring(pos, limit)
    }

    /**
     * Computes amount × 10^decimals, using 18 when decimals is null, and truncates the fraction
     * with toBigInteger: decimals 6 and "1.2345678" give "1234567". Any parse or arithmetic
     * failure, including negative decimals, returns amount unchanged.
     */
    fun toSmallestUnit(
        decimals: Int?,
        amount: String,
    ): String {
        return try {
            val value = BigDecimal(amount)
            val multiplier = decimals ?: 18
            value.multiply(BigDecimal.TEN.pow(multiplier)).toBigInteger().toString()
        } catch (e: Exception) {
            amount
        }
    }

    /**
     * Same scaling with a fixed exponent of 18: "0.5" gives "500000000000000000"; unparsable input
     * is returned unchanged.
     */
    fun toWei(value: String): String {
        return try {
            BigDecimal(value).multiply(BigDecimal.TEN.pow(18)).toBigInteger().toString()
        } catch (e: Exception) {
            value
        }
    }

    /**
     * Returns null for a missing asset id or an amount of exactly "0". Without a receiver it
     * returns a payment link for the current account carrying the raw amount. Otherwise the chain
     * id picks a URI template, and an unknown chain also gives null.
     */
    fun buildPaymentUri(
        assetId: String?,
        chainId: String?,
        assetKey: String?,
        decimals: Int?,
        receiver: String?,
        rawAmount: String,
    ): String? {
        if (assetId.isNullOrEmpty()) return null
        if (rawAmount == "0") return null
        if (receiver == null) return "https://wallet.example/pay/${Session.getAccountId()}?asset=$assetId&amount=$rawAmount"

        // Keeps only digits and dots, so "1,234.5 BTC" becomes "1234.5"; a result that then parses
        // as zero is rejected.
        val cleanAmount = rawAmount.replace(Regex("[^0-9.]"), "")
        if (cleanAmount.isEmpty() || cleanAmount.toDoubleOrNull() == 0.0 || chainId == null) return null

        // For the chains using the ethereum: scheme, when assetId equals the chain id the native
        // coin goes straight to receiver, with the amount either as a decimal or through toWei.
        // Any other asset targets its assetKey with a transfer path, carrying receiver as address
        // plus both the decimal amount and the integer uint256 amount from toSmallestUnit.
        return when (chainId) {
            "c6d0c728-2624-429b-8e0d-d9d19b6592fa" -> "bitcoin:$receiver?amount=$cleanAmount"
            "76c802a2-7c88-447f-a93e-c29c9e5dd9c8" -> "litecoin:$receiver?amount=$cleanAmount"
            "6770a1e5-6086-44d5-b60f-545f9d9e8ffd" -> "dogecoin:$receiver?amount=$cleanAmount"
            "e1bf305c-0d49-397d-85bd-55b9eaadafba" -> "pearl:$receiver?amount=$cleanAmount"
            "6472e7e3-75fd-48b6-b1dc-28d294ee1476" -> "dash:$receiver?amount=$cleanAmount&IS=1"
            "05c5ac01-31f9-4a69-aa8a-ab796de1d041" -> "monero:$receiver?tx_amount=$cleanAmount"
            "36d23d9e-bf4e-3ede-a12d-26f1f1f9fd2f" -> if (assetId == "36d23d9e-bf4e-3ede-a12d-26f1f1f9fd2f") {
                "ethereum:$receiver@999?value=${toWei(cleanAmount)}"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@999/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "b7938396-3f94-4e0a-9179-d3440718156f" -> if (assetId == "b7938396-3f94-4e0a-9179-d3440718156f") {
                "ethereum:$receiver@137?amount=$cleanAmount"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@137/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "1949e683-6a08-49e2-b087-d6b72398588f" -> if (assetId == "1949e683-6a08-49e2-b087-d6b72398588f") {
                "ethereum:$receiver@56?amount=$cleanAmount"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@56/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "43d61dcd-e413-450d-80b8-101d5e903357" -> if (assetId == "43d61dcd-e413-450d-80b8-101d5e903357") {
                "ethereum:$receiver?amount=$cleanAmount"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@1/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "37f5a4d1-905f-3b34-8291-c37438c7dcfc" -> if (assetId == "37f5a4d1-905f-3b34-8291-c37438c7dcfc") {
                "ethereum:$receiver@196?value=${toWei(cleanAmount)}"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@196/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "60360611-370c-3b69-9826-b13db93f6aba" -> if (assetId == "60360611-370c-3b69-9826-b13db93f6aba") {
                "ethereum:$receiver@10?amount=$cleanAmount"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@10/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "b304e03d-d004-3102-875b-8266f8407a1a" -> if (assetId == "b304e03d-d004-3102-875b-8266f8407a1a") {
                "ethereum:$receiver@4663?value=${toWei(cleanAmount)}"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@4663/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "3fb612c5-6844-3979-ae4a-5a84e79da870" -> if (assetId == "3fb612c5-6844-3979-ae4a-5a84e79da870") {
                "ethereum:$receiver@8453?amount=$cleanAmount"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@8453/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "8c590110-1abc-3697-84f2-05214e6516aa" -> if (assetId == "8c590110-1abc-3697-84f2-05214e6516aa") {
                "ethereum:$receiver@42161?amount=$cleanAmount"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@42161/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "1f67ac58-87ba-3571-9781-e9413c046f34" -> if (assetId == "1f67ac58-87ba-3571-9781-e9413c046f34") {
                "ethereum:$receiver@43114?value=${toWei(cleanAmount)}"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@43114/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "3f42cb95-274e-366b-9ab7-e1528d929a06" -> if (assetId == "3f42cb95-274e-366b-9ab7-e1528d929a06") {
                "ethereum:$receiver@5042?value=${toWei(cleanAmount)}"
            } else {
                val atomicAmount = toSmallestUnit(decimals, cleanAmount)
                "ethereum:$assetKey@5042/transfer?address=$receiver&amount=$cleanAmount&uint256=$atomicAmount"
            }
            "64692c23-8971-4cf4-84a7-4dd1271dd887" -> {
                // A blank assetKey gives the plain transfer; otherwise the key is added as both
                // spl-token and token.
                if (assetKey.isNullOrBlank()) {
                    "solana:$receiver?amount=$cleanAmount"
                } else {
                    "solana:$receiver?amount=$cleanAmount&spl-token=$assetKey&token=$assetKey"
                }
            }
            "ef660437-d915-4e27-ad3f-632bfb6ba0ee" -> {
                if (assetId == "ef660437-d915-4e27-ad3f-632bfb6ba0ee") {
                    val amount = try {
                        // Scales by 10^9 and strips trailing zeros, and toPlainString avoids
                        // exponent form: "1.5" becomes 1.5E+9 after stripping and prints as
                        // "1500000000". Zero is rebuilt with scale 0 so it prints "0".
                        val nanoAmount = BigDecimal(cleanAmount).multiply(BigDecimal("1000000000"))
                        (if (nanoAmount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else nanoAmount.stripTrailingZeros())
                            .toPlainString()
                    } catch (e: Exception) {
                        cleanAmount
                    }
                    "ton://transfer/$receiver?amount=$amount"
                } else {
                    // Explicit decimals win; otherwise one specific asset uses 6 and all others
                    // use 9.
                    val decimal = decimals ?: if (assetId == "7369eea0-0c69-3906-b419-e960e3595a4f") 6 else 9
                    val atomicAmount = toSmallestUnit(decimal, cleanAmount)
                    "ton://transfer/$receiver?jetton=$assetKey&amount=$atomicAmount"
                }
            }
            else -> null
        }
    }

    /**
     * Replaces the stored offset in pos and the size in finished when either differs from
     * positionChange or oldSize, or when animate is set. With animate, targetState becomes newSize
     * plus positionChange plus the previous stableState and targetState. In every case stableState
     * ends as newSize plus positionChange, which the next animated call adds in.
     */
    fun updateState(v: EventRouter, oldSize: Long, newSize: Long, positionChange: Long, animate: Boolean) {
        val pos = v.pos as MutableState2
        val targetState = v.targetState as MutableState2
        val stableState = v.stableState as MutableState2
        val finished = v.finished as MutableState2
        if (!PackedOffset.sameAs((pos.value as PackedOffset).packedValue, positionChange) ||
            !PackedSize.sameAs((finished.value as PackedSize).packedValue, oldSize) || animate
        ) {
            finished.value = PackedSize(oldSize)
            (v.pos as MutableState2).value = PackedOffset(positionChange)
            if (animate) {
                val extra = PackedOffset.add(newSize, positionChange)
                val extra2 = PackedOffset.add(
                    (stableState.value as PackedOffset).packedValue,
                    (targetState.value as PackedOffset).packedValue
                )
                val endPosition = PackedOffset.add(extra, extra2)
                targetState.value = PackedOffset(endPosition)
            }
        }
        val nextAnimation = PackedOffset.add(newSize, positionChange)
        stableState.value = PackedOffset(nextAnimation)
    }

    fun toLayoutRect(v: EventRouter): BoundsRect {
        // The current position is targetState added to pos, and finished supplies the rectangle's
        // size.
        val currentPosition = PackedOffset.sum(
            ((v.targetState as MutableState2).value as PackedOffset).packedValue,
            ((v.pos as MutableState2).value as PackedOffset).packedValue
        )
        return RectFactory.bounds(currentPosition, ((v.finished as MutableState2).value as PackedSize).packedValue)
    }

    /**
     * Returns the bounds of the first entry whose routeState equals opacity; null when opacity is
     * null, nothing matches, or that source is not ready.
     */
    fun findBindingResult(
        childrenMutableStates: ScreenRegistry,
        opacity: BindingSource?
    ): BoundsRect? {
        if (opacity == null) return null

        for (child in childrenMutableStates.entries()) {
            if ((child as ScreenEntry).routeState == opacity) {
                val bounds = if (opacity.isReady) {
                    // A non-compound source returns its cached bounds; a compound one builds a
                    // rectangle from the buffer-adjusted start and the packed size of its
                    // coordinates.
                    if (!opacity.isCompound) {
                        opacity.cachedBounds
                    } else {
                        val start = LayoutMath.includeBufferInLayout(opacity.buffer(), LayoutLookup.coordinates(opacity), 6)
                        val end = SizePacking.pack(LayoutLookup.coordinates(opacity).size)
                        RectFactory.bounds(start, end)
                    }
                } else {
                    null
                }
                return bounds
            }
        }

        return null
    }

    /**
     * A missing type/subtype is logged and returns null, while a malformed parameter throws
     * IllegalArgumentException. Type and subtype are lowercased with Locale.ROOT so the result
     * does not depend on the device locale; parameter names and values keep their case.
     */
    fun parseMediaType(contentType: String): MediaType? {
        val typeSubtypeMatch = MediaType.typePattern.matchAt(0, contentType)
        if (typeSubtypeMatch == null) {
            logWarn("No subtype found for: \"$contentType\"")
            return null
        }

        val type = typeSubtypeMatch.groupValues[1].lowercase(Locale.ROOT)
        val subtype = typeSubtypeMatch.groupValues[2].lowercase(Locale.ROOT)

        var parameterNamesAndValues: MutableList<String?>? = null
        // Each parameter match must start where the previous match ended, so any text
        // parameterPattern cannot match there throws.
        var s = typeSubtypeMatch.range.last + 1
        while (s < contentType.length) {
            val parameter = MediaType.parameterPattern.matchAt(s, contentType)
            if (parameter == null) {
                throw IllegalArgumentException(
                    "Parameter is not formatted correctly: \"${contentType.substring(s)}\" " +
                        "for: \"$contentType\""
                )
            }

            val name = parameter.groups[1]?.value
            // A match with no name group is consumed and nothing is recorded.
            if (name == null) {
                s = parameter.range.last + 1
                continue
            }

            var token = parameter.groups[2]?.value
            // Group 2 holds an unquoted token and group 3 a double-quoted value; a single-quoted
            // token longer than two characters loses its quotes, so "'x'" becomes "x" while "''"
            // stays.
            if (token == null) {
                // Value is quoted.
                token = parameter.groups[3]!!.value
            } else if (token.startsWith('\'') && token.endsWith('\'') && token.length > 2) {
                // Strip surrounding single quotes.
                token = token.substring(1, token.length - 1)
            }

            // Names and values alternate in one flat list, e.g. "charset=utf-8" adds "charset"
            // then "utf-8"; duplicate names are all kept.
            if (parameterNamesAndValues == null) parameterNamesAndValues = mutableListOf()
            parameterNamesAndValues.add(name)
            parameterNamesAndValues.add(token)
            s = parameter.range.last + 1
        }

        return MediaType(
            mediaType = contentType,
            type = type,
            subtype = subtype,
            parameterNamesAndValues = parameterNamesAndValues?.toTypedArray() ?: emptyArray()
        )
    }

    /**
     * Uses the major part of the Cronet version: "58.0.1" gives 3, and 59 or later gives 49. A
     * non-numeric major part makes toInt throw NumberFormatException.
     */
    fun getCronetBufferSize() =
        if (ApiVersion.getCronetVersion().split(Regex("\\.")).first()
                .toInt() < 59
        ) 3 else 49
}
