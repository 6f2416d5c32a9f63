/*
 * Composable content block that switches on the AuthStep passed as the second argument. For INPUT
 * it emits a centred column holding a padded box with the input control. When retryVisible is set,
 * the column also holds a clickable row with an icon and text that calls onRetry. For every other
 * step it emits a fixed-height box containing a 32-size circular progress indicator. Each layout
 * node follows the same sequence: start a reusable node, create or reuse it, set measure policy,
 * composition locals, key hash and modifier, emit children, then end the node.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.auth.compose.AuthStep;

public final class AuthStepContent implements ComposableBlock {
    public final boolean retryVisible;
    public final Function0 onRetry;
    public final androidx.compose.runtime.MutableState inputState;

    public AuthStepContent(boolean retryVisible, Function0 onRetry, androidx.compose.runtime.MutableState inputState) {
        this.retryVisible = retryVisible;
        this.onRetry = onRetry;
        this.inputState = inputState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AuthStep it = (AuthStep) obj2;
        Composer composer = (Composer) obj3;
        int intValue = ((Number) obj4).intValue();
        // Bits 48 describe the step parameter; when the caller left them clear, the step's ordinal
        // is compared with the last composition and 32 (changed) or 16 (unchanged) is recorded.
        if ((intValue & 48) == 0) {
            intValue |= composer.changed(it.ordinal()) ? 32 : 16;
        }
        // The second argument is false only when the bits in 145 equal 144, meaning the step was
        // recorded unchanged, bit 128 is set and bit 1 is clear; when shouldExecute returns false
        // the composer skips the whole group.
        if (!ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 145) != 144)) {
            composer.skipToGroupEnd();
        } else if (it == AuthStep.INPUT) {
            // Distinct replace-group keys for the two branches keep their slot contents apart when
            // the step switches between INPUT and another value.
            composer.startReplaceGroup(-1447928963);
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier fillMaxSize = SizeModifiers.wrapContentHeight(SizeModifiers.fillMaxWidth(companion, 1.0f), null, 3);
            MeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), Theme.CENTER, composer, 54);
            int keyHash = composer.getCompoundKeyHash();
            NodeHolder localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, fillMaxSize);
            ComposeLocals.companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            // On first composition the node is built with the UiNode constructor; on recomposition
            // the existing node is reused and the setters below are applied to it.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // These four setters are reused for every node this block emits, always applied in the
            // same order: policy, locals, key hash, modifier.
            ComposeSetter composeSetter = DispatchingValue.MESSAGE_INFO_TEN;
            ComposeUpdater.set(composer, columnPolicy, composeSetter);
            ComposeSetter composeSetter2 = DispatchingValue.MESSAGE_INFO_NINE;
            ComposeUpdater.set(composer, localMap, composeSetter2);
            ComposeSetter composeSetter3 = DispatchingValue.MESSAGE_INFO_ELEVEN;
            ComposeKeys.setCompositeKeyHash(keyHash, composer, composeSetter3, composer);
            ComposeSetter composeSetter4 = DispatchingValue.MESSAGE_INFO_EIGHT;
            ComposeUpdater.set(composer, materialized, composeSetter4);
            // Inner box: full width with padding 8 and top-start alignment, holding the input
            // control.
            Modifier boxModifier = SizeModifiers.fillMaxWidth(PaddingModifiers.padding(companion, 8.0f), 1.0f);
            BitmapPainter boxPolicy = Spacers.measurePolicy(Theme.TOP_START, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            NodeHolder boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifier.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxPolicy, composeSetter);
            ComposeUpdater.set(composer, boxLocalMap, composeSetter2);
            ComposeKeys.setCompositeKeyHash(boxKeyHash, composer, composeSetter3, composer);
            ComposeUpdater.set(composer, boxMaterialized, composeSetter4);
            Modifier inputModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidthDefault(companion, 3), 0.0f, 0.0f, 0.0f, 8.0f, 7);
            androidx.compose.ui.Alignment.Vertical inputAlignment = Theme.TOP;
            ButtonShape buttonShape = new ButtonShape(24.0f, true, new ShapeSpacing((byte) 12));
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The setter lambda over inputState is created only on first composition; later
            // compositions reuse the remembered instance without comparing inputState.
            if (remembered == empty) {
                remembered = new StateSetterLambda(this.inputState, (byte) 18);
                composer.updateRememberedValue(remembered);
            }
            Button.content(inputModifier, null, null, buttonShape, inputAlignment, null, false, null, null, (Function1) remembered, composer, 221190, 6, 974);
            // Closes the inner box, so the retry row below becomes its sibling inside the column
            // rather than its child.
            composer.endNode();
            if (this.retryVisible) {
                composer.startReplaceGroup(-451625773);
                androidx.compose.ui.Alignment.Vertical centerVertically = Theme.CENTER_VERTICALLY;
                Modifier clipped = Background.clip(companion, Palette.rounded(4.0f));
                Function0 onRetry = this.onRetry;
                boolean changed = composer.changed(onRetry);
                Object rememberedClick = composer.rememberedValue();
                // The click lambda is rebuilt whenever onRetry changes, so a new callback is not
                // hidden behind the remembered one.
                if (changed || rememberedClick == empty) {
                    rememberedClick = new UpdateBlock(onRetry, (byte) 12);
                    composer.updateRememberedValue(rememberedClick);
                }
                // Clipping to a 4-radius rounded shape comes before clickable so the click
                // indication stays inside the corners; the padding sits inside the clickable, so
                // the padded area is tappable too.
                Modifier rowModifier = PaddingModifiers.padding(Card.clickable(clipped, false, null, null, (Function0) rememberedClick, 15), 20.0f, 8.0f, 20.0f, 20.0f);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = BoxLayouts.rowMeasurePolicy(androidx.compose.ui.Alignment.Companion.getStart(), centerVertically, composer, 48);
                int rowKeyHash = composer.getCompoundKeyHash();
                NodeHolder rowLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifier.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.set(composer, rowPolicy, composeSetter);
                ComposeUpdater.set(composer, rowLocalMap, composeSetter2);
                ComposeKeys.setCompositeKeyHash(rowKeyHash, composer, composeSetter3, composer);
                ComposeUpdater.set(composer, rowMaterialized, composeSetter4);
                Icon.image(PainterResources.painterResource(2131231629, 0, composer), null, null, null, null, 0.0f, null, composer, 56, 124);
                TextComposables.text(CommonHelpers.spacedString(4.0f, 2132018353, composer, composer, companion), null, ((ColorScheme) composer.consume(LocalContentColor.key)).accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // An empty group in the hidden case keeps the group structure the same whichever
                // way retryVisible goes.
                composer.startReplaceGroup(-450368692);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1443666804);
            // Full width and a fixed height of 94; the indicator is placed at top start by the box
            // policy.
            Modifier boxModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0f), 94.0f);
            BitmapPainter boxPolicy = Spacers.measurePolicy(Theme.TOP_START, false);
            int keyHash = composer.getCompoundKeyHash();
            NodeHolder localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifier.materialize(composer, boxModifier);
            ComposeLocals.companion.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, boxPolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composer, localMap, DispatchingValue.MESSAGE_INFO_NINE);
            ComposeKeys.setCompositeKeyHash(keyHash, composer, DispatchingValue.MESSAGE_INFO_ELEVEN, composer);
            ComposeUpdater.set(composer, materialized, DispatchingValue.MESSAGE_INFO_EIGHT);
            ProgressIndicator.circular(SizeModifiers.size(ModifierCompanion.INSTANCE, 32.0f), ((ColorScheme) composer.consume(LocalContentColor.key)).primary, 0.0f, 0L, 0, composer, 6, 28);
            composer.endNode();
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
