package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Header box with a gradient and a centred icon, followed by a column of details and actions.
 * selected changes the padding and how deeply details and actions are nested.
 */
public final class ComposableContent implements ComposableLambda3
{
    public final boolean selected;
    public final int iconRes;
    public final int titleRes;
    public final Integer badge;
    public final Function0<Unit> onClick;
    public final Function0<Unit> onLongClick;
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
    
    @Override
    public final Object invoke(final Object scopeArg, final Object composerArg, final Object changedArg) {
        final BoxConstraintsScope boxConstraintsScope = (BoxConstraintsScope)scopeArg;
        final Composer composer = (Composer)composerArg;
        // changedArg is a bit mask. When bits 0x6 are clear, the result of composer.g sets bit 4
        // or bit 2 before the check below.
        int n = (Integer)changedArg;
        if ((n & 0x6) == 0x0) {
            n |= (composer.g(boxConstraintsScope) ? 4 : 2);
        }
        // Receives bit 0x1 and whether bits 0x13 differ from 0x12. If it returns false, the whole
        // body is skipped and composer.V runs instead.
        if (composer.S(n & 0x1, (n & 0x13) != 0x12)) {
            final HorizontalAlignment centerHorizontally = ComposeEnumHelper.horizontalCenter;
            final Modifier empty = Modifier.Companion;
            final Modifier fillMaxWidthFraction = DimensionHelper.fillMaxWidthFraction(empty, 1.0f);
            // Selected content gets padding based on the scope's maxWidth. Unselected content gets
            // the vertical alignment modifier instead.
            final Modifier alignVertical = fillMaxWidthFraction.then(this.selected ? DimensionHelper.paddingVerticalHorizontalDefaults(empty, 0.0f, boxConstraintsScope.maxWidth(), 1) : DimensionHelper.alignVertical(empty, null, 3));
            final VerticalArrangement top = ArrangementTop.DEFAULT;
            final ColumnMeasurePolicy cached = ComposeCache.rememberCached(top, centerHorizontally, composer, 48);
            // Every node below repeats the same setup in the same order: hash of composer.T,
            // composer.m(), rememberWrapped, f0, then l or o0 depending on S, then the updates.
            // Keep each copy identical.
            final int hash = Long.hashCode(composer.T);
            final CompositionContext localMap = composer.m();
            final Modifier wrapped = ModifierApplier.rememberWrapped(composer, alignVertical);
            composer.f0();
            final NodeFactory nodeFactory = Alignment.d2;
            if (composer.S) {
                composer.l(nodeFactory);
            }
            else {
                composer.o0();
            }
            final NodeSetter setMeasurePolicy = ComposeKeys.measurePolicy;
            ComposerHelper.update(composer, cached, setMeasurePolicy);
            final NodeSetter setLocalMap = ComposeKeys.localMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            final Integer boxedHash = hash;
            final NodeSetter setKeyHash = ComposeKeys.keyHash;
            ComposerHelper.update(composer, boxedHash, setKeyHash);
            ComposerHelper.finishKeyHash(composer);
            final NodeSetter setModifier = ComposeKeys.modifier;
            ComposerHelper.update(composer, wrapped, setModifier);
            // header box with a two-colour gradient background and the icon in its centre
            final Modifier align = DimensionHelper.alignVertical(DimensionHelper.fillMaxWidthFraction(empty, 1.0f), null, 3);
            final Color2[] colors = new Color2[2];
            final ThemeLocal theme = ThemeDefaults.defaultTheme;
            // The gradient always holds exactly two colours, start then end, and both are read
            // from the current theme.
            colors[0] = new Color2(((ColorScheme2)composer.k(theme)).gradientStart);
            colors[1] = new Color2(((ColorScheme2)composer.k(theme)).gradientEnd);
            final List list = ListUtils.listOf(colors);
            final Modifier headerModifier = ColorPacking.paddingEach(ColorPacking.paddingSymmetric(BackgroundModifier.background(align, new LinearGradientBrush(0L, 2139095040L, list)), 22.0f, 0.0f, 2), 0.0f, 30.0f, 0.0f, 0.0f, 13);
            final Alignment2 topStart = ComposeEnumHelper.TOP_START;
            final IntrinsicMeasurePolicy style = TextFieldComposer.styleFor(topStart, false);
            final int hash2 = Long.hashCode(composer.T);
            final CompositionContext localMap2 = composer.m();
            final Modifier wrapped2 = ModifierApplier.rememberWrapped(composer, headerModifier);
            composer.f0();
            if (composer.S) {
                composer.l(nodeFactory);
            }
            else {
                composer.o0();
            }
            ComposerHelper.update(composer, style, setMeasurePolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            LayoutHelper.setKeyHash(hash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, wrapped2, setModifier);
            final Painter painter = PainterResources.load(this.iconRes, 0, composer);
            final Alignment2 center = ComposeEnumHelper.CENTER;
            // The icon is painted centred in the header box.
            ByteStyleHolder.drawStyledBlock(painter, null, TriggerFactory.INSTANCE.applyTrigger(empty, center), null, null, 0.0f, null, composer, 56, 120);
            // Each node setup is matched by one later q(true), and each b0 by one q(false). Adding
            // or removing a node means changing both sides.
            composer.q(true);
            if (this.selected) {
                // The two branches pass different constants to b0, and these must stay distinct.
                composer.b0(572326227);
                final Modifier rowModifier = ColorPacking.paddingSymmetric(DimensionHelper.fillMaxWidthFraction(empty, 1.0f), 30.0f, 0.0f, 2);
                final ColumnMeasurePolicy cached2 = ComposeCache.rememberCached(top, centerHorizontally, composer, 48);
                final int hash3 = Long.hashCode(composer.T);
                final CompositionContext localMap3 = composer.m();
                final Modifier wrapped3 = ModifierApplier.rememberWrapped(composer, rowModifier);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                }
                else {
                    composer.o0();
                }
                ComposerHelper.update(composer, cached2, setMeasurePolicy);
                ComposerHelper.update(composer, localMap3, setLocalMap);
                LayoutHelper.setKeyHash(hash3, composer, setKeyHash, composer);
                ComposerHelper.update(composer, wrapped3, setModifier);
                final Modifier weighted = LayoutHelper.weight(1.0f, false, DimensionHelper.fillMaxWidthFraction(empty, 1.0f));
                final IntrinsicMeasurePolicy style2 = TextFieldComposer.styleFor(topStart, false);
                final int hash4 = Long.hashCode(composer.T);
                final CompositionContext localMap4 = composer.m();
                final Modifier wrapped4 = ModifierApplier.rememberWrapped(composer, weighted);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                }
                else {
                    composer.o0();
                }
                ComposerHelper.update(composer, style2, setMeasurePolicy);
                ComposerHelper.update(composer, localMap4, setLocalMap);
                LayoutHelper.setKeyHash(hash4, composer, setKeyHash, composer);
                ComposerHelper.update(composer, wrapped4, setModifier);
                final Modifier applyOrientedModifiers = UiHelpers4.applyOrientedModifiers(DimensionHelper.fillMaxWidthFraction(empty, 1.0f), UiHelpers4.rememberCallback(composer), true);
                final ColumnMeasurePolicy cached3 = ComposeCache.rememberCached(top, centerHorizontally, composer, 48);
                final int hash5 = Long.hashCode(composer.T);
                final CompositionContext localMap5 = composer.m();
                final Modifier wrapped5 = ModifierApplier.rememberWrapped(composer, applyOrientedModifiers);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                }
                else {
                    composer.o0();
                }
                ComposerHelper.update(composer, cached3, setMeasurePolicy);
                ComposerHelper.update(composer, localMap5, setLocalMap);
                LayoutHelper.setKeyHash(hash5, composer, setKeyHash, composer);
                ComposerHelper.update(composer, wrapped5, setModifier);
                // In the selected layout, details sit two nodes deeper than the actions, which
                // follow them in the outer row.
                Recursion.renderDetails(this.padding, this.leading, this.trailing, composer, 0);
                composer.q(true);
                composer.q(true);
                Recursion.renderActions(this.titleRes, this.badge, this.onClick, this.onLongClick, composer, 0);
                composer.q(true);
                composer.q(false);
            }
            else {
                composer.b0(573611487);
                final Modifier rowModifier2 = ColorPacking.paddingSymmetric(empty, 30.0f, 0.0f, 2);
                final ColumnMeasurePolicy cached4 = ComposeCache.rememberCached(top, centerHorizontally, composer, 48);
                final int hash6 = Long.hashCode(composer.T);
                final CompositionContext localMap6 = composer.m();
                final Modifier wrapped6 = ModifierApplier.rememberWrapped(composer, rowModifier2);
                composer.f0();
                if (composer.S) {
                    composer.l(nodeFactory);
                }
                else {
                    composer.o0();
                }
                ComposerHelper.update(composer, cached4, setMeasurePolicy);
                ComposerHelper.update(composer, localMap6, setLocalMap);
                LayoutHelper.setKeyHash(hash6, composer, setKeyHash, composer);
                ComposerHelper.update(composer, wrapped6, setModifier);
                // In the unselected layout, details and actions share a single padded node.
                Recursion.renderDetails(this.padding, this.leading, this.trailing, composer, 0);
                Recursion.renderActions(this.titleRes, this.badge, this.onClick, this.onLongClick, composer, 0);
                composer.q(true);
                composer.q(false);
            }
            composer.q(true);
        }
        else {
            composer.V();
        }
        return Unit.INSTANCE;
    }
}
