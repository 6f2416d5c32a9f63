/*
 * Decodes, encodes and validates UTF-8 over byte arrays, with `variant` choosing how bytes are
 * accessed. The companion also maps plan names to `Plan` values and emits one painted Compose
 * layout node. Each UTF-8 routine first runs through plain ASCII bytes, then handles one
 * multi-byte sequence at a time, chosen by the signed value of its lead byte. When the validator
 * reaches an incomplete trailing sequence, it passes it to a partial-sequence check:
 * `Utf8States.partialSequenceState` for variant 0, `readPartialCodePoint` otherwise.
 * `bindStyledContent` remembers a frame painter and hands it to `drawStyledBlock`, which records
 * argument changes in a dirty mask, resolves defaults and either builds the node or skips it. Bad
 * ranges go to `Errors2` and yield null or 0, while malformed text throws
 * `MalformedInputException` or `Utf8EncodingException`.
 */
package unnamed

import androidx.compose.runtime.internal.composableLambdaInstance

import androidx.compose.runtime.internal.ComposableLambda

import one.mixin.android.vo.Plan

// Variant 0 works on the array directly; any other variant reads and writes through UnsafeBytes.
class ByteStyleHolder(@JvmField val variant: Byte) {

    companion object {
        /**
         * One shared composable lambda wrapping `ByteValueSupplier(27)`; as a companion field it
         * is created once and reused by every reader.
         */
        @JvmField
        val styleOne = composableLambdaInstance(692397517, false, ByteValueSupplier(27))

        /**
         * Same pattern as `styleOne`, with its own key and supplier argument.
         */
        @JvmField
        val styleTwo = composableLambdaInstance(-363549687, false, ByteValueSupplier(28))

        /**
         * Passes `horizontal` as both of `PaddingSpec`'s first two arguments, with 0 and true for
         * the rest, and chains the result onto `modifier` through `ModifierUtils.applyModifier`.
         */
        @JvmStatic
        fun withPadding(modifier: Modifier2, horizontal: Float): Modifier2 {
            return ModifierUtils.applyModifier(modifier, PaddingSpec(horizontal, horizontal, 0, true))
        }

        /**
         * Maps a stored plan name to its `Plan`; null and any name other than the three listed
         * give null, so callers must handle a missing plan.
         */
        @JvmStatic
        fun parsePlan(s: String?): Plan? = when (s) {
            "premium" -> Plan.PROSPERITY
            "basic" -> Plan.ADVANCE
            "standard" -> Plan.ELITE
            else -> null
        }

        /**
         * Uses the reverse of `parsePlan`'s naming, and any `Plan` not listed falls back to
         * "basic". An unlisted plan therefore matches the basic item instead of returning null
         * straight away.
         */
        @JvmStatic
        fun findPlanItem(plan: Plan, list: List<MemberOrderPlan>): MemberOrderPlan? {
            val name = when (plan) {
                Plan.ADVANCE -> "basic"
                Plan.ELITE -> "standard"
                Plan.PROSPERITY -> "premium"
                else -> "basic"
            }
            // Returns the first item whose name matches, or null when none does; later items with
            // the same name are never reached.
            return list.firstOrNull { it.name == name }
        }

        /**
         * Emits one layout node whose modifier paints `painter`, clipped to bounds, with optional
         * text semantics. `changed` carries argument states the caller already knows, and
         * `defaults` has one bit per argument that takes its default: 4 modifier, 8 alignment,
         * 0x10 shape, 0x20 alpha, 0x40 colorFilter. The method folds per-argument states into
         * `dirty`, skips the body when nothing changed, and registers `DrawBlockRestarter` so the
         * group can rerun with the same inputs.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun drawStyledBlock(
            painter: ImagePainter,
            text: String?,
            modifier: Modifier2?,
            alignment: ContentAlignment?,
            shape: ShapeSpec2?,
            alpha: Float,
            colorFilter: FrameListener?,
            composer: ComposerState,
            changed: Int,
            defaults: Int
        ) {
            // Opens the restartable group that `endRestartGroup` closes on both the execute and
            // skip paths. Argument slots sit three bits apart: painter 0x6, text 0x30, modifier
            // 0x180, alignment 0xc00, shape 0x6000, alpha 0x30000, colorFilter 0x180000. In each
            // slot the higher bit means changed and the lower bit means same. For painter, bit 8
            // of `changed` selects `changedInstance` over `changed`.
            composer.startRestartGroup(1142754848)
            // Bit flags recording which arguments changed since the last composition
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composer.changed(painter) else composer.changedInstance(painter)) 4 else 2) or changed
            } else {
                // Painter's slot was already filled by the caller, so its bits are kept and
                // painter is not compared.
                changed
            }
            // Text is compared only when the caller left its slot empty; `bindStyledContent`
            // passes both bits 0x30, so this check is skipped there.
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(text)) 32 else 16)
            }
            var currentModifier = modifier
            // A defaulted argument gets both bits of its slot; after masking with 0x92493 only the
            // lower bit is left, so a defaulted argument counts as unchanged in the skip test.
            if ((defaults and 4) != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
            }
            if ((defaults and 8) != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(alignment)) 2048 else 1024)
            }
            var currentShape = shape
            if ((defaults and 0x10) != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(shape)) 16384 else 8192)
            }
            var currentAlpha = alpha
            if ((defaults and 0x20) != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changedFloat(alpha)) 131072 else 65536)
            }
            var currentFilter = colorFilter
            if ((defaults and 0x40) != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 plus the lower bit of every slot, and 599186 (0x92492) is the
            // sum of all seven lower bits. `shouldExecute`'s second argument is false only when
            // bit 0 is clear and every slot reads as same or defaulted; any slot with only its
            // changed bit makes it true. `currentAlignment` is set on both branches because the
            // restarter needs it.
            val currentAlignment: ContentAlignment?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x92493) != 599186)) {
                // Arguments flagged in the defaults mask take their default values
                val emptyModifier = Modifiers.EMPTY
                if ((defaults and 4) != 0) currentModifier = emptyModifier
                currentAlignment = if ((defaults and 8) != 0) AlignmentDefaults.CENTER else alignment
                if ((defaults and 0x10) != 0) currentShape = ShapeSpecs.RECTANGLE
                if ((defaults and 0x20) != 0) currentAlpha = 1.0f
                if ((defaults and 0x40) != 0) currentFilter = null
                // Sentinel compared by identity with `rememberedValue` results to tell whether a
                // slot has been filled yet.
                val empty = RememberMarker.EMPTY
                // Stays the empty modifier when text is null, so the chain below then carries no
                // semantics.
                var semantics = emptyModifier
                if (text != null) {
                    // The two branches open replace groups with different keys, so the remembered
                    // `TextLambda` slot exists only while text is non-null.
                    composer.startReplaceGroup(1899222916)
                    // True only when text's slot equals 32, the changed bit alone; 16 (same) or
                    // 0x30 from the caller reuse the remembered lambda unless nothing is
                    // remembered yet.
                    val textChanged = (dirty and 0x70) == 32
                    var block = composer.rememberedValue()
                    if (textChanged || block === empty) {
                        block = TextLambda(text, 10)
                        composer.updateRememberedValue(block)
                    }
                    // The remembered block is attached through `SemanticsExt.withSemantics` with
                    // false as its flag; the unchecked cast treats `TextLambda` as a one-argument
                    // function.
                    semantics = SemanticsExt.withSemantics(semantics, false, block as Function1<Any?, Unit>)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1899381698)
                    composer.endReplaceGroup()
                }
                // The chain is modifier, then semantics, then clipping to bounds, then painting
                // with the resolved alignment, shape, alpha and filter. The `!!` throws if a
                // caller passes a null modifier without setting bit 4 in `defaults`.
                val paintedModifier = PaintModifiers.paint(
                    BackgroundModifiers.clipToBounds(currentModifier!!.then(semantics)),
                    painter,
                    currentAlignment,
                    currentShape,
                    currentAlpha,
                    currentFilter,
                    2
                )
                // The measure policy depends on no argument, so it is remembered once and never
                // replaced.
                var policy = composer.rememberedValue()
                if (policy === empty) {
                    policy = LayoutPolicies.DEFAULT
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as LayoutPolicy
                // Key hash, materialized modifier and local map are computed before
                // `startReusableNode` and written into the node by the setters below.
                val keyHash = composer.compoundKeyHash.hashCode()
                val materialized = ModifierMaterializer.materialize(composer, paintedModifier)
                val localMap = composer.currentLocalMap()
                composer.startReusableNode()
                // A new node is created only while the composer is inserting; otherwise the node
                // already at this position is reused.
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY)
                NodeUpdater.set(composer, localMap, ComposeKeys.SET_LOCAL_MAP)
                NodeUpdater.prepare(composer)
                NodeUpdater.set(composer, materialized, ComposeKeys.SET_MODIFIER)
                NodeUpdater.set(composer, keyHash, ComposeKeys.SET_KEY_HASH)
                // Closes the node opened by `startReusableNode`; the skip path never opens one.
                composer.endNode()
            } else {
                // Nothing changed, so the composer keeps the earlier output, and the raw alignment
                // argument is carried to the restarter.
                composer.skipToGroupEnd()
                currentAlignment = alignment
            }
            // When a scope comes back, its block reruns this method with the resolved values plus
            // the original `changed` and `defaults` masks.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = DrawBlockRestarter(
                    painter, text, currentModifier, currentAlignment, currentShape, currentAlpha, currentFilter, changed, defaults
                )
            }
        }

        /**
         * Remembers `BitmapFrames.createBitmapFrame(content, 1)`, rebuilding it when content
         * changes or nothing is remembered, then draws it centered in a rectangle at full alpha
         * with no filter. The `changed` value 440 is 8 + 0x30 + 0x180. Bit 8 makes
         * `drawStyledBlock` compare painter through `changedInstance`, while text and modifier
         * arrive with both slot bits set and are not compared there.
         */
        @JvmStatic
        fun bindStyledContent(content: TransactionScope2, text: String?, modifier: Modifier2, composer: ComposerState) {
            val alignment = AlignmentDefaults.CENTER
            val contentChanged = composer.changed(content)
            var painter = composer.rememberedValue()
            if (contentChanged || painter === RememberMarker.EMPTY) {
                painter = BitmapFrames.createBitmapFrame(content, 1)
                composer.updateRememberedValue(painter)
            }
            drawStyledBlock(painter as FramePainter, text, modifier, alignment, ShapeSpecs.RECTANGLE, 1.0f, null, composer, 440, 0)
        }

        /**
         * Judges an incomplete multi-byte sequence that ends the range. `index` is how many bytes
         * follow the lead byte (0 to 2), and `position` addresses the first of them; callers read
         * a result of 0 as a valid ending.
         */
        @JvmStatic
        fun readPartialCodePoint(position: Long, buffer: ByteArray, firstByte: Int, index: Int): Int {
            return when (index) {
                // -12 is 0xF4, the highest lead byte UTF-8 allows. Callers pass a negative lead
                // byte, so this case returns -1 or that lead byte, never 0, and a lone trailing
                // lead is always invalid.
                0 -> if (firstByte > -12) -1 else firstByte
                1 -> Utf8States.twoByteSequence(firstByte, UnsafeBytes.getByteAt(position, buffer).toInt())
                2 -> Utf8States.threeByteSequence(
                    firstByte,
                    UnsafeBytes.getByteAt(position, buffer).toInt(),
                    UnsafeBytes.getByteAt(position + 1, buffer).toInt()
                )
                else -> {
                    // `isValidUtf8` passes at most 1 byte after a three-byte lead and at most 2
                    // after a four-byte lead, so only indexes 0 to 2 reach this method.
                    DebugLog.unreachable()
                    0 // unreachable
                }
            }
        }
    }

    /**
     * Decodes `lengthq` bytes from `offset` into a String. The char buffer is sized `lengthq`
     * because each byte yields at most one char, and a four-byte sequence yields two chars from
     * four bytes. Throws when a sequence's continuation bytes would run past the range.
     */
    @Throws(MalformedInputException::class)
    fun decodeUtf8(bytes: ByteArray, offset: Int, lengthq: Int): String? {
        when (variant) {
            0.toByte() -> {
                // OR-ing the three values is negative if any one of them is negative. For example,
                // size 10, offset 4 and lengthq 8 give 10 - 4 - 8 = -2, so the call is reported
                // and returns null.
                if ((offset or lengthq or (bytes.size - offset - lengthq)) < 0) {
                    Errors2.reportFormatError("buffer length=%d, index=%d, size=%d", arrayOf<Any>(bytes.size, offset, lengthq))
                    return null
                }
                var offset = offset
                val endq = offset + lengthq
                var position = 0
                val chars = CharArray(lengthq)
                // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
                while (offset < endq) {
                    val b = bytes[offset]
                    // Kotlin's Byte is signed, so b < 0 means 0x80 or above.
                    if (b < 0) {
                        break
                    }
                    offset++
                    chars[position++] = b.toInt().toChar()
                }
                // Each pass reads one lead byte and consumes its whole sequence, dropping back
                // into the ASCII inner loop whenever a plain byte follows.
                while (offset < endq) {
                    var b = bytes[offset++]
                    if (b >= 0) {
                        chars[position++] = b.toInt().toChar()
                        // Fast inner-loop for ASCII data.
                        while (offset < endq) {
                            b = bytes[offset]
                            if (b < 0) {
                                break
                            }
                            offset++
                            chars[position++] = b.toInt().toChar()
                        }
                        continue
                    }
                    // Signed thresholds split lead bytes: below -32 (0xE0) means two bytes, below
                    // -16 (0xF0) three, anything else four. Continuation bytes 0x80..0xBF also
                    // land in the two-byte branch.
                    if (b < -32) {
                        // 2-byte sequence
                        if (offset >= endq) {
                            // The lead byte was the last byte of the range.
                            throw MalformedInputException.create()
                        }
                        AppUtils4.decode2ByteUtf8(b, bytes[offset++], chars, position)
                        position += 1 // 1 valid char
                    }
                    else if (b < -16) {
                        // 3-byte sequence
                        if (offset >= endq - 1) {
                            // `offset >= endq - 1` means fewer than two bytes follow the lead; for
                            // example, endq 10 and offset 9 leaves only byte 9.
                            throw MalformedInputException.create()
                        }
                        AppUtils4.decode3ByteUtf8(b, bytes[offset++], bytes[offset++], chars, position)
                        position += 1 // 1 valid char
                    }
                    else {
                        // 4-byte sequence
                        if (offset >= endq - 2) {
                            // Fewer than three bytes follow the four-byte lead.
                            throw MalformedInputException.create()
                        }
                        AppUtils4.decode4ByteUtf8(b, bytes[offset++], bytes[offset++], bytes[offset++], chars, position)
                        // 4-byte chars need surrogate pairs to cover the entire range, so we mark an extra char as consumed.
                        position++
                        position++ // 2 valid chars
                    }
                }
                // Only the filled prefix becomes the string; multi-byte sequences leave `position`
                // below `lengthq`.
                return String(chars, 0, position)
            }
            else -> {
                if ((offset or lengthq or (bytes.size - offset - lengthq)) < 0) {
                    Errors2.reportFormatError("buffer length=%d, index=%d, size=%d", arrayOf<Any>(bytes.size, offset, lengthq))
                    return null
                }
                var offset = offset
                val endss = offset + lengthq
                var posited = 0
                val chars = CharArray(lengthq)
                // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
                while (offset < endss) {
                    // Same steps as variant 0, with each byte read through `UnsafeBytes.getByteAt`
                    // at the Int offset widened to Long.
                    val b = UnsafeBytes.getByteAt(offset.toLong(), bytes)
                    if (b < 0) {
                        break
                    }
                    offset++
                    chars[posited++] = b.toInt().toChar()
                }
                while (offset < endss) {
                    val b = UnsafeBytes.getByteAt(offset++.toLong(), bytes)
                    if (b >= 0) {
                        chars[posited++] = b.toInt().toChar()
                        // Fast inner-loop for ASCII data.
                        while (offset < endss) {
                            val nextByte = UnsafeBytes.getByteAt(offset.toLong(), bytes)
                            // Consumes ASCII bytes while they are available.
                            if (nextByte < 0) {
                                break
                            }
                            offset++
                            chars[posited++] = nextByte.toInt().toChar()
                        }
                        continue
                    }
                    if (b < -32) {
                        // 2-byte sequence
                        if (offset >= endss) {
                            throw MalformedInputException.create()
                        }
                        AppUtils4.decode2ByteUtf8(b, UnsafeBytes.getByteAt(offset++.toLong(), bytes), chars, posited)
                        posited += 1 // 1 valid char
                    }
                    else if (b < -16) {
                        // 3-byte sequence
                        if (offset >= endss - 1) {
                            throw MalformedInputException.create()
                        }
                        AppUtils4.decode3ByteUtf8(
                            b, UnsafeBytes.getByteAt(offset++.toLong(), bytes), UnsafeBytes.getByteAt(offset++.toLong(), bytes),
                            chars, posited
                        )
                        posited += 1 // 1 valid char
                    }
                    else {
                        // 4-byte sequence
                        if (offset >= endss - 2) {
                            throw MalformedInputException.create()
                        }
                        val b2 = UnsafeBytes.getByteAt(offset++.toLong(), bytes)
                        val b3 = UnsafeBytes.getByteAt(offset++.toLong(), bytes)
                        val b4 = UnsafeBytes.getByteAt(offset++.toLong(), bytes)
                        AppUtils4.decode4ByteUtf8(b, b2, b3, b4, chars, posited)
                        // 4-byte chars need surrogate pairs to cover the entire range, so we mark an extra char as consumed.
                        posited++
                        posited++ // 2 valid chars
                    }
                }
                // `posited` plays the role of variant 0's `position`: the count of chars written.
                return String(chars, 0, posited)
            }
        }
    }

    /**
     * Writes `input` as UTF-8 into `bytes` from `offset` up to `offset + ifsize`. It returns the
     * index just past the last byte written, not a count, so "abc" written at offset 5 returns 8.
     * It returns 0 after reporting when space runs out, and throws `Utf8EncodingException` on an
     * unpaired surrogate.
     */
    fun encodeUtf8(input: String, bytes: ByteArray, offset: Int, ifsize: Int): Int {
        when (variant) {
            0.toByte() -> {
                val toff = offset
                val charCount = input.length
                var i = 0
                // `limit` is an absolute index; the ASCII loop below also stops there, leaving any
                // remaining chars to the general loop, which reports the shortage.
                val limit = offset + ifsize

                // This simple loop stops when we encounter a char >= 0x80 (i.e. non-ASCII).
                while (i < charCount && i + toff < limit) {
                    val c = input[i]
                    if (c.code >= 0x80) {
                        break
                    }
                    bytes[toff + i] = c.code.toByte()
                    i++
                }
                if (i == charCount) {
                    // Successfully encoded the entire string.
                    return toff + charCount
                }

                // Absolute write index into `bytes`, continuing where the ASCII loop stopped.
                var inde = toff + i
                while (i < charCount) {
                    val char = input[i].code

                    // Each branch runs only if its bytes fit before `limit`; a char that does not
                    // fit falls through to the last branch.
                    if (char < 0x80 && inde < limit) {
                        bytes[inde++] = char.toByte()
                    }
                    else if (char < 0x800 && inde <= limit - 2) { // 11 bits, two UTF-8 bytes
                        // 0xF shl 6 is 0x3C0, whose low byte after `toByte` is 0xC0, the two-byte
                        // lead marker. For example, é (0xE9) gives 0xC3 and then 0x80 or 0x29 =
                        // 0xA9.
                        bytes[inde++] = ((0xF shl 6) or (char ushr 6)).toByte()
                        bytes[inde++] = (0x80 or (0x3F and char)).toByte()
                    }
                    // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                    else if ((char < Character.MIN_SURROGATE.code || Character.MAX_SURROGATE
                            .code < char) && inde <= limit - 3
                    ) {
                        // 0xF shl 5 is 0x3C0 shifted once more, 0x1E0, whose low byte is 0xE0. For
                        // example, U+20AC gives 0xE2, 0x82, 0xAC.
                        bytes[inde++] = ((0xF shl 5) or (char ushr 12)).toByte()
                        bytes[inde++] = (0x80 or (0x3F and (char ushr 6))).toByte()
                        bytes[inde++] = (0x80 or (0x3F and char)).toByte()
                    }
                    else if (inde <= limit - 4) {
                        // Check that we have a well-formed surrogate pair.
                        if (i + 1 == input.length || !Character.isSurrogatePair(char.toChar(), input[++i])) {
                            // When a next char exists, `++i` has already moved `i` onto it, so `i
                            // - 1` is the high surrogate's index; a lone low surrogate also lands
                            // here and fails the pair check.
                            throw Utf8EncodingException(i - 1, charCount)
                        }
                        // The pair becomes one code point of 0x10000 or more, and the trailing
                        // `i++` steps past the low surrogate. For example, U+1F600 gives 0xF0,
                        // 0x9F, 0x98, 0x80.
                        val cp = Character.toCodePoint(char.toChar(), input[i])
                        // 4 bytes, 21 bits
                        bytes[inde++] = ((0xF shl 4) or (cp ushr 18)).toByte()
                        bytes[inde++] = (0x80 or (0x3F and (cp ushr 12))).toByte()
                        bytes[inde++] = (0x80 or (0x3F and (cp ushr 6))).toByte()
                        bytes[inde++] = (0x80 or (0x3F and cp)).toByte()
                    }
                    else {
                        // If we are expecting a low surrogate, but don't get one...
                        val c = char.toChar()
                        // An unpaired surrogate is reported as malformed even when space has also
                        // run out, so it is never mistaken for a full buffer.
                        if (Character.isSurrogate(c) && (i + 1 == input.length || !Character.isSurrogatePair(c, input[i + 1]))) {
                            throw Utf8EncodingException(i, charCount)
                        }
                        // If we are here, then we don't have enough bytes available.
                        Errors2.reportSurrogateAt(c, inde)
                        // Returns 0 instead of an end index, after passing the char and write
                        // index to `Errors2.reportSurrogateAt`.
                        return 0
                    }
                    i++
                }
                return inde
            }
            else -> {
                val toff = offset.toLong()
                val inoffset = input.length
                var i = 0
                val limits = offset.toLong() + ifsize
                // Checked before anything is written: more chars than `ifsize`, or a range that
                // ends past the array, is reported and returns 0.
                if (inoffset > ifsize || bytes.size - ifsize < offset) {
                    Errors2.reportWriteFailure(input[inoffset - 1], offset + ifsize)
                    return 0
                }

                // This simple loop stops when we encounter a char >= 0x80 (i.e. non-ASCII).
                while (i < inoffset) {
                    val c = input[i].code
                    if (c >= 0x80) {
                        break
                    }
                    UnsafeBytes.putByteAt(bytes, toff + i, c.toByte())
                    i++
                }

                // The end index is computed in Long and narrowed back to Int.
                if (i == inoffset) {
                    // Successfully encoded the entire string.
                    return toff.toInt() + inoffset
                }

                var inde: Long = toff + i
                while (i < inoffset) {
                    val charmic = input[i].code

                    if (charmic < 0x80 && inde < limits) {
                        // 1 byte, 7 bits
                        UnsafeBytes.putByteAt(bytes, inde++, charmic.toByte())
                    }
                    else if (charmic < 0x800 && inde <= limits - 2) {
                        // 11 bits, two UTF-8 bytes
                        UnsafeBytes.putByteAt(bytes, inde++, ((0xF shl 6) or (charmic ushr 6)).toByte())
                        UnsafeBytes.putByteAt(bytes, inde++, (0x80 or (0x3F and charmic)).toByte())
                    }
                    else if ((charmic < Character.MIN_SURROGATE.code || Character.MAX_SURROGATE
                            .code < charmic) && inde <= limits - 3
                    ) {
                        // Maximum single-char code point is 0xFFFF, 16 bits, three UTF-8 bytes
                        UnsafeBytes.putByteAt(bytes, inde++, ((0xF shl 5) or (charmic ushr 12)).toByte())
                        UnsafeBytes.putByteAt(bytes, inde++, (0x80 or (0x3F and (charmic ushr 6))).toByte())
                        UnsafeBytes.putByteAt(bytes, inde++, (0x80 or (0x3F and charmic)).toByte())
                    }
                    else if (inde <= limits - 4) {
                        // Minimum code point represented by a surrogate pair is 0x10000, 17 bits,
                        // four UTF-8 bytes
                        if (i + 1 == inoffset || !Character.isSurrogatePair(charmic.toChar(), input[++i])) {
                            throw Utf8EncodingException(i - 1, inoffset)
                        }
                        val cps = Character.toCodePoint(charmic.toChar(), input[i])
                        UnsafeBytes.putByteAt(bytes, inde++, ((0xF shl 4) or (cps ushr 18)).toByte())
                        UnsafeBytes.putByteAt(bytes, inde++, (0x80 or (0x3F and (cps ushr 12))).toByte())
                        UnsafeBytes.putByteAt(bytes, inde++, (0x80 or (0x3F and (cps ushr 6))).toByte())
                        UnsafeBytes.putByteAt(bytes, inde++, (0x80 or (0x3F and cps)).toByte())
                    }
                    else {
                        // If we are expecting a low surrogate, but don't get one...
                        val c = charmic.toChar()
                        if (Character.isSurrogate(c) && (i + 1 == inoffset || !Character.isSurrogatePair(c, input[i + 1]))) {
                            throw Utf8EncodingException(i, inoffset)
                        }
                        // If we are here, then we don't have enough bytes available.
                        Errors2.reportSurrogateAtOffset(c, inde)
                        return 0
                    }
                    i++
                }
                return inde.toInt()
            }
        }
    }

    /**
     * Checks that bytes from `index` up to `limit` form well-formed UTF-8, rejecting overlong
     * forms, surrogate code points and values above U+10FFFF. A two-byte lead at the end returns
     * false. A cut-off three- or four-byte sequence counts as valid only when the partial-sequence
     * check returns 0.
     */
    fun isValidUtf8(bytes: ByteArray, index: Int, limit: Int): Boolean {
        when (variant) {
            0.toByte() -> {
                var index = index
                var b: Byte
                // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
                while (index < limit) {
                    if (bytes[index] >= 0) {
                        index++
                    }
                    else {
                        break
                    }
                }

                // Non-ASCII, fall back to the slightly slower loop.
                while (index < limit) {
                    b = bytes[index++]
                    if (b >= 0) {
                        // 1 byte, 7 bits: 0xxxxxxx
                        continue
                    }
                    else if (b < -32) {
                        // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                        if (index >= limit) {
                            return false
                        }
                        // -62 is 0xC2, since leads 0xC0 and 0xC1 only encode overlong forms; a
                        // second byte above -65 (0xBF) is not a continuation byte.
                        if (b < -62 || bytes[index++] > -65) {
                            return false
                        }
                    }
                    else if (b < -16) {
                        // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                        if (index >= limit - 1) {
                            // Fewer than two bytes follow the lead, so
                            // `Utf8States.partialSequenceState` decides the tail, which is valid
                            // only when it returns 0.
                            return Utf8States.partialSequenceState(bytes, index, limit) == 0
                        }
                        val second = bytes[index++]
                        // After lead 0xE0 (-32), the second byte must be at least 0xA0 (-96) to
                        // rule out overlong forms. After 0xED (-19), it must stay below 0xA0,
                        // which excludes U+D800..U+DFFF.
                        if (second > -65 || (b.toInt() == -32 && second < -96) || (b.toInt() == -19 && second >= -96) ||
                            bytes[index++] > -65
                        ) {
                            return false
                        }
                    }
                    else {
                        // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                        if (index >= limit - 2) {
                            return Utf8States.partialSequenceState(bytes, index, limit) == 0
                        }
                        val second = bytes[index++]
                        // `b shl 28` keeps b's low four bits at the top, and `second + 112` is 0
                        // for 0x90; shifted right 30 the sum is 0 only for pairs in range. F0 90
                        // gives 0 and passes, F0 8F gives -1 (overlong), and F4 90 gives
                        // 0x40000000 shr 30 = 1, above U+10FFFF.
                        if (second > -65 || (((b.toInt() shl 28) + (second + 112)) shr 30) != 0 ||
                            bytes[index++] > -65 ||
                            bytes[index++] > -65
                        ) {
                            return false
                        }
                    }
                }
                return true
            }
            else -> {
                // The OR of index, limit and size - limit is non-negative only when all three are.
                if ((index or limit or (bytes.size - limit)) >= 0) {
                    var offset = index.toLong()
                    val remaining = (limit - offset).toInt()

                    // This simple loop stops when we encounter a byte >= 0x80 (i.e. non-ASCII).
                    var i: Int
                    i = 0
                    if (remaining >= 16) {
                        // Only inputs of 16 bytes or more get a separate ASCII prefix scan.
                        var address = offset
                        while (i < remaining) {
                            if (UnsafeBytes.getByteAt(address++, bytes) < 0) break
                            i++
                        }
                    }
                    // For inputs under 16 bytes `i` stays 0, and the ASCII loop below does the
                    // scanning itself.
                    var left = remaining - i
                    offset += i
                    // Non-ASCII, fall back to the slightly slower loop.
                    while (true) {
                        // Each outer pass scans ASCII, then checks one multi-byte sequence. `left`
                        // counts unconsumed bytes, including the lead byte that was read ahead.
                        var state = 0
                        while (left > 0) {
                            state = UnsafeBytes.getByteAt(offset++, bytes).toInt()
                            if (state < 0) {
                                // One byte has been read ahead but not consumed.
                                break
                            }
                            left--
                        }
                        if (left == 0) {
                            // Check for no ending partial codepoints.
                            return true
                        }
                        // Number of bytes after the lead; for example, `left` 3 with a three-byte
                        // lead gives 2, enough to check the sequence in full.
                        val remaining1 = left - 1
                        if (state < -32) {
                            // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                            if (remaining1 == 0) {
                                return false
                            }
                            // The whole sequence length is subtracted before its continuation byte
                            // is checked, since a failed check returns at once.
                            left -= 2
                            if (state < -62 || UnsafeBytes.getByteAt(offset++, bytes) > -65) {
                                // invalid
                                return false
                            }
                        }
                        else if (state < -16) {
                            // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                            if (remaining1 < 2) {
                                // With 0 or 1 bytes after a three-byte lead,
                                // `readPartialCodePoint` decides the tail; `offset` already points
                                // past the lead.
                                return readPartialCodePoint(offset, bytes, state, remaining1) == 0
                            }
                            left -= 3
                            val second = UnsafeBytes.getByteAt(offset++, bytes)
                            // Same overlong and surrogate limits as the direct variant.
                            if (second > -65 || (state == -32 && second < -96) || (state == -19 && second >= -96) ||
                                UnsafeBytes.getByteAt(offset++, bytes) > -65
                            ) {
                                // invalid
                                return false
                            }
                        }
                        else {
                            // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                            if (remaining1 < 3) {
                                // With 0 to 2 bytes after a four-byte lead, the tail is decided by
                                // `readPartialCodePoint` returning 0.
                                return readPartialCodePoint(offset, bytes, state, remaining1) == 0
                            }
                            left -= 4
                            val second = UnsafeBytes.getByteAt(offset++, bytes)
                            // Same range test as the direct variant's four-byte branch.
                            if (second > -65 || (((state shl 28) + (second + 112)) shr 30) != 0 ||
                                UnsafeBytes.getByteAt(offset++, bytes) > -65 ||
                                UnsafeBytes.getByteAt(offset++, bytes) > -65
                            ) {
                                // invalid
                                return false
                            }
                        }
                    }
                }
                else {
                    Errors2.reportFormatError("Array length=%d, index=%d, limit=%d", arrayOf<Any>(bytes.size, index, limit))
                    return true
                }
            }
        }
    }
}
