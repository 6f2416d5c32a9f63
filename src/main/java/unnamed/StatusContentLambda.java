/*
 * A Compose content lambda with two variants chosen by kind. Both emit a column laid out with top
 * arrangement and centered horizontal alignment. Kind 0 shows a status header, then either a
 * placeholder or a vertical list whose item builder is remembered across recompositions. Any other
 * kind shows a title, tabs, a weighted spacer and, unless the status is "deactivating", a
 * full-width button. Both variants skip to the group end when shouldExecute says no work is
 * needed.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StatusContentLambda implements Function3 {

    public final String status;
    public final boolean isLoading;
    /**
     * contentState, onClick, onEvent and parcelable are typed loosely so that both constructors
     * can share them; what each one holds depends on kind.
     */
    public final Object contentState;
    public final Object onClick;
    public final Object onEvent;
    public final Parcelable parcelable;
    /**
     * Each constructor sets kind to 0 or 1, and invoke treats any value other than 0 as the tab
     * variant.
     */
    public final byte kind;

    /**
     * The tab variant reuses the shared fields: the icon goes in contentState, the tab item in
     * onEvent and the tab state in parcelable.
     */
    public StatusContentLambda(final IconResource icon, final TabItem tabItem, final TabState tabState, final String status, final Function0 onClick, boolean isLoading) {
        this.kind = (byte) 1;
        this.contentState = icon;
        this.onEvent = tabItem;
        this.parcelable = tabState;
        this.status = status;
        this.onClick = onClick;
        this.isLoading = isLoading;
    }

    /**
     * In this list variant, onClick holds a SnapshotParcelableList, not a callback; it is cast
     * back to that type in invoke.
     */
    public StatusContentLambda(final String status, final Function1 contentState, final boolean isLoading, final SnapshotParcelableList parcelable, final SnapshotParcelableList onClick, final Function1 onEvent) {
        this.kind = (byte) 0;
        this.status = status;
        this.contentState = contentState;
        this.isLoading = isLoading;
        this.parcelable = parcelable;
        this.onClick = onClick;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(final Object receiver, final Object composer, final Object changed) {
        byte kind = this.kind;
        final Layout2 layout = NodeFactories.layout;
        final Object empty = ComposerConstants.EMPTY;
        final Arrangement arrangement = ArrangementTop.top;
        final Modifier modifierBuilder = Modifier.Companion;
        final boolean isLoading = this.isLoading;
        final Object onClick = this.onClick;
        final Object onEvent = this.onEvent;
        final Parcelable parcelable = this.parcelable;
        final Object contentState = this.contentState;
        // Each branch casts the shared fields back to the types its constructor stored, so a
        // mismatch between kind and field contents would throw ClassCastException.
        switch (kind) {
            case 0: {
                final Function1 contentState1 = (Function1) contentState;
                final SnapshotParcelableList parcelable1 = (SnapshotParcelableList) parcelable;
                final SnapshotParcelableList onClick1 = (SnapshotParcelableList) onClick;
                final Function1 onEvent1 = (Function1) onEvent;
                final ColumnScope2 columnScope2 = (ColumnScope2) receiver;
                final Composer composer2 = (Composer) composer;
                final int intValue = (Integer) changed;
                columnScope2.getClass();
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 16 gives false, while 0 or 17 gives true.
                if (ComposerHelper.shouldExecute(composer2, intValue & 1, (intValue & 17) != 16)) {
                    final Modifier modifier = ColorPacking.padding((Modifier) modifierBuilder, 20.0f, 0.0f, 2);
                    Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    final androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, alignment, composer2, 48);
                    final int hashCode = Long.hashCode(composer2.keyHash);
                    final CompositionLocalMap compositionContext = composer2.currentContext();
                    final Modifier rememberedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // When the composer is inserting, a new layout node is created; otherwise the
                    // existing node is reused. This must stay paired with endNode below.
                    composer2.startNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(layout);
                    } else {
                        composer2.useNode();
                    }
                    // The measure policy, composition context, key hash and modifier are written
                    // onto the node in this fixed order, with a sync before the modifier.
                    ComposerHelper.set(composer2, measurePolicy, ComposeKeys.MEASURE_POLICY);
                    ComposerHelper.set(composer2, compositionContext, ComposeKeys.CONTEXT);
                    ComposerHelper.set(composer2, hashCode, ComposeKeys.KEY_HASH);
                    ComposerHelper.sync(composer2);
                    ComposerHelper.set(composer2, rememberedModifier, ComposeKeys.MODIFIER);
                    final String status = this.status;
                    ActionRunner3.content(status, contentState1, composer2, 0);
                    LoadingIndicator.spacer(composer2, DimensionHelper.paddingVertical((Modifier) modifierBuilder, 20.0f));
                    // The null check runs before isEmpty, so a missing list shows the placeholder
                    // instead of throwing. The two branches use different group keys, so Compose
                    // tracks them as separate groups.
                    if (isLoading || parcelable1 == null || parcelable1.isEmpty()) {
                        composer2.startReplaceGroup(75169437);
                        PlaceholderContent.show(0, composer2);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(75261600);
                        final Object o = DimensionHelper.fillVertical;
                        // Becomes true if the status, either list or the event callback differs
                        // from the previous composition.
                        final boolean b = ((((composer2.changed(status)) ? 1 : 0) | ((composer2.changedInstance(onClick1) ? 1 : 0) | ((composer2.changed(onEvent1)) ? 1 : 0))) != 0) | composer2.changedInstance(parcelable1);
                        final Object p = composer2.rememberedValue();
                        Object o2 = null;
                        // The remembered item builder is reused only if no input changed and a
                        // value has already been stored (not EMPTY). Otherwise a new
                        // MultiCaseLambda capturing the current inputs is created and remembered.
                        Label_0535: {
                            if (!b) {
                                o2 = p;
                                if (p != empty) {
                                    break Label_0535;
                                }
                            }
                            o2 = new MultiCaseLambda((byte) 26, status, onClick1, parcelable1, onEvent1);
                            composer2.updateRememberedValue(o2);
                        }
                        // The list fills the height available to it, uses the column's horizontal
                        // alignment, and builds its items with the remembered lambda.
                        ListLayouts.verticalList((Modifier) o, null, null, null, alignment, null, false, null, (Function1) o2, composer2, 196614, 478);
                        composer2.endReplaceGroup();
                    }
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final IconResource icon = (IconResource) contentState;
                final TabItem tabItem = (TabItem) onEvent;
                final TabState tabState = (TabState) parcelable;
                final Function0 onClick2 = (Function0) onClick;
                final ColumnScope2 columnScope3 = (ColumnScope2) receiver;
                final Composer composer3 = (Composer) composer;
                final int intValue2 = (Integer) changed;
                columnScope3.getClass();
                if (ComposerHelper.shouldExecute(composer3, intValue2 & 1, (intValue2 & 17) != 16)) {
                    final Modifier modifier2 = ColorPacking.padding((Modifier) modifierBuilder, 20.0f, 0.0f, 2);
                    // Despite its name, this variable holds the horizontal-center alignment,
                    // reused for the column and for the title text.
                    final Alignment vertical_CENTER = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                    final androidx.compose.ui.layout.MeasurePolicy measurePolicy2 = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, vertical_CENTER, composer3, 48);
                    final int hashCode2 = Long.hashCode(composer3.keyHash);
                    final CompositionLocalMap compositionContext2 = composer3.currentContext();
                    final Modifier rememberedModifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, modifier2);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    composer3.startNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(layout);
                    } else {
                        composer3.useNode();
                    }
                    ComposerHelper.set(composer3, measurePolicy2, ComposeKeys.MEASURE_POLICY);
                    ComposerHelper.set(composer3, compositionContext2, ComposeKeys.CONTEXT);
                    ComposerHelper.set(composer3, hashCode2, ComposeKeys.KEY_HASH);
                    ComposerHelper.sync(composer3);
                    ComposerHelper.set(composer3, rememberedModifier2, ComposeKeys.MODIFIER);
                    // The children are, from top to bottom: a spacer, a title with a theme text
                    // color at 16 sp, another spacer, the tabs, a spacer with weight 1, and
                    // finally the optional button.
                    LoadingIndicator.spacer(composer3, DimensionHelper.paddingVertical((Modifier) modifierBuilder, 20.0f));
                    final Modifier centeredModifier = AlignmentModifiers.align(vertical_CENTER, ColorPacking.padding((Modifier) modifierBuilder, 20.0f, 0.0f, 2));
                    final String string = StringResources.string(2132020071, composer3);
                    final androidx.compose.ui.text.font.FontWeight fontStyles = FontStyles.TITLE;
                    final ProvidableCompositionLocal object2 = ThemeDefaults.defaultTheme;
                    // The color is read from the theme composition local, so the title recomposes
                    // when the theme value changes.
                    final long d = ((ColorScheme2) composer3.consume(object2)).textColor;
                    final long f = SpUnits.sp(16);
                    final androidx.compose.ui.text.TextStyle dpSizeValue = TextStyleCalls.of(d, f, fontStyles, 0L, 0L, null, 0, 0L, null, 16777208);
                    TextComposables.text(string, centeredModifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, dpSizeValue, composer3, 0, 0, 65532);
                    LoadingIndicator.spacer(composer3, DimensionHelper.paddingVertical((Modifier) modifierBuilder, 20.0f));
                    TabContent.tabs(icon, tabItem, tabState, composer3, 520);
                    // A weight of 1 with fill true makes this spacer take the remaining column
                    // height, which pushes the button to the bottom.
                    LoadingIndicator.spacer(composer3, new LayoutWeightElement(1.0f, true));
                    final String status2 = this.status;
                    // Fails with NullPointerException here if status is null, before the string
                    // comparison.
                    status2.getClass();
                    // The comparison is exact and case-sensitive. When it matches, an empty
                    // replace group is emitted so the group structure stays balanced.
                    if (!status2.equals("deactivating")) {
                        composer3.startReplaceGroup(216877616);
                        final Modifier fillMaxWidthFraction = DimensionHelper.fillMaxWidthFraction((Modifier) modifierBuilder, 1.0f);
                        final PaddingValues contentPadding = ButtonStyles.contentPadding;
                        final ButtonColorSet c = ButtonStyles.colors(((ColorScheme2) composer3.consume(object2)).buttonColor, 0L, composer3, 6);
                        final Shape a2 = ClipShapes.rounded(32.0f);
                        final PaddingValues f2 = ColorPacking.paddingValues(1, 0.0f, 16.0f);
                        final ButtonElevationSet b2 = ButtonStyles.elevation(224310, 4, composer3);
                        // The click wrapper is rebuilt only when onClick2 changes or nothing has
                        // been remembered yet.
                        final boolean g = composer3.changed(onClick2);
                        final Object p2 = composer3.rememberedValue();
                        Object o3 = null;
                        Label_0721:
                        {
                            if (!g) {
                                o3 = p2;
                                if (p2 != empty) {
                                    break Label_0721;
                                }
                            }
                            o3 = new FunctionWrapper(onClick2, (byte) 19);
                            composer3.updateRememberedValue(o3);
                        }
                        // The button's label is a StatusLabel built from the loading flag and the
                        // status, so it can reflect both.
                        androidx.compose.material.ButtonKt.Button((Function0) o3, fillMaxWidthFraction, false, null, b2, a2, null, c, f2, ComposableLambdas.create(-1625665688, new StatusLabel(isLoading, status2), composer3), composer3, 905969712, 76);
                        // Adds 32 of vertical space below the button, only in the branch where the
                        // button is shown.
                        SpacerHelpers.verticalSpace((Modifier) modifierBuilder, 32.0f, composer3, false);
                    } else {
                        composer3.startReplaceGroup(218383503);
                        composer3.endReplaceGroup();
                    }
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
