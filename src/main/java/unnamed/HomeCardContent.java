/*
 * Builds parts of a wallet home screen in Jetpack Compose, with one invoke body per caseIndex
 * value, all sharing the same WalletHomeUiState and Listener3. Each body takes a Composer and a
 * boxed changed-flags int, emits layout nodes or calls section composables, and returns Unit.
 * Bodies that check the flags skip to the group end when the flags say nothing changed and the
 * composer may skip. Cards, assets, collectibles and transactions are read from the state, with
 * privacy or classic data chosen by state.type. Click callbacks are kept in remembered slots so
 * they are rebuilt only when their inputs change.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.wallet.home.WalletHomeCardType;
import one.mixin.android.ui.wallet.home.WalletHomeType;

/**
 * A Compose lambda of two arguments whose caseIndex, fixed at construction, decides which body
 * invoke runs, so one class serves several call sites.
 */
public final class HomeCardContent implements Function2 {
    public final WalletHomeUiState state;
    public final Listener3 actions;
    /**
     * Selects the switch branch in invoke: values 0 to 8 pick a specific body, and any other value
     * falls to the default, which renders WalletHomeSections.content.
     */
    public final byte caseIndex;

    /**
     * Stores the shared state and callback holder without checking them; the bodies dereference
     * state directly, so a null state fails on first use.
     */
    public HomeCardContent(WalletHomeUiState state, Listener3 actions, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.actions = actions;
    }

    public HomeCardContent(WalletHomeUiState state, Listener3 actions, int unused, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // These values are read once for every branch: the rectangle shape for backgrounds, the
        // top arrangement for columns, the node factory handed to createNode, and the slot table's
        // empty marker that tells an unfilled remembered slot from a stored value.
        byte caseIndex = this.caseIndex;
        Shape2 rectangle = Alignment2.RECTANGLE;
        androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.TOP;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        Modifier modifier = Modifier.Companion;
        Listener3 actions = this.actions;
        WalletHomeUiState state = this.state;
        switch(caseIndex) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // Only bits 0 and 1 of changed are consulted. The body runs when shouldExecute
                // approves; otherwise skipToGroupEnd keeps the previously emitted content, and
                // state is not read on that pass.
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    WalletHomeUiState homeState = this.state;
                    WalletHomeType type = homeState.type;
                    List classicAssets = homeState.classicAssets;
                    List privacyAssets = homeState.privacyAssets;
                    boolean privacy;
                    // PRIVACY selects the privacy asset list, and every other WalletHomeType uses
                    // the classic list, both for the empty test and later for the item count.
                    if(type == WalletHomeType.PRIVACY) {
                        privacy = true;
                    }
                    else {
                        privacy = false;
                    }
                    boolean isEmpty = privacy ? privacyAssets.isEmpty() : classicAssets.isEmpty();
                    CompositionLocal2 theme = ThemeDefaults.defaultTheme;
                    // Both colours come from the theme's colour scheme: the primary one fills the
                    // screen background, and the secondary one is handed to the card or list
                    // content.
                    long background = ((ColorScheme2) composer.consume(theme)).backgroundPrimary;
                    long secondaryBackground = ((ColorScheme2) composer.consume(theme)).backgroundSecondary;
                    Listener3 homeActions = this.actions;
                    if(isEmpty) {
                        // The empty and non-empty branches open replace groups with different
                        // keys, so switching between them discards the other branch's slots
                        // instead of reading them out of place.
                        composer.startReplaceGroup(-1642385179);
                        // Holds a full-size column on the primary background containing a 10
                        // spacer, the balance card, and a weighted card that carries the
                        // empty-assets content.
                        Modifier columnModifier = PaddingModifiers.background(LayoutModifiers.FILL_MAX_SIZE, background, rectangle);
                        androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                        UiNode.Companion.getClass();
                        // A node is created only while inserting and is reused on recomposition.
                        // The setters after it update its measure policy, composition locals, key
                        // hash and modifier, so the node must be in place before them and must
                        // later be closed by endNode.
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        ComposerHelper.set(composer, measurePolicy, setMeasurePolicy);
                        NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                        ComposerHelper.set(composer, localMap, setLocalMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                        ComposerHelper.set(composer, keyHashValue, setKeyHash);
                        ComposerHelper.applyCompositeKey(composer);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        ComposerHelper.set(composer, materialized, setModifier);
                        LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 10.0f));
                        WalletHomeComposablesKt.WalletHomeCard(WalletHomeCardType.BALANCE, homeState, homeActions, composer, 6);
                        // Gives the card weight 1 with fill true, symmetric padding values of 20
                        // and 0, and a rounded background built from the primary and secondary
                        // colours.
                        Modifier cardModifier = Arithmetic.roundedBackground(ColorPacking.paddingSymmetric(BuilderFinisher.weight(1.0f, true, BuilderAppender.spacerThenFillWidth(modifier, 10.0f, composer, modifier, 1.0f)), 20.0f, 0.0f, 2), background, secondaryBackground, 0.0f, 12);
                        androidx.compose.ui.layout.MeasurePolicy cardPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                        int cardKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap cardLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, cardPolicy, setMeasurePolicy);
                        ComposerHelper.set(composer, cardLocalMap, setLocalMap);
                        ComposerHelper.set(composer, cardKeyHash, setKeyHash);
                        ComposerHelper.set(composer, cardMaterialized, setModifier);
                        // Inside the card, the empty-assets content is followed by spacers of 20.
                        ComposeHelpers.emptyAssets(0, composer);
                        LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 20.0f));
                        BuilderAppender.spacerThenEndNode(composer, true, modifier, 20.0f, composer);
                        // Nodes opened inside this replace group must be ended before
                        // endReplaceGroup so node and group nesting stay aligned.
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    else {
                        composer.startReplaceGroup(-1641512033);
                        int size;
                        if(privacy) {
                            size = privacyAssets.size();
                        }
                        else {
                            size = classicAssets.size();
                        }
                        Modifier listModifier = PaddingModifiers.background(LayoutModifiers.FILL_MAX_SIZE, background, rectangle);
                        // The non-short-circuit | makes every changed call run. Each call reads
                        // and records its own slot, and with || a true result would skip the later
                        // checks and shift every following slot read.
                        boolean contentChanged = composer.changedInstance(homeState) | composer.changedInstance(homeActions) | composer.changed(size) | composer.changed(privacy) | composer.changed(secondaryBackground);
                        Object content = composer.rememberedValue();
                        // The list content is rebuilt when any of the five inputs differs or the
                        // slot is still empty. Otherwise the stored AssetListContent is reused, so
                        // the lazy list receives the same builder across passes.
                        if(contentChanged || content == emptyMarker) {
                            content = new AssetListContent(size, secondaryBackground, homeActions, homeState, privacy);
                            composer.updateRememberedValue(content);
                        }
                        // The remembered content is the Function1 item builder for
                        // ButtonModifier.lazyColumn, drawn on a full-size modifier with the
                        // primary background.
                        ButtonModifier.lazyColumn(listModifier, null, null, null, null, null, false, null, ((Function1) content), composer, 0, 510);
                        composer.endReplaceGroup();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Renders the card feed as a full-size column with the primary background, status bar
            // padding and a remembered scroll state. The navigation bar height is given as the
            // fourth padding value.
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    FillModifier fillMaxSize = LayoutModifiers.FILL_MAX_SIZE;
                    CompositionLocal2 theme = ThemeDefaults.defaultTheme;
                    Modifier columnModifier = ColorPacking.padding(UiHelpers4.scrollable(ChatUtils.statusBarsPadding(composer, PaddingModifiers.background(fillMaxSize, ((ColorScheme2) composer.consume(theme)).backgroundPrimary, rectangle)), UiHelpers4.rememberScrollState(composer), true), 0.0f, 0.0f, 0.0f, ChatUtils.navigationBarsHeight(composer), 7);
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                    UiNode.Companion.getClass();
                    composer.startReusableNode();
                    if(composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    }
                    else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                    ComposerHelper.set(composer, measurePolicy, setMeasurePolicy);
                    NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                    ComposerHelper.set(composer, localMap, setLocalMap);
                    Integer keyHashValue = keyHash;
                    NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                    ComposerHelper.set(composer, keyHashValue, setKeyHash);
                    ComposerHelper.applyCompositeKey(composer);
                    NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                    ComposerHelper.set(composer, materialized, setModifier);
                    LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 10.0f));
                    boolean loading = state.loading;
                    boolean showFooter = state.showFooter;
                    List cards = state.cards;
                    // The spinner appears only while loading with no cards yet. For example,
                    // loading with 0 cards draws it, while loading with 2 cards shows those cards
                    // and no spinner.
                    if(loading && cards.isEmpty()) {
                        composer.startReplaceGroup(-557124805);
                        // Builds a full-width box with wrapped content, padding values 0, 100, 0,
                        // 0 and centred alignment, holding a circular indicator of size 36 in the
                        // accent colour.
                        Modifier boxModifier = ColorPacking.padding(LayoutModifiers.fillMaxWidth(modifier, 1.0f).then(LayoutModifiers.WRAP_CONTENT), 0.0f, 100.0f, 0.0f, 0.0f, 13);
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, boxPolicy, setMeasurePolicy);
                        ComposerHelper.set(composer, boxLocalMap, setLocalMap);
                        ComposerHelper.set(composer, boxKeyHash, setKeyHash);
                        ComposerHelper.set(composer, boxMaterialized, setModifier);
                        ProgressIndicators.circular(LayoutModifiers.size(modifier, 36.0f), ((ColorScheme2) composer.consume(theme)).accent, 3.0f, 0L, 0, composer, 390, 24);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    else {
                        // The empty group gives both branches one group each, so the slot layout
                        // after this point is the same whether or not the spinner was drawn.
                        composer.startReplaceGroup(-556614514);
                        composer.endReplaceGroup();
                    }
                    // One group wraps the whole card loop, so a change in the number of cards is
                    // confined to it.
                    composer.startReplaceGroup(-1126332561);
                    Iterator iterator = cards.iterator();
                    int index = 0;
                    while(iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // index turns negative only after wrapping past Integer.MAX_VALUE
                        // elements. ListFactory.throwIndexOverflow handles that case, and throw
                        // null ends the branch for the compiler.
                        if(index < 0) {
                            ListFactory.throwIndexOverflow();
                            throw null;
                        }
                        WalletHomeCardType cardType = (WalletHomeCardType) next;
                        // BANNER, SUPPORT and ACCOUNTS have their own composables, and every other
                        // card type goes to WalletHomeCard. Each case uses its own group key, so a
                        // type change at one position replaces that card's slots.
                        switch(cardType) {
                            case BANNER: {
                                composer.startReplaceGroup(350460348);
                                UiComponents.bannerCard(state, actions, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            }
                            case SUPPORT: {
                                composer.startReplaceGroup(350462901);
                                WalletComposablesKt.BackupOptions(actions, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            }
                            case ACCOUNTS: {
                                composer.startReplaceGroup(350465287);
                                ReceiptComponents.sectionContent(state, actions, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            }
                            default: {
                                composer.startReplaceGroup(350467493);
                                WalletHomeComposablesKt.WalletHomeCard(cardType, state, actions, composer, 0);
                                composer.endReplaceGroup();
                                break;
                            }
                        }
                        // no spacer after the last card when the footer follows
                        if(index == cards.size() - 1 && showFooter) {
                            composer.startReplaceGroup(-2020189565);
                            composer.endReplaceGroup();
                        }
                        else {
                            // Adds a spacer of 10 after the card, and the next line closes its
                            // group. For example, with 3 cards and showFooter true, spacers follow
                            // indices 0 and 1 only; with showFooter false, a spacer follows all
                            // three.
                            BuilderAppender.groupedSpacer(10.0f, -2020267406, composer, composer, modifier);
                            composer.endReplaceGroup();
                        }
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    // Draws the footer as a 36 spacer, the section for state.type and a closing 20
                    // spacer. Without a footer, an empty group holds the same slot position.
                    if(showFooter) {
                        BuilderAppender.groupedSpacer(36.0f, -555969962, composer, composer, modifier);
                        WalletComposablesKt.WalletHomeTypeSection(state.type, composer, 0);
                        Helpers.spacerAndEndGroup(modifier, 20.0f, composer, false);
                    }
                    else {
                        composer.startReplaceGroup(-555793138);
                        composer.endReplaceGroup();
                    }
                    // Closes the scrolling column opened at the start of this case.
                    composer.endNode();
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Cases 2 to 5 and the default re-run one section composable with the stored state and
            // actions. The incoming flags are only unboxed through getClass, which throws on null,
            // and the call receives TypeCaptureUtils.updateChangedFlags(1) instead. Cases 3 and 4
            // make the same call.
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                UiComponents.bannerCard(state, actions, composer, TypeCaptureUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ReceiptComponents.sectionContent(state, actions, composer, TypeCaptureUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ReceiptComponents.sectionContent(state, actions, composer, TypeCaptureUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ComposeHelpers.summarySection(state, actions, composer, TypeCaptureUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Previews featured assets as at most the first 3 of state.featuredAssets in a
            // full-width list; for example, 5 assets show 3, and 2 assets show 2.
            case 6: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    List assets = CollectionsKt.take(state.featuredAssets, 3);
                    boolean actionsChanged = composer.changedInstance(actions);
                    Object clickAdapter = composer.rememberedValue();
                    // The AssetClickAdapter is rebuilt only when actions is a different instance,
                    // so the list keeps the same click handler across passes.
                    if(actionsChanged || clickAdapter == emptyMarker) {
                        clickAdapter = new AssetClickAdapter(actions);
                        composer.updateRememberedValue(clickAdapter);
                    }
                    ClickHandler onClick = (ClickHandler) clickAdapter;
                    Modifier listModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0f);
                    ItemActions.assetList(assets, ((Function1) onClick), listModifier, true, composer, 3456);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Previews collectibles as one clickable row per item among the first 3 of
            // state.collectibles.
            case 7: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    for(Inscription collectible: (List<Inscription>) CollectionsKt.take(state.collectibles, 3)) {
                        // Each row is full width and 70 high, with 20 as its last padding value;
                        // symmetric padding of 20 and 0 is applied after clickable.
                        Modifier rowModifier = ColorPacking.padding(LayoutModifiers.height(LayoutModifiers.fillMaxWidth(modifier, 1.0f), 70.0f), 0.0f, 0.0f, 0.0f, 20.0f, 7);
                        // The click handler is remembered per row and rebuilt when actions or that
                        // collectible changes. These slot reads run once per loop pass, so the
                        // slot positions follow the number of rows.
                        boolean clickChanged = composer.changedInstance(actions) | composer.changedInstance(collectible);
                        Object onClick = composer.rememberedValue();
                        if(clickChanged || onClick == emptyMarker) {
                            onClick = new SwapPermissionRequest(actions, collectible, (byte) 2);
                            composer.updateRememberedValue(onClick);
                        }
                        Modifier clickableModifier = ColorPacking.paddingSymmetric(ClickableModifiers.clickable(rowModifier, false, null, null, ((Function0) onClick), 15), 20.0f, 0.0f, 2);
                        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                        androidx.compose.ui.layout.MeasurePolicy rowPolicy = ComposeKeys0.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48);
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickableModifier);
                        UiNode.Companion.getClass();
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
                        NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                        ComposerHelper.set(composer, localMap, setLocalMap);
                        Integer keyHashValue = keyHash;
                        NodeSetter setKeyHash = ComposeKeys.SET_COMPOSITE_KEY_HASH;
                        ComposerHelper.set(composer, keyHashValue, setKeyHash);
                        ComposerHelper.applyCompositeKey(composer);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        ComposerHelper.set(composer, materialized, setModifier);
                        // A collectible with content shows contentUrl, and one without shows
                        // iconUrl, each with its own resource id as the drawable argument. The
                        // image is clipped to a 42 square with rounded corners of 12.
                        ComposeUiHelpers2.asyncImage((collectible.hasContent() ? collectible.contentUrl() : collectible.iconUrl()), (collectible.hasContent() ? 2131232155 : 2131231745), BackgroundModifiers.clip(LayoutModifiers.size(modifier, 42.0f), ClipShapes.rounded(12.0f)), null, composer, 0, 8);
                        // The text column follows a 14 spacer and takes the row's remaining width
                        // with weight 1.
                        WeightedModifier textColumn = StringFormat.weightAfterSpacer(modifier, 14.0f, composer, 1.0f, true);
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                        Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, textColumn);
                        composer.startReusableNode();
                        if(composer.getInserting()) {
                            composer.createNode(nodeFactory);
                        }
                        else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
                        ComposerHelper.set(composer, columnLocalMap, setLocalMap);
                        ComposerHelper.set(composer, columnKeyHash, setKeyHash);
                        ComposerHelper.set(composer, columnMaterialized, setModifier);
                        // Shows the title in textPrimary at 16 sp with a 19 sp line height. Below
                        // it, after a 4 spacer, comes the sequence built from the collectible's
                        // sequence and "#" in textSecondary at 14 sp with a 17 sp line height.
                        String title = collectible.name();
                        CompositionLocal2 theme = ThemeDefaults.defaultTheme;
                        long titleColor = ((ColorScheme2) composer.consume(theme)).textPrimary;
                        long titleSize = SpUnits.sp(16);
                        long titleLineHeight = SpUnits.sp(19);
                        TextComposables.text(title, null, titleColor, titleSize, null, null, SpUnits.sp(0), null, titleLineHeight, 2, false, 1, 0, null, null, composer, 12585984, 3126, 119666);
                        LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 4.0f));
                        String sequence = BuilderAppender.withPrefix(collectible.sequence(), "#");
                        long sequenceColor = ((ColorScheme2) composer.consume(theme)).textSecondary;
                        long sequenceSize = SpUnits.sp(14);
                        long sequenceLineHeight = SpUnits.sp(17);
                        TextComposables.text(sequence, null, sequenceColor, sequenceSize, null, null, SpUnits.sp(0), null, sequenceLineHeight, 0, false, 0, 0, null, null, composer, 12585984, 6, 129906);
                        // The first endNode closes the text column and the second closes the row,
                        // so each loop pass leaves no node open.
                        composer.endNode();
                        composer.endNode();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Shows recent transactions: the PRIVACY type gets up to 3 privacy transactions and
            // any other type up to 3 classic ones, each branch under its own replace group key.
            case 8: {
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                if(ComposerHelper.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
                    if(state.type == WalletHomeType.PRIVACY) {
                        composer.startReplaceGroup(-76713279);
                        List transactions = CollectionsKt.take(state.privacyTransactions, 3);
                        // Two remembered slots are read in a fixed order, item click first and
                        // action second, and both depend only on actions.
                        boolean itemChanged = composer.changedInstance(actions);
                        Object itemAdapter = composer.rememberedValue();
                        if(itemChanged || itemAdapter == emptyMarker) {
                            itemAdapter = new TransactionClickAdapter(actions);
                            composer.updateRememberedValue(itemAdapter);
                        }
                        ClickHandler onItemClick = (ClickHandler) itemAdapter;
                        boolean actionChanged = composer.changedInstance(actions);
                        Object actionAdapter = composer.rememberedValue();
                        if(actionChanged || actionAdapter == emptyMarker) {
                            actionAdapter = new PrivacyTransactionAction(actions);
                            composer.updateRememberedValue(actionAdapter);
                        }
                        ClickHandler onAction = (ClickHandler) actionAdapter;
                        Modifier listModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0f);
                        ItemActions.privacyTransactionList(transactions, ((Function1) onItemClick), ((Function1) onAction), listModifier, 0.0f, 20.0f, composer, 199680);
                        composer.endReplaceGroup();
                    }
                    else {
                        // The classic branch mirrors the privacy slot order with classic adapters,
                        // and its distinct group key keeps the two branches' slots apart.
                        composer.startReplaceGroup(-76275931);
                        List transactions = CollectionsKt.take(state.classicTransactions, 3);
                        boolean itemChanged = composer.changedInstance(actions);
                        Object itemAdapter = composer.rememberedValue();
                        if(itemChanged || itemAdapter == emptyMarker) {
                            itemAdapter = new ClassicTransactionClickAdapter(actions);
                            composer.updateRememberedValue(itemAdapter);
                        }
                        ClickHandler onItemClick = (ClickHandler) itemAdapter;
                        boolean actionChanged = composer.changedInstance(actions);
                        Object actionAdapter = composer.rememberedValue();
                        if(actionChanged || actionAdapter == emptyMarker) {
                            actionAdapter = new ClassicTransactionAction(actions);
                            composer.updateRememberedValue(actionAdapter);
                        }
                        ClickHandler onAction = (ClickHandler) actionAdapter;
                        Modifier listModifier = LayoutModifiers.fillMaxWidth(modifier, 1.0f);
                        ItemActions.classicTransactionList(transactions, ((Function1) onItemClick), ((Function1) onAction), listModifier, 0.0f, 20.0f, composer, 199680);
                        composer.endReplaceGroup();
                    }
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                WalletHomeSections.content(state, actions, composer, TypeCaptureUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
