/*
 * Emits one of two row layouts in Compose, chosen by variant: 0 picks one set of paddings, icon
 * and colors, and any other value picks the second set. invoke receives a composable slot, the
 * Composer and change flags. When the group must run, it builds a Row node holding an icon and a
 * weighted Box, followed by a trailing toggle or spacer. Inside the Box the title text appears
 * only when label is empty, and the slot always follows it. The toggle appears only when label is
 * non-empty and takes a remembered Function0 built from content.
 */
package unnamed;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 implements TriFunction {
    /**
     * Wrapped into the toggle's remembered Function0; a change to this instance forces a new
     * wrapper on the next run.
     */
    public final Function1 content;
    /**
     * Only its emptiness matters: empty shows the title text and omits the toggle, while non-empty
     * hides the text and adds the toggle.
     */
    public final String label;
    /**
     * 0 selects the first layout; every other value falls to the default branch.
     */
    public final byte variant;
    /**
     * Shown as text only while label is empty.
     */
    public final String title;

    public ComposeLambda4(String str, Function1 function1, String str2, byte b) {
        this.variant = b;
        this.label = str;
        this.content = function1;
        this.title = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str = this.label;
        Function1 function1 = this.content;
        String str2 = this.title;
        Function2 function2 = (Function2) obj;
        Composer composer = (Composer) obj2;
        // Change flags from the caller: bits 1 to 3 (mask 14) describe the slot argument, and bit
        // 0 is passed to ComposerHelper.shouldExecute.
        int intValue = (Integer) obj3;
        // Sentinel compared against rememberedValue to detect a slot that has not stored anything
        // yet.
        rhp emptyValue = ComposerConstants.SKIP_SEED_VALUE;
        // Factory used for the layout nodes created when the composer is inserting rather than
        // reusing.
        kotlin.jvm.functions.Function0 layoutNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        ArrangementTop arrangementTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
        switch (this.variant) {
            case 0:
                int i = intValue;
                // Throws NullPointerException if the slot is null, before any group work starts.
                function2.getClass();
                // When the caller gave no information about the slot (bits 2 and 4 both clear),
                // the composer decides: 4 if the instance changed since the last run, 2 if it is
                // the same.
                if ((i & 6) == 0) {
                    i |= composer.changedInstance(function2) ? 4 : 2;
                }
                // Example: with incoming flags 16 and an unchanged slot, i becomes 18 and i & 19
                // equals 18, so false is passed. With incoming flags 0 and a changed slot, i
                // becomes 4 and true is passed. When shouldExecute returns false, the whole group
                // is skipped.
                if (ComposerHelper.shouldExecute(composer, i & 1, (i & 19) != 18)) {
                    Modifier modifierBuilder = Modifier.Companion;
                    Modifier rowModifier = ColorPacking.padding(LayoutModifiers.paddingVertical(modifierBuilder, 40.0f), 14.0f, 0.0f, 0.0f, 0.0f, 14);
                    Modifier nodeType = rowModifier;
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(arrangementTop, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                    Modifier nodeName = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, nodeType);
                    jn3.o.getClass();
                    // Node emission: createNode runs on first composition and useNode runs when
                    // the existing node is reused. The setters then fill in the measure policy,
                    // composition locals and key hash, and the modifier is set last.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, rowMeasurePolicy, ComposeKeys.SetMeasurePolicy);
                    ComposerHelper.set(composer, compositionContext, ComposeKeys.SetResolvedCompositionLocals);
                    NodeSetter nodeSetter = ComposeKeys.SetCompositeKeyHash;
                    ComposerHelper.set(composer, Integer.valueOf(keyHash), nodeSetter);
                    ComposerHelper.endNodeSetup(composer);
                    ComposerHelper.set(composer, nodeName, ComposeKeys.SetModifier);
                    // The icon tint is unspecified in this variant, whereas the default branch
                    // tints with the theme accent.
                    IconComposables.icon(PainterResources.painterResource(2131231735, 0, composer), null, LayoutModifiers.paddingAllRounded(modifierBuilder, 20.0f), ColorUtils.unspecified, composer, 3512, 0);
                    // The Box modifier is a LayoutWeightElement with weight 1 and fill true, so
                    // the Box shares the row's leftover width by weight.
                    LayoutWeightElement verticallyWeighted = BundleFactory.spacingValue(modifierBuilder, 14.0f, composer, 1.0f, true);
                    LayoutWeightElement nodeType2 = verticallyWeighted;
                    // Box children are aligned center-start, and false means minimum constraints
                    // are not propagated to them.
                    androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
                    int keyHash2 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                    Modifier nodeName2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, nodeType2);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, boxMeasurePolicy, ComposeKeys.SetMeasurePolicy);
                    ComposerHelper.set(composer, compositionContext2, ComposeKeys.SetResolvedCompositionLocals);
                    ComposerHelper.set(composer, keyHash2, nodeSetter);
                    ComposerHelper.set(composer, nodeName2, ComposeKeys.SetModifier);
                    // Both branches open a replace group with its own key, so switching label
                    // between empty and non-empty swaps the group's content in a consistent
                    // slot-table position.
                    if (str.length() == 0) {
                        composer.startReplaceGroup(-1286657141);
                        TextComposables.text(str2, null, ColorPacking.colorValue(4290559683L), SpUnits.sp(16), null, null, SpUnits.sp(0), null, SpUnits.sp(20), 0, false, 1, 0, null, null, composer, 12586368, 3078, 121714);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1286528646);
                        composer.endReplaceGroup();
                    }
                    // The slot receives only its own bits (mask 14) from the flags.
                    function2.invoke(composer, i & 14);
                    // Closes the Box; the later endNode closes the Row.
                    composer.endNode();
                    if (str.length() > 0) {
                        composer.startReplaceGroup(-120502544);
                        // The wrapper is rebuilt only when content changed or nothing was
                        // remembered yet. Otherwise the same instance is passed, which keeps the
                        // toggle's argument stable across recompositions.
                        boolean changed = composer.changed(function1);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == emptyValue) {
                            ActorFactory actorFactory = new ActorFactory(function1, (byte) 4);
                            composer.updateRememberedValue(actorFactory);
                            rememberedValue = actorFactory;
                        }
                        PerpsUi.TpSlToggle((Function0) rememberedValue, LayoutModifiers.paddingAllRounded(modifierBuilder, 40.0f), false, NoOpLambdas.NOOP, composer, 24624, 12);
                        composer.endReplaceGroup();
                    } else {
                        // In this branch no startReplaceGroup comes before the endReplaceGroup
                        // below; the group key is handed to Helpers.spacer together with the size
                        // 14.
                        Helpers.spacer(14.0f, -120202309, composer, composer, modifierBuilder);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    // Reuses the previous output for this group when the checks above found
                    // nothing to redo.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int i2 = intValue;
                function2.getClass();
                if ((i2 & 6) == 0) {
                    i2 |= composer.changedInstance(function2) ? 4 : 2;
                }
                if (ComposerHelper.shouldExecute(composer, i2 & 1, (i2 & 19) != 18)) {
                    Modifier modifierBuilder2 = Modifier.Companion;
                    Modifier nodeType3 = LayoutModifiers.paddingVertical(ColorPacking.paddingSymmetric(modifierBuilder2, 12.0f, 0.0f, 2), 36.0f);
                    Modifier nodeType4 = nodeType3;
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy2 = RowLayoutProvider.rowMeasurePolicy(arrangementTop, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 48);
                    int keyHash3 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                    Modifier nodeName3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, nodeType4);
                    jn3.o.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, rowMeasurePolicy2, ComposeKeys.SetMeasurePolicy);
                    ComposerHelper.set(composer, compositionContext3, ComposeKeys.SetResolvedCompositionLocals);
                    NodeSetter nodeSetter2 = ComposeKeys.SetCompositeKeyHash;
                    ComposerHelper.set(composer, Integer.valueOf(keyHash3), nodeSetter2);
                    ComposerHelper.endNodeSetup(composer);
                    ComposerHelper.set(composer, nodeName3, ComposeKeys.SetModifier);
                    // Colors in this variant come from the theme through composer.consume, unlike
                    // the fixed values in variant 0.
                    IconComposables.icon(PainterResources.painterResource(2131232070, 0, composer), null, LayoutModifiers.paddingAllRounded(modifierBuilder2, 16.0f), ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent, composer, 440, 0);
                    Modifier nodeType5 = ColorPacking.paddingSymmetric(new LayoutWeightElement(1.0f, true), 8.0f, 0.0f, 2);
                    Modifier nodeType6 = nodeType5;
                    androidx.compose.ui.layout.MeasurePolicy boxMeasurePolicy2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenterStart(), false);
                    int keyHash4 = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap compositionContext4 = composer.getCurrentCompositionLocalMap();
                    Modifier nodeName4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, nodeType6);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, boxMeasurePolicy2, ComposeKeys.SetMeasurePolicy);
                    ComposerHelper.set(composer, compositionContext4, ComposeKeys.SetResolvedCompositionLocals);
                    ComposerHelper.set(composer, keyHash4, nodeSetter2);
                    ComposerHelper.set(composer, nodeName4, ComposeKeys.SetModifier);
                    if (str.length() == 0) {
                        composer.startReplaceGroup(-192147648);
                        // Text here uses the theme surface color and size 14, with the remaining
                        // style arguments null or zero.
                        TextComposables.text(str2, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).surface, SpUnits.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-191929501);
                        composer.endReplaceGroup();
                    }
                    function2.invoke(composer, i2 & 14);
                    composer.endNode();
                    if (str.length() > 0) {
                        composer.startReplaceGroup(1382846931);
                        boolean changed2 = composer.changed(function1);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyValue) {
                            // Same remembering scheme as variant 0, but with a different byte
                            // argument to ActorFactory.
                            ActorFactory actorFactory2 = new ActorFactory(function1, (byte) 21);
                            composer.updateRememberedValue(actorFactory2);
                            rememberedValue2 = actorFactory2;
                        }
                        PerpsUi.TpSlToggle((Function0) rememberedValue2, LayoutModifiers.paddingAllRounded(modifierBuilder2, 16.0f), false, UriHelper.defaultStyle, composer, 24624, 12);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group keeps the slot table the same shape whether or not the
                        // toggle is present; unlike variant 0, no spacer follows the Box.
                        composer.startReplaceGroup(1383348573);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
