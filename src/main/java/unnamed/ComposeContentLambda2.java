/*
 * Three-argument composable body that picks one of four layouts by switchId and draws it into the
 * Composer passed as the second argument. The five Object slots are reinterpreted per case:
 * callbacks, list state, selections and plan data are cast to the types that case expects, so a
 * slot holding the wrong type fails with ClassCastException on the first invoke. The two typed
 * constructors fix switchId to 1 and 3; ids 0 and 2 come only through the general constructor.
 * Every case reads the Integer change mask from the third argument, then either emits its content
 * or calls skipToGroupEnd, and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import one.mixin.android.vo.Plan;

public final class ComposeContentLambda2 implements TriFunction {
    /**
     * Chooses the body in invoke: 0, 1 and 2 have their own cases, and every other value,
     * including 3, runs the default case.
     */
    public final byte switchId;
    /**
     * A Function1 callback in cases 0, 1 and the default case, but the title String in case 2.
     */
    public final Object callbackA;
    /**
     * A MutableState in cases 0 and 1, a MembershipOrder in case 2 and a plain List in the default
     * case.
     */
    public final Object items;
    /**
     * A Set of selected keys in case 0 and the default case, a List of Pair entries in case 1, and
     * the Plan to show in case 2.
     */
    public final Object selection;
    /**
     * A Function0 in case 0 and the default case, a UiState2 in case 2; case 1 passes it uncast
     * into each item's content.
     */
    public final Object onDismiss;
    /**
     * A Function0 in case 0, a Function1 in case 1 and the default case, and a MemberOrderPlan
     * (possibly null) in case 2.
     */
    public final Object onSelect;

    /**
     * Takes the case id explicitly and stores every slot as given, with no type check; this is the
     * only way to build cases 0 and 2.
     */
    public ComposeContentLambda2(Object callback, Object items, Object selection, Object onDismiss, Object onSelect, byte b) {
        this.switchId = b;
        this.callbackA = callback;
        this.items = items;
        this.selection = selection;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    /**
     * Builds case 1: the List goes into selection and is iterated as Pair entries, while the
     * MutableState is handed to each click lambda.
     */
    public ComposeContentLambda2(List selection, Function1 callback, MutableState items, Object onDismiss, Function1 onSelect) {
        this.switchId = 1;
        this.selection = selection;
        this.callbackA = callback;
        this.items = items;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    /**
     * Builds the default-case layout under id 3 from the entry list, the dismiss action, the
     * selected key set and the toggle and select callbacks.
     */
    public ComposeContentLambda2(List items, Function0 onDismiss, Set selection, Function1 callback, Function1 onSelect) {
        this.switchId = 3;
        this.items = items;
        this.onDismiss = onDismiss;
        this.selection = selection;
        this.callbackA = callback;
        this.onSelect = onSelect;
    }

    /**
     * The mask test passes dirty & 1 together with whether (dirty & 0x11) differs from 16: a mask
     * of 16 gives (0, false), 17 gives (1, true), and 0 gives (0, true).
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        byte b = this.switchId;
        // Shared across cases: the factory used whenever a layout node must be created, and the
        // top vertical arrangement for columns.
        CoreNodeFactory nodeFactory = Alignment.nodeFactory;
        androidx.compose.foundation.layout.Arrangement.Vertical vertical = ArrangementTop.verticalTop;
        // Compared with rememberedValue to spot a slot that has never stored a lambda, which
        // forces the lambda to be built on first composition.
        Object emptyMarker = ComposerConstants.EMPTY;
        Object onDismiss = this.onDismiss;
        Modifier modifier = Modifier.Companion;
        Object onSelect = this.onSelect;
        Object itemCallback = this.callbackA;
        Object selectedItems = this.selection;
        Object items = this.items;
        // Only used in case 1, where the ternary therefore yields the same boolean as the plain
        // comparison in the other cases.
        boolean defaultFlag = false;
        switch (b) {
            // Case 0 renders a header row of the selected items and a text button, then either an
            // empty-state column or a filter bar, depending on whether the list inside the
            // MutableState is empty.
            case 0: {
                NodeSetter modifierSetter = ComposeKeys.modifierSetter;
                NodeSetter keyHashSetter = ComposeKeys.keyHashSetter;
                NodeSetter localsSetter = ComposeKeys.localsSetter;
                NodeSetter measurePolicySetter = ComposeKeys.measurePolicySetter;
                Function1 callback = (Function1) itemCallback;
                MutableState fileStatus = (MutableState) items;
                Set selected = (Set) selectedItems;
                Function0 dismissAction = (Function0) onDismiss;
                Function0 selectAction = (Function0) onSelect;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int dirty = (Integer) p3;
                androidx.compose.ui.Alignment.Vertical horizontalCenter = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                // getClass throws NullPointerException if the scope argument is null; each case
                // does the same for its own scope.
                columnScope.getClass();
                if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x11) != 16)) {
                    // Reading the state's value during composition subscribes this body, so a new
                    // list value recomposes it and can switch between the two branches below.
                    boolean empty = ((List) fileStatus.getValue()).isEmpty();
                    FrameClockKey rowArrangement = ArrangementTop.horizontalSpread;
                    if (empty) {
                        // Each branch opens a replace group under its own key, so switching
                        // between empty and non-empty discards the other branch's nodes and
                        // remembered values instead of reusing them.
                        composer.startReplaceGroup(2059466833);
                        Modifier paddedModifier = ColorPacking.padding(modifier, 20.0F, 0.0F, 2);
                        BorderElement fillBoth = DimensionHelper.fillBoth;
                        Modifier columnModifier = paddedModifier.then(fillBoth);
                        // Full-size column holding the header row and the centred empty-state
                        // content.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, ComposeEnumHelper.DEFAULT_ALIGNMENT, composer, 0);
                        // Key hash, composition locals and the materialized modifier are read
                        // before startNode and applied to the node right after it.
                        int keyHash = composer.getCompoundKeyHash();
                        LocalsMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
                        UiNodeDefaults.companion.getClass();
                        composer.startNode();
                        // A new node is created only while the composer is inserting, as on the
                        // first composition here; otherwise the node already at this position is
                        // reused.
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, columnPolicy, measurePolicySetter);
                        ComposerHelper.set(composer, locals, localsSetter);
                        KeyHashHelper.applyKeyHash(keyHash, composer, keyHashSetter, composer);
                        ComposerHelper.set(composer, materialized, modifierSetter);
                        // Full-width row inside the column for the selected-items strip and the
                        // button.
                        Modifier rowModifier = DimensionHelper.fillMaxWidthFraction(modifier, 1.0F);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(rowArrangement, horizontalCenter, composer, 54);
                        int rowKeyHash = composer.getCompoundKeyHash();
                        LocalsMap rowLocals = composer.getCurrentCompositionLocalMap();
                        Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, rowPolicy, measurePolicySetter);
                        ComposerHelper.set(composer, rowLocals, localsSetter);
                        KeyHashHelper.applyKeyHash(rowKeyHash, composer, keyHashSetter, composer);
                        ComposerHelper.set(composer, rowMaterialized, modifierSetter);
                        // Draws the selected set with the dismiss action as the row's leading
                        // content.
                        CopyStore.drawSelectedItems(selected, dismissAction, composer, 0);
                        // Material TextButton; the mask 508 keeps the defaults of parameters 2-8.
                        androidx.compose.material.ButtonKt.TextButton(selectAction, DimensionHelper.alignCenter(modifier, 3), true, null, null, null, null, null, null,
                                ProtoDescriptors.INT_DESCRIPTOR, composer, 805306416, 508);
                        BuilderAppender.closeWithSpacer(composer, true, modifier, 12.0F, composer);
                        androidx.compose.ui.Alignment.Horizontal centerAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                        // Second nested column fills the remaining space and centres the image and
                        // message both ways.
                        androidx.compose.ui.layout.MeasurePolicy centerPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.verticalCenter, centerAlignment, composer, 54);
                        int centerKeyHash = composer.getCompoundKeyHash();
                        LocalsMap centerLocals = composer.getCurrentCompositionLocalMap();
                        Modifier centerMaterialized = ModifierMaterializer.materialize(composer, fillBoth);
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, centerPolicy, measurePolicySetter);
                        ComposerHelper.set(composer, centerLocals, localsSetter);
                        KeyHashHelper.applyKeyHash(centerKeyHash, composer, keyHashSetter, composer);
                        ComposerHelper.set(composer, centerMaterialized, modifierSetter);
                        // Decorative image: its content description is null.
                        androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131231776, 0, composer), null, null, null, null, 0.0F, null,
                                composer, 56, 124);
                        // Message text is coloured with the highlight colour read from the current
                        // theme.
                        TextComposables.text(BuilderAppender.spacedString(24.0F, 2132017751, composer, composer, modifier), null,
                                ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).highlight, 0L, null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                        GroupHelper.closeNodes(composer, true, true, false);
                    } else {
                        // Non-empty list: a padded full-width row with the same header, followed
                        // by the filter bar.
                        composer.startReplaceGroup(2061174809);
                        Modifier paddedModifier = ColorPacking.padding(DimensionHelper.fillMaxWidthFraction(modifier, 1.0F), 20.0F, 0.0F, 2);
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(rowArrangement, horizontalCenter, composer, 54);
                        int keyHash = composer.getCompoundKeyHash();
                        LocalsMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierMaterializer.materialize(composer, paddedModifier);
                        UiNodeDefaults.companion.getClass();
                        composer.startNode();
                        if (composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, rowPolicy, measurePolicySetter);
                        ComposerHelper.set(composer, locals, localsSetter);
                        KeyHashHelper.applyKeyHash(keyHash, composer, keyHashSetter, composer);
                        ComposerHelper.set(composer, materialized, modifierSetter);
                        CopyStore.drawSelectedItems(selected, dismissAction, composer, 0);
                        // Material TextButton; the mask 508 keeps the defaults of parameters 2-8.
                        androidx.compose.material.ButtonKt.TextButton(selectAction, DimensionHelper.alignCenter(modifier, 3), true, null, null, null, null, null, null,
                                ProtoDescriptors.BYTES_DESCRIPTOR, composer, 805306416, 508);
                        BuilderAppender.closeWithSpacer(composer, true, modifier, 12.0F, composer);
                        // The filter bar is padded and fills the space left below the header row.
                        Modifier fieldModifier = ColorPacking.padding(modifier, 14.0F, 0.0F, 2).then(DimensionHelper.fillBoth);
                        // fileStatus is not compared here; it is only captured when the
                        // StateUpdateLambda is built.
                        boolean callbackChanged = composer.changed(callback);
                        Object onChange = composer.rememberedValue();
                        // Reuse the remembered lambda unless the callback changed
                        if (callbackChanged || onChange == emptyMarker) {
                            onChange = new StateUpdateLambda(fileStatus, callback, (byte) 0);
                            composer.updateRememberedValue(onChange);
                        }
                        // The remembered lambda is passed as the filter bar's change handler.
                        FilterBar.show(fieldModifier, null, null, null, null, null, false, null, (Function1) onChange, composer, 6, 510);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Nothing is emitted; the composer skips this group and keeps what it drew
                    // last time.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 1 emits one menu item for each (label, value) Pair in the selection list, in
            // list order.
            case 1: {
                Iterable entries = (List) selectedItems;
                Function1 clickCallback = (Function1) itemCallback;
                MutableState file = (MutableState) items;
                Function1 selectCallback = (Function1) onSelect;
                ColumnScope columnScope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int dirty = (Integer) p3;
                columnScope.getClass();
                if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x11) != 16 ? true : defaultFlag)) {
                    for (Pair pair : (Iterable<Pair>) entries) {
                        String label = (String) pair.getFirst();
                        Object value = pair.getSecond();
                        // The non-short-circuit | makes both change checks run on every pass; each
                        // consults its own slot, so skipping one with || would misalign the slots
                        // that follow.
                        boolean changed = composer.changed(clickCallback) | composer.changedInstance(value);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == emptyMarker) {
                            // The click lambda captures the callback, the pair's value and the
                            // MutableState; it is rebuilt when the callback or the value instance
                            // changes.
                            onClick = new ItemClickLambda(clickCallback, value, file, (byte) 3);
                            composer.updateRememberedValue(onClick);
                        }
                        // Item content is a remembered composable lambda built over the value, the
                        // dismiss slot, the label and the select callback.
                        MenuItems.item((Function0) onClick, null, false, null,
                                ComposableLambdas.rememberLambda(655954674, new MenuItemContent(value, this.onDismiss, label, selectCallback, (byte) 4), composer),
                                composer, 196608, 30);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Case 2 shows one status line for a plan: bold 16sp text, or a small circular
            // progress indicator while data is not ready.
            case 2: {
                String titleStr = (String) itemCallback;
                MembershipOrder membershipOrder = (MembershipOrder) items;
                Plan displayPlan = (Plan) selectedItems;
                UiState2 uiState = (UiState2) onDismiss;
                MemberOrderPlan memberOrderPlan = (MemberOrderPlan) onSelect;
                ScopeStub scopeStub = (ScopeStub) p1;
                Composer composer = (Composer) p2;
                int dirty = (Integer) p3;
                scopeStub.getClass();
                if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x11) != 16)) {
                    // Branches are tried in order, so earlier ones win. Example: with no title and
                    // an order whose parsed after-plan equals displayPlan, this first text shows
                    // even if uiState is loading.
                    if (titleStr == null && membershipOrder != null && displayPlan == ByteStyleHolder.parsePlan(membershipOrder.getAfter())) {
                        composer.startReplaceGroup(1842835414);
                        TextComposables.text(StringResources.string(2132018362, composer), null, Color2.contentColor, SpUnits.sp(16),
                                androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        composer.endReplaceGroup();
                    } else if (displayPlan == Plan.PROSPERITY) {
                        composer.startReplaceGroup(1843200563);
                        TextComposables.text(StringResources.string(2132017393, composer), null, Color2.contentColor, SpUnits.sp(16),
                                androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                        composer.endReplaceGroup();
                    } else if (uiState.selection == null && uiState.items.isEmpty() || uiState.loading) {
                        composer.startReplaceGroup(1843585831);
                        long color = Color2.contentColor;
                        ProgressIndicators.circular(ColorPacking.paddingEach(DimensionHelper.paddingAllRounded(modifier, 20.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11),
                                color, 2.0F, 0L, 0, composer, 438, 24);
                        composer.endReplaceGroup();
                    } else if (membershipOrder != null) {
                        // An existing order whose parsed after-plan still differs from the
                        // displayed plan keeps the spinner; once they match, the same string
                        // resource as the fallback below is shown.
                        if (ByteStyleHolder.parsePlan(membershipOrder.getAfter()) != displayPlan) {
                            composer.startReplaceGroup(1844032231);
                            long color = Color2.contentColor;
                            ProgressIndicators.circular(ColorPacking.paddingEach(DimensionHelper.paddingAllRounded(modifier, 20.0F), 0.0F, 0.0F, 4.0F, 0.0F, 11),
                                    color, 2.0F, 0L, 0, composer, 438, 24);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1844392916);
                            TextComposables.text(StringResources.string(2132018337, composer), null, Color2.contentColor, SpUnits.sp(16),
                                    androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
                            composer.endReplaceGroup();
                        }
                    } else {
                        // No order: show the member order plan's payment amount when present,
                        // otherwise the same string as the matching-order case.
                        composer.startReplaceGroup(1846496948);
                        String str;
                        if (memberOrderPlan != null) {
                            composer.startReplaceGroup(1846542704);
                            str = StringResources.formatString(2132018329,
                                    new Object[]{StringBuilderFactory.concat("", memberOrderPlan.getAmountPayment())}, composer);
                            composer.endReplaceGroup();
                        } else {
                            str = GroupHelper.groupString(composer, 1846672842, 2132018337, composer, false);
                        }
                        TextComposables.text(str, null, Color2.contentColor, SpUnits.sp(16), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), null, 0L, null, 0L, 0,
                                false, 0, 0, null, null, composer, 200064, 0, 131026);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Every other switchId, including 3 from the typed constructor, lands here: a vertical
            // spacer, then a column with a header, up to five selectable rows and an optional
            // clickable text.
            default: {
                List list = (List) items;
                Function0 dismissAction = (Function0) onDismiss;
                Set selected = (Set) selectedItems;
                Function1 toggleCallback = (Function1) itemCallback;
                Function1 selectCallback = (Function1) onSelect;
                ReceiverHolder receiver = (ReceiverHolder) p1;
                Composer composer = (Composer) p2;
                int dirty = (Integer) p3;
                receiver.getClass();
                if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x11) != 16)) {
                    LoadingIndicator.spacer(composer, DimensionHelper.paddingVertical(modifier, 12.0F));
                    Modifier sectionModifier = ReflectionUtils.sectionModifier(composer, modifier);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(vertical, ComposeEnumHelper.DEFAULT_ALIGNMENT, composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    LocalsMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, sectionModifier);
                    UiNodeDefaults.companion.getClass();
                    composer.startNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, columnPolicy, ComposeKeys.measurePolicySetter);
                    ComposerHelper.set(composer, locals, ComposeKeys.localsSetter);
                    ComposerHelper.set(composer, keyHash, ComposeKeys.keyHashSetter);
                    ComposerHelper.updateKeyHash(composer);
                    ComposerHelper.set(composer, materialized, ComposeKeys.modifierSetter);
                    String title = StringResources.string(2132018615, composer);
                    // The header gets the full list size, not the number of rows shown, along with
                    // the title and the dismiss action.
                    ReflectionUtils.header(list.size(), 0, composer, title, dismissAction);
                    composer.startReplaceGroup(-1026547400);
                    // Only the first five entries are shown inline
                    for (ListEntry entry : (List<ListEntry>) CollectionsKt.take(list, 5)) {
                        // Selection is by entry key, so two entries with the same key both show as
                        // selected.
                        boolean contains = selected.contains(entry.getKey());
                        // All four checks run because of the non-short-circuit |; the toggle
                        // lambda is rebuilt when the selected state flips, either callback
                        // changes, or a different entry instance sits at this position.
                        boolean changed = composer.changed(contains) | composer.changed(toggleCallback)
                                | composer.changedInstance(entry) | composer.changed(selectCallback);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == emptyMarker) {
                            onClick = new ToggleItemLambda(contains, toggleCallback, entry, selectCallback);
                            composer.updateRememberedValue(onClick);
                        }
                        // Each row gets the entry, its selected flag and its remembered click
                        // lambda.
                        ReflectionUtils.item(entry, true, 42.0F, contains, (Function0) onClick, composer, ListEntry.STABILITY | 0x1b0, 0);
                    }
                    composer.endReplaceGroup();
                    // Example: a list of 7 shows 5 rows plus a full-width clickable text that runs
                    // dismissAction; a list of 5 shows all 5 and no text.
                    if (list.size() > 5) {
                        composer.startReplaceGroup(-1757824590);
                        String string = StringResources.string(2132020104, composer);
                        long onSurface = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondary;
                        long fontSize = SpUnits.sp(14);
                        TextComposables.text(string,
                                ColorPacking.paddingEach(ClickableModifiers.clickable(DimensionHelper.fillMaxWidthFraction(modifier, 1.0F), false, null, null, dismissAction, 15),
                                        0.0F, 18.0F, 0.0F, 20.0F, 5), onSurface, fontSize, null, null, 0L, Integer.valueOf(3), 0L, 0, false, 0, 0,
                                null, null, composer, 3072, 0, 130544);
                        composer.endReplaceGroup();
                    } else {
                        // The empty group keeps both arms shaped alike, so the composer can swap
                        // one for the other when the size crosses five.
                        composer.startReplaceGroup(-1757362628);
                        composer.endReplaceGroup();
                    }
                    // Closes the column node started above; the header, rows and text all sit
                    // inside it.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
