/*
 * Composable content for the address book screen, chosen by a byte. Variant 0 builds the screen,
 * variant 1 wraps variant 0 in the app theme, and any other value draws the back button that
 * variant 0 puts in its top bar. Variant 0 keeps its state in cells remembered by the composer and
 * picks one of two database-backed flows, depending on whether the fragment's filter argument is
 * set. It then counts the rows of whichever list it got and lays out a themed column: a top bar
 * above a lazy list. Each variant skips its body when the composer's skip test says nothing
 * changed.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import one.mixin.android.ui.address.AddressBookFragment;

/**
 * Each instance is a Function2 taking (Composer, changed-flags int), and every branch returns
 * Unit. Variants 0 and 2 are built inside other variants, so the class composes instances of
 * itself.
 */
public final class AddressBookContentLambda implements Function2 {
    /**
     * Picks the switch branch in invoke: 0, 1, or any other value for the back button.
     */
    public final byte variant;
    /**
     * Host whose filter argument, current filter and view model feed variant 0, and which is
     * passed on to the nested lambdas and the back button action.
     */
    public final AddressBookFragment fragment;

    public AddressBookContentLambda(AddressBookFragment fragment, byte b) {
        variant = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte variant = this.variant;
        EmptyMarker empty = ComposerSentinels.EMPTY;
        AddressBookFragment fragment = this.fragment;
        // Always false, so the default branch's skip test comes down to the same (changed & 3) !=
        // 2 check as the other branches.
        boolean forced = false;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    PropertyRef[] properties = AddressBookFragment.properties;
                    // The third argument is false only when the low two bits of changed are
                    // exactly 2; on a false result the composer skips to the group end. The
                    // remembered cells below are read in a fixed order, and each rememberedValue
                    // uses the next slot, so inserting or reordering one would give stored state
                    // to the wrong variable on the next recomposition.
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        Object rememberedList = composer.rememberedValue();
                        if (rememberedList == empty) {
                            // Starts as an empty list; the load effect below and the list content
                            // both receive this cell.
                            rememberedList = StateFactory.mutableState(EmptyList.INSTANCE);
                            composer.updateRememberedValue(rememberedList);
                        }
                        androidx.compose.runtime.MutableState balanceDecrypted$delegate = (androidx.compose.runtime.MutableState) rememberedList;
                        Object rememberedError = composer.rememberedValue();
                        if (rememberedError == empty) {
                            // Error flag, false until one of the two flows' catch handlers, which
                            // both hold this cell, sets it.
                            rememberedError = StateFactory.mutableState(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedError);
                        }
                        androidx.compose.runtime.MutableState error$delegate = (androidx.compose.runtime.MutableState) rememberedError;
                        Object rememberedSeed = composer.rememberedValue();
                        if (rememberedSeed == empty) {
                            // Refresh seed starting at 0. It keys both flows and their movable
                            // groups, so any new value rebuilds the query flow and restarts
                            // collection with fresh state.
                            rememberedSeed = StateFactory.mutableState(0);
                            composer.updateRememberedValue(rememberedSeed);
                        }
                        androidx.compose.runtime.MutableState refreshSeed$delegate = (androidx.compose.runtime.MutableState) rememberedSeed;
                        Object rememberedVisibility = composer.rememberedValue();
                        if (rememberedVisibility == empty) {
                            // Visibility flag, passed only to the top bar actions lambda.
                            rememberedVisibility = StateFactory.mutableState(Boolean.FALSE);
                            composer.updateRememberedValue(rememberedVisibility);
                        }
                        androidx.compose.runtime.MutableState balanceVisibility$delegate = (androidx.compose.runtime.MutableState) rememberedVisibility;
                        Object rememberedScope = composer.rememberedValue();
                        if (rememberedScope == empty) {
                            // Coroutine scope tied to this composition, handed to the actions
                            // lambda.
                            rememberedScope = EffectRunner.createCompositionScope(EmptyCoroutineContext.INSTANCE, composer);
                            composer.updateRememberedValue(rememberedScope);
                        }
                        CoroutineScope scope = (CoroutineScope) rememberedScope;
                        AddressBookFragment host = this.fragment;
                        String filterValue = (String) host.filterArgument.getValue();
                        List allAddresses;
                        // A null filter argument selects the all-addresses path and a non-null one
                        // the filtered path. Both if blocks test the same value, so at most one of
                        // allAddresses and filteredAddresses ends up non-null.
                        if (filterValue == null) {
                            composer.startReplaceGroup(-46775833);
                            AddressFilter filter = host.currentFilter();
                            int seed = ((Number) refreshSeed$delegate.getValue()).intValue();
                            boolean keysChanged = composer.changed(filter) | composer.changed(seed);
                            Object rememberedFlow = composer.rememberedValue();
                            // The flow is rebuilt only on first composition or when the filter or
                            // seed changed; otherwise the same flow object is reused, so
                            // collection is not restarted on every recomposition.
                            if (keysChanged || rememberedFlow == empty) {
                                AddressBookViewModel viewModel = host.viewModel();
                                AddressFilter currentFilter = host.currentFilter();
                                AddressRepository repository = viewModel.addressRepository;
                                // Each invalidation of the six listed tables makes mapLatest rerun
                                // the loader with the filter captured here, cancelling any load
                                // still running. Loading runs on the IO dispatcher, and upstream
                                // exceptions go to the handler that holds the error cell.
                                rememberedFlow = FlowKt.catch_(FlowKt.flowOn(FlowKt.mapLatest(repository.database.invalidationTracker()
                                        .createFlow(new String[]{"safe_snapshots", "tokens", "users", "inscription_items",
                                        "inscription_collections", "addresses"}, true), new AddressListLoader(repository, currentFilter, null)),
                                        Dispatchers.getIO()), new AddressErrorHandler(error$delegate, null));
                                composer.updateRememberedValue(rememberedFlow);
                            }
                            Flow flow = (Flow) rememberedFlow;
                            String key = host.currentFilter().key();
                            Integer seedKey = ((Number) refreshSeed$delegate.getValue()).intValue();
                            GroupReader reader = composer.reader;
                            int group = reader.currentGroup;
                            // The group key joins the filter key and the seed, so a change in
                            // either opens a different movable group, and the collected state
                            // there starts again from the null initial value.
                            Object joined = GroupKeys.joinKey(group < reader.currentEnd ? reader.groupObjectKey(reader.groups, group) : null, key, seedKey);
                            composer.startMovableGroup(968333228, joined == null ? new CompositeGroupKey(key, seedKey) : joined);
                            allAddresses = (List) FlowStates.collect(flow, null, composer, 48).getValue();
                            // These two calls close the movable group and then the replace group,
                            // in reverse order of opening.
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            // Opens and closes an empty group, so the skipped branch still takes a
                            // group with its own key.
                            composer.startReplaceGroup(-46262070);
                            composer.endReplaceGroup();
                            allAddresses = null;
                        }
                        List filteredAddresses;
                        if (filterValue != null) {
                            composer.startReplaceGroup(-46105520);
                            AddressFilter filter = host.currentFilter();
                            int seed = ((Number) refreshSeed$delegate.getValue()).intValue();
                            // Unlike the unfiltered flow, this one is also keyed on the filter
                            // argument itself, so a new argument value rebuilds it.
                            boolean keysChanged = composer.changed(filter) | composer.changed(filterValue) | composer.changed(seed);
                            Object rememberedFlow = composer.rememberedValue();
                            if (keysChanged || rememberedFlow == empty) {
                                AddressBookViewModel viewModel = host.viewModel();
                                AddressFilter currentFilter = host.currentFilter();
                                TransactionRepository repository = viewModel.transactionRepository;
                                // Same pattern as the unfiltered flow, but it watches four tables
                                // and loads through the transaction repository using the filter
                                // argument.
                                rememberedFlow = FlowKt.catch_(FlowKt.flowOn(FlowKt.mapLatest(repository.database.invalidationTracker()
                                        .createFlow(new String[]{"transactions", "tokens", "chains", "addresses"}, true),
                                        new FilteredAddressLoader(repository, filterValue, currentFilter, null)), Dispatchers.getIO()), new FilteredErrorHandler(error$delegate, null));
                                composer.updateRememberedValue(rememberedFlow);
                            }
                            Flow flow = (Flow) rememberedFlow;
                            String key = host.currentFilter().key();
                            GroupReader reader = composer.reader;
                            int group = reader.currentGroup;
                            // The key is nested twice: first filter key with filter argument, then
                            // that pair with the seed. A change in any of the three starts a fresh
                            // movable group.
                            Object joined = GroupKeys.joinKey(group < reader.currentEnd ? reader.groupObjectKey(reader.groups, group) : null, key, filterValue);
                            if (joined == null) {
                                joined = new CompositeGroupKey(key, filterValue);
                            }
                            Integer seedKey = ((Number) refreshSeed$delegate.getValue()).intValue();
                            GroupReader outerReader = composer.reader;
                            int outerGroup = outerReader.currentGroup;
                            Object outerJoined = GroupKeys.joinKey(outerGroup < outerReader.currentEnd ? outerReader.groupObjectKey(outerReader.groups, outerGroup) : null, joined, seedKey);
                            composer.startMovableGroup(968356029, outerJoined == null ? new CompositeGroupKey(joined, seedKey) : outerJoined);
                            filteredAddresses = (List) FlowStates.collect(flow, null, composer, 48).getValue();
                            composer.endReplaceGroup();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-45538902);
                            composer.endReplaceGroup();
                            filteredAddresses = null;
                        }
                        int size;
                        Integer count;
                        // The count comes from whichever list is present; null means the active
                        // flow has not emitted yet. Example: with a filter argument set and a
                        // filtered emission of 3 items, allAddresses is null and count is 3.
                        if (allAddresses != null) {
                            size = allAddresses.size();
                            count = size;
                        } else if (filteredAddresses == null) {
                            count = null;
                        } else {
                            size = filteredAddresses.size();
                            count = size;
                        }
                        String filterKey = host.currentFilter().key();
                        // The load effect is launched with the filter key and filter argument as
                        // keys. The effect object itself is recreated only when the host instance
                        // or the filter argument changes.
                        boolean effectChanged = composer.changedInstance(host) | composer.changed(filterValue);
                        Object rememberedEffect = composer.rememberedValue();
                        if (effectChanged || rememberedEffect == empty) {
                            rememberedEffect = new AddressLoadEffect(host, filterValue, balanceDecrypted$delegate, null);
                            composer.updateRememberedValue(rememberedEffect);
                        }
                        EffectRunner.launchEffectWithKeys(filterKey, filterValue, (Function2) rememberedEffect, composer);
                        SizeModifier fill = Layouts.fillMax;
                        CompositionKey colorsKey = AppTheme.localColors;
                        // The column fills the available size and paints the theme background with
                        // a rectangular shape.
                        Modifier modifier = BackgroundModifiers.background(fill, ((AppColors) composer.consume(colorsKey)).background, ClipShapes.RECTANGLE);
                        androidx.compose.ui.layout.MeasurePolicy policy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, Alignments.start, composer, 0);
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ModifierSupport.materialize(composer, modifier);
                        composer.startReusableNode();
                        // A new layout node is created only while inserting; on recomposition the
                        // existing node is reused. In both cases the setters below then update its
                        // measure policy, locals, key hash and modifier.
                        if (composer.getInserting()) {
                            composer.createNode(NodeFactories.layoutNode);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(composer, policy, ComposeKeys.setMeasurePolicy);
                        NodeUpdater.set(composer, locals, ComposeKeys.setLocals);
                        NodeUpdater.set(composer, hashCode, ComposeKeys.setCompositeKeyHash);
                        NodeUpdater.applyPending(composer);
                        NodeUpdater.set(composer, materialized, ComposeKeys.setModifier);
                        long background = ((AppColors) composer.consume(colorsKey)).background;
                        // The navigation icon is this class with variant 2, the back button. The
                        // actions receive the remembered scope and the visibility cell.
                        ContentLambda navigationIcon = ComposableLambdas.remember(1118828577, new AddressBookContentLambda(host, (byte) 2), composer);
                        ContentLambda actions = ComposableLambdas.remember(-74577640, new ActionsLambda(host, scope, balanceVisibility$delegate, (byte) 1), composer);
                        TopBars.topBar(AddressBookSingletons.titleContent, null, navigationIcon, actions, null, background, 0L, composer, 3462, 82);
                        // The list takes the remaining height through weight 1 with fill, with 10
                        // of padding on each side and 10 between items.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        Padding padding = new Padding(10.0F, 10.0F, 10.0F, 10.0F);
                        SpacedArrangement spacing = new SpacedArrangement(10.0F, true, new AlignmentLambda((byte) 12));
                        // The content lambda is rebuilt when the host, the count, the filter
                        // argument or either list changes, so the lazy column gets current data.
                        boolean listChanged = composer.changedInstance(host) | composer.changed(count) | composer.changed(filterValue) | composer.changedInstance(allAddresses) | composer.changedInstance(filteredAddresses);
                        Object rememberedContent = composer.rememberedValue();
                        if (listChanged || rememberedContent == empty) {
                            AddressListContent content = new AddressListContent(balanceDecrypted$delegate, error$delegate, refreshSeed$delegate, count, filterValue, allAddresses, filteredAddresses, host);
                            composer.updateRememberedValue(content);
                            rememberedContent = content;
                        }
                        LazyLists.lazyColumn(weight, null, padding, spacing, null, null, false, null, null, (Function1) rememberedContent, composer, 24960, 1002);
                        // Closes the column node opened by startReusableNode.
                        composer.endNode();
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    PropertyRef[] properties = AddressBookFragment.properties;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                        // Wraps variant 0 in the app theme; the remembered lambda is a new
                        // instance of this class for the same fragment.
                        AppTheme.apply(false, ComposableLambdas.remember(1087039916, new AddressBookContentLambda(fragment, (byte) 0), composer), composer, 48, 1);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p1;
                    int changed = (Integer) p2;
                    PropertyRef[] properties = AddressBookFragment.properties;
                    if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2 ? true : forced)) {
                        boolean fragmentChanged = composer.changedInstance(fragment);
                        Object remembered = composer.rememberedValue();
                        // The click action is remembered per fragment instance, so a new fragment
                        // gets a fresh action.
                        if (fragmentChanged || remembered == empty) {
                            remembered = new FragmentAction(fragment, (byte) 2);
                            composer.updateRememberedValue(remembered);
                        }
                        // Draws the back icon; clicks run the remembered fragment action.
                        IconButtons.iconButton((Function0) remembered, null, false, AddressBookSingletons.backIcon, composer, 24576, 14);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
