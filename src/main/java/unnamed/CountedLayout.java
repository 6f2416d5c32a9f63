/*
 * Builds a Compose row whose children are a one-based number label drawn in this.color at 13 sp,
 * an 8-unit horizontal spacer and then the caller-supplied content lambda. invoke receives the
 * content, the composer and an int of change flags, and either emits the row node or skips the
 * group. The row's node is opened, configured with measure policy, composition locals, key hash
 * and modifier, filled with children, then closed with endNode.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountedLayout implements Function3 {
    public final int index;
    public final long color;

    public CountedLayout(int index, long color) {
        this.index = index;
        this.color = color;
    }

    @Override
    public final Object invoke(Object content1, Object composer1, Object changed1) {
        Function2 content = (Function2) content1;
        ComposeHost composer = (ComposeHost) composer1;
        int changed = ((Integer) changed1).intValue();
        // When neither bit of mask 6 is set, the flags are filled from the composer: 4 if it
        // reports content as changed, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.hasChanged(content) ? 4 : 2;
        }
        // Composition is skipped only when shouldCompose says so. For example, changed = 0 with
        // content changed gives 4, and 4 & 19 = 0, which is not 18, so the row is emitted.
        if (composer.shouldCompose(changed & 1, (changed & 19) != 18)) {
            androidx.compose.ui.layout.MeasurePolicy policy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, AlignmentPresets.HORIZONTAL_START, composer, 0);
            int hash = Long.hashCode(composer.keyHash);
            androidx.compose.runtime.CompositionLocalMap ctx = composer.getCurrentCompositionLocalMap();
            ModifierChain mod = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, BrandColors.DEFAULT);
            composer.startNode();
            // While inserting, a new UI node is built from the standard constructor; otherwise the
            // existing node at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // The measure policy, locals and key hash are applied before commit and the modifier
            // after it, matching the order the helpers are called in.
            ComposeNodeOps.update(composer, policy, ComposeKeys.MEASURE_POLICY);
            ComposeNodeOps.update(composer, ctx, ComposeKeys.SET_LOCALS);
            ComposeNodeOps.update(composer, hash, ComposeKeys.KEY_HASH);
            ComposeNodeOps.commit(composer);
            ComposeNodeOps.update(composer, mod, ComposeKeys.MODIFIER);

            // one-based position label
            String text = String.valueOf(this.index + 1);
            long textSize = SpUnits.sp(13);
            LabelText.render(text, null, this.color, textSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);

            LoadingIndicator.spacer(composer, DimensionHelper.paddingHorizontalAll(BrandColors.DEFAULT, 8.0f));
            // Only bits 1 to 3 of the flags (mask 14) are forwarded to the content.
            content.invoke(composer, changed & 14);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
