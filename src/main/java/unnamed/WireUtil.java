/*
 * Decodes Protocol Buffers wire data from byte arrays, and applies text layout and baseline
 * settings to Android TextViews with fallbacks below API 28. Each decoder takes a start offset and
 * returns the offset just past what it consumed. It leaves its result in the Input's intValue,
 * longValue or objectValue, so callers must read that field before the next decode overwrites it.
 * Field readers expect the tag to be consumed already. Repeated readers peek at the following tags
 * to collect consecutive elements.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

public abstract class WireUtil
{
    public static final ComposableLambdaImpl
            firstDescriptor = new ComposableLambdaImpl(1270505699, false, new ByteHashFunction((byte) 15));
    public static final ComposableLambdaImpl
        secondDescriptor = new ComposableLambdaImpl(-175349243, false, new ByteHashFunction((byte) 16));
    public static final ComposableLambdaImpl
        thirdDescriptor = new ComposableLambdaImpl(1895858100, false, new ByteHashFunction((byte) 17));
    public static final ComposableLambdaImpl
            fourthDescriptor = new ComposableLambdaImpl(-481779129, false, new SettingsScreenRouter((byte) 10));

    /**
     * Launches an action on value, with a source when key survives the flag check and without one
     * otherwise. The context argument is a bit set.
     */
    public static void launchFlow(ActionHandler3 value, DataSourceContextImpl key, Function1 predicate,
                                  int context) {
        // Bit 0 discards any supplied key and forces launchWithoutSource. For example, context 3
        // clears the key and also sets sharing.
        if (((context & 1) != 0) != false) {
            key = null;
        }
        boolean sharing = (context & 2) != 0;
        value.getClass();
        SwitchingAction action = new SwitchingAction(sharing, predicate);
        if (key != null) {
            value.launch(key, action);
        } else {
            value.launchWithoutSource(action);
        }
    }

    /**
     * Reads a length-delimited bytes field, a varint length followed by that many bytes, and
     * stores it as ImmutableBytes in extension.objectValue.
     */
    public static int readBytes(byte[] bytes, int index, Input extension) throws MalformedMessageException {
        int end;
        int afterLength = readVarint32(bytes, index, extension);

        int num = extension.intValue;
        // A varint length with bit 31 set decodes as a negative int and is rejected here.
        if (num < 0) {
            throw MalformedMessageException.negativeSize();
        }
        // The length is checked against the end of the whole array. For example, with 10 bytes and
        // afterLength 4, any length above 6 counts as truncated.
        if (num <= bytes.length - afterLength) {
            if (num == 0) {
                extension.objectValue = ImmutableBytes.EMPTY;
                end = afterLength;
            } else {
                extension.objectValue = ImmutableBytes.copyFrom(bytes, afterLength, num);
                end = afterLength + num;
            }
            return end;
        }
        throw MalformedMessageException.truncatedMessage();
    }

    /**
     * Little-endian 32-bit read: the bytes 01 02 03 04 give 0x04030201. The caller must make sure
     * that four bytes remain at index.
     */
    public static int
    readFixed32(int index, byte[] value) {
        return (value[index] & 0xff) |
                ((value[index + 1] & 0xff) << 8) |
                ((value[index + 2] & 0xff) << 16) |
                ((value[index + 3] & 0xff) << 24);
    }

    /**
     * Little-endian 64-bit read. Masking with 0xffL before the shift keeps each byte unsigned, so
     * its sign never spreads into the high bits. Eight bytes must remain.
     */
    public static long
    readFixed64(int index, byte[] value) {
        return (value[index] & 0xffL) |
                ((value[index + 1] & 0xffL) << 8) |
                ((value[index + 2] & 0xffL) << 16) |
                ((value[index + 3] & 0xffL) << 24) |
                ((value[index + 4] & 0xffL) << 32) |
                ((value[index + 5] & 0xffL) << 40) |
                ((value[index + 6] & 0xffL) << 48) |
                ((value[index + 7] & 0xffL) << 56);
    }

    /**
     * Parses a group-encoded message into a fresh schema instance, using the start tag and end,
     * then freezes it and stores it in extension.objectValue.
     */
    public static int
    readGroupField(WireSchema schema, byte[] bytes, int position, int tag, int end, Input extension) throws MalformedMessageException {
        Object newInstance = ((SchemaImpl) schema).newInstance();
        position = ((SchemaImpl) schema).parseInto(newInstance, bytes, position, tag, end, extension);
        ((SchemaImpl) schema).makeImmutable(newInstance);
        extension.objectValue = newInstance;
        return position;
    }

    /**
     * Reads a length-prefixed embedded message, merges it into a fresh schema instance, freezes
     * that instance and returns the offset just past its bytes.
     */
    public static int
    readMessageField(WireSchema schema, byte[] bytes, int position, int limit, Input extension) throws MalformedMessageException {
        int afterLength = position + 1;
        // A non-negative first byte is the whole length. A negative byte has its continuation bit
        // set, so readVarint32Slow finishes the varint from that byte.
        int length = bytes[position];
        if (length < 0) {
            afterLength = readVarint32Slow(length, bytes, afterLength, extension);
            length = extension.intValue;
        }
        // The body must fit before limit. For example, limit 10, afterLength 3 and length 8 fail,
        // because 8 exceeds 7.
        if (length < 0 || length > limit - afterLength) {
            throw MalformedMessageException.truncatedMessage();
        }
        Object newInstance = schema.newInstance();
        int end = afterLength + length;
        schema.mergeFrom(newInstance, bytes, afterLength, end, extension);
        schema.makeImmutable(newInstance);
        extension.objectValue = newInstance;
        return end;
    }

    /**
     * Collects consecutive elements of one repeated message field. The first tag is already
     * consumed. Each later loop reads the next tag and stops when it belongs to a different field.
     */
    public static int
    readRepeatedMessage(WireSchema schema, int tag, byte[] bytes, int index, int limit, RandomAccessList list, Input extension) throws MalformedMessageException {
        int afterObject = readMessageField(schema, bytes, index, limit, extension);
        list.add(extension.objectValue);
        while (afterObject < limit) {
            int afterTag = readVarint32(bytes, afterObject, extension);
            // This returns the offset before the foreign tag, so the caller decodes that tag
            // again.
            if (tag != extension.intValue) {
                return afterObject;
            }
            afterObject = readMessageField(schema, bytes, afterTag, limit, extension);
            list.add(extension.objectValue);
        }
        return afterObject;
    }

    /**
     * Reads a varint length and decodes that many bytes as UTF-8 into a String. A zero length
     * gives the empty string without any decoding.
     */
    public static int
    readStringField(byte[] bytes, int index, Input extension) throws MalformedMessageException {
        int afterTag = readVarint32(bytes, index, extension);

        int num = extension.intValue;
        if (num < 0) {
            throw MalformedMessageException.negativeSize();
        }
        if (num == 0) {
            extension.objectValue = "";
            return afterTag;
        }
        extension.objectValue = new String(bytes, afterTag, num, ProtoCharsets.UTF_8);
        return afterTag + num;
    }

    /**
     * Same layout as readStringField, but non-empty bytes are decoded through
     * Utf8Utils2.platformFlags.partialSequence.
     */
    public static int
    readCustomStringField(byte[] bytes, int index, Input extension) throws MalformedMessageException {
        int afterTag = readVarint32(bytes, index, extension);

        int num = extension.intValue;
        if (num < 0) {
            throw MalformedMessageException.negativeSize();
        }
        if (num == 0) {
            extension.objectValue = "";
            return afterTag;
        }
        extension.objectValue = Utf8Utils2.platformFlags.partialSequence(bytes, afterTag, num);
        return afterTag + num;
    }

    /**
     * Records a field that the schema does not know in the UnknownFieldSetBuilder under its full
     * tag, chosen by the wire type in the low three bits. A field number of zero is rejected.
     */
    public static int
    readUnknownField(int tag, byte[] bytes, int position, int limit, UnknownFieldSetBuilder extension, Input registers) throws MalformedMessageException {
        if (tag >>> 3 == 0) {
            throw new MalformedMessageException("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            // Wire type 0 is a varint and is kept as a 64-bit value.
            case 0:
                position = readVarint64(bytes, position, registers);
                extension.addField(tag, registers.longValue);
                return position;
            // Wire types 1 and 5 are fixed 8-byte and 4-byte little-endian values, and the offset
            // advances by their width.
            case 1:
                extension.addField(tag, readFixed64(position, bytes));
                return position + 8;
            // Wire type 2 is length-delimited, with the same negative-length and array-end checks
            // as readBytes.
            case 2:
                int afterLength = readVarint32(bytes, position, registers);
                int length = registers.intValue;
                if (length < 0) {
                    throw MalformedMessageException.negativeSize();
                }
                if (length > bytes.length - afterLength) {
                    throw MalformedMessageException.truncatedMessage();
                }
                if (length == 0) {
                    extension.addField(tag, ImmutableBytes.EMPTY);
                } else {
                    extension.addField(tag, ImmutableBytes.copyFrom(bytes, afterLength, length));
                }
                return afterLength + length;
            // Wire type 3 opens a group. Nested fields are read recursively into their own builder
            // until the matching end-group tag arrives.
            case 3:
                UnknownFieldSetBuilder group = UnknownFieldSetBuilder.newInstance();
                // Keeps the field number and sets wire type 4. For field 2, start tag 19 becomes
                // 16 | 4 = 20.
                int endTag = tag & -8 | 4;
                int groupTag = 0;
                // Read nested fields until the matching end-group tag.
                for (; position < limit; position = readUnknownField(groupTag, bytes, position, limit, group, registers)) {
                    position = readVarint32(bytes, position, registers);
                    groupTag = registers.intValue;
                    if (groupTag == endTag) {
                        break;
                    }
                }
                // Running out of bytes before the end tag counts as malformed.
                if (position > limit || groupTag != endTag) {
                    throw MalformedMessageException.malformedVarint();
                }
                extension.addField(tag, group);
                return position;
            case 4:
                throw new MalformedMessageException("Protocol message contained an invalid tag (zero).");
            case 5:
                extension.addField(tag, readFixed32(position, bytes));
                return position + 4;
            default:
                throw new MalformedMessageException("Protocol message contained an invalid tag (zero).");
        }
    }

    /**
     * Finishes a varint whose first byte, already read, had its continuation bit set. Each
     * following byte adds seven bits until a non-negative byte ends the varint. For example, 0x96
     * then 0x01 gives 22 | 1 << 7 = 150.
     */
    public static int
    readVarint32Slow(int firstByte, byte[] value, int position, Input extension) {
        int result = firstByte & 127;
        int next = position + 1;
        int b = value[position];
        if (b >= 0) {
            extension.intValue = result | (b << 7);
            return next;
        }
        result |= (b & 127) << 7;
        position = next + 1;
        b = value[next];
        if (b >= 0) {
            extension.intValue = result | (b << 14);
            return position;
        }
        result |= (b & 127) << 14;
        next = position + 1;
        b = value[position];
        if (b >= 0) {
            extension.intValue = result | (b << 21);
            return next;
        }
        result |= (b & 127) << 21;
        position = next + 1;
        b = value[next];
        if (b >= 0) {
            extension.intValue = result | (b << 28);
            return position;
        }
        // The upper bits of the fifth byte fall outside the int. Only the low 32 bits of a longer
        // varint survive, as with negative int32 values sent in ten bytes.
        result |= (b & 127) << 28;
        // Skip the remaining bytes of an over-long varint.
        while (true) {
            next = position + 1;
            if (value[position] >= 0) {
                break;
            }
            position = next;
        }
        extension.intValue = result;
        return next;
    }

    /**
     * Varints of one byte, 0 to 127, are handled inline. Longer ones go to readVarint32Slow with
     * the first byte already consumed.
     */
    public static int
    readVarint32(byte[] value, int index, Input output) {
        int next = index + 1;
        byte b = value[index];
        if (b >= 0) {
            output.intValue = b;
            return next;
        }
        return readVarint32Slow(b, value, next, output);
    }

    /**
     * Varint form of readRepeatedMessage: it appends to the list while the next tag matches. The
     * list must be an IntList, or the cast throws ClassCastException.
     */
    public static int
    readRepeatedVarint32(int tag, byte[] bytes, int index, int limit, RandomAccessList list, Input extension) {
        IntList intList = (IntList) list;
        int position = readVarint32(bytes, index, extension);
        intList.addInt(extension.intValue);
        while (position < limit) {
            int afterTag = readVarint32(bytes, position, extension);
            if (tag != extension.intValue) {
                return position;
            }
            position = readVarint32(bytes, afterTag, extension);
            intList.addInt(extension.intValue);
        }
        return position;
    }

    /**
     * Decodes a varint into a long, seven bits per byte with the low bits first. For example, 0xAC
     * 0x02 gives 44 | 2 << 7 = 300, and the offset moves on two bytes.
     */
    public static int
    readVarint64(byte[] value, int i, Input output) {
        int next = i + 1;
        long value64 = value[i];
        if (value64 >= 0) {
            output.longValue = value64;
            return next;
        }
        // A negative first byte is sign-extended in value64, so only its low seven bits are kept
        // before the second byte is merged in.
        i = next + 1;
        byte b = value[next];
        value64 = (value64 & 0x7fL) | ((long)(b & 0x7f) << 7);
        int fixedShift = 7;
        while (b < 0) {
            b = value[i];
            fixedShift += 7;
            value64 |= ((long) (b & 0x7f)) << fixedShift;
            i++;
        }
        output.longValue = value64;
        return i;
    }

    /**
     * Gathers the parameters that lay out the view's text as the view itself would. API 28 and
     * later supply them directly. Earlier versions rebuild them from a copy of the paint, the
     * break strategy, the hyphenation frequency and a direction heuristic.
     */
    public static StaticLayoutBuilder
    createStaticLayoutBuilder(AppCompatTextView holder) {
        StaticLayoutBuilder helper;
        if (Build.VERSION.SDK_INT >= 28) {
            helper = new StaticLayoutBuilder(CompatUtils2.getTextMetricsParams(holder));
        } else {
            TextPaint paint = new TextPaint(holder.getPaint());

            TextDirectionHeuristic heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;

            int breakStrategy = holder.getBreakStrategy();
            int hyphenationFrequency = holder.getHyphenationFrequency();
            // Password fields are always laid out left to right.
            if (holder.getTransformationMethod() instanceof PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR;
            } else {
                boolean wannaBoolean;
                if ((Build.VERSION.SDK_INT >= 28) && (holder.getInputType() & 0x0000000F) == 3) {
                    byte directionality = Character.getDirectionality(
                            CompatUtils2.getDigitStrings(
                                    DecimalFormatSymbols.getInstance(holder.getTextLocale()))[0].codePointAt(0));

                    if ((directionality == 1) || (directionality == (byte) 2)) {
                        heuristic = TextDirectionHeuristics.RTL;
                    } else {
                        heuristic = TextDirectionHeuristics.LTR;
                    }
                } else {
                    if (holder.getLayoutDirection() == 1) {
                        wannaBoolean = true;
                    } else {
                        wannaBoolean = false;
                    }

                    // Maps the TextView direction constants any-RTL, LTR, RTL, locale,
                    // first-strong-LTR (which keeps the initial value) and first-strong-RTL. Any
                    // other value follows the layout direction, where 1 means RTL.
                    switch (holder.getTextDirection()) {
                        case 2:
                            heuristic = TextDirectionHeuristics.ANYRTL_LTR;
                            break;
                        case 3:
                            heuristic = TextDirectionHeuristics.LTR;
                            break;
                        case 4:
                            heuristic = TextDirectionHeuristics.RTL;
                            break;
                        case 5:
                            heuristic = TextDirectionHeuristics.LOCALE;
                            break;
                        case 6:
                            break;
                        case 7:
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                            break;
                        default:
                            if (wannaBoolean) {
                                heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                                break;
                            } else {
                                break;
                            }
                    }
                }
            }

            return new StaticLayoutBuilder(paint, heuristic, breakStrategy, hyphenationFrequency);
        }
        return helper;
    }

    /**
     * Piecewise-linear lookup of |x| on ascending xs with matching ys, and the result takes the
     * sign of x. Before xs[0] the curve starts at the origin. Past the last point it extends the
     * line from the origin through that point.
     */
    public static float
    interpolateCurve(float x, float[] xs, float[] ys) {
        float absX = Math.abs(x);
        float signum = Math.signum(x);
        int binarySearch = Arrays.binarySearch(xs, absX);
        if (binarySearch >= 0) {
            return signum * ys[binarySearch];
        }
        int i = -(binarySearch + 1);
        // Past the end, xs {1, 2}, ys {10, 30} and x 3 give 30 / 2 * 3 = 45, and x already carries
        // the sign. A last x of zero gives zero.
        if (i - 1 >= xs.length - 1) {
            float lastX = xs[xs.length - 1];
            float lastY = ys[xs.length - 1];
            if (lastX != 0.0f) {
                return (lastY / lastX) * x;
            }
            return 0.0f;
        }
        float x0 = 0.0f;
        float x1;
        float y0;
        float y1;
        if (i - 1 == -1) {
            y0 = 0.0f;
            x1 = 0.0f;
            x0 = xs[0];
            y1 = ys[0];
        } else {
            // Here x1 is the lower neighbour and x0 the upper one. With x -1.5 and the same table,
            // i is 1, frac is 0.5 and the result is -(10 + 20 * 0.5) = -20.
            x1 = xs[i - 1];
            x0 = xs[i];
            y0 = ys[i - 1];
            y1 = ys[i];
        }
        float f = x0 - x1;
        float frac = 0.0f;
        // Equal neighbours leave frac at 0, which returns the lower value, and frac is then
        // clamped to [0, 1].
        if (x0 != x1) {
            frac = (absX - x1) / f;
        }
        return signum * (y0 + (y1 - y0) * Math.max(0.0f, Math.min(1.0f, frac)));
    }

    /**
     * Sets the distance from the top of the view to its first baseline. Below API 28 the top
     * padding becomes the target plus the negative top or ascent metric: ascent -20 and target 32
     * give 12. A negative target throws IllegalArgumentException.
     */
    public static void
    setFirstBaselinePadding(TextView holder, int paddingParams) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(paddingParams);
        if (Build.VERSION.SDK_INT >= 28) {
            CompatUtils2.setFirstBaselineToTop(holder, paddingParams);
        } else {
            Paint.FontMetricsInt fontMetricsInt = holder.getPaint().getFontMetricsInt();
            int num;
            if (holder.getIncludeFontPadding()) {
                num = fontMetricsInt.top;
            } else {
                num = fontMetricsInt.ascent;
            }

            // When the font already reaches that far, the padding is left unchanged.
            if (paddingParams > Math.abs(num)) {
                holder.setPadding(holder.getPaddingLeft(), paddingParams + num, holder.getPaddingRight(), holder.getPaddingBottom());
            }
        }
    }

    /**
     * Counterpart for the bottom on every API level: the positive bottom or descent metric is
     * subtracted, so descent 6 and target 16 give 10. Smaller targets change nothing.
     */
    public static void
    setLastBaselinePadding(TextView holder, int paddingParams) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(paddingParams);
        int num;
        Paint.FontMetricsInt fontMetricsInt = holder.getPaint().getFontMetricsInt();
        if (holder.getIncludeFontPadding()) {
            num = fontMetricsInt.bottom;
        } else {
            num = fontMetricsInt.descent;
        }

        if (paddingParams > Math.abs(num)) {
            holder.setPadding(holder.getPaddingLeft(), holder.getPaddingTop(), holder.getPaddingRight(), paddingParams - num);
        }
    }

    /**
     * Spaces lines paramsCount apart by adding the difference from the font's recommended line
     * spacing. For example, 19 and 24 add 5, and a smaller target gives negative extra spacing.
     */
    public static void
    setLineHeightCompat(TextView holder, int paramsCount) {
        androidx.core.util.Preconditions.checkArgumentNonnegative(paramsCount);
        int num = holder.getPaint().getFontMetricsInt(null);
        if (paramsCount != num) {
            holder.setLineSpacing(paramsCount - num, 1.0f);
        }
    }

    /**
     * Moves past an unknown field without recording it, using the same wire-type dispatch and
     * group matching as readUnknownField.
     */
    public static int
    skipUnknownField(int tag, byte[] bytes, int position, int limit, Input registers) throws MalformedMessageException {
        if (tag >>> 3 == 0) {
            throw new MalformedMessageException("Protocol message contained an invalid tag (zero).");
        }
        switch (tag & 7) {
            case 0:
                return readVarint64(bytes, position, registers);
            case 1:
                return position + 8;
            case 2:
                // Returns the offset after the varint length plus the length it decoded.
                return readVarint32(bytes, position, registers) + registers.intValue;
            case 3:
                int groupTag = 0;
                int endTag = 4 | tag & -8;
                // Skip nested fields until the matching end-group tag.
                for (; position < limit; position = skipUnknownField(groupTag, bytes, position, limit, registers)) {
                    position = readVarint32(bytes, position, registers);
                    groupTag = registers.intValue;
                    if (groupTag == endTag) {
                        break;
                    }
                }
                if (position > limit || groupTag != endTag) {
                    throw MalformedMessageException.malformedVarint();
                }
                return position;
            case 4:
                throw new MalformedMessageException("Protocol message contained an invalid tag (zero).");
            case 5:
                return position + 4;
            default:
                throw new MalformedMessageException("Protocol message contained an invalid tag (zero).");
        }
    }

    /**
     * Returns the delegate of a WrappedCallback, and returns any other callback unchanged.
     */
    public static ActionMode.Callback
    unwrapCallback(ActionMode.Callback wrapped) {
        if (wrapped instanceof WrappedCallback) {
            wrapped = ((WrappedCallback) wrapped).delegate;
        }
        return wrapped;
    }

    /**
     * Only API 27 and below wrap the callback with the TextView. Null and already wrapped
     * callbacks pass through, so wrapping never nests.
     */
    public static ActionMode.Callback
    wrapCallback(ActionMode.Callback callback, TextView holder) {
        if ((Build.VERSION.SDK_INT > 27) || ((callback instanceof WrappedCallback)) || (callback == null)) {
            return callback;
        }
        return new WrappedCallback(callback, holder);
    }
}
