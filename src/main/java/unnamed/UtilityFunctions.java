/*
 * Static helpers: two Compose UI functions that follow the restart-group protocol, seeding of an
 * XorShiftRandom, picking an int from a range, a lenient long parser, pointer modifiers, and JSON
 * writers for files, streams and byte arrays. The JSON writers nest their writers and close them
 * innermost first. On failure they close the failing layer with ActorBuilder.closeAfterError
 * before rethrowing. Every throwable passes through rethrow, so it leaves unchanged without being
 * declared.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.Charsets;

public abstract class UtilityFunctions {
    /**
     * Places a LoadingIndicator with the modifier made clickable through ClickableModifier.apply,
     * inside restart group -932836462. Each parameter owns two bits of the changed mask: 4 or 2
     * for the modifier and 32 or 16 for onClick, where the larger value means changed. A slot that
     * the caller already filled is kept, and the composer is asked only about slots that are still
     * 0.
     */
    public static final void ContentSlot(Modifier modifier, Function1 onClick, Composer composer, int changed) {
        int i;
        composer.startRestartGroup(-932836462);
        if ((changed & 6) == 0) {
            i = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if ((changed & 0x30) == 0) {
            i |= composer.changedInstance(onClick) ? 32 : 16;
        }
        // 19 keeps bit 0 and the unchanged bits 2 and 16, so the test equals 18 only when both
        // parameters are marked unchanged and bit 0 is clear. For example, changed 0 with nothing
        // new gives 2 | 16 = 18, and shouldExecute receives false.
        if (ComposerHelper.shouldExecute(composer, i & 1, (i & 19) != 18)) {
            LoadingIndicator.place(composer, ClickableModifier.apply(modifier, onClick));
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart. Otherwise the ScopeUpdateAction holds
        // the same arguments and the original mask, so a recomposition can rerun this call on its
        // own.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScopeUpdateAction(modifier, onClick, changed, (byte) 1));
        }
    }

    public static final XorShiftRandom createRandom(long j) {
        int i = (int) j;
        int i2 = (int) (j >> 32);
        int i3 = ~i;
        XorShiftRandom xorShiftRandom = new XorShiftRandom();
        xorShiftRandom.s0 = i;
        xorShiftRandom.s1 = i2;
        xorShiftRandom.s2 = 0;
        xorShiftRandom.s3 = 0;
        xorShiftRandom.s4 = i3;
        // With j = 1 this gives s0 = 1, s1 = 0, s4 = ~1 = -2 and s5 = (1 << 10) ^ (0 >>> 4) =
        // 1024, before the 64 advances.
        xorShiftRandom.s5 = (i << 10) ^ (i2 >>> 4);
        if ((i | i2 | i3) == 0) {
            ArgumentChecks.fail("Initial state must have at least one non-zero element.");
            return null;
        }
        // Warm up the generator state
        for (int i4 = 0; i4 < 64; i4++) {
            xorShiftRandom.advance();
        }
        return xorShiftRandom;
    }

    /**
     * Draws a full-width bar whose background color depends on z. The bar holds a column with a
     * row of text and, only when z is false, an icon. It uses restart group 131067950 and the same
     * two-bit mask slots as ContentSlot: 4 or 2 for str and 32 or 16 for z.
     */
    public static final void showTitleWithIcon(String str, boolean z, Composer composer, int changed) {
        String text = str;
        int i;
        composer.startRestartGroup(131067950);
        // Unlike the z slot, str is always compared with the composer, and its bits are ORed over
        // whatever the caller put in that slot.
        i = changed | (composer.changed(str) ? 4 : 2);
        if ((changed & 48) == 0) {
            i |= composer.changed(z) ? 32 : 16;
        }
        if (ComposerHelper.shouldExecute(composer, i & 1, (i & 19) != 18)) {
            Modifier modifierBuilder = Modifier.Companion;
            Modifier fillMaxWidthSegmentedPaddingModifier = LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f);
            long color = ColorPacking.fromLong(z ? 4278221567L : 4286998256L);
            androidx.compose.ui.graphics.Shape shape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
            Modifier applyBackgroundAndPadding = PaddingModifiers.fill(fillMaxWidthSegmentedPaddingModifier, color, shape);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopCenter(), false);
            int hash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, applyBackgroundAndPadding);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            // While the composer is inserting, a new UI node is created; otherwise useNode reuses
            // the existing node. The ComposerHelper calls then set the node's measure policy,
            // composition locals, key hash and modifier, in that order. The column and the row
            // repeat this sequence.
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeSetter nodeSetter = ComposeKeys.SET_POLICY;
            ComposerHelper.update(composer, boxPolicy, nodeSetter);
            NodeSetter nodeSetter2 = ComposeKeys.SET_LOCALS;
            ComposerHelper.update(composer, locals, nodeSetter2);
            Integer num = hash;
            NodeSetter hashSetter = ComposeKeys.SET_HASH;
            ComposerHelper.update(composer, num, hashSetter);
            ComposerHelper.markNode(composer);
            NodeSetter nodeSetter3 = ComposeKeys.SET_MODIFIER;
            ComposerHelper.update(composer, boxModifier, nodeSetter3);
            androidx.compose.ui.Alignment.Horizontal sizeValue2 = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy column = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, sizeValue2, composer, 48);
            int hash2 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, column, nodeSetter);
            ComposerHelper.update(composer, locals2, nodeSetter2);
            ComposerHelper.set(composer, hash2, hashSetter);
            ComposerHelper.update(composer, columnModifier, nodeSetter3);
            LoadingIndicator.place(composer, LayoutModifiers.paddingVertical(modifierBuilder, 7.0f));
            androidx.compose.ui.layout.MeasurePolicy row = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
            int hash3 = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, row, nodeSetter);
            ComposerHelper.update(composer, locals3, nodeSetter2);
            ComposerHelper.set(composer, hash3, hashSetter);
            ComposerHelper.update(composer, rowModifier, nodeSetter3);
            long contentColor = Color2.CONTENT;
            // When str is null, NullChecks.groupString supplies the text. The non-null branch
            // opens and closes an empty group, so both branches leave a group here and slot
            // positions stay aligned across recompositions.
            if (str == null) {
                text = NullChecks.groupString(composer, 576885146, 2132017930, composer, false);
            } else {
                composer.startReplaceGroup(576884712);
                composer.endReplaceGroup();
            }
            TextComposables.text(text, null, contentColor, SpUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058);
            // Same pattern for the icon. z true leaves an empty group; z false places the
            // painter-based icon followed by a 4-unit horizontal padding element.
            if (z) {
                composer.startReplaceGroup(704105652);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(703750082);
                ImageComposable.icon(PainterResources.painter(2131232224, 0, composer), null, LayoutModifiers.paddingAllRounded(modifierBuilder, 22.0f), contentColor, composer, 3512, 0);
                LoadingIndicator.place(composer, LayoutModifiers.paddingHorizontalAll(modifierBuilder, 4.0f));
                composer.endReplaceGroup();
            }
            BuilderAppender.closeRowWithSpacer(composer, true, modifierBuilder, 7.0f, composer);
            // A full-width spacer, padded 12 vertically and clipped by ClipShapes.rounded(12, 12,
            // 0, 0, 12), is filled with the surface color of the ColorScheme2 read from
            // LOCAL_COLORS.
            androidx.compose.foundation.layout.SpacerKt.Spacer(PaddingModifiers.fill(BackgroundModifiers.clip(LayoutModifiers.paddingVertical(LayoutModifiers.fillMaxWidthFraction(modifierBuilder, 1.0f), 12.0f), ClipShapes.rounded(12.0f, 12.0f, 0.0f, 0.0f, 12)), ((ColorScheme2) composer.consume(ThemeDefaults.LOCAL_COLORS)).surface, shape), composer, 0);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TitleWithIconRestart captures str, z and the original mask so the function can be
            // rerun on its own.
            scope.updateScope(new TitleWithIconRestart(str, z, changed));
        }
    }

    public static final String randomRangeEmptyMessage(Number number, Number number2) {
        // For example, (5, 5) gives "Random range is empty: [5, 5).".
        return "Random range is empty: [" + number + ", " + number2 + ").";
    }

    /**
     * Null and the empty string give null. Any Number is narrowed with longValue, so 3.9 becomes
     * 3. Other non-String types go to Errors2.cannotConvert, and null is returned if that call
     * returns.
     */
    public static Long parseLongValue(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return Long.valueOf(((Number) value).longValue());
        }
        if (!(value instanceof String)) {
            Errors2.cannotConvert(value, " to long", "Cannot convert ");
            return null;
        }
        if (((CharSequence) value).length() == 0) {
            return null;
        }
        try {
            // Long.decode accepts a sign and the 0x, 0X, # or leading-zero octal prefixes; strings
            // it rejects fall through to the splitting below.
            return Long.decode((String) value);
        } catch (NumberFormatException e) {
            // Fall back to splitting off a two-digit hex suffix or a three-digit tail
            if (kotlin.text.a.s((String) value, "", false)) {
                // This branch splits only 18-character strings. All but the last two characters
                // are decoded and shifted left 8 bits, then ORed with the last two read as hex.
                // Any other length rethrows the original exception.
                if (((CharSequence) value).length() != 18) {
                    throw e;
                }
                int length = ((CharSequence) value).length() - 2;
                long head = Long.decode(((String) value).substring(0, length)).longValue();
                String hexTail = ((String) value).substring(length, ((CharSequence) value).length());
                RadixCheck.check(16);
                return Long.valueOf((head << 8) | Long.parseLong(hexTail, 16));
            }
            // Otherwise, strings of 19 or more characters are split before their last three
            // characters and rejoined as head * 1000 + tail, and long arithmetic wraps on
            // overflow. For 18446744073709551615, head 18446744073709551 times 1000 wraps to -616,
            // and adding 615 gives -1.
            if (((CharSequence) value).length() < 19) {
                throw e;
            }
            int length2 = ((CharSequence) value).length() - 3;
            long head2 = Long.decode(((String) value).substring(0, length2)).longValue();
            long tail = Long.decode(((String) value).substring(length2, ((CharSequence) value).length())).longValue();
            return Long.valueOf((head2 * 1000) + tail);
        }
    }

    /**
     * An empty range goes to ErrorThrower4.emptyRange, and 0 is returned if that call returns.
     */
    public static final int randomIntInRange(RandomBase random, IntRange range) {
        random.getClass();
        if (range.isEmpty()) {
            ErrorThrower4.emptyRange(range, "Cannot get random in empty range: ");
            return 0;
        }
        int last = range.getLast();
        int first = range.getFirst();
        // nextBetween receives one past the upper end, and that value cannot be formed when last
        // is Integer.MAX_VALUE. In that case the range is shifted down by one and the result back
        // up: 1..MAX_VALUE draws from (0, MAX_VALUE) and adds 1. Only the full int range falls
        // through to nextAny.
        return last < Integer.MAX_VALUE ? RandomDefaults.DEFAULT.nextBetween(first, last + 1) : first > Integer.MIN_VALUE ? RandomDefaults.DEFAULT.nextBetween(first - 1, last) + 1 : RandomDefaults.DEFAULT.nextAny();
    }

    /**
     * withPointerInput puts block in the first slot of the appended PointerElement, and
     * withGesture puts it in the second slot, leaving the other slot null.
     */
    public static final Modifier withPointerInput(Modifier modifier, Function1 block) {
        return modifier.chain(new PointerElement(block, null));
    }

    public static final Modifier withGesture(Modifier modifier, Function1 block) {
        return modifier.chain(new PointerElement(null, block));
    }

    public static void writeJsonFile(lwf jsonElement, File file) throws IOException {
        File parentFile = file.getParentFile();
        // Missing parent directories are created first, and a FileTask is thrown when mkdirs
        // fails.
        if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
            throw new FileTask(file, null, "Could not create parent dirs of file");
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                writeJsonStream(jsonElement, fileOutputStream);
            } catch (Throwable th) {
                ActorBuilder.closeAfterError(fileOutputStream, th);
                throw th;
            }
            fileOutputStream.close();
        } catch (IOException e) {
            throw new IOException("Could not serialize JSON document to " + file, e);
        }
    }

    /**
     * Writes obj as UTF-8 JSON through an 8192-character BufferedWriter and the ji9 writer's s0.
     * Closing the BufferedWriter also closes the OutputStreamWriter and the caller's stream.
     */
    public static void writeJsonStream(Object obj, OutputStream outputStream) throws IOException {
        try {
            Charset UTF_8 = Charsets.UTF_8;
            OutputStreamWriter writer = new OutputStreamWriter(outputStream, UTF_8);
            BufferedWriter bufferedWriter = new BufferedWriter(writer, 8192);
            try {
                ji9 jsonWriter = new ji9(bufferedWriter);
                try {
                    jsonWriter.s0(obj);
                } catch (Throwable th) {
                    ActorBuilder.closeAfterError(jsonWriter, th);
                    throw th;
                }
                jsonWriter.close();
            } catch (Throwable th) {
                ActorBuilder.closeAfterError(bufferedWriter, th);
                throw th;
            }
            bufferedWriter.close();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Serializes through toStream into a ByteArrayOutputStream and returns its bytes.
     * ByteArrayOutputStream.close has no effect, so the copied array is not affected by the
     * closing.
     */
    public static byte[] toJsonBytes(JsonSerializable2 jsonSerializable2) {
        try {
            byte[] byteArray;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                PrintWriter printWriter = new PrintWriter((OutputStream) byteArrayOutputStream);
                try {
                    ji9 jsonWriter = new ji9(printWriter);
                    try {
                        jsonSerializable2.toStream(jsonWriter);
                    } catch (Throwable th) {
                        ActorBuilder.closeAfterError(jsonWriter, th);
                        throw th;
                    }
                    jsonWriter.close();
                    byteArray = byteArrayOutputStream.toByteArray();
                } catch (Throwable th) {
                    ActorBuilder.closeAfterError(printWriter, th);
                    throw th;
                }
                printWriter.close();
            } catch (Throwable th) {
                ActorBuilder.closeAfterError(byteArrayOutputStream, th);
                throw th;
            }
            byteArrayOutputStream.close();
            return byteArray;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates with its own type and
        // stack trace, whether checked or not. The RuntimeException return type only lets callers
        // write throw rethrow(th), and the method never returns.
        throw (T) thrown;
    }
}
