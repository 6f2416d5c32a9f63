/*
 * Draws one cell of a Jetpack Compose grid from the cell scope, its index, the Composer and the
 * change flags. The kind byte picks one of two branches that differ only in their group keys, in
 * how they read the low half of the packed size, and in the byte handed to the ContentLambda6
 * click handler. Each branch derives vertical padding from that size, picks a background by index,
 * remembers a click handler, emits a centered layout node and fills it with an icon, a text label
 * or nothing.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda5 implements Function4 {
    /**
     * Chooses the branch in invoke: 0 takes the first case and every other value takes the default
     * branch.
     */
    public final byte kind;
    /**
     * Read in invoke as a PackedSize whose low 32 bits set each cell's vertical padding.
     */
    public final MutableState indexState;
    public final Context context;
    /**
     * Handed to each click handler, and checked with changed so that a new function instance
     * rebuilds the remembered handler.
     */
    public final Function0 onRetry;
    /**
     * Indexed by cell index for the label text, so it must hold an entry at every index drawn
     * other than 9 and 11.
     */
    public final List labels;
    /**
     * Used here only by being handed to each click handler.
     */
    public final MutableState progressState;

    public ContentLambda5(byte kind, MutableState indexState, MutableState progressState, Context context, List labels, Function0 onRetry) {
        this.kind = kind;
        this.indexState = indexState;
        this.progressState = progressState;
        this.context = context;
        this.labels = labels;
        this.onRetry = onRetry;
    }

    /**
     * The first argument is the grid scope, the second the boxed cell index, the third the
     * Composer and the fourth the change flags, whatever the parameter names say. Returns Unit
     * after emitting or skipping the cell.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object modifier, Object flags) {
        byte b = kind;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        androidx.compose.ui.graphics.Shape rectangle = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();
        // Despite its name this is the empty Modifier chain that the padding and background calls
        // build on.
        Modifier wrapContentSize = Modifier.Companion;
        ReadableState sizeState = this.indexState;
        switch (b) {
            case 0: {
                GridItemScope scope = (GridItemScope) p1;
                int index = (Integer) p2;
                Composer localComposer = (Composer) modifier;
                int changed = (Integer) flags;
                // Only a null check on the scope.
                scope.getClass();
                // Mask 48 covers the two change bits of the index; when neither is set the
                // composer is asked, and 32 marks changed, 16 unchanged. For example, flags 0 with
                // a new index become 32.
                if ((changed & 48) == 0) {
                    changed |= localComposer.changedInt(index) ? 32 : 16;
                }
                // The third argument is false only when bits 1, 16 and 128 masked by 145 equal
                // exactly 144; when shouldExecute returns false, skipToGroupEnd below keeps the
                // cell's last output.
                if (ComposerHelper.shouldExecute(localComposer, changed & 1, (changed & 145) != 144)) {
                    androidx.compose.ui.Alignment localIntCompanionObject = androidx.compose.ui.Alignment.Companion.getCenter();
                    // Opens a group closed after the click modifier, so the remembered handler
                    // keeps a stable slot.
                    localComposer.startReplaceGroup(-2124019212);
                    // the low half of the packed size holds the float bits
                    float pixelsFromLong = Float.intBitsToFloat((int) (KeyDerivation.lowBits(((PackedSize) sizeState.getValue()).value) & 0xFFFFFFFFL));
                    Context context = this.context;
                    // Vertical padding is a quarter of what remains after subtracting
                    // dpValue(context, 40) from the size, then passed through dpToPx; a low half
                    // of 440 with dpValue giving 40 hands 100 to dpToPx. The result is padded with
                    // ClipShapes.dp(8).
                    Modifier padded = BackgroundModifiers.padded(
                            LayoutModifiers.paddingVertical(wrapContentSize,
                                    ActivityNavigator.dpToPx(context, (pixelsFromLong - ActivityNavigator.dpValue(context, 40.0F)) / 4.0F)),
                            ClipShapes.dp(8.0F));
                    long color;
                    // Cell 9 gets a transparent background, cell 11 the theme's disabledColor and
                    // every other cell its dimmedColor; each case opens its own replace group so
                    // the composer can tell which one ran.
                    if (index != 9) {
                        if (index != 11) {
                            localComposer.startReplaceGroup(-2124024901);
                            color = ((ColorScheme2) localComposer.consume(ThemeDefaults.defaultTheme)).dimmedColor;
                            localComposer.endReplaceGroup();
                        } else {
                            localComposer.startReplaceGroup(-2124030113);
                            color = ((ColorScheme2) localComposer.consume(ThemeDefaults.defaultTheme)).disabledColor;
                            localComposer.endReplaceGroup();
                        }
                    } else {
                        localComposer.startReplaceGroup(-2124027748);
                        localComposer.endReplaceGroup();
                        color = ColorPacking.Transparent;
                    }
                    Modifier background = PaddingModifiers.background(padded, color, rectangle);

                    // Bit 32 under mask 112 means the index changed; a changed context or onRetry
                    // also forces a new handler.
                    boolean changed2 = localComposer.changedInstance(context) | (changed & 112) == 32;
                    Function0 onRetry = this.onRetry;
                    changed2 |= localComposer.changed(onRetry);
                    Object rememberedValue = localComposer.rememberedValue();
                    List labels = this.labels;
                    // rebuild the click handler only when its inputs changed
                    if (changed2 || rememberedValue == empty) {
                        // The handler gets the context, index, labels, onRetry and progressState
                        // plus byte 0; the default branch passes 1.
                        rememberedValue = new ContentLambda6(context, index, labels, onRetry, progressState, (byte) 0);
                        localComposer.updateRememberedValue(rememberedValue);
                    }
                    // The background modifier becomes clickable with the remembered handler as its
                    // action.
                    Modifier clickable = ClickableModifiers.clickable(background, false, null, null, (Function0) rememberedValue, 15);
                    localComposer.endReplaceGroup();

                    // The centered measure policy, the composite key hash, the composition locals
                    // and the materialized modifier are gathered first because they are written
                    // into the node below.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(localIntCompanionObject, false);
                    int hash = Long.hashCode(localComposer.compositeKeyHash);
                    CompositionLocalMap compositionContext = localComposer.getCompositionContext();
                    Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(localComposer, clickable);

                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // A new node is built from nodeFactory only while the composer is inserting;
                    // later passes reuse the existing node.
                    localComposer.startReusableNode();
                    if (localComposer.getInserting()) {
                        localComposer.createNode(nodeFactory);
                    } else {
                        localComposer.useNode();
                    }

                    // Writes the measure policy, composition locals and key hash into the node,
                    // then the modifier after ComposerHelper.endNode; the children below are
                    // emitted before localComposer.endNode closes the node.
                    ComposerHelper.set(localComposer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
                    ComposerHelper.set(localComposer, compositionContext, ComposeKeys.SET_COMPOSITION_CONTEXT);
                    ComposerHelper.set(localComposer, hash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerHelper.endNode(localComposer);
                    ComposerHelper.set(localComposer, composed, ComposeKeys.SET_MODIFIER);

                    // cell 11 shows an icon, cell 9 stays empty, the others show their label
                    if (index == 11) {
                        localComposer.startReplaceGroup(1893404423);
                        // The icon is loaded from a drawable resource id and drawn through
                        // drawStyledBlock$default, with the other arguments left null or zero.
                        ByteStyleHolder.drawStyledBlock$default(
                                PainterResources.painterResource(2131231747, 0, localComposer),
                                null,
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                localComposer,
                                56,
                                124
                        );
                        localComposer.endReplaceGroup();
                    } else if (index != 9) {
                        localComposer.startReplaceGroup(1893758846);
                        // List.get throws IndexOutOfBoundsException when labels has no entry at
                        // this index.
                        String cardTitle = (String) labels.get(index);
                        long sp = SpUnits.sp(24);
                        // The label is drawn at 24 sp in the theme's textColor with
                        // TextAlignment(3).
                        TextComposables.text(
                                cardTitle,
                                null,
                                ((ColorScheme2) localComposer.consume(ThemeDefaults.defaultTheme)).textColor,
                                sp,
                                null,
                                null,
                                0L,
                                new TextAlignment(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                localComposer,
                                3072,
                                0,
                                130546
                        );
                        localComposer.endReplaceGroup();
                    } else {
                        // Cell 9 opens and closes an empty group, so it has no children.
                        localComposer.startReplaceGroup(1894116555);
                        localComposer.endReplaceGroup();
                    }

                    localComposer.endNode();
                } else {
                    // Skipping leaves the cell exactly as it was last composed.
                    localComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here and runs the same steps as case 0 with its own
            // group keys.
            default: {
                GridItemScope scope = (GridItemScope) p1;
                int index = (Integer) p2;
                Composer localComposer = (Composer) modifier;
                int changed = (Integer) flags;
                scope.getClass();
                if ((changed & 48) == 0) {
                    changed |= localComposer.changedInt(index) ? 32 : 16;
                }
                if (ComposerHelper.shouldExecute(localComposer, changed & 1, (changed & 145) != 144)) {
                    androidx.compose.ui.Alignment localIntCompanionObject = androidx.compose.ui.Alignment.Companion.getCenter();
                    localComposer.startReplaceGroup(-1689754331);
                    // the low half of the packed size holds an int
                    float pixelsFromLong = (int) (((PackedSize) sizeState.getValue()).value & 0xFFFFFFFFL);
                    Context context = this.context;
                    Modifier padded = BackgroundModifiers.padded(
                            LayoutModifiers.paddingVertical(wrapContentSize,
                                    ActivityNavigator.dpToPx(context, (pixelsFromLong - ActivityNavigator.dpValue(context, 40.0F)) / 4.0F)),
                            ClipShapes.dp(8.0F));
                    long color;
                    if (index != 9) {
                        if (index != 11) {
                            localComposer.startReplaceGroup(-1689760020);
                            color = ((ColorScheme2) localComposer.consume(ThemeDefaults.defaultTheme)).dimmedColor;
                            localComposer.endReplaceGroup();
                        } else {
                            localComposer.startReplaceGroup(-1689765232);
                            color = ((ColorScheme2) localComposer.consume(ThemeDefaults.defaultTheme)).disabledColor;
                            localComposer.endReplaceGroup();
                        }
                    } else {
                        localComposer.startReplaceGroup(-1689762867);
                        localComposer.endReplaceGroup();
                        color = ColorPacking.Transparent;
                    }
                    Modifier background = PaddingModifiers.background(padded, color, rectangle);

                    boolean changed2 = localComposer.changedInstance(context) | (changed & 112) == 32;
                    Function0 onRetry = this.onRetry;
                    changed2 |= localComposer.changed(onRetry);
                    Object rememberedValue = localComposer.rememberedValue();
                    List labels = this.labels;
                    // rebuild the click handler only when its inputs changed
                    if (changed2 || rememberedValue == empty) {
                        // Same handler inputs as case 0, but with byte 1.
                        rememberedValue = new ContentLambda6(context, index, labels, onRetry, progressState, (byte) 1);
                        localComposer.updateRememberedValue(rememberedValue);
                    }
                    Modifier clickable = ClickableModifiers.clickable(background, false, null, null, (Function0) rememberedValue, 15);
                    localComposer.endReplaceGroup();

                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(localIntCompanionObject, false);
                    int hash = Long.hashCode(localComposer.compositeKeyHash);
                    CompositionLocalMap compositionContext = localComposer.getCompositionContext();
                    Modifier composed = androidx.compose.ui.ComposedModifierKt.materializeModifier(localComposer, clickable);

                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    localComposer.startReusableNode();
                    if (localComposer.getInserting()) {
                        localComposer.createNode(nodeFactory);
                    } else {
                        localComposer.useNode();
                    }

                    ComposerHelper.set(localComposer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
                    ComposerHelper.set(localComposer, compositionContext, ComposeKeys.SET_COMPOSITION_CONTEXT);
                    ComposerHelper.set(localComposer, hash, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerHelper.endNode(localComposer);
                    ComposerHelper.set(localComposer, composed, ComposeKeys.SET_MODIFIER);

                    // cell 11 shows an icon, cell 9 stays empty, the others show their label
                    if (index == 11) {
                        localComposer.startReplaceGroup(-476623774);
                        ByteStyleHolder.drawStyledBlock$default(
                                PainterResources.painterResource(2131231747, 0, localComposer),
                                null,
                                null,
                                null,
                                null,
                                0.0f,
                                null,
                                localComposer,
                                56,
                                124
                        );
                        localComposer.endReplaceGroup();
                    } else if (index != 9) {
                        localComposer.startReplaceGroup(-476269351);
                        // As in case 0, labels must have an entry at this index.
                        String cardTitle = (String) labels.get(index);
                        long sp = SpUnits.sp(24);
                        TextComposables.text(
                                cardTitle,
                                null,
                                ((ColorScheme2) localComposer.consume(ThemeDefaults.defaultTheme)).textColor,
                                sp,
                                null,
                                null,
                                0L,
                                new TextAlignment(3),
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                localComposer,
                                3072,
                                0,
                                130546
                        );
                        localComposer.endReplaceGroup();
                    } else {
                        localComposer.startReplaceGroup(-475911642);
                        localComposer.endReplaceGroup();
                    }

                    localComposer.endNode();
                } else {
                    localComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
