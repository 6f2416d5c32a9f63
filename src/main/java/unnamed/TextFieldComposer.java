/*
 * Compose layout code. renderContainer emits a single layout node with the fixed measure policy.
 * The two prebuilt maps hold one AlignedLayoutPolicy per standard alignment, one map for each
 * value of the flag. styleFor picks from those maps, and drawStyledText places a child at an
 * alignment taken from its parent data or from the given default.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;

public abstract class TextFieldComposer {
    /**
     * Built once at class load. styleFor reads this map for a true flag and endTextStyle for
     * false.
     */
    public static final OperationRegistry startTextStyle = buildStyleMap(true);
    public static final OperationRegistry endTextStyle = buildStyleMap(false);
    public static final LayoutMeasurePolicy defaultStyle = LayoutMeasurePolicy.FixedLayout;

    public static final void renderContainer(Modifier modifier, Composer composer, int i) {
        // The group key and the order of the start, node and end calls must stay fixed so that
        // recomposition lines up with this call's slots.
        composer.startRestartGroup(-211209833);
        int dirty;
        // When bits 1 and 2 of i are clear, the modifier is compared and 4 or 2 is merged in. For
        // example, i = 0 with an unchanged modifier gives dirty 2, which makes the second test
        // below false; a changed modifier gives 4, which makes it true.
        if ((i & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 3) != 2)) {
            int hashCode = composer.getCompoundKeyHash();
            Modifier rememberWrapped = ModifierApplier.rememberWrapped(composer, modifier);
            ComposeNode node = composer.getCurrentCompositionLocalMap();
            // Between startNode and endNode, a new node is created when inserting and the existing
            // one is reused otherwise. The updates that follow set the measure policy, locals,
            // defaults, modifier and key hash on that node.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, defaultStyle, setMeasurePolicy);
            ComposerHelper.update(composer, node, ComposeKeys.setLocals);
            ComposerHelper.updateDefaults(composer);
            ComposerHelper.update(composer, rememberWrapped, ComposeKeys.setModifier);
            ComposerHelper.update(composer, hashCode, ComposeKeys.setCompositeKeyHash);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope gets a restarter holding the same modifier and flags, so this function
        // can be re-run on its own.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContainerRestarter(modifier, i, (byte) 0));
        }
    }

    /**
     * Fills a registry sized 9 with one AlignedLayoutPolicy for each combination of top, center or
     * bottom with start, center or end, all built with flag z.
     */
    public static final OperationRegistry buildStyleMap(boolean z) {
        OperationRegistry registry = new OperationRegistry(9);
        Alignment2 alignment2 = ComposeEnumHelper.TOP_START;
        registry.put(alignment2, new AlignedLayoutPolicy(alignment2, z));
        Alignment2 alignment22 = ComposeEnumHelper.TOP_CENTER;
        registry.put(alignment22, new AlignedLayoutPolicy(alignment22, z));
        Alignment2 alignment23 = ComposeEnumHelper.TOP_END;
        registry.put(alignment23, new AlignedLayoutPolicy(alignment23, z));
        Alignment2 alignment24 = ComposeEnumHelper.CENTER_START;
        registry.put(alignment24, new AlignedLayoutPolicy(alignment24, z));
        Alignment2 alignment25 = ComposeEnumHelper.CENTER;
        registry.put(alignment25, new AlignedLayoutPolicy(alignment25, z));
        Alignment2 alignment26 = ComposeEnumHelper.CENTER_END;
        registry.put(alignment26, new AlignedLayoutPolicy(alignment26, z));
        Alignment2 alignment27 = ComposeEnumHelper.BOTTOM_START;
        registry.put(alignment27, new AlignedLayoutPolicy(alignment27, z));
        Alignment2 alignment28 = ComposeEnumHelper.BOTTOM_CENTER;
        registry.put(alignment28, new AlignedLayoutPolicy(alignment28, z));
        Alignment2 alignment29 = ComposeEnumHelper.BOTTOM_END;
        registry.put(alignment29, new AlignedLayoutPolicy(alignment29, z));
        return registry;
    }

    /**
     * An alignment outside the nine keys gets a fresh AlignedLayoutPolicy on each call instead of
     * a cached one.
     */
    public static final LayoutPolicy styleFor(Alignment2 alignment, boolean z) {
        LayoutPolicy policy = (LayoutPolicy) (z ? startTextStyle : endTextStyle).get(alignment);
        return policy == null ? new AlignedLayoutPolicy(alignment, z) : policy;
    }

    /**
     * The 4294967295L mask keeps a negative height from sign-extending into the width half. For
     * example, width 100 and height 50 pack to (100 << 32) | 50.
     */
    public static final void drawStyledText(LayoutScope layoutScope, PlacedItem placeable, MeasuredChild measurable, Direction direction, int i, int i2, Alignment2 alignment2) {
        AlignmentData data;
        Alignment2 alignment22;
        Object o = measurable.parentData();
        if (o instanceof AlignmentData) {
            data = (AlignmentData) o;
        } else {
            data = null;
        }
        // An alignment in the child's parent data wins over the argument. Missing parent data,
        // parent data of another type, or a null alignment keeps the argument.
        if (!(data == null || (alignment22 = data.alignment) == null)) {
            alignment2 = alignment22;
        }
        // Sizes are packed as width in the high and height in the low 32 bits.
        LayoutScope.place(layoutScope, placeable, alignment2.align((((long) placeable.width) << 32) | (((long) placeable.height) & 4294967295L), (((long) i) << 32) | (((long) i2) & 4294967295L), direction));
    }
}
