/*
 * Groups abstract asynchronous loading operations with stateless static helpers. The helpers are a
 * composable that shows a bitmap card over a dimmed full-screen backdrop, spring styles with a
 * modifier wrapper, a SHA-1 fingerprint of a Digestible, and a readable name for a numeric state
 * code. The composable follows the restart-group pattern. It records which arguments changed in
 * one bitmask and skips its body when nothing relevant changed. It also caches its callbacks in
 * remembered slots and registers a BitmapDrawer so it can be rerun with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.foundation.interaction.InteractionSource;

import kotlin.coroutines.Continuation;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.InputEvent;

import java.io.BufferedOutputStream;
import java.security.DigestOutputStream;
import java.security.MessageDigest;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ImageRequest {

    /**
     * Each abstract operation takes a trailing Continuation and returns Object, so implementations
     * are Kotlin suspending calls.
     */
    public abstract Object prefetch(Continuation continuation);

    public abstract Object loadFromUri(Uri uri, InputEvent inputEvent, Continuation continuation);

    public abstract Object loadUri(Uri uri, Continuation continuation);

    /* @Composable */
    public static final void drawBitmap(Bitmap bitmap, String str, TransferInfo downloadStyleInfo, boolean z, Function0 function0, ContentSlot contentSlot, SlotModifier slotModifier, SlotModifier slotModifier2, Composer composer, int i) {
        // getClass() on each reference argument throws NullPointerException up front for a null
        // argument. z is a primitive and needs no check.
        bitmap.getClass();
        str.getClass();
        downloadStyleInfo.getClass();
        function0.getClass();
        contentSlot.getClass();
        slotModifier.getClass();
        slotModifier2.getClass();
        composer.startRestartGroup(360503319);
        // Builds the change mask. Each argument has its own bit group, set to the higher value
        // when the composer reports a change and the lower one otherwise, and the caller's flags
        // in i are added in. A changed function0 contributes 16384 and an unchanged one
        // contributes 8192.
        int i2 = (composer.changedInstance(bitmap) ? 4 : 2) | i | (composer.changed(str) ? 32 : 16) | (composer.changedInstance(downloadStyleInfo) ? 256 : 128) | (composer.changed(z) ? 2048 : 1024) | (composer.changedInstance(function0) ? 16384 : 8192) | (composer.changedInstance(contentSlot) ? 131072 : 65536) | (composer.changedInstance(slotModifier) ? 1048576 : 524288) | (composer.changedInstance(slotModifier2) ? 8388608 : 4194304);
        // When shouldExecute declines, skipToGroupEnd keeps the previously emitted content instead
        // of running the body.
        if (ComposerHelper.shouldExecute(composer, i2 & 1, (i2 & 4793491) != 4793490)) {
            Object stateValue = composer.rememberedValue();
            EmptyMarker empty = MX1Analytics.EMPTY;
            // The first composition finds the EMPTY marker and stores a new state holding
            // PackedSize(0L). Later compositions get the same state object back, so anything
            // written into it survives recomposition.
            if (stateValue == empty) {
                stateValue = StateFactory.mutableStateOf(new PackedSize(0L));
                composer.updateRememberedValue(stateValue);
            }
            MutableState mutableState = (MutableState) stateValue;
            long scrimColor = ColorPacking.colorOf(3003121664L);
            Modifier base = Modifier.Companion;
            Measurer measurer = Measurers.DEFAULT;
            // The backdrop is a scrimColor fill over the whole box, and the click handler below
            // attaches to it.
            Modifier scrim = PaddingModifiers.background(base, scrimColor, measurer);
            Object sourceValue = composer.rememberedValue();
            InteractionSource source = (InteractionSource) (sourceValue == empty ? BuilderFinisher.newInteractionSource(composer) : sourceValue);
            // Keeps function0's bit group, which equals 16384 only when function0 changed. That
            // value forces the three function0 callbacks below to be rebuilt instead of reused.
            int clickFlags = i2 & 0xe000;
            int dismissChanged = clickFlags == 16384 ? 1 : 0;
            Object dismissValue = composer.rememberedValue();
            // The dismiss callback is rebuilt on first composition or when function0 changed, and
            // is stored so later compositions pass the same object.
            if (dismissChanged != 0 || dismissValue == empty) {
                dismissValue = new LambdaHolder(function0, (byte) 6);
                composer.updateRememberedValue(dismissValue);
            }
            // Clicking anywhere on the backdrop invokes the remembered callback built from
            // function0.
            Modifier clickable = ClickableModifiers.clickable(scrim, source, null, false, null, (Function0) dismissValue, 28);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            LocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickable);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // Emits the box node. A new node is created while inserting and the existing one is
            // reused otherwise. Its policy, locals, key hash and modifier are then written in that
            // order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, boxPolicy, setPolicy);
            NodeSetter setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, locals, setLocals);
            Integer boxedKeyHash = Integer.valueOf(keyHash);
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(composer, boxedKeyHash, setKeyHash);
            ComposerHelper.prepare(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, boxModifier, setModifier);
            int backChanged = clickFlags == 16384 ? 1 : 0;
            Object backValue = composer.rememberedValue();
            if (backChanged != 0 || backValue == empty) {
                backValue = new LambdaHolder(function0, (byte) 7);
                composer.updateRememberedValue(backValue);
            }
            // BackHandlerEffect gets its own remembered callback wrapping function0, rebuilt under
            // the same rule as the dismiss callback.
            Hkdf.BackHandlerEffect(false, (Function0) backValue, composer, 0, 1);
            // The column spans the full width, is padded by 20 and is aligned through
            // TriggerFactory with CONTENT_ALIGNMENT.
            Modifier columnBase = ColorPacking.padding(LayoutModifiers.alignVertical(LayoutModifiers.fillMaxWidthFraction(base, 1.0f), null, 3), 20.0f);
            AlignmentBias alignment = ComposeEnumHelper.CONTENT_ALIGNMENT;
            Modifier aligned = TriggerFactory.INSTANCE.applyTrigger(columnBase, alignment);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            LocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, aligned);
            // The column node is emitted inside the box with the same constructor and setters, but
            // carries its own policy, locals, key hash and modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setPolicy);
            ComposerHelper.set(composer, columnLocals, setLocals);
            ComposerHelper.set(composer, columnKeyHash, setKeyHash);
            ComposerHelper.set(composer, columnModifier, setModifier);
            Modifier clipped = BackgroundModifiers.clip(base, ClipShapes.rounded(8.0f));
            long cardColor = Color2.DEFAULT_COLOR;
            Modifier card = LayoutModifiers.alignVertical(PaddingModifiers.background(clipped, cardColor, measurer), null, 3);
            Object layoutValue = composer.rememberedValue();
            if (layoutValue == empty) {
                // Created once and never rebuilt, because its only input is the remembered
                // mutableState, whose identity never changes.
                layoutValue = new FieldHolder(mutableState, (byte) 3);
                composer.updateRememberedValue(layoutValue);
            }
            // The card's onLayout callback is given the remembered state, which the action row
            // callbacks below also hold.
            Modifier measured = ModifierWrappers.onLayout(card, (Function1) layoutValue);
            int previewChanged = clickFlags == 16384 ? 1 : 0;
            Object previewValue = composer.rememberedValue();
            if (previewChanged != 0 || previewValue == empty) {
                previewValue = new LambdaHolder(function0, (byte) 8);
                composer.updateRememberedValue(previewValue);
            }
            Function0 onPreviewClick = (Function0) previewValue;
            // Shifting left by three moves every three-bit group one parameter slot along, because
            // BitmapCard.draw takes the measured modifier first. For example, a changed bitmap's 4
            // becomes 32. The fixed bit 0x1000 is then added in downloadStyleInfo's group.
            int shifted = i2 << 3;
            BitmapCard.draw(measured, bitmap, str, downloadStyleInfo, z, onPreviewClick, composer, shifted & 0x3f0 | 0x1000 | shifted & 0x1c00 | shifted & 0xe000);
            // A spacer 12 high separates the card from the action row.
            LoadingIndicator.spacer(composer, LayoutModifiers.height(base, 12.0f));
            Modifier actions = ColorPacking.padding(PaddingModifiers.background(BackgroundModifiers.clip(base, ClipShapes.rounded(8.0f)), cardColor, measurer), 16.0f);
            // Masks slotModifier2's bit group, where 8388608 means it changed and its end callback
            // must be rebuilt. The start callback below applies the same rule to slotModifier with
            // 1048576.
            int endChanged = (i2 & 0x1c00000) == 8388608 ? 1 : 0;
            Object endValue = composer.rememberedValue();
            if (endChanged != 0 || endValue == empty) {
                endValue = new PinChangeLambda(slotModifier2, mutableState, (byte) 11);
                composer.updateRememberedValue(endValue);
            }
            Function1 onEnd = (Function1) endValue;
            int startChanged = (i2 & 0x380000) == 1048576 ? 1 : 0;
            Object startValue = composer.rememberedValue();
            if (startChanged != 0 || startValue == empty) {
                startValue = new PinChangeLambda(slotModifier, mutableState, (byte) 12);
                composer.updateRememberedValue(startValue);
            }
            // Shifting right by nine moves contentSlot's group into the third parameter slot of
            // ActionRow.draw. A changed contentSlot's 131072 becomes 256.
            ActionRow.draw(actions, onEnd, contentSlot, (Function1) startValue, composer, i2 >> 9 & 0x380);
            // Closes the column node and then the box node, mirroring the two startReusableNode
            // calls above.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope u = composer.endRestartGroup();
        if (u != null) {
            // When the composer returns a scope, it gets a BitmapDrawer holding all the original
            // arguments and the caller's flags i, so a later recomposition can call this function
            // again with the same inputs.
            u.updateScope(new BitmapDrawer(bitmap, str, downloadStyleInfo, z, function0, contentSlot, slotModifier, slotModifier2, i));
        }
    }

    /**
     * The three spring styles differ only in the byte passed to SpringSpec.
     */
    public static final SpringSpec  DEFAULT_STYLE = new SpringSpec((byte) 6);

    public static final SpringSpec HOVER_STYLE = new SpringSpec((byte) 7);

    public static final SpringSpec PRESSED_STYLE = new SpringSpec((byte) 8);

    /**
     * Attaches HOVER_STYLE to the modifier through applyModifier.
     */
    public static final Modifier applyDefault(Modifier d) {
        return applyModifier(d, HOVER_STYLE);
    }

    public static final Modifier applyModifier(Modifier modifier, Function1 function1) {
        // then appends the style after the existing elements, so it sits at the end of the
        // modifier chain.
        return modifier.then(new FunctionModifier(function1));
    }

    public static String sha1Of(Digestible digestible)  {
        Throwable th;
        try {
            NopResultAggregator companion = AsyncResult.COMPANION;
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            StringBuilder sb = new StringBuilder("sha1 ");
            // Bytes written here go into the digest and are then dropped by the null stream, so
            // the only output is the hash.
            DigestOutputStream outputStream = new DigestOutputStream(new NullOutputStream(), digest);
            try {
                BufferedOutputStream output = new BufferedOutputStream(outputStream, 8192);
                try {
                    output.write(digestible.toByteArray());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable cause) {
                    // On failure the stream is closed with the cause attached, and the cause is
                    // rethrown to the outer catch.
                    ActorBuilder.closeFinally(output, cause);
                    throw cause;
                }
                // Closing the buffered stream flushes any bytes it still holds into the digest
                // stream. That must happen before digest() is called below.
                output.close();
                byte[] mdbytes = digest.digest();
                // Each digest byte becomes two lowercase hex digits, giving "sha1 " followed by 40
                // characters. A byte of -1 prints as ff and a byte of 10 prints as 0a.
                for (byte b : mdbytes) {
                    String output2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
                    sb.append(output2);

                }
                Unit done = Unit.INSTANCE;
            } catch (Throwable cause) {
                ActorBuilder.closeFinally(outputStream, cause);
                throw cause;
            }
            outputStream.close();

            return sb.toString();
        } catch (Throwable th2) {
            // Any throwable from digest setup, writing or closing ends up here. The rest of the
            // method ends in a null return, and Assertions2.fail is called only if the wrapped
            // failure gives back no exception.
            th = th2;
        }
        NopResultAggregator companion = AsyncResult.COMPANION;
        Object read = AsyncResult.exceptionOrNull(new FailureResult(th));
        if (read == null) {
            Assertions2.fail();
            return null;
        }

        return null;
    }

    /**
     * Turns a state code from 0 to 8 into its name. Any other value is reported through
     * Logger3.fail with the code, and null is returned.
     */
    public static String stateName(int i) {
        switch (i) {
            case 0:
                return "NOT_STARTED";
            case 1:
                return "STARTED";
            case 2:
                return "REDIRECT_RECEIVED";
            case 3:
                return "AWAITING_FOLLOW_REDIRECT";
            case 4:
                return "AWAITING_READ";
            case 5:
                return "READING";
            case 6:
                return "ERROR";
            case 7:
                return "COMPLETE";
            case 8:
                return "CANCELLED";
            default:
                Logger3.fail(HashCombiner.concat(i, "Unknown state "));
                return null;
        }
    }
}
