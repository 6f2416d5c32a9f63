/*
 * Builds a one-row header in Jetpack Compose: an icon, a middle box holding the caller's content,
 * and, when a label is set, a trailing toggle that runs the stored action. invoke receives the
 * content lambda, the Composer and a change-flags int, and kind picks one of three layouts. The
 * layouts differ in padding, icon colour, placeholder string and remembered click object. Nodes
 * are emitted by hand with startReusableNode, then createNode or useNode, then endNode, so every
 * opened node must be closed in reverse order. The label's text is never drawn; only whether it is
 * empty decides which pieces appear.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only its three final fields, so the same object can be invoked again on each
 * recomposition.
 */
public final class IconTitleSection implements TriFunction {
    /**
     * 0 and 1 select their own branches in invoke; any other value falls to the default branch.
     */
    public final byte kind;
    /**
     * Tested only for emptiness. Empty shows the placeholder text in the box; non-empty adds the
     * trailing toggle.
     */
    public final String label;
    /**
     * Wrapped in an ActorFactory to form the toggle's callback. When composer.changed reports it
     * as different, a new wrapper replaces the remembered one.
     */
    public final Function1 action;

    public IconTitleSection(final byte kind, final String label, final Function1 action) {
        this.kind = kind;
        this.label = label;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final byte kind = this.kind;
        final EmptyModifier modifier = EmptyModifier.INSTANCE;
        switch (kind) {
            case 0: {
                final Function2 function2 = (Function2) o;
                final Composer composer = (Composer)o2;
                int intValue = (int)o3;
                // Throws NullPointerException at once for a null content lambda, before any group
                // or node is opened.
                function2.getClass();
                // Only when both bits under mask 0x6 are clear does the code fill them itself. It
                // uses 4 when changedInstance reports the lambda as different from the last
                // composition, else 2. Bits the caller already supplied are kept.
                if ((intValue & 0x6) == 0x0) {
                    int intValue2;
                    if (composer.changedInstance(function2)) {
                        intValue2 = 4;
                    }
                    else {
                        intValue2 = 2;
                    }
                    intValue |= intValue2;
                }
                // Decides between emitting and skipping. Worked example: flags 0x10 with an
                // unchanged lambda become 0x12, and 0x12 & 0x13 equals 0x12, so the second
                // argument is false. A changed lambda gives 0x14, and 0x14 & 0x13 is 0x10, so it
                // is true.
                if (ComposerHelper.shouldExecute(composer, intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    // Kinds 0 and 1 stretch the outer row to the full available width; the default
                    // branch leaves the row unsized.
                    final FillModifier fillWidth = LayoutModifiers.fillMaxWidth;
                    // Row measure policy that centres children vertically.
                    final androidx.compose.ui.layout.MeasurePolicy row$default = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.strategy, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0x30);
                    // The key hash and the current composition locals are captured before the node
                    // opens, because both are written onto that node just below.
                    final int hashWithParent = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalScope = composer.getCurrentCompositionLocalMap();
                    // Resolves any composed modifiers against this composer, so the node receives
                    // a plain modifier chain.
                    final Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // Opens the outer row node. It is closed by the last endNode of this branch,
                    // after the inner box has been closed.
                    composer.startReusableNode();
                    // On first composition (inserting) a fresh layout node is created; on
                    // recomposition the existing one is reused. The property writes below run on
                    // both paths.
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    // Writes the measure policy, locals, key hash and modifier onto the row in
                    // that order. applyKeyHash sits between the hash and the modifier and is used
                    // only for the outer node.
                    ComposerHelper.set(composer, row$default, ComposeKeys.setMeasurePolicy);
                    ComposerHelper.set(composer, compositionLocalScope, ComposeKeys.setLocalValues);
                    ComposerHelper.set(composer, hashWithParent, ComposeKeys.setCompositeKeyHash);
                    ComposerHelper.applyKeyHash(composer);
                    ComposerHelper.set(composer, materializeModifier, ComposeKeys.setModifier);
                    // Loads the header icon; all three branches use the same drawable id.
                    final PainterHandle painter = PainterResources.painterResource(2131231772, 0, composer);
                    final ThemeLocal themeLocal = ThemeDefaults.defaultTheme;
                    // Draws the icon with 16 padding on every side, tinted with iconColor from the
                    // theme read through consume.
                    ImageComposable.render(painter, null, LayoutModifiers.paddingAllRounded(modifier, 16.0f), ((ColorScheme2)composer.consume(themeLocal)).iconColor, composer, 440, 0);
                    // Modifier for the middle box, built from 6 spacing and a weight of 1 with
                    // fill. As a weighted child of the row, the box takes the width left over by
                    // the icon and the toggle.
                    final LayoutWeightElement derivedWeightSpacing = BundleFactory.weightedSpacing(modifier, 6.0f, composer, 1.0f, true);
                    // Box policy that aligns content to centre-start; false means minimum
                    // constraints are not passed down to the children.
                    final androidx.compose.ui.layout.MeasurePolicy styleFor = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
                    final int hashWithParent2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, derivedWeightSpacing);
                    // Opens the inner box inside the row. It must close right after the content
                    // lambda, so that the toggle lands in the row and not in the box.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, styleFor, ComposeKeys.setMeasurePolicy);
                    ComposerHelper.set(composer, compositionLocalScope2, ComposeKeys.setLocalValues);
                    ComposerHelper.set(composer, hashWithParent2, ComposeKeys.setCompositeKeyHash);
                    ComposerHelper.set(composer, materializeModifier2, ComposeKeys.setModifier);
                    final String label = this.label;
                    // Empty label: placeholder text from a string resource, 14 sp in the theme's
                    // textColor, is drawn in the box ahead of the caller content.
                    if (label.length() == 0) {
                        // Each branch opens a group with its own key, even the empty one. This
                        // lets the composer see on recomposition which branch ran, so slots for
                        // the text are not matched against the other branch.
                        composer.startReplaceableGroup(-1116927653);
                        TextComposables.text(StringResources.string(2132018068, composer), null, ((ColorScheme2)composer.consume(themeLocal)).textColor, SpUnits.toSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceableGroup(-1116652807);
                        composer.endReplaceGroup();
                    }
                    // The content runs in both cases, inside the box. It receives only the bits
                    // under 0xE, which are its own change flags as derived above.
                    function2.invoke(composer, intValue & 0xE);
                    // Closes the inner box; everything after this goes into the row.
                    composer.endNode();
                    // A non-empty label adds the trailing toggle after the box.
                    if (label.length() > 0) {
                        composer.startReplaceableGroup(-161598506);
                        // A new ActorFactory is built and stored on first composition, when the
                        // slot holds the empty marker, or when action changed. Otherwise the
                        // stored one is reused, so the toggle keeps the same callback object
                        // across recompositions.
                        final boolean changed = composer.changed(this.action);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerConstants.empty) {
                            rememberedValue = new ActorFactory(this.action, (byte) 10);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The remembered object is passed to the toggle as its Function0 callback,
                        // with 24 padding on every side.
                        PerpsUi.TpSlToggle((Function0)rememberedValue, LayoutModifiers.paddingAllRounded(modifier, 24.0f), false, ComposableLambdas.labelLambda, composer, 24624, 12);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceableGroup(-161017101);
                        composer.endReplaceGroup();
                    }
                    // Closes the outer row opened by the first startReusableNode.
                    composer.endNode();
                }
                else {
                    // Skipped: the row emitted earlier stays unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Same structure as case 0. It differs only in the placeholder string, the group keys,
            // ActorFactory kind 20 and the content lambda given to the toggle.
            case 1: {
                final Function2 function2 = (Function2) o;
                final Composer composer = (Composer)o2;
                int intValue = (int)o3;
                function2.getClass();
                if ((intValue & 0x6) == 0x0) {
                    int intValue2;
                    if (composer.changedInstance(function2)) {
                        intValue2 = 4;
                    }
                    else {
                        intValue2 = 2;
                    }
                    intValue |= intValue2;
                }
                if (ComposerHelper.shouldExecute(composer, intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    final FillModifier fillWidth = LayoutModifiers.fillMaxWidth;
                    final androidx.compose.ui.layout.MeasurePolicy row$default = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.strategy, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0x30);
                    final int hashWithParent = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalScope = composer.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillWidth);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, row$default, ComposeKeys.setMeasurePolicy);
                    ComposerHelper.set(composer, compositionLocalScope, ComposeKeys.setLocalValues);
                    ComposerHelper.set(composer, hashWithParent, ComposeKeys.setCompositeKeyHash);
                    ComposerHelper.applyKeyHash(composer);
                    ComposerHelper.set(composer, materializeModifier, ComposeKeys.setModifier);
                    final PainterHandle painter = PainterResources.painterResource(2131231772, 0, composer);
                    final ThemeLocal themeLocal = ThemeDefaults.defaultTheme;
                    ImageComposable.render(painter, null, LayoutModifiers.paddingAllRounded(modifier, 16.0f), ((ColorScheme2)composer.consume(themeLocal)).iconColor, composer, 440, 0);
                    final LayoutWeightElement derivedWeightSpacing = BundleFactory.weightedSpacing(modifier, 6.0f, composer, 1.0f, true);
                    final androidx.compose.ui.layout.MeasurePolicy styleFor = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
                    final int hashWithParent2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, derivedWeightSpacing);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, styleFor, ComposeKeys.setMeasurePolicy);
                    ComposerHelper.set(composer, compositionLocalScope2, ComposeKeys.setLocalValues);
                    ComposerHelper.set(composer, hashWithParent2, ComposeKeys.setCompositeKeyHash);
                    ComposerHelper.set(composer, materializeModifier2, ComposeKeys.setModifier);
                    final String label = this.label;
                    if (label.length() == 0) {
                        composer.startReplaceableGroup(1429993176);
                        TextComposables.text(StringResources.string(2132019845, composer), null, ((ColorScheme2)composer.consume(themeLocal)).textColor, SpUnits.toSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceableGroup(1430286281);
                        composer.endReplaceGroup();
                    }
                    function2.invoke(composer, intValue & 0xE);
                    composer.endNode();
                    if (label.length() > 0) {
                        composer.startReplaceableGroup(1371708070);
                        final boolean changed = composer.changed(this.action);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerConstants.empty) {
                            rememberedValue = new ActorFactory(this.action, (byte) 20);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        PerpsUi.TpSlToggle((Function0)rememberedValue, LayoutModifiers.paddingAllRounded(modifier, 24.0f), false, TypefaceCompatBase.loadingContent, composer, 24624, 12);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceableGroup(1372289475);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Used for every kind other than 0 and 1. The row is not width-filled, and the icon
            // gets no padding and uses hintColor. A separate spacer follows the icon, the box
            // weight is built directly, and the toggle has 16 padding.
            default: {
                final Function2 function2 = (Function2) o;
                final Composer composer = (Composer)o2;
                int intValue = (int)o3;
                function2.getClass();
                if ((intValue & 0x6) == 0x0) {
                    int intValue2;
                    if (composer.changedInstance(function2)) {
                        intValue2 = 4;
                    }
                    else {
                        intValue2 = 2;
                    }
                    intValue |= intValue2;
                }
                if (ComposerHelper.shouldExecute(composer, intValue & 0x1, (intValue & 0x13) != 0x12)) {
                    final androidx.compose.ui.layout.MeasurePolicy row$default = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.strategy, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0x30);
                    final int hashWithParent = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalScope = composer.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, row$default, ComposeKeys.setMeasurePolicy);
                    ComposerHelper.set(composer, compositionLocalScope, ComposeKeys.setLocalValues);
                    ComposerHelper.set(composer, hashWithParent, ComposeKeys.setCompositeKeyHash);
                    ComposerHelper.applyKeyHash(composer);
                    ComposerHelper.set(composer, materializeModifier, ComposeKeys.setModifier);
                    final PainterHandle painter = PainterResources.painterResource(2131231772, 0, composer);
                    final ThemeLocal themeLocal = ThemeDefaults.defaultTheme;
                    // Icon drawn with no modifier, tinted with hintColor instead of iconColor.
                    ImageComposable.render(painter, null, null, ((ColorScheme2)composer.consume(themeLocal)).hintColor, composer, 56, 4);
                    // The 6 spacing is a separate composable placed between the icon and the box,
                    // not folded into the box modifier as in the other branches.
                    LoadingIndicator.spacer(composer, LayoutModifiers.paddingAllRounded(modifier, 6.0f));
                    // Weight 1 with fill, so the box still takes the row's remaining width.
                    final LayoutWeightElement derivedWeightSpacing = new LayoutWeightElement(1.0f, true);
                    final androidx.compose.ui.layout.MeasurePolicy styleFor = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
                    final int hashWithParent2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionLocalScope2 = composer.getCurrentCompositionLocalMap();
                    final Modifier materializeModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, derivedWeightSpacing);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    }
                    else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, styleFor, ComposeKeys.setMeasurePolicy);
                    ComposerHelper.set(composer, compositionLocalScope2, ComposeKeys.setLocalValues);
                    ComposerHelper.set(composer, hashWithParent2, ComposeKeys.setCompositeKeyHash);
                    ComposerHelper.set(composer, materializeModifier2, ComposeKeys.setModifier);
                    final String label = this.label;
                    if (label.length() == 0) {
                        composer.startReplaceableGroup(936262571);
                        TextComposables.text(StringResources.string(2132019840, composer), null, ((ColorScheme2)composer.consume(themeLocal)).textColor, SpUnits.toSp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceableGroup(936558559);
                        composer.endReplaceGroup();
                    }
                    function2.invoke(composer, intValue & 0xE);
                    composer.endNode();
                    if (label.length() > 0) {
                        composer.startReplaceableGroup(803310769);
                        final boolean changed = composer.changed(this.action);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerConstants.empty) {
                            // This branch uses ActorFactory kind 26 and ClearButtonContent.content
                            // for the toggle.
                            rememberedValue = new ActorFactory(this.action, (byte) 26);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        PerpsUi.TpSlToggle((Function0)rememberedValue, LayoutModifiers.paddingAllRounded(modifier, 16.0f), false, ClearButtonContent.content, composer, 24624, 12);
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceableGroup(803810489);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
