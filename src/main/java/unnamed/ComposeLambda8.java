/*
 * Three-argument composable lambda that holds one Function0 action and uses kind to choose which
 * piece of UI to build with it. Kind 0 returns a Modifier made clickable with the action. Every
 * other kind emits content into the Composer given as the second argument and returns Unit. For
 * those kinds, the third argument is an integer of flag bits: its bits go to
 * ComposerHelper.shouldExecute, and the branch calls skipToGroupEnd when told not to run. The
 * action is the only state shared by the branches, and each branch routes its click, toggle or
 * button callback to it.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeLambda8 implements TriFunction {
    /**
     * Selects the branch in invoke; values 0 to 9 have their own case, and any other byte,
     * negative ones included, takes the default branch.
     */
    public final byte kind;
    /**
     * Final, so every branch of every invocation sees the same callback.
     */
    public final Function0 action;

    public ComposeLambda8(Function0 function0, byte b) {
        this.kind = b;
        this.action = function0;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // Kind 0 works as a modifier factory and, unlike the other kinds, makes no skip
                // check on its integer argument; it always returns a Modifier.
                Modifier modifier22 = (Modifier) obj;
                Composer composer = (Composer) obj2;
                ((Integer) obj3).intValue();
                modifier22.getClass();
                // The replaceable group brackets the remembered slots below; slots are matched by
                // position, so adding, removing or reordering a read would shift which stored
                // value each read gets.
                composer.startReplaceableGroup(-582056354);
                Object rememberedValue = composer.rememberedValue();
                // The ClickAction is created only while the slot still holds the Utf8.Empty
                // sentinel, so later calls reuse the same wrapper.
                if (rememberedValue == Utf8.Empty) {
                    rememberedValue = new ClickAction(this.action);
                    composer.updateRememberedValue(rememberedValue);
                }
                ClickAction clickAction = (ClickAction) rememberedValue;
                Object rememberedValue2 = composer.rememberedValue();
                Object obj4 = rememberedValue2;
                // The interaction source for the clickable comes from the second slot and is
                // created through BuilderFinisher.createEventChannel when that slot is empty.
                if (rememberedValue2 == Utf8.Empty) {
                    obj4 = BuilderFinisher.createEventChannel(composer);
                }
                MutableInteractionSource eventChannel = (MutableInteractionSource) obj4;
                // composer.changed consumes a slot of its own, so it must stay before the third
                // rememberedValue read. When the ClickAction differs from the one seen last time,
                // or on the first run, a fresh onClick reference bound to it is stored, so the
                // handler never targets an old wrapper.
                boolean changed = composer.changed(clickAction);
                Object rememberedValue3 = composer.rememberedValue();
                Object obj5 = rememberedValue3;
                if (changed || rememberedValue3 == Utf8.Empty) {
                    LambdaDispatcher2 lambdaDispatcher2 = new LambdaDispatcher2(0, clickAction, ClickAction.class, "onClick", "onClick()V", 0, (byte) 0);
                    composer.updateRememberedValue(lambdaDispatcher2);
                    obj5 = lambdaDispatcher2;
                }
                // Returns the caller's modifier extended with click handling that runs the stored
                // onClick reference and uses the remembered interaction source.
                Modifier clickable = ClickableModifiers.clickable(modifier22, eventChannel, null, false, null, (Function0) obj5, 28);
                // Closes the group opened by startReplaceableGroup; it must run before the return
                // on this path.
                composer.endReplaceGroup();
                return clickable;
            case 1:
                SheetScope sheetScope3 = (SheetScope) obj;
                Composer composer1 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                sheetScope3.getClass();
                // With flags 16 the second argument is false, since 16 & 17 is 16; with 0 or 17 it
                // is true. Together with the low bit, shouldExecute decides between emitting and
                // calling skipToGroupEnd.
                if (ComposerHelper.shouldExecute(composer1, intValue8 & 1, (intValue8 & 17) != 16)) {
                    // Hands the action straight to the toggle with SheetButtonContent.LABEL,
                    // whereas kinds 7 to 9 and the default wrap it first.
                    ToggleComposables.TpSlToggle(this.action, null, false, SheetButtonContent.LABEL, composer1, 24576, 14);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ReceiverHolder receiverHolder = (ReceiverHolder) obj;
                Composer composer2 = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                receiverHolder.getClass();
                // Kinds 2 and 3 differ only in the two resource ids given to Icon; both pass the
                // action as its last argument.
                if (ComposerHelper.shouldExecute(composer2, intValue & 1, (intValue & 17) != 16)) {
                    IconComposables.Icon(2131231733, 2132017774, 0, composer2, this.action);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                ReceiverHolder receiverHolder2 = (ReceiverHolder) obj;
                Composer composer3 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                receiverHolder2.getClass();
                if (ComposerHelper.shouldExecute(composer3, intValue2 & 1, (intValue2 & 17) != 16)) {
                    IconComposables.Icon(2131231732, 2132017165, 0, composer3, this.action);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ReceiverHolder receiverHolder3 = (ReceiverHolder) obj;
                Composer composer4 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                receiverHolder3.getClass();
                if (ComposerHelper.shouldExecute(composer4, intValue3 & 1, (intValue3 & 17) != 16)) {
                    // Builds a row node by hand with a full-width modifier and a padding step
                    // given 20, using ArrangementTop.CENTER and vertical centering for its
                    // children.
                    Modifier padding = ColorPacking.padding(LayoutModifiers.fillMaxWidthFraction(Modifier.Companion, 1.0f), 20.0f, 0.0f, 2);
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy provide = RowLayoutProvider.provide(ArrangementTop.CENTER, rowAlignment, composer4, 54);
                    // Key hash, composition locals and the materialized modifier are taken from
                    // the composer before startNode, then written into the node by the set calls
                    // below.
                    int hashCode = composer4.getCompoundKeyHash();
                    CompositionLocalMap compositionContext = composer4.getCurrentCompositionLocalMap();
                    Modifier rememberWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer4, padding);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // Node emission keeps a fixed order: start the node, create it while the
                    // composer is inserting or reuse the existing one otherwise, then set measure
                    // policy, composition locals and key hash, and set the modifier before any
                    // child is emitted.
                    composer4.startNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer4.useNode();
                    }
                    ComposerHelper.set(composer4, provide, ComposeKeys.SET_MEASURE_POLICY);
                    ComposerHelper.set(composer4, compositionContext, ComposeKeys.SET_COMPOSITION_CONTEXT);
                    ComposerHelper.set(composer4, Integer.valueOf(hashCode), ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerHelper.endNode(composer4);
                    ComposerHelper.set(composer4, rememberWrapped, ComposeKeys.SET_MODIFIER);
                    // The row's children are a label text at 14 sp in the onSurface color and a
                    // toggle of height 32 bound to the action with PromptButtonContent.LABEL.
                    String string = StringResources.string(2132017975, composer4);
                    // Colors are read from ThemeDefaults.defaultTheme through consume at each use,
                    // so they follow the theme the composition provides.
                    long onSurfaceColor = ((ColorScheme2) composer4.consume(ThemeDefaults.defaultTheme)).onSurfaceColor;
                    long sp = SpUnits.toSp(14);
                    Modifier modifierBuilder = Modifier.Companion;
                    TextComposables.Text(string, ColorPacking.padding(modifierBuilder, 0.0f, 16.0f, 1), onSurfaceColor, sp, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 3120, 0, 131056);
                    ToggleComposables.TpSlToggle(this.action, LayoutModifiers.height(modifierBuilder, 32.0f), false, PromptButtonContent.LABEL, composer4, 24624, 12);
                    // Closes the row node opened by startNode, after both children have been
                    // emitted.
                    composer4.endNode();
                    return Unit.INSTANCE;
                }
                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 5:
                ColumnScope2 columnScope2 = (ColumnScope2) obj;
                Composer composer5 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                columnScope2.getClass();
                // Kind 5 emits a horizontally centered column holding, in order: a spacer, an
                // image, a bold title, a subtitle, three numbered rows, a flexible spacer, a
                // full-width button and a bottom spacer.
                if (ComposerHelper.shouldExecute(composer5, intValue4 & 1, (intValue4 & 17) != 16)) {
                    androidx.compose.foundation.layout.Arrangement.Horizontal columnArrangement = ArrangementTop.START;
                    androidx.compose.ui.Alignment.Horizontal columnAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    Modifier modifierBuilder2 = Modifier.Companion;
                    Modifier padding2 = ColorPacking.padding(modifierBuilder2, 20.0f, 0.0f, 2);
                    // The column policy uses ArrangementTop.START with horizontal centering, and
                    // the node is emitted in the same start, create-or-reuse and set-properties
                    // order as in kind 4.
                    androidx.compose.ui.layout.MeasurePolicy rememberCached = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, columnAlignment, composer5, 48);
                    int hashCode2 = composer5.getCompoundKeyHash();
                    CompositionLocalMap compositionContext2 = composer5.getCurrentCompositionLocalMap();
                    Modifier rememberWrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer5, padding2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer5.startNode();
                    if (composer5.getInserting()) {
                        composer5.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer5.useNode();
                    }
                    ComposerHelper.set(composer5, rememberCached, ComposeKeys.SET_MEASURE_POLICY);
                    ComposerHelper.set(composer5, compositionContext2, ComposeKeys.SET_COMPOSITION_CONTEXT);
                    ComposerHelper.set(composer5, Integer.valueOf(hashCode2), ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerHelper.endNode(composer5);
                    ComposerHelper.set(composer5, rememberWrapped2, ComposeKeys.SET_MODIFIER);
                    LoadingIndicator.Spacer(composer5, LayoutModifiers.paddingVertical(modifierBuilder2, 50.0f));
                    ImageComposable.Image(PainterResources.painterResource(2131231940, 0, composer5), null, null, ColorPacking.Unspecified, composer5, 3128, 4);
                    String textWithSize = BuilderAppender.textWithSize(30.0f, 2132017270, composer5, composer5, modifierBuilder2);
                    long sp2 = SpUnits.toSp(18);
                    FontWeight fontWeight = FontWeight.Bold;
                    // The title is 18 sp bold in the surface color and the subtitle 14 sp in
                    // onSurface; each string comes from BuilderAppender.textWithSize with a size
                    // and a resource id.
                    TextComposables.Text(textWithSize, null, ((ColorScheme2) composer5.consume(ThemeDefaults.defaultTheme)).surfaceColor, sp2, fontWeight, null, 0L, Integer.valueOf(3), 0L, 0, false, 0, 0, null, null, composer5, 199680, 0, 130514);
                    String textWithSize2 = BuilderAppender.textWithSize(12.0f, 2132017271, composer5, composer5, modifierBuilder2);
                    long sp3 = SpUnits.toSp(14);
                    TextComposables.Text(textWithSize2, null, ((ColorScheme2) composer5.consume(ThemeDefaults.defaultTheme)).onSurfaceColor, sp3, null, null, 0L, Integer.valueOf(3), 0L, 0, false, 0, 0, null, null, composer5, 3072, 0, 130546);
                    // The rows are labeled "1" to "3". Only the first gets primaryContainerColor
                    // and 24 as its sizing value; the other two get outlineColor and 12.
                    SecurityOptionRow.row(BuilderAppender.sizedModifier(modifierBuilder2, 24.0f, composer5, modifierBuilder2, 1.0f), "1", StringResources.string(2132017272, composer5), ((ColorScheme2) composer5.consume(ThemeDefaults.defaultTheme)).primaryContainerColor, composer5, 54, 0);
                    SecurityOptionRow.row(BuilderAppender.sizedModifier(modifierBuilder2, 12.0f, composer5, modifierBuilder2, 1.0f), "2", StringResources.string(2132017273, composer5), ((ColorScheme2) composer5.consume(ThemeDefaults.defaultTheme)).outlineColor, composer5, 54, 0);
                    SecurityOptionRow.row(BuilderAppender.sizedModifier(modifierBuilder2, 12.0f, composer5, modifierBuilder2, 1.0f), "3", StringResources.string(2132017274, composer5), ((ColorScheme2) composer5.consume(ThemeDefaults.defaultTheme)).outlineColor, composer5, 54, 0);
                    // A weight element with fill set takes the column's leftover height, which
                    // pushes the button and the bottom spacer to the end.
                    LoadingIndicator.Spacer(composer5, new LayoutWeightElement(1.0f, true));
                    Modifier paddingVertical = LayoutModifiers.paddingVertical(LayoutModifiers.fillMaxWidthFraction(modifierBuilder2, 1.0f), 48.0f);
                    PaddingValues buttonPadding = ButtonDefaults.PADDING;
                    ButtonColors colors = ButtonDefaults.colors(((ColorScheme2) composer5.consume(ThemeDefaults.defaultTheme)).backgroundColor, 0L, composer5, 6);
                    RoundedCornerShape rounded = ClipShapes.rounded(32.0f);
                    ButtonBorder border = ButtonDefaults.rememberBorder(224310, 4, composer5);
                    // The button runs the action on click. It spans the full width, gets 48 passed
                    // to paddingVertical, and uses a 32 rounded shape, the theme's background
                    // color and a remembered border.
                    androidx.compose.material.ButtonKt.Button(this.action, paddingVertical, false, null, border, rounded, null, colors, null, TypeUtils3.DEFAULT, composer5, 805306416, 332);
                    Helpers.spacer(modifierBuilder2, 30.0f, composer5, true);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 6:
                ReceiverHolder receiverHolder4 = (ReceiverHolder) obj;
                Composer composer6 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                receiverHolder4.getClass();
                if (ComposerHelper.shouldExecute(composer6, intValue5 & 1, (intValue5 & 17) != 16)) {
                    Modifier modifierBuilder3 = Modifier.Companion;
                    // The row's modifier adds the action's click handling after the full-width and
                    // paddingEach steps and before three more padding steps; because those
                    // paddings come later, they lie inside the clickable area.
                    Modifier padding3 = ColorPacking.padding(LayoutModifiers.paddingVertical(ColorPacking.padding(ClickableModifiers.clickable(ColorPacking.paddingEach(LayoutModifiers.fillMaxWidthFraction(modifierBuilder3, 1.0f), 0.0f, 0.0f, 0.0f, 4.0f, 7), false, null, null, this.action, 15), 0.0f, 8.0f, 1), 50.0f), 20.0f, 0.0f, 2);
                    androidx.compose.ui.Alignment.Vertical rowAlignment2 = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // A row with ArrangementTop.SPACE_AROUND and vertical centering holds an image
                    // of height 50, a spacer and a nested column of two texts.
                    androidx.compose.ui.layout.MeasurePolicy provide2 = RowLayoutProvider.provide(ArrangementTop.SPACE_AROUND, rowAlignment2, composer6, 48);
                    int hashCode3 = composer6.getCompoundKeyHash();
                    CompositionLocalMap compositionContext3 = composer6.getCurrentCompositionLocalMap();
                    Modifier rememberWrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer6, padding3);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer6.startNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    ComposerHelper.set(composer6, provide2, ComposeKeys.SET_MEASURE_POLICY);
                    ComposerHelper.set(composer6, compositionContext3, ComposeKeys.SET_COMPOSITION_CONTEXT);
                    ComposerHelper.set(composer6, Integer.valueOf(hashCode3), ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerHelper.endNode(composer6);
                    ComposerHelper.set(composer6, rememberWrapped3, ComposeKeys.SET_MODIFIER);
                    ImageComposable.Image(PainterResources.painterResource(2131231789, 0, composer6), null, LayoutModifiers.height(modifierBuilder3, 50.0f), ColorPacking.Unspecified, composer6, 3512, 0);
                    LoadingIndicator.Spacer(composer6, LayoutModifiers.paddingHorizontalAll(modifierBuilder3, 16.0f));
                    // The nested column is emitted with the same start, create-or-reuse and
                    // set-properties sequence, using a plain Modifier and start alignment.
                    androidx.compose.ui.layout.MeasurePolicy rememberCached2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.START, androidx.compose.ui.Alignment.Companion.getStart(), composer6, 0);
                    int hashCode4 = composer6.getCompoundKeyHash();
                    CompositionLocalMap compositionContext4 = composer6.getCurrentCompositionLocalMap();
                    Modifier rememberWrapped4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer6, modifierBuilder3);
                    composer6.startNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    ComposerHelper.set(composer6, rememberCached2, ComposeKeys.SET_MEASURE_POLICY);
                    ComposerHelper.set(composer6, compositionContext4, ComposeKeys.SET_COMPOSITION_CONTEXT);
                    ComposerHelper.set(composer6, hashCode4, ComposeKeys.SET_COMPOSITE_KEY_HASH);
                    ComposerHelper.set(composer6, rememberWrapped4, ComposeKeys.SET_MODIFIER);
                    String string2 = StringResources.string(2132017749, composer6);
                    long surfaceColor = ((ColorScheme2) composer6.consume(ThemeDefaults.defaultTheme)).surfaceColor;
                    long sp4 = SpUnits.toSp(16);
                    long lineHeight = SpUnits.toSp(19);
                    // The heading is 16 sp with toSp(19) passed as lineHeight in the surface
                    // color; the text after it is 14 sp with lineHeight toSp(17) in onSurface.
                    TextComposables.Text(string2, null, surfaceColor, sp4, null, null, SpUnits.toSp(0), null, lineHeight, 0, false, 0, 0, null, null, composer6, 12585984, 6, 129906);
                    String textWithSize3 = BuilderAppender.textWithSize(4.0f, 2132018472, composer6, composer6, modifierBuilder3);
                    long onSurfaceColor2 = ((ColorScheme2) composer6.consume(ThemeDefaults.defaultTheme)).onSurfaceColor;
                    long sp5 = SpUnits.toSp(14);
                    long lineHeight2 = SpUnits.toSp(17);
                    TextComposables.Text(textWithSize3, null, onSurfaceColor2, sp5, null, null, SpUnits.toSp(0), null, lineHeight2, 0, false, 0, 0, null, null, composer6, 12585984, 6, 129906);
                    // Two endNode calls close the nested column first and then the row, mirroring
                    // the two startNode calls in reverse order.
                    composer6.endNode();
                    composer6.endNode();
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                SheetScope sheetScope = (SheetScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                sheetScope.getClass();
                if (ComposerHelper.shouldExecute(composer7, intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Kinds 7, 8, 9 and the default remember a wrapper around the action. It is
                    // rebuilt when changedInstance reports a different action instance or when the
                    // slot is empty, so the toggle gets a stable callback across recompositions.
                    boolean changed4 = composer7.changedInstance(this.action);
                    Object rememberedValue4 = composer7.rememberedValue();
                    if (changed4 || rememberedValue4 == Utf8.Empty) {
                        rememberedValue4 = new FunctionWrapper(this.action, (byte) 17);
                        composer7.updateRememberedValue(rememberedValue4);
                    }
                    ToggleComposables.TpSlToggle((Function0) rememberedValue4, null, false, AmountFormatter.COMPACT, composer7, 24576, 14);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                SheetScope sheetScope6 = (SheetScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                sheetScope6.getClass();
                if (ComposerHelper.shouldExecute(composer9, intValue9 & 1, (intValue9 & 17) != 16)) {
                    boolean changed6 = composer9.changedInstance(this.action);
                    Object rememberedValue6 = composer9.rememberedValue();
                    if (changed6 || rememberedValue6 == Utf8.Empty) {
                        rememberedValue6 = new FunctionWrapper(this.action, (byte) 20);
                        composer9.updateRememberedValue(rememberedValue6);
                    }
                    // Same as kind 7 apart from the FunctionWrapper tag and
                    // AmountFormatter.STANDARD as the content.
                    ToggleComposables.TpSlToggle((Function0) rememberedValue6, null, false, AmountFormatter.STANDARD, composer9, 24576, 14);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                SheetScope sheetScope7 = (SheetScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                sheetScope7.getClass();
                if (ComposerHelper.shouldExecute(composer10, intValue10 & 1, (intValue10 & 17) != 16)) {
                    boolean changed7 = composer10.changedInstance(this.action);
                    Object rememberedValue7 = composer10.rememberedValue();
                    if (changed7 || rememberedValue7 == Utf8.Empty) {
                        rememberedValue7 = new FunctionWrapper(this.action, (byte) 14);
                        composer10.updateRememberedValue(rememberedValue7);
                    }
                    // Same as kind 7 apart from the FunctionWrapper tag and
                    // AmountFormatter.EXTENDED as the content.
                    ToggleComposables.TpSlToggle((Function0) rememberedValue7, null, false, AmountFormatter.EXTENDED, composer10, 24576, 14);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                SheetScope sheetScope2 = (SheetScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                sheetScope2.getClass();
                if (ComposerHelper.shouldExecute(composer8, intValue7 & 1, (intValue7 & 17) != 16)) {
                    boolean changed5 = composer8.changedInstance(this.action);
                    Object rememberedValue5 = composer8.rememberedValue();
                    if (changed5 || rememberedValue5 == Utf8.Empty) {
                        // The default branch is the only one to use FunctionWrapper2 and
                        // AmountDefaults.DEFAULT.
                        rememberedValue5 = new FunctionWrapper2(this.action, (byte) 11);
                        composer8.updateRememberedValue(rememberedValue5);
                    }
                    ToggleComposables.TpSlToggle((Function0) rememberedValue5, null, false, AmountDefaults.DEFAULT, composer8, 24576, 14);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
