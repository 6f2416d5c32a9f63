/*
 * Collects text and number helpers: decimal and currency formatting, truncation, file-name
 * sanitising, URL checks and matching, hex and UUID byte conversion, a cached modular hash, and
 * gzip compression. The largest function, renderQrCode, runs a full QR pipeline in one pass. It
 * picks a mode and version, builds header, count and data bits, then pads to the data capacity.
 * Next it splits the codewords into blocks, adds Reed-Solomon error correction and interleaves the
 * blocks. Finally it picks a mask by penalty score and draws rounded finder patterns and circular
 * modules into a bitmap, leaving an optional round hole for a logo.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.icu.text.CompactDecimalFormat
import android.net.Uri
import android.text.TextUtils
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.nio.charset.UnsupportedCharsetException
import java.text.DecimalFormat
import java.util.Arrays
import java.util.EnumMap
import java.util.Formatter
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.text.Charsets

/**
 * Empty input is returned unchanged. Otherwise the value is grouped with up to 8 fraction digits.
 * A non-numeric string makes BigDecimal throw NumberFormatException, which is an
 * IllegalArgumentException, so the raw text comes back.
 */
fun formatDecimalOrSelf(raw: String): String = if (raw.isEmpty()) raw else try { val bd = BigDecimal(raw); DecimalFormat(",###.########").format(bd) } catch (e: IllegalArgumentException) { raw }

fun formatDecimalPlainFallback(decimal: BigDecimal): String = try { DecimalFormat(",###.########").format(decimal) } catch (e: IllegalArgumentException) { decimal.toPlainString() }

/**
 * Uses US locale short suffixes and always shows exactly two fraction digits, because the minimum
 * and maximum are both set to 2.
 */
fun formatCompactDecimal(decimal: BigDecimal): String =
    CompactDecimalFormat.getInstance(Locale.US, CompactDecimalFormat.CompactStyle.SHORT)
        .apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }.format(decimal)

/**
 * Cuts by UTF-16 chars, not bytes, so a surrogate pair at position 1024 can be split.
 */
fun truncateTo1024(text: String): String = if (text.length > 1024) text.take(1024) else text

/**
 * Keeps at most the first 20 lines, then applies the 1024-char cap to what remains.
 */
fun truncateFirstLines(text: String): String = truncateTo1024(text.split("\n").take(20).joinToString("\n"))

/**
 * Values of 1 or more get exactly two decimals, such as 1234.5 to "1,234.50". Smaller values keep
 * up to 8 fraction digits; for example 0.000123456789 becomes "0.00012346".
 */
fun formatAmount(decimal: BigDecimal): String =
    if (decimal.compareTo(BigDecimal.ONE) > 0 || decimal.compareTo(BigDecimal.ONE) == 0) {
        formatTwoDecimals(decimal)
    } else {
        formatDecimalPlainFallback(decimal)
    }

fun formatTwoDecimals(decimal: BigDecimal): String = try { DecimalFormat(",##0.00").format(decimal) } catch (e: IllegalArgumentException) { decimal.toPlainString() }

/**
 * True when other starts with this text, ignoring case. A null receiver becomes the string "null"
 * through toString(), and a null other always gives false.
 */
fun CharSequence?.matchesIgnoreCase(other: String?): Boolean = other?.startsWith(toString(), ignoreCase = true) == true

/**
 * Throws NumberFormatException on non-numeric text. A zero of any scale, such as "0.000", is
 * rebuilt as plain 0 so it prints "0". Other values lose trailing zeros, so "1.2300" gives "1.23".
 */
fun String.toPlainStringNormalized(): String {
    val dec = BigDecimal(this)
    val normalized = if (dec.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else dec.stripTrailingZeros()
    return normalized.toPlainString()
}

/**
 * Writes the most significant half first, in ByteBuffer's default big-endian order, giving exactly
 * 16 bytes.
 */
fun uuidToBytes(uuid: UUID): ByteArray {
    val bb = ByteBuffer.wrap(ByteArray(16))
    bb.putLong(uuid.mostSignificantBits)
    bb.putLong(uuid.leastSignificantBits)
    return bb.array()
}

/**
 * Per-key hash results kept by cachedHashCode; which map is used depends on the key type passed
 * there.
 */
val primaryHashCache = ConcurrentHashMap<String, Int>()
val secondaryHashCache = ConcurrentHashMap<String, Int>()

/**
 * Masking after toInt() undoes sign extension. For example, byte -1 becomes 0xFFFFFFFF, and the
 * masks give nibbles 15 and 15, so the output is "ff". Each byte gives two lowercase chars.
 */
fun bytesToHex(bytes: ByteArray): String {
    val hexArray = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
    val sb = StringBuilder()
    for (b in bytes) {
        val intVal = b.toInt()
        sb.append(hexArray[(intVal and 0xF0) ushr 4]).append(hexArray[intVal and 0x0F])
    }
    return sb.toString()
}

/**
 * Returns the trimmed text only when it parses with an http or https scheme (any case) and a
 * non-blank host. The literal words "undefined" and "null" are rejected before parsing.
 */
fun String.toValidHttpUrl(): String? {
    val candidate = trim()
    if (candidate.isBlank()) return null
    if (candidate.equals("undefined", ignoreCase = true) || candidate.equals("null", ignoreCase = true)) return null
    val uri = Uri.parse(candidate)
    val scheme = uri.scheme
    if (!scheme.equals("http", ignoreCase = true) && !scheme.equals("https", ignoreCase = true)) return null
    return if (uri.host.isNullOrBlank()) null else candidate
}

/**
 * A null receiver maps to Uri.EMPTY instead of a parsed value.
 */
fun String?.parseUriOrEmpty(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY

/**
 * Empty, "." and ".." are replaced outright. Otherwise control chars below 32, DEL and the
 * reserved characters each become '_'.
 */
fun String.sanitizeFileName(): String {
    if (TextUtils.isEmpty(this) || "." == this || ".." == this) return "(invalid)"
    val sb = StringBuilder(this.length)
    this.forEach { char ->
        if (char.code < 32 || char in "\"*/:<\\|\u007f>?") {
            sb.append('_')
        } else {
            sb.append(char)
        }
    }
    var bytes = sb.toString().toByteArray(StandardCharsets.UTF_8)
    // The 255 limit is checked on UTF-8 bytes, not chars. Trimming stops at 252 bytes so the
    // three-byte "..." brings the result to at most 255.
    if (bytes.size > 255) {
        // Drop characters from the middle until the UTF-8 length leaves room for the ellipsis
        while (bytes.size > 252) {
            sb.deleteCharAt(sb.length / 2)
            bytes = sb.toString().toByteArray(StandardCharsets.UTF_8)
        }
        sb.insert(sb.length / 2, "...")
    }
    return sb.toString()
}

/**
 * The action string becomes the base URI. Every query key of this Uri except "action" is appended
 * to it, each with its first value only.
 */
fun Uri.mergeQueryParamsExceptAction(action: String): String {
    var builder = action.parseUriOrEmpty().buildUpon()
    queryParameterNames.filter { it != "action" }.forEach { key ->
        builder = builder.appendQueryParameter(key, getQueryParameter(key))
    }
    return builder.build().toString()
}

/**
 * True when other contains this text anywhere, ignoring case; a null other gives false.
 */
fun CharSequence?.containsIgnoreCase(other: String?): Boolean = other?.contains(toString(), ignoreCase = true) == true

/**
 * Values below 0.01 show "< $0.01". Others round HALF_UP to two places, so 1.005 gives "≈ $1.01".
 */
fun BigDecimal.formatUsd(): String = when {
    this == BigDecimal.ZERO -> "$0"
    this < BigDecimal("0.01") -> "< $0.01"
    else -> "≈ $${setScale(2, RoundingMode.HALF_UP)}"
}

/**
 * Arguments are swapped into equalsIgnoreCaseNullable, so a null other always yields false.
 */
fun CharSequence?.equalsIgnoreCaseSeq(other: String?): Boolean = other.equalsIgnoreCaseNullable(toString())

fun String?.equalsIgnoreCaseNullable(other: String?): Boolean = this?.equals(other, ignoreCase = true) == true

/**
 * Backslash is listed first on purpose. It is escaped before the other characters, so the
 * backslashes added for them are not doubled again.
 */
val LIKE_ESCAPE_CHARS = charArrayOf('\\', '%', '_', '[', ']')

/**
 * Each listed character gets a backslash before it; for example "50%_a" becomes "50\%\_a".
 */
fun String.escapeLikePattern(): String {
    var result = this
    LIKE_ESCAPE_CHARS.forEach { ch ->
        val token = ch.toString()
        result = result.replace(token, "\\" + token)
    }
    return result
}

/**
 * The Formatter writes into the same builder that is handed to TextFormatting.formatInto, using
 * the default locale.
 */
fun Long.formatLong(): String {
    val sb = StringBuilder()
    TextFormatting.formatInto(sb, Formatter(sb, Locale.getDefault()), this)
    return sb.toString()
}

/**
 * Strings no longer than maxLength are returned as they are. Longer ones pass their first 8 and
 * last 6 chars, with "..." between, to StringFormat.joinThree.
 */
fun String.abbreviateMiddle(
    maxLength: Int = 50,
): String {
    if (length <= maxLength) return this
    val prefix = take(minOf(8, length))
    val suffix = substring(length - 6)
    return StringFormat.joinThree(prefix, "...", suffix)
}

/**
 * Address-like strings are shortened once they exceed 14 chars; all others use the default limit
 * of 50.
 */
fun String.shortenIdentifier(): String = if (isAddressLike()) abbreviateMiddle(maxLength = 14) else abbreviateMiddle()

fun renderQrCode(
    content: String,
    size: Int,
    quietModulesPx: Int,
    cornerRadiusPx: Int = 0,
    color: Int = Color.BLACK,
    overrideSideSquarePort: Int? = null,
    cornerRadius: Float = 0f,
    qrQualityMaxModulePx: Int = 0,
    qrLogoFraction: Float = 0f,
    qrLogoMaxPx: Int = 0,
): Pair<Bitmap, Int>? {
    // Empty content returns null. A negative size also returns null, but a size of 0 passes and is
    // raised to the minimum matrix size further down.
    if (content.isEmpty()) {
        Logger3.warn("Found empty contents")
        return null
    }
    if (size < 0) {
        Logger3.error(MessageFormatter.withValue(size, "Requested dimensions are too small: "))
        return null
    }
    // The map starts empty and only CHARACTER_SET can be put in it here. The GS1_FORMAT,
    // QR_COMPACT, QR_VERSION and QR_MASK_PATTERN lookups below therefore find nothing and take
    // their default branches.
    val hintsMap =
        EnumMap<EncodeHintType, Any>(
        EncodeHintType::class.java,
        )
    // Any char above code 255 switches the charset hint to UTF-8. Content within that range keeps
    // QrEncoder.DEFAULT_CHARSET and writes no ECI header.
    if (content.any { it.code > 255 }) {
        hintsMap[EncodeHintType.CHARACTER_SET] = StandardCharsets.UTF_8.name()
    }
    val gs1FormatFlag = (hintsMap[EncodeHintType.GS1_FORMAT]?.toString()?.toBoolean() ?: false)
    val compactFlag = (hintsMap[EncodeHintType.QR_COMPACT]?.toString()?.toBoolean() ?: false)
    val hasCharsetHint = hintsMap.containsKey(EncodeHintType.CHARACTER_SET)
    // An unsupported charset name falls back to the default charset instead of failing.
    val charset =
        hintsMap[EncodeHintType.CHARACTER_SET]?.toString()?.let {
        try {
            Charset.forName(it)
        } catch (e: UnsupportedCharsetException) {
            QrEncoder.DEFAULT_CHARSET
        }
    }
    val effectiveCharset = charset ?: QrEncoder.DEFAULT_CHARSET
    val qrVersion: QrVersion
    val headerAndData: BitArray
    // Compact path: SegmentBuilder plans versions 1 to 3. The plan needing the fewest bits that
    // still fits is kept, and the call throws if none fits.
    if (compactFlag) {
        val compactCandidates = arrayOf(1, 2, 3).map(SegmentBuilder::versionOf).toTypedArray()
        // The default charset is passed to the builder as null, while any other charset is passed
        // as given.
        val compactModelCharset = if (effectiveCharset == QrEncoder.DEFAULT_CHARSET) null else effectiveCharset
        val builder = SegmentBuilder(content, compactModelCharset, gs1FormatFlag, 4)
        val compactEcLevel = builder.ecLevel
        val plans = compactCandidates.map { builder.planFor(it) }.toTypedArray()
        var bestIndex = -1
        var bestBits = Int.MAX_VALUE
        for (i in compactCandidates.indices) {
            val plan = plans[i]
            val totalBits = plan.bitsNeeded(plan.version as QrVersion)
            if (QrEncoder.fitsVersion(totalBits, compactCandidates[i], compactEcLevel) &&
                totalBits < bestBits
            ) {
                bestBits = totalBits
                bestIndex = i
            }
        }
        if (bestIndex < 0) {
            throw WriterException(
                "Data too big for any version",
                11.toByte(),
            )
        }
        val chosen = plans[bestIndex]
        headerAndData = BitArray()
        (chosen.blocks as ArrayList<SegmentNode>).forEach { block ->
            val cs = block.charsetIndex
            val plan = block.plan
            val builderInner = plan.builder as SegmentBuilder
            val mode = block.mode
            headerAndData.appendBits(mode.modeBits, 4)
            val count = block.length
            if (count > 0) {
                headerAndData.appendBits(block.countValue(), mode.characterCountBits(plan.version as QrVersion))
            }
            when {
                mode === QrMode.ECI ->
                    headerAndData.appendBits(
                        (
                            CharacterSetEci.BY_NAME[
                                (builderInner.eciTable as EciEncoderTable).charsets[cs].charset()
                                    .name(),
                            ] as CharacterSetEci
                            ).values[0],
                        8,
                    )

                count > 0 ->
                    QrEncoder.appendSegment(
                        (builderInner.content as String).substring(block.start, count + block.start),
                        mode,
                        headerAndData,
                        (builderInner.eciTable as EciEncoderTable).charsets[cs].charset(),
                    )
            }
        }
        qrVersion = chosen.version as QrVersion
    } else {
        // Kanji mode is chosen only when Shift_JIS is available, is the effective charset and the
        // content is Kanji-only. Otherwise a scan picks the mode.
        val shiftJis = KanjiCharset.SHIFT_JIS
        val byteMode = QrMode.BYTE
        val mode: QrMode
        if (shiftJis == null || shiftJis != effectiveCharset || !QrEncoder.isKanjiOnly(content)) {
            var hasAlphanumeric = false
            var hasNumeric = false
            var onlyEncodable = true
            // Digits mark numeric, and chars below '`' with a table entry mark alphanumeric. Any
            // other char forces byte mode. For example "ABC123" gives alphanumeric, "123" gives
            // numeric, and "abc" gives byte because 'a' sorts after '`'.
            for (ch in content) {
                if (ch in '0'..'9') {
                    hasNumeric = true
                } else if ((if (ch < '`') QrEncoder.ALPHANUMERIC_TABLE[ch.code] else -1) != -1) {
                    hasAlphanumeric = true
                } else {
                    onlyEncodable = false
                    break
                }
            }
            mode = when {
                !onlyEncodable -> byteMode
                hasAlphanumeric -> QrMode.ALPHANUMERIC
                hasNumeric -> QrMode.NUMERIC
                else -> byteMode
            }
        } else {
            mode = QrMode.KANJI
        }
        // In byte mode with a charset hint and a known ECI, the header gets the 4-bit value 7 and
        // the ECI's first value in 8 bits. The GS1 flag adds a 4-bit 5, and the mode bits always
        // follow.
        val header = BitArray()
        if (mode == byteMode && hasCharsetHint) {
            val eci = CharacterSetEci.BY_NAME[effectiveCharset.name()] as CharacterSetEci?
            if (eci != null) {
                header.appendBits(7, 4)
                header.appendBits(eci.values[0], 8)
            }
        }
        if (gs1FormatFlag) {
            header.appendBits(5, 4)
        }
        header.appendBits(mode.modeBits, 4)
        val dataBits = BitArray()
        // Data bits are built before the version is known, because the width of the count field
        // depends on the version.
        QrEncoder.appendSegment(content, mode, dataBits, effectiveCharset)

        // Estimates the bits with version 1 first, then with the first version that fits that estimate
        fun findVersion(): QrVersion {
            val provisional = QrVersion.forNumber(1)
            val provisionalBits = mode.characterCountBits(provisional) + header.size + dataBits.size
            for (candidate in 1..40) {
                val candidateVersion = QrVersion.forNumber(candidate)
                if (QrEncoder.fitsVersion(provisionalBits, candidateVersion, 4)) {
                    val bitsNeeded = mode.characterCountBits(candidateVersion) + header.size + dataBits.size
                    for (number in 1..40) {
                        val version = QrVersion.forNumber(number)
                        if (QrEncoder.fitsVersion(bitsNeeded, version, 4)) {
                            return version
                        }
                    }
                    throw WriterException("Data too big", 11.toByte())
                }
            }
            throw WriterException("Data too big", 11.toByte())
        }

        if (!hintsMap.containsKey(EncodeHintType.QR_VERSION)) {
            qrVersion = findVersion()
        } else {
            qrVersion = QrVersion.forNumber(Integer.parseInt(hintsMap[EncodeHintType.QR_VERSION].toString()))
            if (!QrEncoder.fitsVersion(mode.characterCountBits(qrVersion) + header.size + dataBits.size, qrVersion, 4)) {
                throw WriterException("Data too big for requested version", 11.toByte())
            }
        }
        headerAndData = BitArray()
        val headerSize = header.size
        headerAndData.ensureCapacity(headerSize)
        for (i in 0 until headerSize) {
            headerAndData.appendBit(header.get(i))
        }
        // Byte mode counts encoded bytes and other modes count chars. The count must stay below
        // 2^countBits; with 8 count bits, 256 bytes throws "256 is bigger than 255".
        val characterCount = if (mode == byteMode) dataBits.sizeInBytes() else content.length
        val countBits = mode.characterCountBits(qrVersion)
        var countLimit = 1 shl countBits
        if (characterCount >= countLimit) {
            countLimit--
            throw WriterException("$characterCount is bigger than $countLimit", 11.toByte())
        }
        headerAndData.appendBits(characterCount, countBits)
        val dataSize = dataBits.size
        headerAndData.ensureCapacity(headerAndData.size + dataSize)
        for (i in 0 until dataSize) {
            headerAndData.appendBit(dataBits.get(i))
        }
    }
    // Data capacity is the total codewords minus blocks times EC codewords per block. For example,
    // 70 codewords in 4 blocks of 6 EC each leave 46 data codewords, or 368 bits.
    val ecBlocks = qrVersion.ecBlocksByLevel[Joiner.ordinalOf(4)]
    val totalCodewords = qrVersion.totalCodewords
    val ecCodewordsPerBlock = ecBlocks.ecCodewordsPerBlock
    val blockGroups = ecBlocks.blocks as Array<EcBlockGroup>
    var blockCount = 0
    for (group in blockGroups) {
        blockCount += group.count
    }
    val numDataCodewords = totalCodewords - blockCount * ecCodewordsPerBlock
    val capacityBits = numDataCodewords shl 3
    if (headerAndData.size > capacityBits) {
        throw WriterException(
            "data bits cannot fit in the QR Code" + headerAndData.size + " > " + capacityBits,
            11.toByte(),
        )
    }
    // Up to four zero bits end the data, fewer when less room is left. For example, 366 of 368
    // bits used gets only 2.
    var addedFillLimit = 4
    val currentBitsSize = headerAndData.size
    if (addedFillLimit > capacityBits - currentBitsSize) {
        addedFillLimit = capacityBits - currentBitsSize
    }
    for (i3 in 0 until addedFillLimit) {
        headerAndData.appendBit(false)
    }
    val bitsAfterEmpty = headerAndData.size
    // Pads to a byte boundary. For example, a size of 130 has remainder 2, so 6 zeros are added,
    // giving 136.
    val multipleOf8 = bitsAfterEmpty and 7
    if (multipleOf8 > 0) {
        for (i4 in multipleOf8 until 8) {
            headerAndData.appendBit(false)
        }
    }
    // The remaining data codewords are filled with 0xEC and 0x11 in turn, starting with 0xEC.
    val fillBytes = numDataCodewords - headerAndData.sizeInBytes()
    for (i5 in 0 until fillBytes) {
        val byteVal = if ((i5 and 0x01) == 0) 0xEC else 0x11
        headerAndData.appendBits(byteVal, 8)
    }
    if (headerAndData.size != capacityBits) {
        throw WriterException(
            "Bits size does not equal capacity",
            11.toByte(),
        )
    }
    val totalBlocks = blockGroups.sumOf { it.count }
    if (headerAndData.sizeInBytes() != numDataCodewords) {
        throw WriterException(
            "Number of bits and data bytes does not match",
            11.toByte(),
        )
    }
    val blocks = ArrayList<BlockPair>(totalBlocks)
    var blockIndex = 0
    var byteOffset = 0
    var maxNumDataBytes = 0
    var maxNumEcBytes = 0
    // The split values depend only on the totals, so every block recomputes the same ones. Taking
    // 70 codewords, 4 blocks and 44 data codewords gives 2 short blocks of 11 data bytes and 2
    // long blocks of 12. Each block has 6 EC bytes, and 2·18 + 2·17 = 70 passes the checks.
    while (blockIndex < totalBlocks) {
        if (blockIndex >= totalBlocks) {
            throw WriterException("Block ID too large", 11.toByte())
        }
        val numLongBlocks = totalCodewords % totalBlocks
        val numShortBlocks = totalBlocks - numLongBlocks
        val shortBlockTotal = totalCodewords / totalBlocks
        val shortDataCount = numDataCodewords / totalBlocks
        val longDataCount = shortDataCount + 1
        val shortEcCount = shortBlockTotal - shortDataCount
        val longEcCount = shortBlockTotal + 1 - longDataCount
        if (shortEcCount != longEcCount) {
            throw WriterException("EC bytes mismatch", 11.toByte())
        }
        if (totalBlocks != numShortBlocks + numLongBlocks) {
            throw WriterException("RS blocks mismatch", 11.toByte())
        }
        if (totalCodewords != (longDataCount + longEcCount) * numLongBlocks + (shortDataCount + shortEcCount) * numShortBlocks) {
            throw WriterException("Total bytes mismatch", 11.toByte())
        }
        // The short blocks come first, and any later block gets one extra data byte.
        val numDataBytes = if (blockIndex < numShortBlocks) shortDataCount else longDataCount
        val numEcBytes = if (blockIndex < numShortBlocks) shortEcCount else longEcCount
        val dataBytes = ByteArray(numDataBytes)
        // Block bytes are read from the bit offset byteOffset·8, most significant bit first.
        var bitOffset = byteOffset shl 3
        for (j in 0 until numDataBytes) {
            var b = 0
            for (bit in 0 until 8) {
                if (headerAndData.get(bitOffset)) {
                    b = b or (1 shl (7 - bit))
                }
                bitOffset++
            }
            dataBytes[j] = b.toByte()
        }
        val blockLength = numDataBytes + numEcBytes
        val toEncode = IntArray(blockLength)
        for (j in 0 until numDataBytes) {
            toEncode[j] = dataBytes[j].toInt() and 0xff
        }
        // Reed-Solomon encoding of the block
        val field = GenericGF.QR_CODE_FIELD_256
        // The generator cache is local, so it starts again from the polynomial 1 for every block.
        val cachedGenerators = ArrayList<GenericGFPoly>()
        cachedGenerators.add(GenericGFPoly(field, intArrayOf(1)))
        // No EC bytes or no data bytes returns null instead of throwing.
        if (numEcBytes == 0) {
            Logger3.warn("No error correction bytes")
            return null
        }
        val infoLength = blockLength - numEcBytes
        if (infoLength <= 0) {
            Logger3.warn("No data bytes provided")
            return null
        }
        // Each degree multiplies the last generator by (x + exp[degree−1]), or by exp[degree] when
        // the field's zeroBased flag is set. The cache then holds one generator per degree up to
        // numEcBytes.
        if (numEcBytes >= cachedGenerators.size) {
            var lastGenerator = ListAccess.fromEnd(1, cachedGenerators) as GenericGFPoly
            for (degree in cachedGenerators.size..numEcBytes) {
                val factor = IntArray(2)
                factor[0] = 1
                factor[1] = field.expTable[degree - 1 + (if (field.zeroBased) 1 else 0)]
                lastGenerator = lastGenerator.multiply(GenericGFPoly(field, factor))
                cachedGenerators.add(lastGenerator)
            }
        }
        val generatorPoly = cachedGenerators[numEcBytes]
        var infoCoefficients = IntArray(infoLength)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, infoLength)
        if (infoLength == 0) {
            QrAssertions.fail()
            return null
        }
        // Leading zero coefficients are dropped, and an all-zero message becomes the single
        // coefficient 0.
        if (infoLength > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < infoLength && infoCoefficients[firstNonZero] == 0) {
                firstNonZero += 1
            }
            if (firstNonZero == infoLength) {
                infoCoefficients = intArrayOf(0)
            } else {
                val remaining = IntArray(infoLength - firstNonZero)
                System.arraycopy(infoCoefficients, firstNonZero, remaining, 0, remaining.size)
                infoCoefficients = remaining
            }
        }
        if (numEcBytes < 0) {
            QrAssertions.fail()
            return null
        }
        // The extra numEcBytes trailing slots hold zero, which multiplies the message by
        // x^numEcBytes before division.
        val shifted = IntArray(infoCoefficients.size + numEcBytes)
        for (index in infoCoefficients.indices) {
            shifted[index] = field.multiply(infoCoefficients[index], 1)
        }
        var breakRemainder = GenericGFPoly(field, shifted)
        if (field != generatorPoly.field) {
            Logger3.warn("GenericGFPolys do not have same GenericGF field")
            return null
        }
        if (generatorPoly.isZero()) {
            Logger3.warn("Divide by 0")
            return null
        }
        // Polynomial long division: each step cancels the remainder's leading term with a scaled,
        // shifted generator. Only the remainder, the second element, is kept as the EC codewords.
        var outq = field.zeroPoly
        val leadingTerm = field.inverse(generatorPoly.getCoefficient(generatorPoly.degree()))
        while (breakRemainder.degree() >= generatorPoly.degree() &&
            !breakRemainder.isZero()
        ) {
            val degreeDifference = breakRemainder.degree() - generatorPoly.degree()
            val scale = field.multiply(
                breakRemainder.getCoefficient(breakRemainder.degree()),
                leadingTerm,
            )
            val term = generatorPoly.multiplyByMonomial(degreeDifference, scale)
            outq = outq.addOrSubtract(field.buildMonomial(degreeDifference, scale))
            breakRemainder = breakRemainder.addOrSubtract(term)
        }
        val remainder = arrayOf(outq, breakRemainder)[1].coefficients
        // A remainder shorter than numEcBytes is padded with leading zeros. For example, 6 EC
        // bytes with a 5-term remainder gives one 0 and then the 5 terms.
        val numZeroCoefficients = numEcBytes - remainder.size
        for (j in 0 until numZeroCoefficients) {
            toEncode[infoLength + j] = 0
        }
        System.arraycopy(remainder, 0, toEncode, infoLength + numZeroCoefficients, remainder.size)
        val ecBytes = ByteArray(numEcBytes)
        for (j in 0 until numEcBytes) {
            ecBytes[j] = toEncode[numDataBytes + j].toByte()
        }
        // byteOffset moves past this block's data bytes, so the next block reads the following
        // bytes.
        blocks.add(BlockPair(dataBytes, ecBytes))
        maxNumDataBytes = max(maxNumDataBytes, numDataBytes)
        maxNumEcBytes = max(maxNumEcBytes, numEcBytes)
        byteOffset += numDataBytes
        blockIndex++
    }
    if (numDataCodewords != byteOffset) {
        throw WriterException(
            "Data bytes does not match offset",
            11.toByte(),
        )
    }
    // Interleaving takes byte i of each block in block order, then does the same for EC bytes.
    // With block lengths 11, 11, 12, 12, index 11 comes only from the two long blocks.
    val out = BitArray()
    for (i2 in 0 until maxNumDataBytes) {
        for (block in blocks) {
            if (i2 < block.dataBytes.size) {
                out.appendBits(block.dataBytes[i2].toInt(), 8)
            }
        }
    }
    for (i3 in 0 until maxNumEcBytes) {
        for (block in blocks) {
            if (i3 < block.errorCorrectionBytes.size) {
                out.appendBits(block.errorCorrectionBytes[i3].toInt(), 8)
            }
        }
    }
    if (totalCodewords != out.sizeInBytes()) {
        throw WriterException(
            ErrorMessages.mismatch(totalCodewords, "Interleaving error: ", " and ")
                .append(out.sizeInBytes())
                .append(" differ.")
                .toString(),
            11.toByte(),
        )
    }
    // The side is four times qrVersion.dimension plus 17, so 5 gives 37. Every cell starts at 1.
    val matrixWidth = (qrVersion.dimension shl 2) + 17
    val matrix = ByteMatrix(matrixWidth, matrixWidth, 1.toByte())
    val matrixHeight = matrix.height
    val matrixWidthFinal = matrix.width
    var currentMaskPattern = -1
    val dimension = matrixWidthFinal
    // A mask pattern from hints would be used only if it lies in 0 to 7; otherwise the search
    // below runs.
    if (hintsMap.containsKey(EncodeHintType.QR_MASK_PATTERN)) {
        val patternValue = hintsMap[EncodeHintType.QR_MASK_PATTERN]?.toString()?.toInt() ?: -1
        if (patternValue in 0 until 8) {
            currentMaskPattern = patternValue
        }
    }
    // All 8 masks are scored. The score adds MatrixPenalty row and column run penalties, 3 per 2×2
    // same-colour block, 40 per 1:1:3:1:1 run with four light modules beside it, and a
    // dark-balance term. Because the comparison is strict, ties keep the lower pattern.
    if (currentMaskPattern == -1) {
        var bestPenalty = Int.MAX_VALUE
        var bestPattern = -1
        val dark: Byte = 1
        val light: Byte = 0
        for (pattern in 0 until 8) {
            MaskUtil.applyMaskPattern(out, 4, qrVersion, pattern, matrix)
            val rowRunsPenalty = MatrixPenalty.penaltyRuns(matrix, true)
            var score = MatrixPenalty.penaltyRuns(matrix, false) + rowRunsPenalty
            val rows = matrix.rows as Array<ByteArray>
            // 2x2 blocks of the same colour
            var sameColorBlocks = 0
            for (y in 0 until matrixHeight - 1) {
                val row = rows[y]
                for (x in 0 until matrixWidthFinal - 1) {
                    val value = row[x]
                    if (value == row[x + 1]) {
                        val nextRow = rows[y + 1]
                        if (value == nextRow[x] && value == nextRow[x + 1]) {
                            sameColorBlocks++
                        }
                    }
                }
            }
            score += sameColorBlocks * 3
            // 1:1:3:1:1 finder-like runs with four light modules on one side
            var finderLikeRuns = 0
            for (y in 0 until matrixHeight) {
                for (x in 0 until matrixWidthFinal) {
                    val row = rows[y]
                    if (x + 6 < matrixWidthFinal && row[x] == dark && row[x + 1] == light && row[x + 2] == dark &&
                        row[x + 3] == dark && row[x + 4] == dark && row[x + 5] == light && row[x + 6] == dark
                    ) {
                        val lightBefore = x - 4 >= 0 && row.size >= x && (x - 4 until x).none { row[it] == dark }
                        if (lightBefore ||
                            (x + 7 >= 0 && row.size >= x + 11 && (x + 7 until x + 11).none { row[it] == dark })
                        ) {
                            finderLikeRuns++
                        }
                    }
                    if (y + 6 < matrixHeight && rows[y][x] == dark && rows[y + 1][x] == light && rows[y + 2][x] == dark &&
                        rows[y + 3][x] == dark && rows[y + 4][x] == dark && rows[y + 5][x] == light && rows[y + 6][x] == dark
                    ) {
                        val lightAbove = y - 4 >= 0 && rows.size >= y && (y - 4 until y).none { rows[it][x] == dark }
                        if (lightAbove ||
                            (y + 7 >= 0 && rows.size >= y + 11 && (y + 7 until y + 11).none { rows[it][x] == dark })
                        ) {
                            finderLikeRuns++
                        }
                    }
                }
            }
            score += finderLikeRuns * 40
            // Balance of dark and light modules
            var darkModules = 0
            for (y in 0 until matrixHeight) {
                val row = rows[y]
                for (x in 0 until matrixWidthFinal) {
                    if (row[x] == dark) {
                        darkModules++
                    }
                }
            }
            val moduleCount = matrixHeight * matrixWidthFinal
            // Integer arithmetic: 441 modules with 260 dark gives |520−441| = 79, 790/441 = 1,
            // times 10, so 10.
            score += Math.abs((darkModules shl 1) - moduleCount) * 10 / moduleCount * 10
            if (score < bestPenalty) {
                bestPenalty = score
                bestPattern = pattern
            }
        }
        currentMaskPattern = bestPattern
    }
    // The chosen mask is applied again, because the search loop leaves the matrix holding the last
    // pattern it tried.
    MaskUtil.applyMaskPattern(out, 4, qrVersion, currentMaskPattern, matrix)
    // Counts the leading run of dark cells get(k, 0). This count sets the side, in modules, of
    // each corner square drawn and skipped below.
    var finderPatternSize = 0
    for (k in 0 until dimension) {
        if (matrix.get(k, 0).toInt() == 1) {
            finderPatternSize++
        } else {
            break
        }
    }
    // An override replaces size, and the result is raised to at least dimension+8 so a 0 size
    // still produces a bitmap.
    var targetSize = size
    if (overrideSideSquarePort != null) {
        targetSize = overrideSideSquarePort
    }
    val minQRSize = dimension + 2 * 4
    if (targetSize < minQRSize) {
        targetSize = minQRSize
    }
    val targetSizeFloat = targetSize.toFloat()
    // The quiet zone is clamped to between 0 and a quarter of the target. The inner area is what
    // remains on both sides, never less than one pixel per module.
    val finalizedQuiet = MathUtils.clamp(quietModulesPx, 0, FloatRounder.round(targetSizeFloat * 0.25f))
    var contentSize = targetSize - 2 * finalizedQuiet
    if (contentSize < dimension) {
        contentSize = dimension
    }
    // With a quiet zone, the module size is also capped by target/(dimension+4). For example,
    // target 300, quiet 20 and dimension 29 give min(260/29, 300/33) = min(8, 9) = 8.
    var moduleSize = contentSize / dimension
    if (finalizedQuiet > 0) {
        val innerValue = contentSize / dimension
        val outerValue = targetSize / (dimension + 2 * 2)
        moduleSize = min(
            innerValue,
            outerValue,
        )
    }
    if (moduleSize < 1) {
        moduleSize = 1
    }
    // When a quality cap is set, modules grow to min(cap, 1024/(dimension+8), at least 1) if that
    // beats the computed size.
    val snapModuleSize = qrQualityMaxModulePx > 0
    val maxMaxModuleFloor = 1024 / (dimension + 2 * 4)
    val maxModuleFloor = maxMaxModuleFloor.coerceAtLeast(1)
    val effMax = min(
        qrQualityMaxModulePx,
        maxModuleFloor,
    )
    val snapModulePx = if (snapModuleSize && effMax > moduleSize) effMax else 0
    val finalOutputSize: Int
    val currentSnapModuleSize: Int
    if (snapModulePx > 0) {
        currentSnapModuleSize = snapModulePx
        val quietFractionFinal = MathUtils.clampFloat(
            finalizedQuiet.toFloat() / targetSizeFloat,
            0f,
            0.25f,
        )
        val codePx = currentSnapModuleSize * dimension
        // The output grows so the quiet zone keeps its share of the side. Module 12 and dimension
        // 29 give 348 px; a fraction of 20/300 gives 348/0.867 ≈ 402, the largest of 402, 348+48
        // and 300.
        val codeBasedSize = if (quietFractionFinal < 0.45f) {
            FloatRounder.round(codePx.toFloat() / (1f - 2f * quietFractionFinal))
        } else {
            codePx
        }
        val quietMin = if (finalizedQuiet > 0) currentSnapModuleSize * 2 * 2 else 0
        finalOutputSize = max(codeBasedSize, max(codePx + quietMin, targetSize))
    } else {
        currentSnapModuleSize = moduleSize
        val codePx = currentSnapModuleSize * dimension
        val quietMin = if (finalizedQuiet > 0) currentSnapModuleSize * 2 * 2 else 0
        finalOutputSize = max(targetSize, codePx + quietMin)
    }
    val inputSide = currentSnapModuleSize * dimension
    // The code is centred, and left equals top because the output is square. finalRasterScale maps
    // sizes given for the requested side onto the actual bitmap.
    val left = (finalOutputSize - inputSide) / 2
    val top = left
    val finalRasterScale = finalOutputSize.toFloat() / targetSizeFloat
    val bitmap = Bitmap.createBitmap(finalOutputSize, finalOutputSize, Bitmap.Config.ARGB_8888)
    val vBlack = Paint(Paint.ANTI_ALIAS_FLAG)
    val canvas = Canvas(bitmap)
    // The background is white, with corners rounded when the scaled corner radius is positive.
    vBlack.color = Color.WHITE
    vBlack.style = Paint.Style.FILL
    val fullQuietRadius = cornerRadius * finalRasterScale
    val drawRadius = if (fullQuietRadius < 0f) 0f else fullQuietRadius
    if (drawRadius > 0f) {
        canvas.drawRoundRect(
            RectF(0f, 0f, finalOutputSize.toFloat(), finalOutputSize.toFloat()),
            drawRadius,
            drawRadius,
            vBlack,
        )
    } else {
        canvas.drawRect(0f, 0f, finalOutputSize.toFloat(), finalOutputSize.toFloat(), vBlack)
    }
    vBlack.color = color
    val radii = FloatArray(8)
    val gradient = GradientDrawable()
    gradient.shape = GradientDrawable.RECTANGLE
    gradient.cornerRadii = radii
    // The logo may be at most 28% of the code side, or the scaled qrLogoMaxPx when that is
    // smaller. A fraction-based size takes priority, then cornerRadiusPx, and otherwise there is
    // no logo.
    val fallbackLogoMaxPx = if (qrLogoMaxPx > 0) {
        min(
            inputSide * 0.28f,
            qrLogoMaxPx * finalRasterScale,
        )
    } else {
        inputSide * 0.28f
    }
    val logoRasterPx = when {
        qrLogoFraction > 0f -> {
            val fromFraction = inputSide * qrLogoFraction
            if (fromFraction > fallbackLogoMaxPx) fallbackLogoMaxPx else fromFraction
        }
        cornerRadiusPx > 0 -> {
            val capped = cornerRadiusPx * finalRasterScale
            if (capped > fallbackLogoMaxPx) fallbackLogoMaxPx else capped
        }
        else -> 0f
    }
    // The hole radius is half the logo plus a quarter module of margin.
    val holeRadiusPx = if (logoRasterPx > 0f) {
        currentSnapModuleSize * 0.25f + logoRasterPx / 2f
    } else {
        0f
    }
    // Finder patterns: top-left, top-right, bottom-left
    for (positionPatternIdx in 0 until 3) {
        val row: Int
        val col: Int
        when (positionPatternIdx) {
            0 -> {
                row = left
                col = top
            }
            1 -> {
                row = left + inputSide - (finderPatternSize * currentSnapModuleSize)
                col = top
            }
            else -> {
                row = left
                col = top + inputSide - (finderPatternSize * currentSnapModuleSize)
            }
        }
        val ou = finderPatternSize * currentSnapModuleSize
        val finderOuterSizePx = ou.toFloat()
        Arrays.fill(radii, finderOuterSizePx / 3f)
        gradient.setColor(color)
        gradient.setBounds(row, col, row + ou, ou + col)
        gradient.draw(canvas)
        val iRow = row + currentSnapModuleSize
        val iCol = col + currentSnapModuleSize
        val innerExtent = (finderPatternSize - 1) * currentSnapModuleSize
        val iRight = row + innerExtent
        val iBottom = col + innerExtent
        canvas.drawRect(
            iRow.toFloat(),
            iCol.toFloat(),
            iRight.toFloat(),
            iBottom.toFloat(),
            vBlack,
        )
        Arrays.fill(radii, finderOuterSizePx / 4f)
        gradient.setColor(Color.WHITE)
        gradient.setBounds(iRow, iCol, iRight, iBottom)
        gradient.draw(canvas)
        val cuttingErrorSize = (finderPatternSize - 2) * currentSnapModuleSize
        Arrays.fill(radii, cuttingErrorSize / 4f)
        gradient.setColor(color)
        gradient.setBounds(
            row + 2 * currentSnapModuleSize,
            col + 2 * currentSnapModuleSize,
            row + cuttingErrorSize,
            col + cuttingErrorSize,
        )
        gradient.draw(canvas)
    }
    val centerX = matrixWidthFinal / 2f
    val centerY = matrixHeight / 2f
    var yInner = top.toFloat()
    for (y in 0 until matrixHeight) {
        var xInner = left.toFloat()
        for (x in 0 until matrixWidthFinal) {
            // Skip the three finder pattern corners, which were drawn above
            if ((x >= finderPatternSize && x < matrixWidthFinal - finderPatternSize || y >= finderPatternSize) &&
                (x >= finderPatternSize || y < matrixHeight - finderPatternSize)
            ) {
                var blocked = false
                // A module is hidden when its centre lies within holeRadiusPx of the matrix
                // centre, with the distance measured in pixels.
                if (holeRadiusPx > 0f) {
                    val moduleSizeFloat = currentSnapModuleSize.toFloat()
                    val dx = ((x + 0.5f - centerX) * moduleSizeFloat).toDouble()
                    val dy = ((y + 0.5f - centerY) * moduleSizeFloat).toDouble()
                    blocked = hypot(dx, dy) < holeRadiusPx
                }
                // Each dark cell that is not hidden is drawn as a filled circle whose diameter is
                // one module.
                if (!blocked && x >= 0 && y >= 0 && x < matrixWidthFinal && y < matrixHeight && matrix.get(x, y).toInt() == 1) {
                    val circleRadius = currentSnapModuleSize / 2f
                    canvas.drawCircle(
                        xInner + circleRadius,
                        yInner + circleRadius,
                        circleRadius,
                        vBlack,
                    )
                }
            }
            xInner += currentSnapModuleSize
        }
        yInner += currentSnapModuleSize
    }
    // Detaches the bitmap from the canvas once drawing is finished.
    canvas.setBitmap(null)

    // Converts the logo size back to requested-size pixels. It is capped at qrLogoMaxPx when a
    // fraction was used, or otherwise at cornerRadiusPx, and is returned alongside the bitmap.
    val logoPx = if (logoRasterPx > 0f) {
        var px = FloatRounder.round(logoRasterPx / finalRasterScale)
        if (px < 0) px = 0
        when {
            qrLogoFraction > 0f -> if (qrLogoMaxPx > 0 && px > qrLogoMaxPx) px = qrLogoMaxPx
            px > cornerRadiusPx -> px = cornerRadiusPx
        }
        px
    } else {
        0
    }

    return Pair(bitmap, logoPx)
}

/**
 * Unknown key types are logged and give 0. Otherwise the hash of the key (as a UUID when it
 * parses, else as a string) is made positive and reduced modulo channelId.flags, then cached per
 * key.
 */
fun cachedHashCode(
    key: String,
    channelId: ItemTouchCallback,
): Int {
    val cache =
        when (channelId) {
            is ProfileCacheKey -> secondaryHashCache
            is ChannelCacheKey -> primaryHashCache
            else -> {
                Logger2.logUnknownKey()
                return 0
            }
        }
    // Concurrent first calls for one key may each compute the hash; the later put simply
    // overwrites the earlier one.
    return cache.get(key) ?: run {
        val hash = Math.abs(
            try {
                UUID.fromString(key).hashCode()
            } catch (e: IllegalArgumentException) {
                key.hashCode()
            },
        ) % channelId.flags
        cache[key] = hash
        hash
    }
}

/**
 * Combines whole seconds and nanos into one count, so 1 s plus 500,000,000 ns gives 1,500,000,000.
 * Long multiplication wraps for second counts beyond about 9.2e9.
 */
fun String.parseTimestampNanos(): Long {
    val instant = TimestampParser.parse(this)
    val seconds = instant.seconds
    val nanos = instant.nanos
    return seconds * 1_000_000_000L + nanos
}

/**
 * Builds enough '#' fraction digits to keep roughly 32 digits overall. "123.45" has its dot at
 * index 3, so it gets 29 fraction digits. A leading "0" or "-0" is not counted, so "0.5" and
 * "-0.5" both get 32. No dot, or a dot at index 32 or later, gives ",###".
 */
fun String.buildDecimalPattern(): String {
    if (isEmpty()) return ""
    val dotIndex = indexOf('.')
    if (dotIndex != -1) {
        val maxFraction =
            when {
                dotIndex >= 32 -> null
                dotIndex == 1 && this[0] == '0' -> 33
                dotIndex == 2 && this[0] == '-' && this[1] == '0' -> 34
                else -> 32
            }
        if (maxFraction != null) {
            val sb = StringBuilder(",###.")
            repeat(maxFraction - dotIndex) { sb.append('#') }
            return sb.toString()
        }
    }
    return ",###"
}

/**
 * The buffer is read only after use has closed the gzip sink, so all compressed output has been
 * written into it first.
 */
fun String.compressGzip(): ByteString {
    val buffer = Buffer()
    BufferedSinkWrapper(GzipSink(buffer)).use { sink -> sink.write(toByteArray(Charsets.UTF_8)) }
    return buffer.readByteString(buffer.size)
}

/**
 * The pattern comes from the plain string, so every fraction digit survives. Trailing zeros drop
 * because of '#', so "1234.5600" becomes "1,234.56".
 */
fun formatDecimalPattern(raw: String): String =
    if (raw.isEmpty()) {
        raw
    } else {
        try {
            val bd = BigDecimal(raw)
            val pure = bd.toPlainString()
            val pattern = pure.buildDecimalPattern()
            DecimalFormat(pattern).format(bd)
        } catch (e: IllegalArgumentException) {
            raw
        }
    }

/**
 * Java's %x formats a negative Byte as unsigned, so each byte becomes two lowercase chars; -1
 * gives "ff".
 */
fun ByteArray.bytesToWrappedHex(): String = joinToString("") { "%02x".format(it) }

/**
 * Only lowercase hex digits are looked up. An odd length throws when the final index is read.
 */
fun String.hexToBytes(): ByteArray {
    val out = ByteArray(length / 2)
    for (i in indices step 2) {
        val high = "0123456789abcdef".indexOf(this[i])
        val low = "0123456789abcdef".indexOf(this[i + 1])
        out[i shr 1] = ((high shl 4) or low).toByte()
    }
    return out
}

fun String.isAddressLike(): Boolean {
    val body = removePrefix("0x").removePrefix("0X")
    val hexOnly = body.length >= 40 && body.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }
    val base58Only = length >= 32 && all { it in "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz" }
    return hexOnly || base58Only
}

/**
 * A separator follows each char unless both it and the next are Latin letters, both are digits, or
 * the char is Greek. With ' ', "ab12" becomes "ab 12" after the final trim.
 */
fun String.insertSeparators(separator: Char): String {
    val output = StringBuilder()
    var i = 0
    trim().forEach { ch ->
        val next = getOrElse(++i) { separator }
        val insert = when {
            (ch in 'a'..'z' || ch in 'A'..'Z') && (next in 'a'..'z' || next in 'A'..'Z') -> false
            ch.isDigit() && next.isDigit() -> false
            CharClassifier.isGreekLetter(ch) -> false
            else -> true
        }
        output.append(ch)
        if (insert) output.append(separator)
    }
    return output.toString().trim()
}

/**
 * Values of 1 or more get two decimals; smaller ones keep up to 12 fraction digits.
 */
fun formatAmountRounded(decimal: BigDecimal): String =
    if (decimal.compareTo(BigDecimal.ONE) > 0 || decimal.compareTo(BigDecimal.ONE) == 0) {
        formatTwoDecimals(decimal)
    } else {
        formatDecimalFull(decimal)
    }

/**
 * False for a null or empty pattern list, or for a URL without a scheme or host. Patterns that
 * fail to parse or lack a scheme or host are dropped.
 */
fun matchesUrlPattern(
    url: String,
    allowedPatterns: Collection<String?>?,
): Boolean {
    val uri = try { url.parseUriOrEmpty() } catch (e: Exception) { Uri.EMPTY }
    if (uri == Uri.EMPTY) return false
    val scheme = uri.scheme?.lowercase(Locale.getDefault()) ?: return false
    val host = uri.host?.lowercase(Locale.getDefault()) ?: return false
    val path = uri.path ?: ""
    val pairs =
        allowedPatterns
            ?.mapNotNull { pattern ->
                val patUri = try { pattern.parseUriOrEmpty() } catch (e: Exception) { Uri.EMPTY }
                if (patUri == Uri.EMPTY) return@mapNotNull null
                val patScheme = patUri.scheme?.lowercase(Locale.getDefault()) ?: return@mapNotNull null
                val patHost = patUri.host?.lowercase(Locale.getDefault()) ?: return@mapNotNull null
                val patPath = patUri.path ?: ""
                Triple(
                    patScheme,
                    patHost,
                    patPath,
                )
            }
            ?: emptyList()
    return pairs.any { (patScheme, patHost, patPath) ->
        val schemeMatch = patScheme == scheme
        val hostMatch = patHost == host
        schemeMatch && hostMatch && path.startsWith(patPath, ignoreCase = false)
    }
}

/**
 * runCatching catches any exception, so even failures other than parse errors return the raw text.
 */
fun formatDecimalSafe(raw: String): String =
    runCatching {
        val bd = BigDecimal(raw)
        formatDecimalFull(bd)
    }.getOrDefault(raw)

fun formatDecimalFull(decimal: BigDecimal): String = try { DecimalFormat(",###.############").format(decimal) } catch (e: IllegalArgumentException) { decimal.toPlainString() }

/**
 * Allows at most two fraction digits, using DecimalFormat's default HALF_EVEN rounding, so "2.345"
 * gives "2.34".
 */
fun formatDecimalTwo(raw: String): String {
    if (raw.isEmpty()) return raw
    return try { DecimalFormat(",###.##").format(BigDecimal(raw)) } catch (e: IllegalArgumentException) { raw }
}

fun formatDecimalMax2(decimal: BigDecimal): String = try { DecimalFormat(",###.##").format(decimal) } catch (e: IllegalArgumentException) { decimal.toPlainString() }
