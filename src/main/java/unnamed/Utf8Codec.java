/*
 * Combines an instance UTF-8 codec with unrelated static helpers. The validate, decode and encode
 * methods each have two implementations, chosen by the variant byte: 0 indexes the array directly,
 * and any other value goes through UnsafeBytes (decoding instead uses the JDK String constructor
 * plus a round-trip check). The static helpers draw a Compose row of plan chips, give a state for
 * a truncated multi-byte tail, and run Glide header parsers over a stream or buffer until one
 * answers. They also convert between linear and sRGB channel values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import com.bumptech.glide.load.ImageHeaderParser;

import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.Plan;

public final class Utf8Codec {
    public static final ComposableLambda decoderFactory = new ComposableLambdaImpl(661573427, false, new ByteValueSupplier((byte) 25));
    public static final ComposableLambda encoderFactory = new ComposableLambdaImpl(-2106070038, false, new ByteValueSupplier((byte) 26));
    /**
     * Selects the branch in isValidUtf8, decodeUtf8 and encodeUtf8: 0 takes the indexed path and
     * every other value takes the default branch.
     */
    public final byte variant;

    public Utf8Codec(byte variant) {
        this.variant = variant;
    }

    /**
     * Composable that lays out ADVANCE, ELITE and PROSPERITY in a lazy row and scrolls it to the
     * given plan. The content lambda passed to the row is built from the list, the plan and
     * function1. i carries the caller's change flags.
     */
    public static final void planChips(Plan plan, Function1 function1, Composer composer, int i) {
        // The restart group opened here is closed by endRestartGroup after the if/else, so it is
        // closed on both the run path and the skip path.
        composer.startRestartGroup(-2105175786);
        // changed records the ordinal, so it runs on every call. With i = 0, a changed plan gives
        // iC = 4 and an unchanged one gives iC = 2.
        int iC = (composer.changed(plan.ordinal()) ? 4 : 2) | i;
        // The second argument is false only when iC & 19 equals 18, for example iC = 18. With i =
        // 0 it is always true. When shouldExecute returns false, skipToGroupEnd is called instead.
        if (ComposerHelper.shouldExecute(composer, iC & 1, (iC & 19) != 18)) {
            List listE = CollectionsHelper.listOf(new Plan[]{Plan.ADVANCE, Plan.ELITE, Plan.PROSPERITY});
            int iIndexOf = listE.indexOf(plan);
            // A plan outside the three gives indexOf -1, so the row scrolls to index 0, while the
            // selector lambda still receives the original plan.
            if (iIndexOf < 0) {
                iIndexOf = 0;
            }
            AnimatedView animatedViewA = RememberScrollState.remember(iIndexOf, 2, composer);
            Integer key = iIndexOf;
            // The scroll block is rebuilt when the row state or the index changes.
            // Effects.launched is keyed on the index, so choosing another plan yields a new
            // ScrollToIndexBlock for the new index.
            boolean changed = composer.changed(animatedViewA) | composer.changed(iIndexOf);
            Object objG = composer.rememberedValue();
            Object empty = ComposerDefaults.EMPTY;
            if (changed || objG == empty) {
                objG = new ScrollToIndexBlock(animatedViewA, iIndexOf, null);
                composer.updateRememberedValue(objG);
            }
            Effects.launched(composer, key, (Function2) objG);
            ModifierChain modifier = DimensionHelper.fillMaxWidthFraction(Modifier.Companion, 1.0f);
            ScrollConfig scrollConfig = new ScrollConfig(12.0f, true, new KindedDispatcher((byte) 10));
            // This is true when the changed call set 4, as in iC = 4, and false for iC = 2. Only
            // the plan is tested, so a new function1 on its own keeps the remembered
            // SelectorLambda with the old callback.
            boolean planChanged = (iC & 14) == 4;
            Object onSelect = composer.rememberedValue();
            if (planChanged || onSelect == empty) {
                onSelect = new SelectorLambda(listE, plan, function1, (byte) 12);
                composer.updateRememberedValue(onSelect);
            }
            LazyRowHelper.lazyRow(modifier, animatedViewA, null, scrollConfig, null, null, false, null, (Function1) onSelect, composer, 24582, 492);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup may return null. When it does not, the update block keeps the plan,
        // function1 and the original i, so the scope can rerun with the same arguments.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new AddFeeCallback(plan, function1, i, (byte) 2);
        }
    }

    /**
     * Gives the default branch of isValidUtf8 a state for a sequence cut off by the end of the
     * range. address is the index just after lead, and remaining is the number of bytes after it,
     * which callers keep between 0 and 2. With 0 remaining, the result is lead itself when lead ≤
     * -12 (0xF4, the highest four-byte lead) and -1 above that. With 1 or 2 remaining, the
     * trailing bytes go to Utf8Helper. isValidUtf8 treats only a state of 0 as valid.
     */
    public static int decodeMultiByte(long address, byte[] bytes, int lead, int remaining) {
        if (remaining == 0) {
            Utf8Codec codec = Utf8Helper.CODEC;
            if (lead > -12) {
                return -1;
            }
            return lead;
        }
        if (remaining != 1) {
            if (remaining != 2) {
                Failures.unreachable();
                return 0;
            }
            return Utf8Helper.stateForTwoBytes(lead, UnsafeBytes.getByte(address, bytes), UnsafeBytes.getByte(address + 1, bytes));
        }
        return Utf8Helper.stateForOneByte(lead, UnsafeBytes.getByte(address, bytes));
    }

    /**
     * Asks each parser in list order for an orientation and returns the first value that is not
     * -1. Returns -1 for a null stream or when no parser gives an answer.
     */
    public static int readOrientation(ArrayList list, InputStream inputStream, BufferPool bufferPool) {
        try {
            if (inputStream != null) {
                // A stream without mark support is wrapped in a BufferedStream backed by
                // bufferPool, so every parser can be rewound to the same start.
                if (!inputStream.markSupported()) {
                    inputStream = new BufferedStream(inputStream, bufferPool);
                }
                // 5242880 bytes is 5 MiB. Under the InputStream contract, reset may fail once a
                // parser has read more than this past the mark.
                inputStream.mark(5242880);
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    HeaderParser parser = (HeaderParser) list.get(i2);
                    int orientation;
                    try {
                        orientation = parser.getOrientation(inputStream, bufferPool);
                    } finally {
                        // The reset runs in finally, before the result is checked. So whether the
                        // loop returns, moves on or is ended by an exception from getOrientation,
                        // the stream is left at the mark.
                        inputStream.reset();
                    }
                    if (orientation != -1) {
                        return orientation;
                    }
                }
            }
            return -1;
        } catch (Throwable th) {
            // rethrow throws th itself, so an IOException from a parser or from reset reaches the
            // caller unwrapped and undeclared.
            throw rethrow(th);
        }
    }

    /**
     * The same first-answer search, over a ByteBuffer. A null buffer, or no parser knowing the
     * type, gives UNKNOWN. Parser exceptions propagate directly because nothing here catches them.
     */
    public static ImageHeaderParser.ImageType getTypeFromBuffer(ArrayList list, ByteBuffer byteBuffer) {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            try {
                ImageHeaderParser.ImageType imageType = ((HeaderParser) list.get(i)).getBufferType(byteBuffer);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            } finally {
                // The finally block rewinds to position 0, not to the position the buffer arrived
                // with. It calls position through Buffer, which links to Buffer.position(int) on
                // every runtime rather than to the ByteBuffer override added in Java 9.
                AtomicReference bufferRef = BufferUtil.BUFFER_REF;
                ((Buffer) byteBuffer).position(0);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Stream form of the type search. A null stream gives UNKNOWN, and the stream is wrapped and
     * marked as in readOrientation. The reset in finally rewinds it after every parser, including
     * the one whose type is returned.
     */
    public static ImageHeaderParser.ImageType getTypeFromStream(List list, InputStream inputStream, BufferPool bufferPool) {
        try {
            if (inputStream == null) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            if (!inputStream.markSupported()) {
                inputStream = new BufferedStream(inputStream, bufferPool);
            }
            inputStream.mark(5242880);
            int size = list.size();
            for (int i = 0; i < size; i++) {
                try {
                    ImageHeaderParser.ImageType imageType = ((HeaderParser) list.get(i)).getStreamType(inputStream);
                    if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                        return imageType;
                    }
                } finally {
                    inputStream.reset();
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Maps a linear channel value to an 8-bit sRGB value. The input is clamped to 0..1. Values up
     * to 0.0031308 use ×12.92, and larger ones use 1.055·x^(1/2.4) − 0.055. The result is then
     * scaled by 255 and rounded half up. Example: 0.5 → 0.7354 → 187.5 + 0.5 → 188. A NaN input
     * passes through both Math.min and Math.max and ends as 0.
     */
    public static long linearToSrgb(double d) {
        double d2 = Math.max(0.0d, Math.min(1.0d, d));
        double dPow = d2 <= 0.0031308d ? d2 * 12.92d : (1.055d * Math.pow(d2, 0.4166666666666667d)) - 0.055d;
        return (long) ((dPow * 255.0d) + 0.5d);
    }

    /**
     * Converts 0..255 back to linear. After dividing by 255, values up to 0.04045 use /12.92 and
     * larger ones use ((v + 0.055)/1.055)^2.4. Example: 188 → 0.7373 → 0.5029. The input is not
     * clamped, so out-of-range inputs give results outside 0..1.
     */
    public static double srgbToLinear(long j) {
        double d = j / 255.0d;
        return d <= 0.04045d ? d / 12.92d : Math.pow((d + 0.055d) / 1.055d, 2.4d);
    }

    /**
     * Applies pow to the magnitude and restores the sign, so signedPow(-8, 1.0/3) is about -2,
     * whereas Math.pow(-8, 1.0/3) is NaN.
     */
    public static double signedPow(double d, double d2) {
        return Math.copySign(Math.pow(Math.abs(d), d2), d);
    }

    /**
     * Returns true only when bytes[index, limit) is complete, well-formed UTF-8. Leaving the valid
     * block sets state to 0, and leaving incomplete stores the lead byte. Leaving done keeps state
     * as it is, -1 unless a tail helper set it. Only a final state of 0 means valid.
     */
    public final boolean isValidUtf8(byte[] bytes, int index, int limit) {
        byte mode = this.variant;
        int state = -1;
        done: {
            valid: {
                byte lead;
                incomplete: switch (mode) {
                    case 0:
                        while (index < limit) {
                            if (bytes[index] >= 0) {
                                index++;
                                continue;
                            }
                            while (index < limit) {
                                int next = index + 1;
                                lead = bytes[index];
                                if (lead < 0) {
                                    // Signed bytes below -32 are unsigned 0x80–0xDF, which
                                    // includes the continuation bytes. Those, together with the
                                    // overlong leads 0xC0 and 0xC1, fail the lead < -62 (0xC2)
                                    // test.
                                    if (lead < -32) {
                                        // two-byte sequence
                                        if (next >= limit) {
                                            break incomplete;
                                        }
                                        if (lead < -62) {
                                            break done;
                                        }
                                        index += 2;
                                        // -65 is 0xBF, the highest continuation byte, so any
                                        // larger value is not a continuation. index has already
                                        // moved past both bytes.
                                        if (bytes[next] > -65) {
                                            break done;
                                        }
                                    } else if (lead < -16) {
                                        // three-byte sequence
                                        if (next >= limit - 1) {
                                            state = Utf8Helper.stateForTail(bytes, next, limit);
                                            break done;
                                        }
                                        int thirdIndex = index + 2;
                                        byte second = bytes[next];
                                        // Rejects a second byte that is not a continuation. Also
                                        // rejects 0xE0 followed by less than 0xA0 (overlong) and
                                        // 0xED followed by 0xA0 or more (surrogate code points).
                                        // Example: E0 80 80 fails here.
                                        if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                                            break done;
                                        }
                                        index += 3;
                                        if (bytes[thirdIndex] > -65) {
                                            break done;
                                        }
                                    } else {
                                        // four-byte sequence
                                        if (next >= limit - 2) {
                                            state = Utf8Helper.stateForTail(bytes, next, limit);
                                            break done;
                                        }
                                        int thirdIndex = index + 2;
                                        int second = bytes[next];
                                        if (second > -65) {
                                            break done;
                                        }
                                        // Adding 112 maps a continuation byte to -16..47, with
                                        // 0x90 mapping to 0. lead << 28 keeps only the lead's low
                                        // nibble, in bits 28–31. The shift gives 0 only for F0
                                        // with second ≥ 0x90, F1–F3 with any continuation, and F4
                                        // with second < 0x90. Example: F0 8F gives -1 >> 30 = -1
                                        // (overlong), and F4 90 gives 0x40000000 >> 30 = 1 (above
                                        // U+10FFFF).
                                        second += 112;
                                        if (second + (lead << 28) >> 30 != 0) {
                                            break done;
                                        }
                                        int fourthIndex = index + 3;
                                        if (bytes[thirdIndex] > -65) {
                                            break done;
                                        }
                                        index += 4;
                                        if (bytes[fourthIndex] > -65) {
                                            break done;
                                        }
                                    }
                                } else {
                                    index = next;
                                }
                            }
                            break;
                        }
                        break valid;
                    default:
                        // ORing the three ints is negative exactly when one of them is negative.
                        // So one test catches a negative index, a negative limit or a limit past
                        // the end of the array.
                        if ((index | limit | bytes.length - limit) >= 0) {
                            long offset = index;
                            int remaining = (int) (limit - offset);
                            int asciiCount;
                            // The word scan runs only for ranges of at least 16 bytes, which also
                            // keeps the up to 8 alignment bytes in range. Shorter ranges start the
                            // byte loop with asciiCount 0.
                            if (remaining >= 16) {
                                // count leading ASCII bytes, eight at a time once aligned
                                int unaligned = 8 - ((int) offset & 7);
                                long address = offset;
                                asciiCount = 0;
                                scan: while (true) {
                                    if (asciiCount >= unaligned) {
                                        while (true) {
                                            int nextCount = asciiCount + 8;
                                            // The nextCount test stops word reads before they pass
                                            // the range. The byte loop below then covers what is
                                            // left, and also finds the non-ASCII byte inside a
                                            // rejected word. getLong adds ARRAY_BASE_OFFSET
                                            // itself, whereas getByte gets the plain index.
                                            if (nextCount > remaining || (UnsafeBytes.getLong(UnsafeBytes.ARRAY_BASE_OFFSET + address, bytes) & 0x8080808080808080L) != 0L) {
                                                break;
                                            }
                                            address += 8L;
                                            asciiCount = nextCount;
                                        }
                                        while (asciiCount < remaining) {
                                            long nextAddress = address + 1L;
                                            if (UnsafeBytes.getByte(address, bytes) < 0) {
                                                break scan;
                                            }
                                            asciiCount++;
                                            address = nextAddress;
                                        }
                                        asciiCount = remaining;
                                        break;
                                    }
                                    long nextAddress = address + 1L;
                                    if (UnsafeBytes.getByte(address, bytes) < 0) {
                                        break;
                                    }
                                    asciiCount++;
                                    address = nextAddress;
                                }
                            } else {
                                asciiCount = 0;
                            }
                            int left = remaining - asciiCount;
                            long position = offset + asciiCount;
                            while (true) {
                                lead = 0;
                                // Skips ASCII bytes. After a negative byte is read, position is
                                // already past it, so the checks below read the byte that follows
                                // the lead.
                                while (left > 0) {
                                    long next = position + 1L;
                                    lead = UnsafeBytes.getByte(position, bytes);
                                    if (lead < 0) {
                                        position = next;
                                        break;
                                    }
                                    left--;
                                    position = next;
                                }
                                if (left == 0) {
                                    break valid;
                                }
                                // afterLead is the number of bytes that follow the lead within the
                                // range.
                                int afterLead = left - 1;
                                // Two-byte lead. If a byte follows, both bytes are counted off and
                                // the pair passes when lead ≥ -62 and the follower is a
                                // continuation. A lead that is the final byte is incomplete.
                                if (lead < -32) {
                                    if (afterLead != 0) {
                                        left -= 2;
                                        if (lead >= -62) {
                                            long next = position + 1L;
                                            if (UnsafeBytes.getByte(position, bytes) <= -65) {
                                                position = next;
                                                continue;
                                            }
                                        }
                                        break;
                                    }
                                    break incomplete;
                                }
                                if (lead < -16) {
                                    // With 0 or 1 bytes after a three-byte lead, the state comes
                                    // from decodeMultiByte and is valid only if it is 0.
                                    if (afterLead < 2) {
                                        state = decodeMultiByte(position, bytes, lead, afterLead);
                                        break;
                                    }
                                    left -= 3;
                                    long next = position + 1L;
                                    byte second = UnsafeBytes.getByte(position, bytes);
                                    // Applies the same continuation, overlong and surrogate rules
                                    // as the indexed branch. position moves past the second and
                                    // third bytes before the third byte is tested.
                                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                                        position += 2L;
                                        if (UnsafeBytes.getByte(next, bytes) > -65) {
                                            break;
                                        }
                                        continue;
                                    }
                                    break;
                                }
                                if (afterLead < 3) {
                                    state = decodeMultiByte(position, bytes, lead, afterLead);
                                    break;
                                }
                                left -= 4;
                                long next = position + 1L;
                                int second = UnsafeBytes.getByte(position, bytes);
                                if (second > -65) {
                                    break;
                                }
                                second += 112;
                                // Applies the same four-byte range test as the indexed branch.
                                if (second + (lead << 28) >> 30 != 0) {
                                    break;
                                }
                                long thirdPosition = position + 2L;
                                if (UnsafeBytes.getByte(next, bytes) > -65) {
                                    break;
                                }
                                position += 3L;
                                if (UnsafeBytes.getByte(thirdPosition, bytes) > -65) {
                                    break;
                                }
                            }
                            break done;
                        }
                        Errors2.outOfBounds("Array length=%d, index=%d, limit=%d", new Object[]{bytes.length, index, limit});
                        break valid;
                }
                state = lead;
                break done;
            }
            state = 0;
        }
        return state == 0;
    }

    /**
     * Decodes bytes[index, index + size) to a String, throwing Utf8Errors.invalidUtf8 for
     * malformed input. Variant 0 decodes by hand into a char array. Other variants decode through
     * the JDK and verify by re-encoding.
     */
    public final String decodeUtf8(byte[] bytes, int index, int size) {
        try {
            switch (this.variant) {
                case 0:
                    if ((index | size | bytes.length - index - size) >= 0) {
                        int limit = index + size;
                        // size chars always suffice, because one to three bytes give one char and
                        // four bytes give two.
                        char[] chars = new char[size];
                        int charCount = 0;
                        // ASCII prefix
                        while (index < limit) {
                            byte b = bytes[index];
                            if (b < 0) {
                                break;
                            }
                            index++;
                            chars[charCount] = (char) b;
                            charCount++;
                        }
                        while (index < limit) {
                            int next = index + 1;
                            byte lead = bytes[index];
                            if (lead >= 0) {
                                int out = charCount + 1;
                                chars[charCount] = (char) lead;
                                while (next < limit) {
                                    byte b = bytes[next];
                                    if (b < 0) {
                                        break;
                                    }
                                    next++;
                                    chars[out] = (char) b;
                                    out++;
                                }
                                charCount = out;
                                index = next;
                                continue;
                            }
                            // lead < -32 also catches continuation bytes, which the lead < -62
                            // test rejects along with 0xC0 and 0xC1. Example: C3 A9 gives (3 << 6)
                            // | 0x29 = 233, which is U+00E9.
                            if (lead < -32) {
                                if (next >= limit) {
                                    throw Utf8Errors.invalidUtf8();
                                }
                                index += 2;
                                byte second = bytes[next];
                                int out = charCount + 1;
                                if (lead < -62 || ByteChecks.isNotTrailingByte(second)) {
                                    throw Utf8Errors.invalidUtf8();
                                }
                                chars[charCount] = (char) ((lead & 0x1f) << 6 | second & 0x3f);
                                charCount = out;
                                continue;
                            }
                            if (lead < -16) {
                                // Fewer than two bytes after a three-byte lead throws immediately.
                                // Example: E2 82 AC gives (2 << 12) | (2 << 6) | 0x2C = 0x20AC.
                                if (next >= limit - 1) {
                                    throw Utf8Errors.invalidUtf8();
                                }
                                int thirdIndex = index + 2;
                                byte second = bytes[next];
                                index += 3;
                                byte third = bytes[thirdIndex];
                                int out = charCount + 1;
                                if (ByteChecks.isNotTrailingByte(second) || lead == -32 && second < -96 || lead == -19 && second >= -96 || ByteChecks.isNotTrailingByte(third)) {
                                    throw Utf8Errors.invalidUtf8();
                                }
                                chars[charCount] = (char) ((lead & 0xf) << 12 | (second & 0x3f) << 6 | third & 0x3f);
                                charCount = out;
                                continue;
                            }
                            if (next >= limit - 2) {
                                throw Utf8Errors.invalidUtf8();
                            }
                            byte second = bytes[next];
                            int fourthIndex = index + 3;
                            byte third = bytes[index + 2];
                            index += 4;
                            byte fourth = bytes[fourthIndex];
                            int lowIndex = charCount + 1;
                            // second + 112 + (lead << 28) >> 30 is the same four-byte range test
                            // as in isValidUtf8, since + binds tighter than >>.
                            if (ByteChecks.isNotTrailingByte(second) || second + 112 + (lead << 28) >> 30 != 0 || ByteChecks.isNotTrailingByte(third) || ByteChecks.isNotTrailingByte(fourth)) {
                                throw Utf8Errors.invalidUtf8();
                            }
                            // split the code point into a surrogate pair
                            int codePoint = (lead & 7) << 18 | (second & 0x3f) << 12 | (third & 0x3f) << 6 | fourth & 0x3f;
                            // 55232 is 0xD800 minus (0x10000 >> 10), so subtracting 0x10000 is
                            // folded into the constant. Example: U+1F600 gives 125 + 55232 =
                            // 0xD83D and 0x200 + 56320 = 0xDE00.
                            chars[charCount] = (char) ((codePoint >>> 10) + 55232);
                            chars[lowIndex] = (char) ((codePoint & 0x3ff) + 56320);
                            charCount += 2;
                        }
                        return new String(chars, 0, charCount);
                    }
                    Errors2.outOfBounds("buffer length=%d, index=%d, size=%d", new Object[]{bytes.length, index, size});
                    return null;
                default:
                    {
                        Charset charset;
                        // The String constructor replaces malformed input with the charset's
                        // replacement char, so a U+FFFD in s may be genuine or a replacement.
                        // Re-encoding and comparing against the source range separates the two: an
                        // encoded U+FFFD in the input round-trips and is accepted.
                        String s = new String(bytes, index, size, charset = TextCharsets.UTF_8);
                        if (s.contains("\ufffd") && !Arrays.equals(s.getBytes(charset), Arrays.copyOfRange(bytes, index, size + index))) {
                            throw Utf8Errors.invalidUtf8();
                        }
                        return s;
                    }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Writes s as UTF-8 from offset, staying below offset + count, and returns the index just past
     * the last byte written. An unpaired surrogate throws UnpairedSurrogateError. A char that does
     * not fit is reported through Errors2, after which the method returns 0.
     */
    public final int encodeUtf8(String s, byte[] bytes, int offset, int count) {
        switch (variant) {
            case 0:
                {
                    int length = s.length();
                    int limit = count + offset;
                    int charIndex;
                    // ASCII prefix
                    for (charIndex = 0; charIndex < length; charIndex++) {
                        int position = charIndex + offset;
                        if (position >= limit) {
                            break;
                        }
                        char ch = s.charAt(charIndex);
                        if (ch >= '\u0080') {
                            break;
                        }
                        bytes[position] = (byte) ch;
                    }
                    int position;
                    if (charIndex == length) {
                        position = offset + length;
                    } else {
                        position = offset + charIndex;
                        for (; charIndex < length; charIndex++) {
                            char ch = s.charAt(charIndex);
                            if (ch < '\u0080' && position < limit) {
                                bytes[position] = (byte) ch;
                                position++;
                            } else if (ch < '\u0800' && position <= limit - 2) {
                                int second = position + 1;
                                // 0x3c0 cast to byte leaves 0xC0, which gives 110xxxxx. Example: é
                                // (0xE9) becomes C3 A9.
                                bytes[position] = (byte) (ch >>> 6 | 0x3c0);
                                position += 2;
                                bytes[second] = (byte) (ch & 0x3f | 0x80);
                            } else {
                                // Reached for any surrogate, and for any char without room,
                                // including an ASCII or two-byte char at the limit. Only
                                // surrogates reach the four-byte branch, since any other char gets
                                // here only with fewer than three bytes left. A high surrogate
                                // followed by its low surrogate becomes F0-style bytes, and both
                                // chars are consumed. Example: U+1F600 becomes F0 9F 98 80.
                                if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3) {
                                    if (position <= limit - 4) {
                                        int nextIndex = charIndex + 1;
                                        if (nextIndex != s.length()) {
                                            char low = s.charAt(nextIndex);
                                            if (Character.isSurrogatePair(ch, low)) {
                                                int codePoint = Character.toCodePoint(ch, low);
                                                bytes[position] = (byte) (codePoint >>> 18 | 0xf0);
                                                bytes[position + 1] = (byte) (codePoint >>> 12 & 0x3f | 0x80);
                                                int last = position + 3;
                                                bytes[position + 2] = (byte) (codePoint >>> 6 & 0x3f | 0x80);
                                                position += 4;
                                                bytes[last] = (byte) (codePoint & 0x3f | 0x80);
                                                charIndex = nextIndex;
                                                continue;
                                            }
                                            charIndex = nextIndex;
                                        }
                                        throw new UnpairedSurrogateError(--charIndex, length);
                                    }
                                    // Short of room, a surrogate is still checked for its partner,
                                    // so an unpaired one throws. A valid pair, or any other char,
                                    // goes to failedWritingChar.
                                    if ('\ud800' <= ch && ch <= '\udfff') {
                                        int nextIndex = charIndex + 1;
                                        if (nextIndex == s.length() || !Character.isSurrogatePair(ch, s.charAt(nextIndex))) {
                                            throw new UnpairedSurrogateError(charIndex, length);
                                        }
                                    }
                                    Errors2.failedWritingChar(ch, position);
                                    return 0;
                                }
                                // 0x1e0 cast to byte leaves 0xE0, which gives 1110xxxx. Example: €
                                // (0x20AC) becomes E2 82 AC.
                                bytes[position] = (byte) (ch >>> 12 | 0x1e0);
                                int last = position + 2;
                                bytes[position + 1] = (byte) (ch >>> 6 & 0x3f | 0x80);
                                position += 3;
                                bytes[last] = (byte) (ch & 0x3f | 0x80);
                            }
                        }
                    }
                    return position;
                }
            default:
                {
                    long position = offset;
                    long limit = count + position;
                    int length = s.length();
                    // length ≤ count lets the ASCII prefix skip the limit test, because each of
                    // those chars takes one byte. bytes.length - count ≥ offset keeps offset +
                    // count inside the array. Otherwise the last char is reported with the range
                    // end.
                    if (length <= count && bytes.length - count >= offset) {
                        int charIndex = 0;
                        // ASCII prefix
                        while (charIndex < length) {
                            char ch = s.charAt(charIndex);
                            if (ch >= '\u0080') {
                                break;
                            }
                            UnsafeBytes.putByte(bytes, position, (byte) ch);
                            charIndex++;
                            position = 1L + position;
                        }
                        // Breaking out of encode skips the return of position, so a failed write
                        // ends with 0.
                        encode: {
                            if (charIndex != length) {
                                for (; charIndex < length; charIndex++) {
                                    char ch = s.charAt(charIndex);
                                    if (ch < '\u0080' && position < limit) {
                                        UnsafeBytes.putByte(bytes, position, (byte) ch);
                                        position += 1L;
                                    } else if (ch < '\u0800' && position <= limit - 2L) {
                                        long second = position + 1L;
                                        UnsafeBytes.putByte(bytes, position, (byte) (ch >>> 6 | 0x3c0));
                                        position += 2L;
                                        UnsafeBytes.putByte(bytes, second, (byte) (ch & 0x3f | 0x80));
                                    } else {
                                        if (ch >= '\ud800' && '\udfff' >= ch || position > limit - 3L) {
                                            if (position <= limit - 4L) {
                                                int nextIndex = charIndex + 1;
                                                if (nextIndex != length) {
                                                    char low = s.charAt(nextIndex);
                                                    if (Character.isSurrogatePair(ch, low)) {
                                                        int codePoint = Character.toCodePoint(ch, low);
                                                        UnsafeBytes.putByte(bytes, position, (byte) (codePoint >>> 18 | 0xf0));
                                                        UnsafeBytes.putByte(bytes, position + 1L, (byte) (codePoint >>> 12 & 0x3f | 0x80));
                                                        long last = position + 3L;
                                                        UnsafeBytes.putByte(bytes, position + 2L, (byte) (codePoint >>> 6 & 0x3f | 0x80));
                                                        position += 4L;
                                                        UnsafeBytes.putByte(bytes, last, (byte) (codePoint & 0x3f | 0x80));
                                                        charIndex = nextIndex;
                                                        continue;
                                                    }
                                                    charIndex = nextIndex;
                                                }
                                                throw new UnpairedSurrogateError(--charIndex, length);
                                            }
                                            if ('\ud800' <= ch && ch <= '\udfff') {
                                                int nextIndex = charIndex + 1;
                                                if (nextIndex == length || !Character.isSurrogatePair(ch, s.charAt(nextIndex))) {
                                                    throw new UnpairedSurrogateError(charIndex, length);
                                                }
                                            }
                                            Errors2.failedWritingCharAt(ch, position);
                                            break encode;
                                        }
                                        UnsafeBytes.putByte(bytes, position, (byte) (ch >>> 12 | 0x1e0));
                                        long last = position + 2L;
                                        UnsafeBytes.putByte(bytes, position + 1L, (byte) (ch >>> 6 & 0x3f | 0x80));
                                        position += 3L;
                                        UnsafeBytes.putByte(bytes, last, (byte) (ch & 0x3f | 0x80));
                                    }
                                }
                            }
                            return (int) position;
                        }
                    } else {
                        length--;
                        Errors2.failedWritingLastChar(s.charAt(length), offset + count);
                    }
                    return 0;
                }
        }
    }

    // Lets checked exceptions pass through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast checks nothing and thrown leaves as it is. The
        // RuntimeException return type only lets callers write throw rethrow(th), which Java
        // treats as ending the path.
        throw (T) thrown;
    }
}
