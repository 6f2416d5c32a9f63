/*
 * Holds argument, state, null, empty-string and thread checks, each of which returns silently when
 * its condition holds and otherwise hands a message to a reporting helper. Alongside them are a
 * length-prefixed byte reader, a two-float packer, and a recursive test of a value against a fixed
 * type list. StyledText remembers an interaction source and a pressed flag and builds a clickable
 * modifier that differs for highlighted chips. It then emits one layout node holding its text,
 * coloured from the pressed flag. The checks keep no state and can be called in any order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.Modifier;

import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.nio.ByteBuffer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class Preconditions3 {

    /**
     * On false it reports errorMessage through Logger3.argumentError; this overload takes the
     * message first, unlike checkNotEmpty.
     */
    public static void checkArgument(String errorMessage, boolean isValid) {
        if (isValid) {
            return;
        }
        Logger3.argumentError(errorMessage);
    }

    /**
     * On false it calls CallbackDispatcher2.throwIllegalArgument without a message.
     */
    public static void checkState(boolean isValid) {
        if (isValid) {
            return;
        }
        CallbackDispatcher2.throwIllegalArgument();
    }

    public static void checkNotEmpty(String value, String errorMessage) {
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        Logger3.argumentError(errorMessage);
    }

    /**
     * On false it calls Allocator.fail without a message, a different reporter from the
     * message-first overload.
     */
    public static void checkArgument(boolean expression) {
        if (expression) {
            return;
        }
        Allocator.fail();
    }

    /**
     * Compares the calling thread's Looper with the handler's by identity; a thread without a
     * Looper gets null, always fails, and is named "null current looper" in the message.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper currentLooper = Looper.myLooper();
        if (currentLooper != handler.getLooper()) {
            String threadName = currentLooper != null ? currentLooper.getThread().getName()
                    : "null current looper";
            String expectedThreadName = handler.getLooper().getThread().getName();
            int length = String.valueOf(expectedThreadName).length();
            // 35 is the combined length of "Must be called on " (18) and " thread, but got " (17),
            // and the extra 1 fits the "." passed to Allocator.failWith; String.valueOf turns a
            // null name into "null".
            int capacity = String.valueOf(threadName).length() + (length + 35);
            StringBuilder builder = new StringBuilder(capacity + 1);
            TextAppender.appendAll("Must be called on ", expectedThreadName, " thread, but got ", threadName, builder);
            Allocator.failWith(builder, ".");
        }
    }

    public static void checkNotNull(Object reference) {
        if (reference != null) {
            return;
        }
        Errors2.nullPointer("null reference");
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and the message is fixed.
     */
    public static void checkNotEmpty(String value) {
        if (!TextUtils.isEmpty(value)) {
            return;
        }
        Logger3.argumentError("Given String is empty or null");
    }

    /**
     * The message is reported when the current Looper is the main Looper, that is, when called on
     * the main thread; all other threads pass.
     */
    public static void checkMainThread(String errorMessage) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger3.stateError(errorMessage);
        }
    }

    public static void checkNotNull(Object reference, String errorMessage) {
        if (reference != null)
            return;
        Errors2.nullPointer(errorMessage);
    }

    public static void checkState(String errorMessage, boolean expression) {
        if (expression) {
            return;
        }
        Logger3.stateError(errorMessage);
    }

    /**
     * Decodes a variable-length length prefix at the buffer's position and checks that it decoded
     * and claims no more bytes than remain. It then copies exactly that many bytes and leaves the
     * position just past them; a zero length gives an empty array.
     */
    public static byte[] readLengthPrefixedBytes(ByteBuffer buffer) {
        VarIntEncoder decoder = VarIntEncoder.read(buffer);
        BundleUtils.check(decoder.isValid(), new ErrorMessageSupplier((byte) 1));
        int payloadLength = decoder.length();
        BundleUtils.check(payloadLength <= buffer.remaining(), new ErrorMessageSupplier((byte) 1));
        byte[] payload = new byte[payloadLength];
        buffer.get(payload);
        return payload;
    }


    /**
     * first goes in the high 32 bits and second in the low 32, and raw bits keep NaN payloads. The
     * mask stops sign extension: -0f has bits 0x80000000, which would otherwise fill the high half
     * with ones. packFloats(1f, 0f) gives 0x3F80000000000000.
     */
    public static final long packFloats(float first, float second) {
        return (((long) Float.floatToRawIntBits(first)) << 32)
                | (Float.floatToRawIntBits(second) & 0xFFFFFFFFL);
    }

    /**
     * A PayloadSource passes only when its payload kind is one of three constants, and then only
     * if its embedded value is null or itself passes, checked recursively. Any other value fails
     * if it is both a ContentHolder and Serializable, even though Serializable is listed, and
     * otherwise passes when any SUPPORTED_TYPES entry accepts it. A top-level null matches no type
     * and returns false, while a null embedded value returns true.
     */
    public static final boolean isBundleSafe(Object value) {
        if (!(value instanceof PayloadSource)) {
            if (value instanceof ContentHolder && value instanceof Serializable) {
                return false;
            }
            for (Class typeCheck : SUPPORTED_TYPES) {
                if (typeCheck.isInstance(value))
                    return true;
            }
            return false;
        }
        PayloadSource reference = (PayloadSource) value;
        if (reference.getPayload() == ByteUtils.PRIMARY_KIND || reference.getPayload() == ByteUtils.SECONDARY_KIND ||
                reference.getPayload() == PlatformHelper.KIND_EIGHT) {
            Object embedded = reference.getValue();
            if (embedded == null)
                return true;
            return isBundleSafe(embedded);
        }
        return false;
    }

    /**
     * Tried in order with Class.isInstance, and the first match returns true, so reordering
     * changes only how soon a match is found.
     */
    public static final Class[] SUPPORTED_TYPES = {
            Serializable.class,
            Parcelable.class,
            String.class,
            SparseArray.class,
            Binder.class,
            Size.class,
            SizeF.class
    };

    // Clickable text chip; highlighted chips get a rounded background and both paddings.
    public static final void StyledText(
            final String text,
            Modifier modifier,
            final boolean isHighlighted,
            float horizontalPadding,
            float verticalPadding,
            long fontSize,
            final Function0 onClick,
            ji $composer,
            final int $changed,
            final int $default) {
        // Each parameter gets a bit field in $dirty: bits 1–2 text, 4–5 modifier, 7–8
        // isHighlighted, 10–11 horizontalPadding, 13–14 verticalPadding, 16–17 fontSize and 19–20
        // onClick. The higher bit means changed, the lower means unchanged, and both mark a
        // default; bits 1, 3, 4 and 5 of $default flag an omitted modifier, paddings and font
        // size.
        $composer.startRestartGroup(820081409);
        int $dirty = $changed;

        if (($changed & 0b110) == 0) {
            $dirty |= $composer.changed(text) ? 0b100 : 0b010;
        }

        // modifier, like onClick, is compared on every call without first checking whether
        // $changed already carries its bits.
        boolean $usesModifier = ($default & 0b10) != 0;
        if ($usesModifier) {
            $dirty |= 0b110000;
        } else {
            $dirty |= $composer.changed(modifier) ? 0b100000 : 0b10000;
        }

        if (($changed & 0b110000000) == 0) {
            $dirty |= $composer.changed(isHighlighted) ? 0b100000000 : 0b010000000;
        }

        boolean $usesHorizontalPadding = ($default & 0b1000) != 0;
        if ($usesHorizontalPadding) {
            $dirty |= 0b110000000000;
        } else if (($changed & 0b110000000000) == 0) {
            $dirty |= $composer.changed(horizontalPadding) ? 0b100000000000 : 0b010000000000;
        }

        boolean $usesVerticalPadding = ($default & 0b10000) != 0;
        if ($usesVerticalPadding) {
            $dirty |= 0b110000000000000;
        } else if (($changed & 0b110000000000000) == 0) {
            $dirty |= $composer.changed(verticalPadding) ? 0b100000000000000 : 0b010000000000000;
        }

        boolean $usesFontSize = ($default & 0b100000) != 0;
        if ($usesFontSize) {
            $dirty |= 0b110000000000000000;
        } else if (($changed & 0b110000000000000000) == 0) {
            $dirty |= $composer.changed(fontSize) ? 0b100000000000000000 : 0b010000000000000000;
        }

        $dirty |= $composer.changedInstance(onClick) ? 0b100000000000000000000 : 0b010000000000000000000;

        // 599187 is bit 0 plus the low bit of every field (1+2+16+128+1024+8192+65536+524288), and
        // the masked value equals 599186 only when bit 0 is clear and no field is flagged as only
        // changed.
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 599187) != 599186)) {

            // Defaults are applied only after the skip check: Modifier.Companion, 20f horizontal,
            // 6f vertical and 14 sp.
            if ($usesModifier) {
                modifier = Modifier.Companion;
            }
            if ($usesHorizontalPadding) {
                horizontalPadding = 20f;
            }
            if ($usesVerticalPadding) {
                verticalPadding = 6f;
            }
            if ($usesFontSize) {
                fontSize = SpUnits.sp(14);
            }

            // Three remembered slots follow in fixed order: the interaction source, a pressed
            // state starting at false, and the ChannelEffect that receives both.
            Object $rememberedInteractionSource$holder = $composer.rememberedValue();
            MutableInteractionSource interactionSource =
                    (MutableInteractionSource) ($rememberedInteractionSource$holder == ComposerConstants.EMPTY
                            ? MutableInteractionSource3.create($composer) : $rememberedInteractionSource$holder);

            Object isPressedHolder = $composer.rememberedValue();
            if (isPressedHolder == ComposerConstants.EMPTY) {
                isPressedHolder = StateFactory.mutable(Boolean.FALSE);
                $composer.updateRememberedValue(isPressedHolder);
            }
            MutableState isPressed = (MutableState) isPressedHolder;
            Object $effect$holder = $composer.rememberedValue();
            if ($effect$holder == ComposerConstants.EMPTY) {
                $effect$holder = new ChannelEffect(
                        interactionSource,
                        isPressed,
                        null,
                        (byte) 1
                );
                $composer.updateRememberedValue($effect$holder);
            }

            // interactionSource is passed as the key, with the remembered ChannelEffect as the
            // effect body.
            Effects.launched($composer, interactionSource, (Function2) $effect$holder);

            Modifier baseModifier;

            // The two branches use replace groups with different keys, so switching isHighlighted
            // does not reuse the other branch's remembered slots. Only the highlighted branch
            // clips to a 20f rounded shape and fills with the theme's accentBackground before the
            // click handler.
            if (isHighlighted) {
                $composer.startReplaceGroup(1271698000);

                Modifier innerModifier = BackgroundModifiers.background(
                        BackgroundModifiers.clip(
                                LayoutModifiers.alignVertical(
                                        LayoutModifiers.alignHorizontal(modifier),
                                        null,
                                        3
                                ),
                                ClipShapes.rounded(20f)
                        ),
                        ((ColorScheme2) $composer.consume(ThemeDefaults.defaultTheme)).accentBackground,
                        UrlActions.EMPTY_MARKER
                );

                // 3670016 covers onClick's field (bits 19–21) and 1048576 is its changed bit, so a
                // new onClick lambda rebuilds the remembered Function0Dispatcher.
                boolean invalidate = ($dirty & 3670016) == 1048576;
                Object onClickCaptured = $composer.rememberedValue();
                if (invalidate || onClickCaptured == ComposerConstants.EMPTY) {
                    onClickCaptured = new Function0Dispatcher(onClick, (byte) 10);
                    $composer.updateRememberedValue(onClickCaptured);
                }

                Modifier clickableModifier = ClickableModifiers.clickable(
                        innerModifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        (Function0) onClickCaptured,
                        28
                );

                // A 32f minimum height, with NaN passed for the width, is applied to the clickable
                // modifier before padding.
                baseModifier = PaddingModifiers.padding(
                        LayoutModifiers.minSize(
                                clickableModifier,
                                Float.NaN,
                                32f
                        ),
                        horizontalPadding,
                        verticalPadding
                );

                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(1272225248);

                Modifier innerModifier = LayoutModifiers.alignVertical(
                        LayoutModifiers.alignHorizontal(modifier),
                        null,
                        3
                );

                // Uses the same onClick check as the highlighted branch, but this dispatcher
                // carries tag 11 instead of 10.
                boolean invalidate = ($dirty & 3670016) == 1048576;
                Object onClickCaptured = $composer.rememberedValue();
                if (invalidate || onClickCaptured == ComposerConstants.EMPTY) {
                    onClickCaptured = new Function0Dispatcher(onClick, (byte) 11);
                    $composer.updateRememberedValue(onClickCaptured);
                }

                Modifier clickableModifier = ClickableModifiers.clickable(
                        innerModifier,
                        interactionSource,
                        null,
                        false,
                        null,
                        (Function0) onClickCaptured,
                        28
                );

                baseModifier = PaddingModifiers.padding(
                        LayoutModifiers.minSize(
                                clickableModifier,
                                Float.NaN,
                                32f
                        ),
                        verticalPadding,
                        verticalPadding
                );

                $composer.endReplaceGroup();
            }

            IntrinsicMeasurePolicy measurePolicy = TextFieldComposer.styleFor(ComposeEnumHelper.CENTER, false);

            int currentKey = Long.hashCode($composer.getCompoundKeyHash());
            nie localMap = $composer.getCurrentCompositionLocalMap();
            Modifier combinedModifier = ModifierApplier.rememberWrapped($composer, baseModifier);

            DefaultHolder.DEFAULT.getClass();

            // Emits one layout node, created when inserting and reused otherwise. Its measure
            // policy, composition locals, key hash and modifier are set in that order, then the
            // text child is composed inside it before endNode.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(NodeFactories.layoutNode);
            } else {
                $composer.useNode();
            }

            ComposerHelper.set($composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set($composer, localMap, ComposeKeys.SET_LOCALS);
            ComposerHelper.set($composer, currentKey, ComposeKeys.SET_KEY_HASH);
            ComposerHelper.applyKeyHash($composer);
            ComposerHelper.set($composer, combinedModifier, ComposeKeys.SET_MODIFIER);

            TextStyleFactory sharedStyle = new TextStyleFactory(3);

            long currentLineHeight = SpUnits.sp(16);
            long currentColor;
            // The colour follows isPressed: the theme's pressedText while true and primaryText
            // otherwise, each read inside its own keyed replace group.
            if ((Boolean) isPressed.getValue()) {
                $composer.startReplaceGroup(169537201);
                currentColor = ((ColorScheme2) $composer.consume(ThemeDefaults.defaultTheme)).pressedText;
            } else {
                $composer.startReplaceGroup(169538386);
                currentColor = ((ColorScheme2) $composer.consume(ThemeDefaults.defaultTheme)).primaryText;
            }
            $composer.endReplaceGroup();

            // Carries the chosen colour, fontSize and a 16 sp line height into the text call.
            DpSizeValue spanStyle = new DpSizeValue(
                    currentColor,
                    fontSize,
                    null,
                    0L,
                    0L,
                    null,
                    0,
                    currentLineHeight,
                    null,
                    16646140
            );

            // $dirty & 14 forwards only the text field (bits 1–3) to the text call.
            TextComposables.text(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    0L,
                    sharedStyle,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    spanStyle,
                    $composer,
                    $dirty & 14,
                    0,
                    65022
            );

            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }

        // When a restart scope exists it stores a ComposeFloatLambda with the arguments and the
        // original $changed and $default, so a recomposition fills the defaults in again.
        snf endMarker = $composer.endRestartGroup();
        if (endMarker != null) {
            endMarker.d = new ComposeFloatLambda(
                    text,
                    modifier,
                    isHighlighted,
                    horizontalPadding,
                    verticalPadding,
                    fontSize,
                    onClick,
                    $changed,
                    $default
            );
        }
    }
}
