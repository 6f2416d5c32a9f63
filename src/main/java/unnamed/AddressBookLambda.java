/*
 * Renders the address book screen in Compose and picks its role by tag. Tag 1 wraps a tag-0 lambda
 * in ThemedContent, tag 0 builds the screen body, and any other tag draws the toolbar's navigation
 * control. The body first remembers its state holders. It then loads addresses from one of two
 * database-backed flows, chosen by whether the fragment's filterArg is null, and collects the
 * result into a list. Finally it starts a refresh effect keyed on the item and filter and lays out
 * a column holding a top app bar and a lazy list. Remembered slots are read by position, so every
 * composition must call rememberedValue in the same order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.reflect.KProperty;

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
 * Function2 that takes a Composer and the Compose changed-flags integer and always returns Unit.
 */
public final class AddressBookLambda implements Function2 {

    /**
     * Fragment whose item model, view model and filter argument feed every branch.
     */
    public final AddressBookFragment fragment;
    /**
     * Selects the branch in invoke: 0 for the screen body, 1 for the themed wrapper, and any other
     * value for the navigation control.
     */
    public final byte tag;

    public AddressBookLambda(AddressBookFragment addressBookFragment, byte b) {
        this.tag = b;
        this.fragment = addressBookFragment;
    }

    /**
     * In branch 1 and the default branch, the work is skipped through skipToGroupEnd when
     * shouldExecute declines. shouldExecute is asked with the low flag bit and with whether the
     * low two bits differ from 2.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = tag;
        SessionHelper emptyMarker = ComposerConstants.emptyMarker;
        AddressBookFragment addressBookFragment = fragment;
        boolean z = false;
        switch (b) {
            case 0:
                return invoke((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                KProperty[] properties = AddressBookFragment.delegatedProperties;
                if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    // Passes a new tag-0 instance for the same fragment as the content, so the
                    // screen body is composed inside the theme.
                    ThemeDefaults.ThemedContent(false, ComposableLambdas.create(1087039916, new AddressBookLambda(addressBookFragment, (byte) 0), composer), composer, 48, 1);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                KProperty[] properties2 = AddressBookFragment.delegatedProperties;
                // The ternary reduces to the same test as in branch 1, since z is false.
                if (ComposerHelper.shouldExecute(composer2, intValue2 & 1, (intValue2 & 3) != 2 ? true : z)) {
                    // Rebuilds the click callback only when the fragment instance changes or the
                    // slot is still empty, so recompositions reuse one AddressBookFunction.
                    boolean changed = composer2.changedInstance(addressBookFragment);
                    Object cached = composer2.rememberedValue();
                    if (changed || cached == emptyMarker) {
                        cached = new AddressBookFunction(addressBookFragment, (byte) 2);
                        composer2.updateRememberedValue(cached);
                    }
                    PerpsUi.TpSlToggle((Function0) cached, null, false, WireUtil.secondDescriptor, composer2, 24576, 14);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the screen body. The flags follow the same low-bit convention as the public invoke.
     */
    private Unit invoke(Composer composer, int flags) {
        final MutableState mutableState;
        List list;
        List list2;
        AddressBookFragment addressBookFragment = this.fragment;
        int flagBit = flags & 1;
        SessionHelper marker = ComposerConstants.emptyMarker;
        if (ComposerHelper.shouldExecute(composer, flagBit, (flags & 3) != 2)) {
            // First slot is the list state, which starts as EMPTY_LIST and is handed to the
            // refresher effect and to the list content.
            Object cached = composer.rememberedValue();
            if (cached == marker) {
                cached = StateFactory.mutableStateOf(EmptyList2.EMPTY_LIST);
                composer.updateRememberedValue(cached);
            }
            final MutableState mutableState2 = (MutableState) cached;
            // Second slot is a Boolean that starts false and is passed to both flow error handlers
            // and to the list content.
            Object cached2 = composer.rememberedValue();
            if (cached2 == marker) {
                cached2 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached2);
            }
            final MutableState mutableState3 = (MutableState) cached2;
            // Third slot is an integer counter that starts at 0. It is part of each flow's
            // remember keys and of its movable-group key, so changing it rebuilds and re-collects
            // the active flow.
            Object cached3 = composer.rememberedValue();
            if (cached3 == marker) {
                cached3 = StateFactory.mutableStateOf(0);
                composer.updateRememberedValue(cached3);
            }
            MutableState mutableState4 = (MutableState) cached3;
            // Fourth slot is a Boolean that starts false and is shared only with the toolbar
            // actions lambda.
            Object cached4 = composer.rememberedValue();
            if (cached4 == marker) {
                cached4 = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached4);
            }
            MutableState mutableState5 = (MutableState) cached4;
            // Fifth slot is a coroutine scope tied to this composition, which is also given to the
            // toolbar actions.
            Object cached5 = composer.rememberedValue();
            if (cached5 == marker) {
                cached5 = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(cached5);
            }
            CoroutineScope coroutineScope = (CoroutineScope) cached5;
            // A null filter selects the unfiltered flow from addressRepository, and a non-null
            // filter selects the filtered flow from walletRepository. At most one of list and
            // list2 is therefore non-null.
            String str = (String) addressBookFragment.filterArg.getValue();
            if (str == null) {
                composer.startReplaceGroup(-46775833);
                ItemModel itemModel = addressBookFragment.getItemModel();
                int intValue = ((Number) mutableState4.getValue()).intValue();
                // The non-short-circuit | makes both changed calls always run, which keeps the
                // composer's slot reads in step.
                boolean changed = composer.changed(itemModel) | composer.changed(intValue);
                Object cached6 = composer.rememberedValue();
                if (changed || cached6 == marker) {
                    AddressBookViewModel viewModel = addressBookFragment.getViewModel();
                    ItemModel inscriptionHash = addressBookFragment.getItemModel();
                    inscriptionHash.getClass();
                    AddressRepository repository = viewModel.addressRepository;
                    // The invalidation tracker flow emits whenever one of the listed tables
                    // changes. mapLatest reruns AddressListLoader on each emission and cancels a
                    // load still running from the previous one.
                    Flow mapLatest = FlowKt.mapLatest(repository.database.getInvalidationTracker().createFlow(new String[]{"safe_snapshots", "tokens", "users", "inscription_items", "inscription_collections", "addresses"}, true), new AddressListLoader(repository, inscriptionHash, null));
                    AddressLoadErrorHandler errorHandler = new AddressLoadErrorHandler(mutableState3, null);
                    // Loading runs on the IO dispatcher. catch_ routes failures to the handler
                    // that holds the Boolean state, instead of letting the exception escape the
                    // flow.
                    cached6 = FlowKt.catch_(FlowKt.flowOn(mapLatest, Dispatchers.getIO()), errorHandler);
                    composer.updateRememberedValue(cached6);
                }
                Flow flow = (Flow) cached6;
                List list3 = null;
                String itemKey = addressBookFragment.getItemModel().getId();
                Integer refreshKey = Integer.valueOf(((Number) mutableState4.getValue()).intValue());
                SlotReader reader = composer.reader;
                int group = reader.currentGroup;
                // Reuses the key object already stored at the current group when it matches the
                // item id and counter; otherwise a new JoinedKey is made. Either way the movable
                // group keeps its identity across recompositions.
                Object obj = ComposeUtils.findJoinedKey((group < reader.currentEnd ? reader.objectKey(reader.groups, group) : null), itemKey, refreshKey);
                composer.startMovableGroup(968333228, obj == null ? new JoinedKey(itemKey, refreshKey) : obj);
                // With an initial value of null, list stays null until the flow first emits.
                list = (List) FlowStates.collectAsState(flow, list3, composer, 48).getValue();
                // The two end calls close the movable group and then the replace group opened
                // above.
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                // This empty group keeps the group structure the same shape whether or not a
                // filter is set.
                composer.startReplaceGroup(-46262070);
                composer.endReplaceGroup();
                list = null;
            }
            if (str != null) {
                composer.startReplaceGroup(-46105520);
                ItemModel itemModel2 = addressBookFragment.getItemModel();
                int intValue2 = ((Number) mutableState4.getValue()).intValue();
                // The filter string is added to the keys, so a new filter builds a fresh flow.
                boolean changed2 = composer.changed(itemModel2) | composer.changed(str) | composer.changed(intValue2);
                Object cached7 = composer.rememberedValue();
                if (changed2 || cached7 == marker) {
                    AddressBookViewModel viewModel2 = addressBookFragment.getViewModel();
                    ItemModel inscriptionHash2 = addressBookFragment.getItemModel();
                    inscriptionHash2.getClass();
                    WalletRepository walletRepository = viewModel2.walletRepository;
                    walletRepository.getClass();
                    // Watches a different table set from the unfiltered flow and passes the filter
                    // to FilteredAddressListLoader.
                    Flow mapLatest2 = FlowKt.mapLatest(walletRepository.database.getInvalidationTracker().createFlow(new String[]{"transactions", "tokens", "chains", "addresses"}, true), new FilteredAddressListLoader(walletRepository, str, inscriptionHash2, null));
                    FilteredAddressLoadErrorHandler errorHandler2 = new FilteredAddressLoadErrorHandler(mutableState3, null);
                    cached7 = FlowKt.catch_(FlowKt.flowOn(mapLatest2, Dispatchers.getIO()), errorHandler2);
                    composer.updateRememberedValue(cached7);
                }
                Flow flow2 = (Flow) cached7;
                String itemKey2 = addressBookFragment.getItemModel().getId();
                SlotReader reader = composer.reader;
                int group = reader.currentGroup;
                // The movable-group key is nested: the item id is joined with the filter, and that
                // pair is then joined with the counter. For item "x", filter "a" and counter 1,
                // the key is JoinedKey(JoinedKey("x","a"),1).
                Object joinedKey = ComposeUtils.findJoinedKey((group < reader.currentEnd ? reader.objectKey(reader.groups, group) : null), itemKey2, str);
                if (joinedKey == null) {
                    joinedKey = new JoinedKey(itemKey2, str);
                }
                Integer refreshKey2 = Integer.valueOf(((Number) mutableState4.getValue()).intValue());
                SlotReader reader2 = composer.reader;
                int group2 = reader2.currentGroup;
                Object obj2 = ComposeUtils.findJoinedKey((group2 < reader2.currentEnd ? reader2.objectKey(reader2.groups, group2) : null), joinedKey, refreshKey2);
                composer.startMovableGroup(968356029, obj2 == null ? new JoinedKey(joinedKey, refreshKey2) : obj2);
                // As in the unfiltered path, list2 stays null until the first emission.
                list2 = (List) FlowStates.collectAsState(flow2, null, composer, 48).getValue();
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-45538902);
                composer.endReplaceGroup();
                list2 = null;
            }
            // Prefers the unfiltered list's size, then the filtered list's size, and otherwise
            // null. An unfiltered list of 3 entries gives 3, and before any emission the count is
            // null.
            Integer addressCount = list != null ? Integer.valueOf(list.size()) : list2 == null ? null : Integer.valueOf(list2.size());
            String effectKey = addressBookFragment.getItemModel().getId();
            // The refresher lambda is rebuilt when the fragment instance or the filter changes.
            // Both paths copy the counter state into mutableState for the list content below.
            boolean changed4 = composer.changedInstance(addressBookFragment) | composer.changed(str);
            Object cached8 = composer.rememberedValue();
            if (changed4 || cached8 == ComposerConstants.emptyMarker) {
                mutableState = mutableState4;
                cached8 = new AddressBookRefresher(addressBookFragment, str, mutableState2, null);
                composer.updateRememberedValue(cached8);
            } else {
                mutableState = mutableState4;
            }
            // The effect restarts whenever the item id or the filter changes, because both are
            // passed as its keys.
            Effects.launched(effectKey, str, (Function2) cached8, composer);
            // Fills both dimensions and paints the theme's background color.
            Modifier modifier = BackgroundModifiers.background(LayoutModifiers.fillBoth, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).background, ShapeDefault.EMPTY_MARKER);
            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.COLUMN_ARRANGEMENT, ComposeEnumHelper.VERTICAL_TOP, composer, 0);
            int hashCode = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rememberWrapped = ModifierApplier.rememberWrapped(composer, modifier);
            DefaultHolder.DEFAULT.getClass();
            // Emits the column layout node. A new node is created while inserting, and otherwise
            // the existing node is reused. The updates that follow set its measure policy,
            // composition locals, key hash and modifier, in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(Alignment.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, measurePolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.update(composer, localMap, ComposeKeys.SET_LOCAL_MAP);
            ComposerHelper.update(composer, hashCode, ComposeKeys.SET_COMPOSITE_KEY_HASH);
            ComposerHelper.updateCompoundKey(composer);
            ComposerHelper.update(composer, rememberWrapped, ComposeKeys.SET_MODIFIER);
            long k = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).background;
            // The navigation icon is a tag-2 instance of this same class.
            ComposableLambda navigationIcon = ComposableLambdas.create(1118828577, new AddressBookLambda(addressBookFragment, (byte) 2), composer);
            // The actions lambda receives the coroutine scope and the fourth Boolean state.
            ComposableLambda actions = ComposableLambdas.create(-74577640, new ContentBuilder2(addressBookFragment, coroutineScope, mutableState5, (byte) 1), composer);
            TopBars.topAppBar(WireUtil.firstDescriptor, null, navigationIcon, actions, null, k, 0L, composer, 3462, 82);
            SpacingValue spacingValue = new SpacingValue(1.0f, true);
            androidx.compose.foundation.layout.PaddingValues buttonPadding = ColorPacking.paddingValues(20.0f, 12.0f, 20.0f, 12.0f);
            ScrollConfig scrollConfig = new ScrollConfig(12.0f, true, new KindedDispatcher((byte) 10));
            // The content lambda is rebuilt when anything it captures changes: the fragment, the
            // count, the filter, or either list instance.
            boolean changed5 = composer.changedInstance(addressBookFragment) | composer.changed(addressCount) | composer.changed(str) | composer.changedInstance(list) | composer.changedInstance(list2);
            Object cached9 = composer.rememberedValue();
            if (changed5 || cached9 == ComposerConstants.emptyMarker) {
                AddressListContent content = new AddressListContent(mutableState2, mutableState3, mutableState, addressCount, str, list, list2, addressBookFragment);
                composer.updateRememberedValue(content);
                cached9 = content;
            }
            // The lazy column renders its items through the remembered content lambda.
            LazyColumns.column(spacingValue, null, buttonPadding, scrollConfig, null, null, false, null, (Function1) cached9, composer, 24960, 490);
            // Closes the node opened by startReusableNode.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
