/*
 * Builds the recent-search UI in Jetpack Compose and holds small ASCII and JSON helpers.
 * recentSearchScreen resolves a Hilt-provided SearchRepository, collects its search flow as state,
 * starts one load of recent searches, and hands the items, state and callbacks to a themed list.
 * renderSearchItem and renderSearchEntry each draw one clickable row: an icon, a spacer, and a
 * column of title and subtitle. Each composable follows the same restart-group protocol: compute
 * dirty bits, skip when inputs are unchanged, and register a scope callback that reruns it with
 * the same arguments.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import java.io.IOException;
import java.io.StringReader;
import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.RecentSearchType;

public abstract class RecentSearchKt {

    public static final CodecB DEFAULT_SPEC = new CodecB((byte) 22);
    public static final int ZERO = 0;

    /**
     * Draws one row as a clickable Row node that holds the icon, a spacer, and a Column with the
     * title and the URL host. Children are emitted after each node's setup and before the closing
     * endNode calls, so they land inside the Row and the Column.
     */
    public static final void renderSearchItem(
            SearchEntry item, Function1 onClick, Composer composer, int $changed) {
        // The getClass calls act as null checks: a null item or onClick throws
        // NullPointerException before any group is started.
        item.getClass();
        onClick.getClass();
        composer.startRestartGroup(2131892618);
        // Each parameter takes two bits. item uses 4 when changed and 2 when unchanged, and
        // onClick uses 32 and 16. With both unchanged and $changed at 0, $dirty is 2 | 16 = 18, so
        // ($dirty & 0x13) == 18 and the body may be skipped.
        int $dirty = $changed | (composer.changed(item) ? 4 : 2)
                     | (composer.changedInstance(onClick) ? 32 : 16);
        // When skipping is allowed, the whole body is replaced by skipToGroupEnd and the previous
        // output is kept.
        if (!ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            composer.skipToGroupEnd();
        } else {

            Modifier modBuilder = Modifier.Companion;
            Modifier fillWidth = LayoutModifiers.fillMaxWidthFraction(modBuilder, 1.0f);

            // ----- Click callback, re-created when the item or the listener changed -----
            boolean invalidKey = (($dirty & 0x70) == 32) | (($dirty & 0xe) == 4);
            Object clickCallback = composer.rememberedValue();
            // On first composition the slot holds the Composer empty sentinel, so the callback is
            // built then and stored.
            if (invalidKey || clickCallback == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                clickCallback = new ItemClickAction(onClick, item, (byte) 11);
                composer.updateRememberedValue(clickCallback);
            }

            // ----- Paddings -----
            Modifier paddedModifier = DpValue.paddingSymmetric(
                    ClickableModifiers.clickable(fillWidth, false, null, null, (Function0) clickCallback, 15),
                    16.0f, 8.0f);

            // ----- Row -----
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rememberRowMeasurePolicy(
                    ArrangementTop.Top, verticalAlignment, composer, 48);
            // The compound key hash and the current composition locals are read before the node
            // starts, then written into it by the setters below.
            int materializedKey = composer.getCompoundKeyHash();

            CompositionLocalMap ctx = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposeCache.composeModifier(composer, paddedModifier);

            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 opaqueOps = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(opaqueOps);
            } else {
                composer.useNode();
            }

            NodeSetter sMeas  = ComposeKeys.SetMeasurePolicy;
            ComposerHelper.set(composer, rowMeasurePolicy, sMeas);
            NodeSetter sDens  = ComposeKeys.SetDensity;
            ComposerHelper.set(composer, ctx, sDens);
            Integer keyValue = materializedKey;
            NodeSetter sKey   = ComposeKeys.SetCompositeKeyHash;
            ComposerHelper.set(composer, keyValue, sKey);
            ComposerHelper.endNode(composer);
            NodeSetter sMod   = ComposeKeys.SetModifier;
            ComposerHelper.set(composer, composedModifier, sMod);

            // ----- Icon -----
            String iconUrl = item.getIconUrl();
            Modifier logoModifier = BackgroundModifiers.background(
                    LayoutModifiers.paddingAllRounded(modBuilder, 42.0f), ClipShapes.Default);
            ComposeUiHelpers2.IconTextRow(
                    iconUrl,
                    2131231619,
                    logoModifier,
                    null,
                    composer,
                    0, 8);

            // ----- LoadingIndicator.spacer -----
            LoadingIndicator.spacer(composer, LayoutModifiers.paddingHorizontalAll(modBuilder, 16.0f));

            // ----- Column for label + subtitle -----
            androidx.compose.ui.layout.MeasurePolicy colMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    ArrangementTop.Start, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int colKey = composer.getCompoundKeyHash();
            CompositionLocalMap colCtx = composer.getCurrentCompositionLocalMap();
            Modifier colMod = ComposeCache.composeModifier(composer, modBuilder);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(opaqueOps);
            } else {
                composer.useNode();
            }

            ComposerHelper.set(composer, colMeasurePolicy, sMeas);
            ComposerHelper.set(composer, colCtx, sDens);
            ComposerHelper.set(composer, colKey, sKey);
            ComposerHelper.set(composer, colMod, sMod);

            // ----- Label -----
            String textLabel = item.getTitle();
            long textSize = SpUnits.sp(16);
            TextComposables.text(
                    textLabel, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary, textSize,
                    null, null, 0L,
                    null, 0L, 0, false, 0,
                    0, null, null, composer, 3072, 0, 131058);

            // --- Host of the url, falling back to the full url ---
            Object hostName;
            // Any throwable from parsing is captured as a FailureResult instead of propagating, so
            // a malformed URL still renders a row.
            try {
                ResultCompanion companion = AsyncResult.DEFAULT;
                hostName = Uri.parse(item.getUrl()).getHost();
            } catch (Throwable t) {
                ResultCompanion companion = AsyncResult.DEFAULT;
                hostName = new FailureResult(t);
            }
            String host = (String) (hostName instanceof FailureResult ? null : hostName);
            String subtitle = host == null ? item.getUrl() : host;

            long subtitleSize = SpUnits.sp(14);
            TextComposables.text(
                    subtitle, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary, subtitleSize,
                    null, null, 0L,
                    null, 0L, 2, false, 1,
                    0, null, null, composer, 3072, 3120, 120818);

            // The first endNode closes the Column and the second closes the Row, matching the two
            // startReusableNode calls.
            composer.endNode();
            composer.endNode();
        }

        // endRestartGroup returns a scope only when this group can be recomposed on its own. That
        // scope gets a callback holding item, onClick and $changed, so it can rerun this function.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AddFeeCallback(item, onClick, $changed, (byte) 5));
        }
    }

    /**
     * Draws one recent-search entry as a bordered, rounded, clickable pill. Its subtitle depends
     * on the entry type: a price change for MARKET, a URL host for DAPP, and the raw subtitle
     * otherwise. For MARKET entries, a launched effect loads the change value into remembered
     * state.
     */
    public static final void renderSearchEntry(
            SearchItem item, Function1 onClick, Composer composer, int $changed) {
        item.getClass();
        onClick.getClass();
        composer.startRestartGroup(-90005186);
        int $dirty = $changed | (composer.changed(item) ? 4 : 2)
                     | (composer.changedInstance(onClick) ? 32 : 16);

        if (!ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            composer.skipToGroupEnd();
        } else {

            // ----- Composition local context -----
            Context context = (Context) composer.consume(AlignmentHolder.CONTEXT);

            // ----- Hilt ViewModel -----
            ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            // Without a store owner no view model can be resolved, so an error is logged and the
            // function returns early.
            if (owner == null) {
                Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            // The Hilt factory and the owner's default creation extras together yield the
            // SearchRepository scoped to that owner.
            ViewModelProvider.Factory hiltFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras resolvedExtras = ViewTreeOwnerHelper.defaultExtras(owner);

            SearchRepository viewModel = (SearchRepository) ViewModelProviderKt.viewModel(
                    ReflectionRegistry.FACTORY.kotlinClass(SearchRepository.class), owner, hiltFactory,
                    resolvedExtras, composer);

            // ----- Settings -----
            boolean pref_quote_color = BuilderFinisher.getBoolean(context, "pref_quote_color", false);

            // ----- mutableStateOf -----
            Object stateHolder = composer.rememberedValue();
            SessionHelper emptyHolder = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (stateHolder == emptyHolder) {
                stateHolder = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(stateHolder);
            }
            MutableState marketName = (MutableState) stateHolder;

            // ----- configuration.screenWidthDp -----
            Configuration configuration = (Configuration) composer.consume(AlignmentHolder.CONFIGURATION);
            // screenWidthDp minus 48 is halved with integer division before it becomes a float. A
            // width of 360 gives 156, and 361 also gives 156.
            float extendedPadding = (configuration.screenWidthDp - 48) / 2;

            RecentSearchType type = item.type();
            RecentSearchType marketType = RecentSearchType.MARKET;

            // ----- when block -----
            if (type == marketType) {
                composer.startReplaceableGroup(-1284320434);
                String assetId = (String) marketName.getValue();
                boolean changed = ($dirty & 0xe) == 4 | composer.changedInstance(viewModel);
                Object loaderState = composer.rememberedValue();
                if (changed || loaderState == emptyHolder) {
                    loaderState = new LoadMarketItemNameCoroutine(item, viewModel, marketName, null);
                    composer.updateRememberedValue(loaderState);
                }
                androidx.compose.runtime.EffectsKt.LaunchedEffect(assetId, (Function2) loaderState, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The empty group gives the non-market branch its own group key, which keeps the
                // slot table aligned between the two branches.
                composer.startReplaceableGroup(-1284084028);
                composer.endReplaceGroup();
            }

            // ----- Container -----
            Modifier baseModifier = Modifier.Companion;
            Modifier containerMod = LayoutModifiers.paddingSymmetricRounded(
                    baseModifier, 0.0f, extendedPadding, 1);

            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            // The border uses the primary text color at 6 percent alpha, and the same 32-unit
            // rounded shape is used for the background, so border and fill share one outline.
            BorderStrokeSpec border = BorderStrokeFactory.create(
                    ColorUtils.copyWithAlpha(((ColorScheme2) composer.consume(themeKey)).textPrimary, 0.06f));
            RoundedCornerShape roundedShape = ClipShapes.rounded(32.0f);
            Modifier bgMod = BackgroundModifiers.background(
                    BorderModifiers.border(containerMod, 1.0f, border.brush, roundedShape),
                    ClipShapes.rounded(32.0f));

            // ----- Click callback, re-created when the item or the listener changed -----
            boolean invalidKey = (($dirty & 0x70) == 32) | (($dirty & 0xe) == 4);
            Object clickCallback = composer.rememberedValue();
            if (invalidKey || clickCallback == emptyHolder) {
                clickCallback = new ItemClickAction(onClick, item, (byte) 12);
                composer.updateRememberedValue(clickCallback);
            }
            // The clickable modifier comes before the uneven padding, so the padded area is part
            // of the click target.
            Modifier rowModifier = DpValue.paddingEach(
                    ClickableModifiers.clickable(bgMod, false, null, null, (Function0) clickCallback, 15),
                    6.0f, 6.0f, 20.0f, 6.0f);

            // ----- Row -----
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rememberRowMeasurePolicy(
                    ArrangementTop.Top, verticalAlignment, composer, 48);
            int materializedKey = composer.getCompoundKeyHash();
            CompositionLocalMap ctx = composer.getCurrentCompositionLocalMap();
            Modifier composedModifier = ComposeCache.composeModifier(composer, rowModifier);

            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 opaqueOps = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(opaqueOps);
            } else {
                composer.useNode();
            }

            NodeSetter sMeas  = ComposeKeys.SetMeasurePolicy;
            ComposerHelper.set(composer, rowMeasurePolicy, sMeas);
            NodeSetter sDens  = ComposeKeys.SetDensity;
            ComposerHelper.set(composer, ctx, sDens);
            Integer keyValue = materializedKey;
            NodeSetter sKey   = ComposeKeys.SetCompositeKeyHash;
            ComposerHelper.set(composer, keyValue, sKey);
            ComposerHelper.endNode(composer);
            NodeSetter sMod   = ComposeKeys.SetModifier;
            ComposerHelper.set(composer, composedModifier, sMod);

            // ----- Icon -----
            ObservableState marketState;
            // LINK entries show a fixed local drawable, and every other type loads its icon from
            // the item's URL.
            if (item.type() == RecentSearchType.LINK) {
                composer.startReplaceableGroup(138792648);
                ImagePainter linkIcon = DrawableLoader.load(2131231867, 0, composer);
                Modifier iconModifier = LayoutModifiers.paddingAllRounded(baseModifier, 36.0f);
                // Both branches assign the same state object; only the MARKET subtitle reads it
                // later.
                marketState = marketName;
                ImageComposables.image(linkIcon, null, iconModifier, null, null, 0.0f, null, composer, 440, 120);
                composer.endReplaceGroup();
            } else {
                marketState = marketName;
                composer.startReplaceableGroup(139027411);
                String iconUrl = item.getIconUrl();
                Modifier iconModifier = BackgroundModifiers.background(
                        LayoutModifiers.paddingAllRounded(baseModifier, 36.0f), ClipShapes.Default);
                ComposeUiHelpers2.IconTextRow(iconUrl, 2131231619, iconModifier, null, composer, 0, 8);
                composer.endReplaceGroup();
            }

            LoadingIndicator.spacer(composer, LayoutModifiers.paddingHorizontalAll(baseModifier, 8.0f));

            // ----- Column for label + subtitle -----
            androidx.compose.ui.layout.MeasurePolicy colMeasurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(
                    ArrangementTop.Start, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int colKey = composer.getCompoundKeyHash();
            CompositionLocalMap colCtx = composer.getCurrentCompositionLocalMap();
            Modifier colMod = ComposeCache.composeModifier(composer, baseModifier);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(opaqueOps);
            } else {
                composer.useNode();
            }

            ComposerHelper.set(composer, colMeasurePolicy, sMeas);
            ComposerHelper.set(composer, colCtx, sDens);
            ComposerHelper.set(composer, colKey, sKey);
            ComposerHelper.set(composer, colMod, sMod);

            // ----- Label -----
            String title = item.getTitle();
            // A null title renders as an empty string.
            String textLabel = title == null ? "" : title;
            long textSize = SpUnits.sp(14);
            long lineHeight = SpUnits.sp(14);
            TextComposables.text(
                    textLabel, null, ((ColorScheme2) composer.consume(themeKey)).textPrimary, textSize,
                    null, null, 0L,
                    null, lineHeight, 2, false, 1,
                    0, null, null, composer, 3072, 3126, 119794);

            // ----- Subtitle -----
            if (item.type() == marketType) {
                composer.startReplaceableGroup(948775709);
                if ((String) marketState.getValue() != null) {
                    composer.startReplaceableGroup(948826239);
                    BigDecimal decimal = new BigDecimal((String) marketState.getValue());
                    String changeText = TextJoiner.join(DecimalFormatter.format(decimal), "%");
                    long changeSize = SpUnits.sp(13);
                    long changeLineHeight = SpUnits.sp(13);
                    long changeColor;
                    // The quote color preference swaps the colors of rising and falling values
                    if (decimal.compareTo(BigDecimal.ZERO) >= 0) {
                        composer.startReplaceableGroup(949022810);
                        if (pref_quote_color) {
                            composer.startReplaceableGroup(1138994433);
                            changeColor = ((ColorScheme2) composer.consume(themeKey)).fallColor;
                        } else {
                            composer.startReplaceableGroup(1138995587);
                            changeColor = ((ColorScheme2) composer.consume(themeKey)).riseColor;
                        }
                        // The two endReplaceGroup calls close the inner preference group and the
                        // outer sign group.
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(949171610);
                        if (pref_quote_color) {
                            composer.startReplaceableGroup(1138999235);
                            changeColor = ((ColorScheme2) composer.consume(themeKey)).riseColor;
                        } else {
                            composer.startReplaceableGroup(1139000449);
                            changeColor = ((ColorScheme2) composer.consume(themeKey)).fallColor;
                        }
                        composer.endReplaceGroup();
                        composer.endReplaceGroup();
                    }
                    TextComposables.text(
                            changeText, null, changeColor, changeSize,
                            null, null, 0L,
                            null, changeLineHeight, 2, false, 1,
                            0, null, null, composer, 3072, 3126, 119794);
                    composer.endReplaceGroup();
                } else {
                    // While the value is still null, an empty 13-unit text holds the subtitle's
                    // place.
                    composer.startReplaceableGroup(949429716);
                    TextComposables.text(
                            "", null, 0L, SpUnits.sp(13),
                            null, null, 0L,
                            null, SpUnits.sp(13), 0, false, 0,
                            0, null, null, composer, 3078, 6, 130038);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else if (item.type() == RecentSearchType.DAPP) {
                composer.startReplaceableGroup(949601611);
                // --- Host of the url, falling back to the full url ---
                Object hostName;
                try {
                    ResultCompanion companion = AsyncResult.DEFAULT;
                    hostName = Uri.parse(item.getSubtitle()).getHost();
                } catch (Throwable t) {
                    ResultCompanion companion = AsyncResult.DEFAULT;
                    hostName = new FailureResult(t);
                }
                String subtitle = (String) (hostName instanceof FailureResult ? null : hostName);
                if (subtitle == null) {
                    String url = item.getSubtitle();
                    subtitle = url == null ? "" : url;
                }
                long subtitleSize = SpUnits.sp(13);
                long subtitleLineHeight = SpUnits.sp(13);
                TextComposables.text(
                        subtitle, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary,
                        subtitleSize,
                        null, null, 0L,
                        null, subtitleLineHeight, 2, false, 1,
                        0, null, null, composer, 3072, 3126, 119794);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceableGroup(949952438);
                String value = item.getSubtitle();
                String subtitle = value == null ? "" : value;
                long subtitleSize = SpUnits.sp(13);
                long subtitleLineHeight = SpUnits.sp(13);
                TextComposables.text(
                        subtitle, null, ((ColorScheme2) composer.consume(themeKey)).textSecondary, subtitleSize,
                        null, null, 0L,
                        null, subtitleLineHeight, 2, false, 1,
                        0, null, null, composer, 3072, 3126, 119794);
                composer.endReplaceGroup();
            }

            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AddFeeCallback(item, onClick, $changed, (byte) 6));
        }
    }

    /**
     * Top-level recent-search screen: resolves the view model, observes its search flow, starts
     * the initial load, and renders the themed list content with both callbacks.
     */
    public static final void recentSearchScreen(
            Function1 onItemClick, Function1 onItemAction, Composer composer, int $changed) {
        onItemClick.getClass();
        onItemAction.getClass();
        composer.startRestartGroup(906643820);
        int $dirty = (composer.changedInstance(onItemClick) ? 4 : 2) | $changed
                     | (composer.changedInstance(onItemAction) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            Context context = (Context) composer.consume(AlignmentHolder.CONTEXT);

            // ----- Hilt ViewModel -----
            ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            if (owner == null) {
                Logger3.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            ViewModelProvider.Factory hiltFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras resolvedExtras = ViewTreeOwnerHelper.defaultExtras(owner);
            SearchRepository viewModel = (SearchRepository) ViewModelProviderKt.viewModel(
                    ReflectionRegistry.FACTORY.kotlinClass(SearchRepository.class), owner, hiltFactory,
                    resolvedExtras, composer);

            // collectAsState makes each new flow emission recompose this function.
            MutableState searchState = StateCollectors.collectAsState(viewModel.searchFlow, composer);

            // ----- Load the recent searches once -----
            Unit unit = Unit.INSTANCE;
            // The coroutine is rebuilt when the view model or context instance changes, but the
            // LaunchedEffect key is Unit. The effect therefore starts only once while this call
            // stays in the composition, and a rebuilt coroutine does not restart it.
            boolean changed = composer.changedInstance(viewModel) | composer.changedInstance(context);
            Object loader = composer.rememberedValue();
            if (changed || loader == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                loader = new LoadRecentSearchesCoroutine(viewModel, context, null);
                composer.updateRememberedValue(loader);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, (Function2) loader, composer, 0);

            // The list is read from the view model at composition time and captured by the content
            // lambda, together with the state and both callbacks.
            List items = viewModel.getItems();
            // rememberLambda keeps one lambda instance under a fixed key, and false is passed as
            // the theme's first argument.
            ThemeDefaults.theme(false, ComposableLambdaFactory.rememberLambda(-1603725271,
                    new RecentSearchListContent(items, searchState, viewModel, context, onItemAction, onItemClick),
                    composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AddFeeCallback(onItemClick, onItemAction, $changed, (byte) 4));
        }
    }

    // Upper-cases the first character if it is an ASCII lower-case letter
    public static final String capitalizeAscii(String text) {
        text.getClass();
        if (text.length() == 0) {
            return text;
        }
        char first = text.charAt(0);
        // '{' is the character after 'z', so only a through z are changed. "hello" becomes
        // "Hello", while "Élan" and "1st" come back unchanged.
        return 'a' <= first && first < '{' ? Character.toUpperCase(first) + text.substring(1) : text;
    }

    /**
     * Tests whether the character at index is A through Z, since '[' is the character after 'Z'.
     * An index outside the string throws StringIndexOutOfBoundsException.
     */
    public static final boolean isAsciiUpperAt(int index, String text) {
        char c = text.charAt(index);
        return 'A' <= c && c < '[';
    }

    /**
     * Parses one JSON value into a tree. A strictness of 2 is lowered to 1 for the parse, and the
     * finally block restores the caller's original value even when parsing throws.
     */
    public static JsonNode parseReader(JsonTokenReader reader) {
        int strictness = reader.strictness;
        if (strictness == 2) {
            reader.strictness = 1;
        }
        try {
            return JsonTreeParser.parse(reader);
        } catch (StackOverflowError | OutOfMemoryError e) {
            throw new JsonParseError("Failed parsing JSON source: " + reader + " to Json", e);
        } finally {
            reader.setStrictness(strictness);
        }
    }

    /**
     * Parses a complete JSON string and rejects anything left after the value, so "1 2" fails
     * while "1" succeeds.
     */
    public static JsonNode parseString(String json) {
        StringReader reader = new StringReader(json);
        try {
            if (false) {
                throw (MalformedJsonError) null;
            }
            JsonTokenReader jsonReader = new JsonTokenReader(reader);
            JsonNode node = parseReader(jsonReader);
            node.getClass();
            // 10 marks the end of the document
            if (!(node instanceof JsonNullNode) && jsonReader.peek() != 10) {
                throw new JsonSyntaxError("Did not consume the entire document.");
            }
            return node;
        } catch (MalformedJsonError | NumberFormatException e) {
            throw new JsonSyntaxError(e);
        } catch (IOException e) {
            throw new JsonIoError(e);
        }
    }

    // Lower-cases ASCII upper-case letters only
    public static final String lowercaseAscii(String text) {
        text.getClass();
        // Each input char is appended exactly once, so the result has the same length as the
        // input.
        StringBuilder builder = new StringBuilder(text.length());
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            // '[' follows 'Z', so only A through Z are lowered. Other characters, including
            // non-ASCII capitals, pass through unchanged.
            if ('A' <= c && c < '[') {
                c = Character.toLowerCase(c);
            }
            builder.append(c);
        }
        return builder.toString();
    }
}
