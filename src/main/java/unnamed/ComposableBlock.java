/*
 * Implements a two-argument composable function for a selectable list, with two modes. One mode
 * draws the screen inline; the other re-enters it through ComposeUtils2.SelectableList with the
 * same fields. The drawing mode builds a column holding four parts: a header row with a selection
 * count and a clickable label, a loading indicator, a weighted lazy list of items, and a row with
 * a button. Derived values and callback objects are kept in composer slots and rebuilt only when
 * the inputs they capture change, so recompositions reuse them.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBlock implements Function2 {
    /**
     * Selects the branch taken in invoke: 0 draws the content inline, and any other value hands
     * every field to ComposeUtils2.SelectableList. Each constructor fixes this value.
     */
    public final byte mode;
    /**
     * Each element is cast to SelectableItem while drawing, so an element of any other type throws
     * ClassCastException when the visible list is built.
     */
    public final List items;
    /**
     * Its size feeds the count text, and its emptiness sets the button's color and enabled state.
     * A containsAll check against the visible items picks the header label.
     */
    public final Set selectedIds;
    public final Function1 onItemSelected;
    public final Function1 onValueChanged;
    public final Function0 onDismiss;
    public final Function0 onRetry;
    public final boolean enabled;

    /**
     * Builds the delegating form, mode 1. Unlike the other constructor, its callbacks come before
     * enabled in the argument list.
     */
    public ComposableBlock(List items, Set selectedIds, Function1 onItemSelected, Function1 onValueChanged,
                           Function0 onDismiss, Function0 onRetry, boolean enabled, int changed) {
        this.mode = 1;
        this.items = items;
        this.selectedIds = selectedIds;
        this.onItemSelected = onItemSelected;
        this.onValueChanged = onValueChanged;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                // The helper receives the low bit of changed and whether the low two bits differ
                // from 2. When it returns false, the body is skipped and skipToGroupEnd keeps the
                // earlier output.
                if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    Iterable items = this.items;
                    // The visible list is cached in the composer slot. It is rebuilt only when
                    // items compares as changed or the slot still holds the empty sentinel, so
                    // hidden items are filtered once per new list rather than on every
                    // recomposition.
                    boolean invalidated = composer.changed(items);
                    Object value = composer.rememberedValue();
                    Object emptySentinel = ComposerConstants.EMPTY;
                    if (invalidated || value == emptySentinel) {
                        ArrayList list = new ArrayList();
                        for (Object item : items) {
                            SelectableItem selectable = (SelectableItem) item;
                            if (!selectable.hidden) {
                                list.add(item);
                            }
                        }
                        value = list;
                        composer.updateRememberedValue(value);
                    }
                    Collection current = (List) value;
                    // True only when at least one item is visible and every visible item is in
                    // selectedIds. Example: visible A and B with selection A, B, C gives true;
                    // visible A and B with selection A gives false; no visible items gives false
                    // before containsAll runs.
                    boolean empty = current.isEmpty() ^ true ? ((Set) this.selectedIds).containsAll((Collection) current) : false;
                    Modifier modifier = LayoutModifiers.fillBoth;
                    Modifier modifier1 = ColorPacking.padding(modifier, 20.0f, 0.0f, 2);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap context3 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier1);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    // Every layout node here follows the same steps. Start a reusable node, then
                    // create it through the ComposeUiNode constructor when inserting or reuse the
                    // existing one otherwise. Finally set the measure policy, local map, key hash
                    // and modifier. This one opens the outer column with the padded fill modifier.
                    composer.startReusableNode();
                    boolean inserting = composer.getInserting();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    if (inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, measurePolicy, ComposeKeys.MEASURE_POLICY);
                    ComposerHelper.set(composer, context3, ComposeKeys.LOCAL_MAP);
                    Integer integer = hashCode;
                    ComposerHelper.set(composer, integer, ComposeKeys.KEY_HASH);
                    ComposerHelper.updateNode(composer);
                    ComposerHelper.set(composer, modifier2, ComposeKeys.MODIFIER);
                    androidx.compose.ui.Alignment.Vertical horizontal = androidx.compose.ui.Alignment.Companion.getTop();
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangement = ArrangementTop.START;
                    // Header row, top-aligned with start arrangement, holding the count text, a
                    // spacer and the clickable label.
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(arrangement, horizontal, composer, 0);
                    int hashCode1 = composer.getCompoundKeyHash();
                    CompositionLocalMap context4 = composer.getCurrentCompositionLocalMap();
                    Modifier modifierBuilder = Modifier.Companion;
                    Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, rowMeasurePolicy, ComposeKeys.MEASURE_POLICY);
                    ComposerHelper.set(composer, context4, ComposeKeys.LOCAL_MAP);
                    ComposerHelper.set(composer, hashCode1, ComposeKeys.KEY_HASH);
                    ComposerHelper.set(composer, modifier3, ComposeKeys.MODIFIER);
                    // The selection size serves as both the plural selector and the format
                    // argument. Three selected entries pick the plural form for 3 and insert 3
                    // into it.
                    String countLabel = StringResources.quantityString(2131886092, ((Set) this.selectedIds).size(), new Object[]{((Set) this.selectedIds).size()}, composer);
                    long fontSize = SpUnits.sp(14);
                    ProvidableCompositionLocal colorsKey = ThemeDefaults.defaultTheme;
                    TextComposables.text(countLabel, null, ((ColorScheme2) composer.consume(colorsKey)).secondaryText, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                    // Weight 1 lets the spacer take the row's leftover width, so the label after
                    // it sits at the far end.
                    BuilderAppender.weightedSpacer(1.0f, true, composer);
                    // One of two string resources, chosen by whether every visible item is already
                    // selected.
                    String label = StringResources.string(empty ? 2132017465 : 2132018084, composer);
                    long labelFontSize = SpUnits.sp(14);
                    long labelColor = ((ColorScheme2) composer.consume(colorsKey)).accent;
                    Function0 onRetry = this.onRetry;
                    // The click wrapper around onRetry is cached and rebuilt only when onRetry
                    // changes, so the clickable modifier receives the same object across
                    // recompositions.
                    boolean changedRetry = composer.changed(onRetry);
                    Object onRetryLambda = composer.rememberedValue();
                    if (changedRetry || onRetryLambda == emptySentinel) {
                        onRetryLambda = new Function0Dispatcher(onRetry, (byte) 5);
                        composer.updateRememberedValue(onRetryLambda);
                    }
                    TextComposables.text(label, ClickableModifiers.clickable(modifierBuilder, false, null, null, (Function0) onRetryLambda, 15), labelColor, labelFontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    // Closes the header row.
                    composer.endNode();
                    LoadingIndicator.render(composer, LayoutModifiers.paddingVertical(modifierBuilder, 12.0f));
                    LayoutWeightElement spacing = new LayoutWeightElement(1.0f, true);
                    ScrollConfig scrollConfig = new ScrollConfig(8.0f, true, new KindedDispatcher((byte) 10));
                    // The list content captures items, selectedIds, onItemSelected, enabled and
                    // onDismiss, so each of them is a key. changedInstance compares the
                    // collections by identity, so a set mutated in place and passed as the same
                    // instance does not trigger a rebuild.
                    boolean changedLists = composer.changedInstance(items) | composer.changedInstance(this.selectedIds);
                    Function1 onItemSelected = this.onItemSelected;
                    boolean changedSelect = changedLists | composer.changed(onItemSelected);
                    boolean enabled = this.enabled;
                    boolean changedEnabled = changedSelect | composer.changed(enabled);
                    Function0 onDismiss = this.onDismiss;
                    boolean changedDismiss = changedEnabled | composer.changed(onDismiss);
                    Object callbackLambda = composer.rememberedValue();
                    if (changedDismiss || callbackLambda == emptySentinel) {
                        callbackLambda = new ItemListContent((byte) 0, items, this.selectedIds, onItemSelected, onDismiss, enabled);
                        composer.updateRememberedValue(callbackLambda);
                    }
                    // The weight-1 element gives the list the column height left over after the
                    // header, the indicator and the button row.
                    ResultKt.lazyColumn(spacing, null, null, scrollConfig, null, null, false, null, (Function1) callbackLambda, composer, 24576, 494);
                    Modifier modifier4 = BuilderAppender.spacedFill(modifierBuilder, 16.0f, composer, modifierBuilder, 1.0f);
                    Modifier modifier5 = ColorPacking.padding(modifier4, 15.0f, 0.0f, 2);
                    androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy1 = RowLayoutProvider.rowMeasurePolicy(arrangement, horizontal, composer, 0);
                    int hashCode2 = composer.getCompoundKeyHash();
                    CompositionLocalMap context5 = composer.getCurrentCompositionLocalMap();
                    Modifier modifier6 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier5);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, rowMeasurePolicy1, ComposeKeys.MEASURE_POLICY);
                    ComposerHelper.set(composer, context5, ComposeKeys.LOCAL_MAP);
                    ComposerHelper.set(composer, hashCode2, ComposeKeys.KEY_HASH);
                    ComposerHelper.set(composer, modifier6, ComposeKeys.MODIFIER);
                    PaddingValues padding = ButtonStyles.CONTENT_PADDING;
                    long contentColor;
                    // Each branch opens its own replace group with a distinct key, so the composer
                    // keeps the muted and accent readings apart when the selection switches
                    // between empty and non-empty. endReplaceGroup closes whichever group was
                    // opened.
                    if (((Collection) this.selectedIds).isEmpty()) {
                        composer.startReplaceGroup(-1597834719);
                        contentColor = ((ColorScheme2) composer.consume(colorsKey)).muted;
                    } else {
                        composer.startReplaceGroup(-1597835788);
                        contentColor = ((ColorScheme2) composer.consume(colorsKey)).accent;
                    }
                    composer.endReplaceGroup();
                    ButtonColorSpec style = ButtonStyles.colors(contentColor, 0L, composer, 6);
                    LayoutWeightElement spacing1 = new LayoutWeightElement(1.0f, true);
                    RoundedCornerShape shape = ClipShapes.rounded(30.0f);
                    PaddingValues padding1 = ColorPacking.paddingValues(1, 0.0f, 12.0f);
                    // The button is enabled only while at least one entry is selected.
                    boolean hasItems = !((Collection) this.selectedIds).isEmpty();
                    ButtonElevationSpec spec = ButtonStyles.elevation(224310, 4, composer);
                    Function1 onValueChanged = this.onValueChanged;
                    // The click action captures onValueChanged and selectedIds, so a change to
                    // either rebuilds it; otherwise the cached SelectionAction is reused.
                    boolean changedValue = composer.changed(onValueChanged) | composer.changedInstance(this.selectedIds);
                    Object valueLambda = composer.rememberedValue();
                    if (changedValue || valueLambda == emptySentinel) {
                        valueLambda = new SelectionAction(onValueChanged, this.selectedIds, (byte) 1);
                        composer.updateRememberedValue(valueLambda);
                    }
                    androidx.compose.material.ButtonKt.Button((Function0) valueLambda, spacing1, hasItems, null, spec, shape, null, style, padding1, ComposableLambdas.create(959714654, new ComposeLambda2((byte) 8, this.selectedIds), composer), composer, 905969664, 72);
                    BuilderAppender.endWithSpacer(composer, true, modifierBuilder, 30.0f, composer);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer1 = (Composer) composerArg;
                // Re-enters the full composable with the stored fields and the given composer. It
                // ignores the incoming changed value and passes TypeCaptureUtils.mixBits(1)
                // instead.
                ComposeUtils2.SelectableList(this.items, this.selectedIds, this.onItemSelected, this.onValueChanged, this.onDismiss, this.onRetry, this.enabled, composer1, TypeCaptureUtils.mixBits(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the drawing form, mode 0. Its argument order differs from the other constructor:
     * enabled comes right after onItemSelected.
     */
    public ComposableBlock(List items, Set selectedIds, Function1 onItemSelected, boolean enabled, Function0 onDismiss, Function0 onRetry, Function1 onValueChanged) {
        this.mode = 0;
        this.items = items;
        this.selectedIds = selectedIds;
        this.onItemSelected = onItemSelected;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.onValueChanged = onValueChanged;
    }
}
