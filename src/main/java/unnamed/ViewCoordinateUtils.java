/*
 * Compose and View helpers. SharedComposable draws a full-width rounded column with a themed
 * background around caller content. CardContent draws a clickable row with a leading icon, a label
 * and a trailing icon. withModifier adds a node-based modifier to a chain. findOwnerTag searches
 * up the view tree for a LifecycleOwner stored as a tag. mapToRoot maps a point from a view's
 * coordinates up through its ancestors to window coordinates. The two composables create or reuse
 * one layout node, fill in its measure policy, locals, hash and modifier in a fixed order, and
 * register restart lambdas with their original arguments.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function0;

public abstract class ViewCoordinateUtils {
    public static final int DEFAULT_INDEX = 0;

    public static final void SharedComposable(ComposableLambda content, Composer composer, int changed) 
    {
        composer.startRestartGroup(815159328);
        // The body may be skipped only when bit 0 of changed is clear and the content slot (bits
        // 0–1) equals 2, meaning unchanged.
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            // Full width, clipped to a 13-radius rounded shape, then filled with the theme's
            // background color; clipping comes first so the background follows the rounded edge.
            Modifier modifier = 
                PaddingModifiers.background(
                    BackgroundModifiers.clip(
                        DimensionHelper.fillMaxWidth(Modifier.Companion, 1f),
                        DpSpacing.rounded(13f)), 
                    ((ColorScheme2) composer.consume(ColorSchemeLocal.KEY)).backgroundColor, 
                    ClipShapes.RECTANGLE
                );
            // Children are stacked from the top and aligned to the start edge.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Direction.START, composer, 0);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier modifier1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            // Measure policy, locals and hash are set, and apply runs, before the modifier is
            // written.
            ComposerHelper.set(composer, measurePolicy, ComposeNodeOps.SETTINGS);
            ComposerHelper.set(composer, context, ComposeKeys.SET_COMPOSITION_CONTEXT);
            ComposerHelper.set(composer, hashCode, ComposeKeys.SET_HASH);
            ComposerHelper.apply(composer);
            ComposerHelper.set(composer, modifier1, ComposeKeys.MODIFIER);
            // content receives the column scope and the fixed flags value 54.
            Integer i2 = 54;
            content.invoke(ColumnScope2.DEFAULT, composer, i2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart lambda keeps the same content and changed value.
            endScope.updateScope(new NoContent(content, changed, (byte) 17));
        }
    }

    public static final void CardContent(
            int i,
            int i1,
            int i2,
            Composer composer,
            Function0 click) {
        composer.startRestartGroup(1407703878);
        // i is the icon resource and i1 the label resource. Their flags use 4/32 for changed and
        // 2/16 for unchanged, and click uses 256/128; i2 carries the caller's own bits.
        int i3 = i2 | (composer.changed(i) ? 4 : 2) | (composer.changed(i1) ? 32 : 16)
                | (composer.changedInstance(click) ? 256 : 128);
        // (i3 & 147) != 146 is false only when bit 0 is clear and the three slots read as
        // unchanged (2 + 16 + 128).
        if (ComposerHelper.shouldExecute(composer, i3 & 1, (i3 & 147) != 146)) {
            Modifier base = Modifier.Companion;
            // Full width and clickable through click, at least 64 high, then padded by 20, 17, 10
            // and 17; padding applied after clickable keeps the touch area the size of the whole
            // row.
            Modifier modifier2 = OptionsProvider2.padding(
                    DimensionHelper.heightIn(
                            ClickableModifiers.clickable(
                                    DimensionHelper.fillMaxWidth(base, 1f),
                                    false,
                                    null,
                                    null,
                                    click,
                                    15
                            ),
                            64f,
                            0f,
                            2
                    ),
                    20f,
                    17f,
                    10f,
                    17f
            );
            androidx.compose.ui.Alignment.Vertical alignment = Direction.CENTER_VERTICALLY;
            // Row children start at the leading edge and are centered vertically.
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
            Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, rowMeasurePolicy, ComposeNodeOps.SETTINGS);
            ComposerHelper.set(composer, compositionContext, ComposeKeys.SET_COMPOSITION_CONTEXT);
            ComposerHelper.set(composer, hashCode, ComposeKeys.SET_HASH);
            ComposerHelper.apply(composer);
            ComposerHelper.set(composer, modifier, ComposeKeys.MODIFIER);
            // i3 & 14 passes only the icon resource's flag bits (1–3) to painterResource.
            IconPainter iconResourceVector = PainterResources.painterResource(i, i3 & 14, composer);
            long iconTintColor = ColorPacking.ICON_TINT;
            // The leading icon is 24 in size and the trailing one 30; both use the same tint.
            ImageComposable.icon(iconResourceVector, null, DimensionHelper.size(base, 24f), iconTintColor, composer, 3512, 0);
            String labelText = StringHelpers.stringResource(16f, i1, composer, composer, base);
            long primaryColor = ((ColorScheme2) composer.consume(ColorSchemeLocal.KEY)).textColor;
            long spSizeValue = SpUnits.sp(16);
            long lineHeight = SpUnits.sp(20);
            long letterSpacing = SpUnits.sp(0);
            TextStyle mergedParagraphStyle = TextStyleSpecs.of(0L, 0L, null, 0L, 0L, null, 0, 0L, new TextStyleExtras(), 16252927);
            // The label takes primaryColor at 16sp with 20sp line height and zero letter spacing.
            TextComposables.text(labelText, OptionsProvider2.paddingSymmetric(new SizeValue2(1f, true), 0f, 2f, 1), primaryColor, spSizeValue, null, null, letterSpacing, null, lineHeight, 0, false, 0, 0, null, mergedParagraphStyle, composer, 12585984, 6, 64368);
            // An 8-wide spacer separates the label from the trailing icon.
            SpacerComposables.spacer(composer, DimensionHelper.width(base, 8f));
            ImageComposable.icon(PainterResources.painterResource(2131232029, 0, composer), null, DimensionHelper.size(base, 30f), iconTintColor, composer, 3512, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = composer.endRestartGroup();
        if (endScope != null) {
            // The restart lambda is given the original i2, not the computed i3.
            endScope.updateScope(new TextCardUpdate(i, i1, click, i2, (byte) 1));
        }
    }

    public static final Modifier withModifier(Modifier modifier, ModifierFunction function) {
        // then appends the new node after everything already in modifier, so it runs after the
        // existing modifiers.
        return modifier.then(new ModifierNode(function));
    }

    /**
     * Walks from view toward the root, and the first view whose tag under this id is a LifecycleOwner
     * wins.
     */
    public static final LifecycleOwner findOwnerTag(View view) {
        Object tagObj;
        // getClass throws NullPointerException on a null view, so a null view fails at once rather
        // than returning null.
        view.getClass();
        View currentView = view;
        while (currentView != null) {
            View viewInner = currentView;
            tagObj = viewInner.getTag(2131364109);
            LifecycleOwner owner = null;
            if (tagObj instanceof LifecycleOwner) {
                owner = (LifecycleOwner) tagObj;
            }
            if (owner != null) {  
                return owner;
            }
            ViewParent parent = ClipboardHelper.parentOf(viewInner);
            // The walk ends when the parent is not a View, such as the root's parent, and then
            // null is returned.
            currentView = null;
            if (parent instanceof View) {
                currentView = (View) parent;
            } 
        }
        return null;
    }

    public static void mapToRoot(View view, float[] point, float[] result, int[] baseLoc){
        // Recursion reaches the topmost View first, so the root's terms are applied before each
        // child adds its own on the way back.
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            mapToRoot((View) parent, point, result, baseLoc);

            // A non-root view subtracts its scroll and then adds its left and top within its
            // parent.
            FieldMath.translateMatrix(point, -view.getScrollX(), -view.getScrollY(), result);
            FieldMath.translateMatrix(point, view.getLeft(), view.getTop(), result);
        } else {
            // The root uses its window location instead of left and top; baseLoc is overwritten,
            // and getLocationInWindow needs it to hold at least two ints.
            view.getLocationInWindow(baseLoc);

            FieldMath.translateMatrix(point, -view.getScrollX(), -view.getScrollY(), result);
            FieldMath.translateMatrix(point, baseLoc[0], baseLoc[1], result);
        }
        Matrix matrix = view.getMatrix();
        // A view's own transform is applied only when it is not the identity, so views that are
        // neither scaled, rotated nor translated add no matrix work.
        if (!matrix.isIdentity()) {
            FragmentFactory.applyMatrix(matrix, result);
            FieldMath.transposeMatrix(point, result);
        }
    }
}
