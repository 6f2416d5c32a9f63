/*
 * Compose content lambda that lays out a column. The column starts with a full-width header box
 * that has a theme gradient and a centred icon, followed by a body whose nesting depends on
 * selected. When selected is true, the details sit inside a weighted box and a nested column, and
 * the actions go below that box. Otherwise the details and actions follow each other in one padded
 * column. Each layout node opens with startReusableNode and closes with endNode, so every start
 * needs a matching end in the same branch.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposableContent implements ComposableLambda3
{
    /**
     * Chooses the outer padding and which of the two body layouts is emitted.
     */
    public final boolean selected;
    public final int iconRes;
    public final int titleRes;
    /**
     * Nullable badge, passed unchanged to renderActions.
     */
    public final Integer badge;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onLongClick;
    /**
     * padding, leading and trailing are only forwarded to renderDetails.
     */
    public final int padding;
    public final ComposableLambda leading;
    public final ComposableLambda trailing;
    
    public ComposableContent(final boolean selected, final int iconRes, final int titleRes, final Integer badge, final Function0<Unit> onClick, final Function0<Unit> onLongClick, final int padding, final ComposableLambda leading, final ComposableLambda trailing) {
        super();
        this.selected = selected;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.badge = badge;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.padding = padding;
        this.leading = leading;
        this.trailing = trailing;
    }
    
    /**
     * The third argument carries change flags. When bits 0x6 are clear, the scope's change state
     * is worked out here: 4 if the composer reports it changed, otherwise 2. With changedArg = 0
     * and an unchanged scope, n becomes 2 and n & 0x13 is 2, which is not 0x12, so the body runs.
     * When shouldExecute refuses, skipToGroupEnd keeps the previous output.
     */
    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope)scopeArg;
        final Composer composer = (Composer)composerArg;
        int n = (Integer)changedArg;
        if ((n & 0x6) == 0x0) {
            n |= (composer.changed(boxConstraintsScope) ? 4 : 2);
        }
        if (ComposerHelper.shouldExecute(composer, n & 0x1, (n & 0x13) != 0x12)) {
            final androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            final Modifier empty = Modifier.Companion;
            final Modifier fillMaxWidthFraction = DimensionHelper.fillMaxWidthFraction(empty, 1.0f);
            // Selected content gets padding derived from the scope's maxWidth, while unselected
            // content uses the alignVertical modifier instead.
            final Modifier alignVertical = fillMaxWidthFraction.then(this.selected ? DimensionHelper.paddingVerticalHorizontalDefaults(empty, 0.0f, boxConstraintsScope.maxWidth(), 1) : DimensionHelper.alignVertical(empty, null, 3));
            final androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.DEFAULT;
            final androidx.compose.ui.layout.MeasurePolicy cached = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            // Every node below repeats the same setup in the same order: hash of composer.getCompoundKeyHash(),
            // composer.getCurrentCompositionLocalMap(), rememberWrapped, f0, then l or o0 depending on S, then the updates.
            // Keep each copy identical.
            final int hash = composer.getCompoundKeyHash();
            final androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // The modifier is materialized against the composer before the node starts. The setup
            // below then writes the measure policy, local map, key hash and modifier into that
            // node.
            final Modifier wrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, alignVertical);
            composer.startReusableNode();
            final kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A fresh node is created only while inserting; on recomposition the existing node is
            // reused in place.
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = ComposeKeys.measurePolicy;
            ComposerHelper.update(composer, cached, setMeasurePolicy);
            final NodeSetter setLocalMap = ComposeKeys.localMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            final Integer boxedHash = hash;
            final NodeSetter setKeyHash = ComposeKeys.keyHash;
            ComposerHelper.update(composer, boxedHash, setKeyHash);
            // Only this first node boxes the hash and calls finishKeyHash; the later nodes write
            // their hash with ComposerHelper.set.
            ComposerHelper.finishKeyHash(composer);
            final NodeSetter setModifier = ComposeKeys.modifier;
            ComposerHelper.update(composer, wrapped, setModifier);
            // header box with a two-colour gradient background and the icon in its centre
            final Modifier align = DimensionHelper.alignVertical(DimensionHelper.fillMaxWidthFraction(empty, 1.0f), null, 3);
            // Both gradient colours are read from the theme's ColorScheme2, so a change of theme
            // recolours the header.
            final Object[] colors = new Object[2];
            final ThemeLocal theme = ThemeDefaults.defaultTheme;
            colors[0] = ColorPacking.box(((ColorScheme2)composer.consume(theme)).gradientStart);
            colors[1] = ColorPacking.box(((ColorScheme2)composer.consume(theme)).gradientEnd);
            final List list = ListUtils.listOf(colors);
            final Modifier headerModifier = ColorPacking.paddingEach(ColorPacking.paddingSymmetric(BackgroundModifier.background(align, new LinearGradientBrush(0L, 2139095040L, list)), 22.0f, 0.0f, 2), 0.0f, 30.0f, 0.0f, 0.0f, 13);
            final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            final androidx.compose.ui.layout.MeasurePolicy style = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            final int hash2 = composer.getCompoundKeyHash();
            final androidx.compose.runtime.CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            final Modifier wrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerHelper.update(composer, style, setMeasurePolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerHelper.set(composer, hash2, setKeyHash);
            ComposerHelper.update(composer, wrapped2, setModifier);
            final Painter painter = PainterResources.load(this.iconRes, 0, composer);
            final androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            // The icon is centred in the header box. The endNode that follows closes that box, so
            // the body nodes become its siblings inside the outer column.
            androidx.compose.foundation.ImageKt.Image(painter, null, TriggerFactory.INSTANCE.applyTrigger(empty, center), null, null, 0.0f, null, composer, 56, 120);
            composer.endNode();
            if (this.selected) {
                // The two branches use distinct replace-group keys, so the composer never matches
                // the slots of one layout against the other.
                composer.startReplaceGroup(572326227);
                final Modifier rowModifier = ColorPacking.paddingSymmetric(DimensionHelper.fillMaxWidthFraction(empty, 1.0f), 30.0f, 0.0f, 2);
                final androidx.compose.ui.layout.MeasurePolicy cached2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                final int hash3 = composer.getCompoundKeyHash();
                final androidx.compose.runtime.CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                final Modifier wrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                ComposerHelper.update(composer, cached2, setMeasurePolicy);
                ComposerHelper.update(composer, localMap3, setLocalMap);
                ComposerHelper.set(composer, hash3, setKeyHash);
                ComposerHelper.update(composer, wrapped3, setModifier);
                final Modifier weighted = BuilderFinisher.weight(1.0f, false, DimensionHelper.fillMaxWidthFraction(empty, 1.0f));
                final androidx.compose.ui.layout.MeasurePolicy style2 = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                final int hash4 = composer.getCompoundKeyHash();
                final androidx.compose.runtime.CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
                final Modifier wrapped4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weighted);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                ComposerHelper.update(composer, style2, setMeasurePolicy);
                ComposerHelper.update(composer, localMap4, setLocalMap);
                ComposerHelper.set(composer, hash4, setKeyHash);
                ComposerHelper.update(composer, wrapped4, setModifier);
                // The innermost column takes the oriented modifiers built from a remembered
                // callback and holds only the details.
                final Modifier applyOrientedModifiers = UiHelpers4.applyOrientedModifiers(DimensionHelper.fillMaxWidthFraction(empty, 1.0f), UiHelpers4.rememberCallback(composer), true);
                final androidx.compose.ui.layout.MeasurePolicy cached3 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                final int hash5 = composer.getCompoundKeyHash();
                final androidx.compose.runtime.CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
                final Modifier wrapped5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, applyOrientedModifiers);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                ComposerHelper.update(composer, cached3, setMeasurePolicy);
                ComposerHelper.update(composer, localMap5, setLocalMap);
                ComposerHelper.set(composer, hash5, setKeyHash);
                ComposerHelper.update(composer, wrapped5, setModifier);
                Recursion.renderDetails(this.padding, this.leading, this.trailing, composer, 0);
                // These two endNode calls close the inner column and the weighted box.
                // renderActions then emits into the selected column below the box, and the third
                // endNode closes that column.
                composer.endNode();
                composer.endNode();
                Recursion.renderActions(this.titleRes, this.badge, this.onClick, this.onLongClick, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(573611487);
                final Modifier rowModifier2 = ColorPacking.paddingSymmetric(empty, 30.0f, 0.0f, 2);
                final androidx.compose.ui.layout.MeasurePolicy cached4 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                final int hash6 = composer.getCompoundKeyHash();
                final androidx.compose.runtime.CompositionLocalMap localMap6 = composer.getCurrentCompositionLocalMap();
                final Modifier wrapped6 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier2);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                }
                else {
                    composer.useNode();
                }
                ComposerHelper.update(composer, cached4, setMeasurePolicy);
                ComposerHelper.update(composer, localMap6, setLocalMap);
                ComposerHelper.set(composer, hash6, setKeyHash);
                ComposerHelper.update(composer, wrapped6, setModifier);
                // Details and actions are both emitted straight into this one column, with no
                // weighted box around them.
                Recursion.renderDetails(this.padding, this.leading, this.trailing, composer, 0);
                Recursion.renderActions(this.titleRes, this.badge, this.onClick, this.onLongClick, composer, 0);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the outer column that was opened before the header.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        // Returns Unit whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}
