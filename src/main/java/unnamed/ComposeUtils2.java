/*
 * Compose UI pieces sit beside helpers for asynchronous Task objects and for drawing
 * multi-paragraph text. The UI pieces are an asset search row and its result list, empty, loading
 * and header states, a navigation host and a wallet card. Every composable follows one protocol:
 * open a restart group, fold the caller's changed word with fresh comparisons into a dirty word,
 * then either emit layout nodes or skip to the group end. It then closes the group and registers a
 * restart object that carries the same arguments. The Task helpers block a worker thread on a
 * CountDownLatch fed by success, failure and cancel listeners, or combine several tasks through a
 * shared counter. The drawing helpers paint each paragraph of a TextDrawer in turn, translating
 * the canvas down by each paragraph's height.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.ui.graphics.Brush;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Format;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.vo.App;

/**
 * Holds only static members, and the abstract modifier keeps the class itself from being
 * instantiated with new.
 */
public abstract class ComposeUtils2 {
    /**
     * Builds one full-width, 80 dp tall clickable row for an App. The row holds a 30 dp gap, the
     * app icon, a 16 dp gap, a weighted column with name and symbol, and a trailing 16 dp gap. The
     * restart object receives app, keyword, onClick and the caller's original changed word, so a
     * restart re-derives the comparisons itself.
     */
    public static final void AssetSummary(App app, String keyword, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(2047083054);
        // Bit 0 is the force flag and each parameter owns a three-bit slot above it. For slot 0, 4
        // (0b100) means the value changed and 2 (0b010) means it is the same. The app slot is
        // always compared. Keyword and onClick are compared only when the caller left their slots
        // at zero, that is, gave no hint of its own.
        int dirty = (composer.changed(app) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(keyword) ? 32 : 16;
        }
        int flags = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty;
        // Mask 0x93 keeps the force bit plus the low bit of each of the three slots. The result
        // equals 146 (0x92) only when force is clear and all three slots read "same", and only
        // then may the body be skipped. Example: a changed keyword sets bit 5 and leaves bit 4
        // clear, so the masked value is 0x82 and the body runs.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x93) != 146)) {
            Modifier modifier = Modifier.Companion;
            Modifier rowSize = LayoutModifiers.height(LayoutModifiers.fillMaxWidth(modifier, 1.0F), 80.0F);
            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            // The theme is read through composer.consume, so this row recomposes when the provided
            // ColorScheme2 changes. The background is applied before clickable, and onClick covers
            // the whole row rather than a single child.
            Modifier rowModifier = ClickableModifiers.clickable(BackgroundModifiers.background(rowSize,
                    ((ColorScheme2) composer.consume(themeKey)).background, RectangleShapes.shape), false, null, null,
                    onClick, 15);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            // A layout node is created on the first composition, when getInserting is true, and
            // reused on later passes. The setters below then push the measure policy, composition
            // locals, key hash and materialized modifier into it. Each startReusableNode must be
            // matched by an endNode further down, in reverse order.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 layoutNode = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.set(composer, context, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            ComposerHelper.set(composer, keyHashValue, setKeyHash);
            ComposerHelper.finishSet(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposerHelper.set(composer, materialized, setModifier);
            LayoutPrimitives.spacer(LayoutModifiers.width(modifier, 30.0F), composer, 6);
            // 0x30 writes 0b011 into the callee's second slot, so its constant second argument is
            // treated as static. flags & 0xe forwards this function's app slot unchanged as the
            // callee's first slot.
            ResourceComposables.appIcon(app, composer, 0x30 | flags & 0xe);
            LayoutPrimitives.spacer(LayoutModifiers.width(modifier, 16.0F), composer, 6);
            // Weight 1 with fill true gives the text column all the width left between the icon
            // and the trailing spacer. Long names therefore wrap or clip inside that column
            // instead of pushing the spacer out.
            WeightModifier weight = new WeightModifier(1.0F, true);
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnContext = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, columnContext, setLocalMap);
            ComposerHelper.set(composer, columnKeyHash, setKeyHash);
            ComposerHelper.set(composer, columnMaterialized, setModifier);
            String name = app.getName();
            long nameSize = SpUnits.sp(14);
            long nameColor = ((ColorScheme2) composer.consume(themeKey)).textPrimary;
            TextStyle2 nameStyle = new TextStyle2(nameColor, nameSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
            // flags & 0x70 forwards the keyword slot into renderHighlightedText's keyword slot,
            // which is also slot 1 there. 0x30000 marks slot 5, the literal 2, as static. The same
            // word is reused for the symbol call, so both texts skip or recompose on the same
            // keyword comparison.
            int textFlags = flags & 0x70 | 0x30000;
            // Name and symbol go through the same highlighter with the same keyword, so a match in
            // either one is marked where it occurs. The name is drawn at 14 sp in textPrimary and
            // the symbol at 12 sp in textMinor.
            UiHelpers.renderHighlightedText(name, keyword, false, null, nameStyle, 2, composer, textFlags);
            LayoutPrimitives.spacer(LayoutModifiers.height(modifier, 4.0F), composer, 6);
            String symbol = app.getSymbol();
            long symbolSize = SpUnits.sp(12);
            long symbolColor = ((ColorScheme2) composer.consume(themeKey)).textMinor;
            UiHelpers.renderHighlightedText(symbol, keyword, false, null,
                    new TextStyle2(symbolColor, symbolSize, null, 0L, 0L, null, 0, 0L, null, 16777212), 2, composer,
                    textFlags);
            // The first endNode closes the text column and the second closes the row. Swapping
            // them or dropping one would leave the node tree unbalanced for the rest of the
            // composition.
            composer.endNode();
            LayoutPrimitives.spacer(LayoutModifiers.width(modifier, 16.0F), composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new AssetSummaryLambda(app, keyword, onClick, changed));
        }
    }

    /**
     * Shows a message composable with one string resource and the EmptyIcons.searchEmpty icon. It
     * has no parameters of its own, so any nonzero changed word from the caller counts as a reason
     * to run the body.
     */
    public static final void EmptyState(int changed, Composer composer) {
        composer.startRestartGroup(796152355);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            ComposeWidgets.renderMessage(StringResources.string(2132017250, composer), false, null,
                    EmptyIcons.searchEmpty, composer, 3120, 4);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // CoinHeader and PlaceholderSpacer build the same box type with the bytes 4 and 5. The
            // byte is the only argument that differs among the three restart objects.
            scope.updateScope(new ByteIntBox((byte) 6, changed));
        }
    }

    /**
     * Filters authorizations by keyword, caches the filtered list and a row mapper in two
     * consecutive remembered slots, and hands the mapper to ResultList.renderResult. The slots are
     * read in a fixed order, list first and mapper second, on every pass, and that order must not
     * change.
     */
    public static final void SearchResults(int changed, Composer composer, String keyword, List authorizations) {
        composer.startRestartGroup(129953460);
        // Unlike AssetSummary, both slots are compared here no matter what the caller's changed
        // word says about them.
        int dirty = (composer.changed(authorizations) ? 4 : 2) | changed | (composer.changed(keyword) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            int keywordBits = dirty & 0x70;
            // The list is recomputed when the authorizations slot reads changed (dirty & 0xe
            // equals 4) or the keyword slot does (keywordBits equals 32). Otherwise the list
            // stored on the previous pass is used again as it is.
            int invalid = ((dirty & 0xe) != 4 ? 0 : 1) | (keywordBits == 32 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (invalid != 0 || remembered == empty) {
                // An empty keyword returns the caller's list object itself, unfiltered and
                // unsorted. The mapper below is then keyed on that same instance.
                if (keyword.length() == 0) {
                    remembered = authorizations;
                } else {
                    ArrayList matches = new ArrayList<>();
                    Iterator iterator = authorizations.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        Authorization authorization = (Authorization) item;
                        // An authorization is kept when ByteUtils.matches is true for the keyword
                        // against either its app's name or its symbol. Items that fail both tests
                        // are skipped by the continue.
                        if (!ByteUtils.matches(keyword, authorization.getApp().getName())
                                && !ByteUtils.matches(keyword, authorization.getApp().getSymbol())) {
                            continue;
                        }
                        matches.add(item);
                    }
                    // sortedWith returns a new list and leaves both matches and the input list in
                    // their original order. The comparator is built from the keyword, so the order
                    // of the results may depend on it.
                    remembered = CollectionsKt.sortedWith(matches, new ContentFilter(keyword, (byte) 0));
                }
                composer.updateRememberedValue(remembered);
            }
            List filtered = (List) remembered;
            // changedInstance compares by identity. The mapper is therefore rebuilt only when the
            // filtered list is a different object or the keyword slot reads changed. Because the
            // list object is replaced only on invalidation, unchanged inputs keep the same mapper
            // instance.
            boolean mapperInvalid = composer.changedInstance(filtered) | keywordBits == 32;
            Object mapper = composer.rememberedValue();
            if (mapperInvalid || mapper == empty) {
                mapper = new SearchResultMapper(filtered, keyword);
                composer.updateRememberedValue(mapper);
            }
            ResultList.renderResult(null, null, null, null, null, null, false, null, (Function1) mapper, composer, 0,
                    511);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SearchResultsLambda(authorizations, keyword, changed));
        }
    }

    /**
     * Fills the available space with a box that centres a column. The column holds a 42 dp icon
     * tinted textMinor, an 8 dp gap and a 16 sp title, also in textMinor. The composable takes no
     * data parameters, so it only recomposes when forced or when the theme it reads changes.
     */
    public static final void CoinHeader(int changed, Composer composer) {
        composer.startRestartGroup(1639897430);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            Modifier fullSize = LayoutModifiers.fillMaxWidth(LayoutModifiers.fillVertical, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fullSize);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 layoutNode = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.set(composer, boxPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.set(composer, context, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            ComposerHelper.set(composer, keyHashValue, setKeyHash);
            ComposerHelper.finishSet(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            ComposerHelper.set(composer, materialized, setModifier);
            androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            Modifier modifier = Modifier.Companion;
            // The column is lifted by 42 dp, the same as the icon size, so the centred group sits
            // noticeably above the true centre of the box.
            Modifier offset = OffsetModifiers.offset(modifier, 0.0F, -42.0F, 1);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), centerHorizontally,
                    composer, 48);
            int columnKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnContext = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ModifierMaterializer.materialize(composer, offset);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, columnContext, setLocalMap);
            ComposerHelper.set(composer, columnKeyHash, setKeyHash);
            ComposerHelper.set(composer, columnMaterialized, setModifier);
            Modifier iconSize = LayoutModifiers.size(modifier, 42.0F);
            Painter2 painter = ResourceComposables.painterResource(2131231618, 0, composer);
            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            long tint = ((ColorScheme2) composer.consume(themeKey)).textMinor;
            // The tint goes through a colour filter made from textMinor, the same colour the title
            // uses below, so icon and text always match.
            ImageComposable.render(painter, null, iconSize, null, null, 0.0F, new TintFilter(tint, 5), composer, 440,
                    56);
            LayoutPrimitives.spacer(LayoutModifiers.height(modifier, 8.0F), composer, 6);
            String title = StringResources.string(2132017753, composer);
            long titleSize = SpUnits.sp(16);
            TextComposables.text(title, null, ((ColorScheme2) composer.consume(themeKey)).textMinor, titleSize, null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ByteIntBox((byte) 4, changed));
        }
    }

    /**
     * Emits no node itself. The content is a remembered composable lambda, keyed by a fixed
     * integer, that captures title and onClick and is drawn inside ThemedContent. The restart
     * object is the same ComposableStringLambda class built with another constructor that also
     * carries changed.
     */
    public static final void ClickableSection(String title, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(462066631);
        // The title is compared by equality and onClick by identity. A new lambda instance for
        // onClick therefore counts as a change even if it behaves the same.
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            ThemeDefaults.ThemedContent(false, ComposableLambdas.rememberComposableLambda(224101930,
                    new ComposableStringLambda(title, onClick), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableStringLambda(title, onClick, changed, (byte) 5));
        }
    }

    /**
     * Delegates to LabeledText with two string resources and passes 0 as changed, which makes
     * LabeledText compare both strings itself.
     */
    public static final void DefaultMessage(int changed, Composer composer) {
        composer.startRestartGroup(-406130108);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            LabeledText(StringResources.string(2132019120, composer), StringResources.string(2132019121, composer),
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new EmptyStateLambda((byte) 10, changed));
        }
    }

    /**
     * Five parameters fill slots 0 to 4. The skip test masks the force bit and the low bit of each
     * slot with 0x2493 and expects 9362 (0x2492), meaning all five read "same". The dialog body is
     * a remembered composable lambda built from all five arguments and drawn inside ThemedContent.
     */
    public static final void ConfirmDialog(Boolean flag, Integer value, String text, Function0 onConfirm,
            Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(396879757);
        int dirty = changed | (composer.changed(flag) ? 4 : 2) | (composer.changed(value) ? 32 : 16)
                | (composer.changed(text) ? 256 : 128) | (composer.changedInstance(onConfirm) ? 2048 : 1024)
                | (composer.changedInstance(onDismiss) ? 16384 : 8192);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composer.consume(AlignmentHolder.context);
            ThemeDefaults.ThemedContent(false, ComposableLambdas.rememberComposableLambda(159446474,
                    new ConfirmDialogLambda(flag, value, text, onConfirm, onDismiss), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ConfirmDialogLambda(flag, value, text, onConfirm, onDismiss, changed));
        }
    }

    /**
     * No parameter slot is computed, so whether the body runs rests on the force bit alone. The
     * body draws ComposableConstants.loadingContent inside ThemedContent. The close callback and
     * the original changed word go into the restart object.
     */
    public static final void LoadingIndicator(Function0 close, Composer composer, int changed) {
        composer.startRestartGroup(-328086887);
        int forced = changed & 1;
        if (ComposerHelper.shouldExecute(composer, forced, forced != 0)) {
            ThemeDefaults.ThemedContent(false, ComposableConstants.loadingContent, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LoadingLambda(close, changed, (byte) 7));
        }
    }

    /**
     * Fills the space with a box that centres a 48 dp circular progress indicator drawn in the
     * theme's accent colour.
     */
    public static final void PlaceholderSpacer(int changed, Composer composer) {
        composer.startRestartGroup(-1973459759);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            Modifier fullSize = LayoutModifiers.fillMaxWidth(LayoutModifiers.fillVertical, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, fullSize);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, boxPolicy, ComposeKeys.setMeasurePolicy);
            ComposerHelper.set(composer, context, ComposeKeys.setLocalMap);
            ComposerHelper.set(composer, keyHash, ComposeKeys.setCompositeKeyHash);
            ComposerHelper.finishSet(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.setModifier);
            ProgressIndicators.circular(LayoutModifiers.size(Modifier.Companion, 48.0F),
                    ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent, 0.0F, 0L, 0, composer, 6,
                    28);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ByteIntBox((byte) 5, changed));
        }
    }

    /**
     * Both strings are compared by equality. The content lambda is a TitleLambda built with tag 0
     * and captures the two strings. The restart object is a TitleLambda with tag 3 that also
     * carries changed, so the two constructors take their arguments in different orders.
     */
    public static final void LabeledText(String title, String message, Composer composer, int changed) {
        composer.startRestartGroup(1649199046);
        int dirty = (composer.changed(title) ? 4 : 2) | changed | (composer.changed(message) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            ThemeDefaults.ThemedContent(false, ComposableLambdas.rememberComposableLambda(1182518569,
                    new TitleLambda(title, message, (byte) 0), composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TitleLambda((byte) 3, changed, title, message));
        }
    }

    /**
     * Runs a navigation graph. It attaches the ViewModelStore, sets the graph, looks up the
     * composable and dialog navigators, and wires back-event handling through a
     * NavHostStateHolder. It then animates between top back-stack entries with AnimatedContentHost
     * and finally renders the dialog host. It logs and stops early when no ViewModelStoreOwner or
     * dispatcher owner is provided. It closes the group early when either navigator has the wrong
     * type.
     */
    public static final void NavHostContent(NavController navController, NavRoute graph, Modifier modifier,
            Alignment2 contentAlignment, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, TransitionFactory predictivePopEnter,
            TransitionFactory predictivePopExit, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(82273676);
        int dirty;
        // Ten parameters fill slots 0 to 9 of changed, and each is compared only when the caller
        // left its slot at zero. Navigator, graph and every transition function are compared by
        // identity, while modifier and contentAlignment are compared by equality.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(navController) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(graph) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(contentAlignment) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(enterTransition) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(exitTransition) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(popEnterTransition) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(popExitTransition) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(predictivePopEnter) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(predictivePopExit) ? 536870912 : 268435456;
        }
        int dirty1;
        // Slot 0 of the second word is filled by comparing a constant null unless the caller
        // supplied it. It is read again further down to decide whether the size-transform lambda
        // is rebuilt.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changedInstance(null) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        // 0x12492493 keeps the force bit and the low bit of all ten slots, and 306783378
        // (0x12492492) means every slot reads "same". The second word must also show force clear
        // and "same" in its first slot (dirty1 & 3 equals 2) before the body may be skipped.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            composer.startDefaults();
            // With the force bit set and the stored defaults still valid, the defaults group is
            // skipped. No default values are computed in this function either way.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            LifecycleOwner2 lifecycleOwner = (LifecycleOwner2) composer.consume(LifecycleLocals.owner);
            LifecycleOwner storeOwner = LocalFlowOwner.current(composer);
            // A null owner only logs an error and returns. Nothing below it, including the graph
            // assignment, takes place in that case.
            if (storeOwner == null) {
                Logger3.error("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner");
                return;
            }
            // The owner's ViewModelStore is handed to navController before the inner controller
            // receives the graph. setGraph runs on every execution of this body, with the same
            // graph object or a new one.
            navController.setViewModelStore(storeOwner.getViewModelStore());
            NavControllerCore controller = navController.navController;
            NavigatorProvider provider = controller.navigatorProvider;
            controller.setGraph(graph, null);
            // The navigator registered as "composable" must be a ComposableDestination. Otherwise
            // the restart group is closed with a tag 0 restart object and nothing is drawn.
            Navigator composableNavigator = provider.getNavigator("composable");
            ComposableDestination destination;
            if (composableNavigator instanceof ComposableDestination) {
                destination = (ComposableDestination) composableNavigator;
            } else {
                destination = null;
            }
            if (destination == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new NavHostLambda(navController, graph, modifier, contentAlignment, enterTransition,
                            exitTransition, popEnterTransition, popExitTransition, predictivePopEnter,
                            predictivePopExit, changed, changed1, (byte) 0));
                    return;
                }
                return;
            }
            State2 backStack = StateCollector.collectState(destination.getDestinationState().entries, composer);
            boolean hasPrevious;
            // The back stack is collected as Compose state, so a change to its size recomposes
            // this scope. Example: entries [home, detail] give size 2 and hasPrevious true, while
            // [home] alone gives false.
            if (((List) backStack.getValue()).size() > 1) {
                hasPrevious = true;
            } else {
                hasPrevious = false;
            }
            // Back events need a NavigationEventDispatcher from the composition local. Without one
            // the function logs and returns at this point.
            NavigationEventDispatcher dispatcherOwner = (NavigationEventDispatcher) composer
                    .consume(NavigationLocals.dispatcherOwner);
            if (dispatcherOwner == null) {
                Logger3.error("No NavigationEventDispatcher was provided via LocalNavigationEventDispatcherOwner");
                return;
            }
            EventRouter dispatcher = dispatcherOwner.getDispatcher();
            boolean destinationChanged = composer.changed(destination);
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // NavHostStateHolder is recreated whenever destination changes. Its animatedVisible,
            // progress and zIndex states therefore start fresh together with it.
            if (destinationChanged || remembered == empty) {
                remembered = new NavHostStateHolder(destination);
                composer.updateRememberedValue(remembered);
            }
            NavHostStateHolder stateHolder = (NavHostStateHolder) remembered;
            Boolean enabled = hasPrevious;
            // The callback handed to observeVisibility is rebuilt when the holder instance or
            // hasPrevious changes. The enabled argument is that same hasPrevious, boxed.
            boolean enabledInvalid = composer.changedInstance(stateHolder) | composer.changed(hasPrevious);
            Object onEnabledChange = composer.rememberedValue();
            if (enabledInvalid || onEnabledChange == empty) {
                onEnabledChange = new VisibilityLambda(stateHolder, hasPrevious, (byte) 4);
                composer.updateRememberedValue(onEnabledChange);
            }
            CursorIndexer.observeVisibility(enabled, stateHolder, null, (Function1) onEnabledChange, composer, 0);
            boolean dispatcherInvalid = composer.changedInstance(dispatcher) | composer.changedInstance(stateHolder);
            Object onDispatcher = composer.rememberedValue();
            if (dispatcherInvalid || onDispatcher == empty) {
                onDispatcher = new OnResultCallback(dispatcher, stateHolder, (byte) 25);
                composer.updateRememberedValue(onDispatcher);
            }
            // Keyed on dispatcher and holder. When either key changes, the previous effect is
            // disposed and the current OnResultCallback runs against the new pair.
            androidx.compose.runtime.EffectsKt.DisposableEffect(dispatcher, stateHolder, (Function1) onDispatcher, composer, 0);
            // Reading these three state values here subscribes this scope to them. Any change
            // recomposes the host and feeds the transition lambdas and the seek or animate effect
            // below.
            boolean animatedVisible = (Boolean) stateHolder.animatedVisible.getValue();
            float progress = stateHolder.progress.getFloatValue();
            int zIndex = stateHolder.zIndex.getIntValue();
            boolean lifecycleInvalid = composer.changedInstance(navController)
                    | composer.changedInstance(lifecycleOwner);
            Object onLifecycle = composer.rememberedValue();
            if (lifecycleInvalid || onLifecycle == empty) {
                onLifecycle = new OnResultCallback(navController, lifecycleOwner, (byte) 27);
                composer.updateRememberedValue(onLifecycle);
            }
            // The effect restarts only when lifecycleOwner changes. A callback rebuilt for a new
            // navController under the same owner is stored but does not run until the owner
            // changes.
            androidx.compose.runtime.EffectsKt.DisposableEffect(lifecycleOwner, (Function1) onLifecycle, composer, 0);
            boolean disposeInvalid = composer.changedInstance(stateHolder) | composer.changed(backStack);
            Object onDispose = composer.rememberedValue();
            if (disposeInvalid || onDispose == empty) {
                onDispose = new DeferredAction(stateHolder, backStack, (byte) 24);
                composer.updateRememberedValue(onDispose);
            }
            // The action built from the holder and the collected back stack is passed to
            // EffectHelper.onDisposeEffect, and it is rebuilt whenever either of them changes.
            EffectHelper.onDisposeEffect(composer, (Function0) onDispose);
            UiState uiState = ArrayFieldMath.rememberUiState(composer);
            MutableState visibleEntries = StateCollector.collectState(controller.visibleEntries, composer);
            Object derived = composer.rememberedValue();
            if (derived == empty) {
                // Created once without keys, so this object stays bound to the visibleEntries
                // state returned on the first pass.
                derived = LazyFactory.create(new StateLambda(visibleEntries, (byte) 24));
                composer.updateRememberedValue(derived);
            }
            State2 currentEntries = (State2) derived;
            // The entry shown is the last of the current entries, or null when the list is empty.
            // Null skips the whole animated host and leaves only an empty replace group.
            Key2 backStackEntry = (Key2) CollectionsKt.lastOrNull((List) currentEntries.getValue());
            Object rememberedMap = composer.rememberedValue();
            if (rememberedMap == empty) {
                int defaultCapacity = ScatterDefaults.defaultCapacity;
                // The map is created once and lives as long as this composition slot. The
                // transition spec and the completion effect both receive this same instance, so
                // whatever one writes the other can read.
                rememberedMap = new ZIndexMap(6);
                composer.updateRememberedValue(rememberedMap);
            }
            ZIndexMap zIndices = (ZIndexMap) rememberedMap;
            if (backStackEntry != null) {
                composer.startReplaceGroup(-1407334051);
                // The enter lambda is rebuilt on a change to animatedVisible, zIndex or
                // destination, or when slot 8 (predictivePopEnter) or slot 4 (enterTransition)
                // reads changed. popEnterTransition has a fallback: XOR with 0b011 exceeds 0b010
                // only for an uncertain slot. Uncertain 0b000 gives 0b011 and is compared
                // directly, same 0b001 gives 0b010 and is not, and changed 0b010 is caught by the
                // second test.
                boolean enterInvalid = composer.changed(animatedVisible) | composer.changed(zIndex)
                        | (0xe000000 & dirty) == 67108864 | composer.changedInstance(destination)
                        | ((0x380000 & dirty ^ 0x180000) > 1048576 && composer.changed(popEnterTransition)
                                || (dirty & 0x180000) == 1048576)
                        | (0xe000 & dirty) == 16384;
                Object enterRemembered = composer.rememberedValue();
                if (enterInvalid || enterRemembered == empty) {
                    enterRemembered = new PerpsInvokeLambda(animatedVisible, predictivePopEnter, zIndex, destination,
                            popEnterTransition, enterTransition, (byte) 0);
                    composer.updateRememberedValue(enterRemembered);
                }
                Function1 enter = (Function1) enterRemembered;
                // Mirrors the enter case for the exit side. It uses slot 9 (predictivePopExit) and
                // slot 5 (exitTransition) by their bits alone, and slot 7 (popExitTransition) with
                // the same uncertain-slot fallback.
                boolean exitInvalid = composer.changed(animatedVisible) | composer.changed(zIndex)
                        | (dirty & 0x70000000) == 536870912 | composer.changedInstance(destination)
                        | ((dirty & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(popExitTransition)
                                || (dirty & 0xc00000) == 8388608)
                        | (dirty & 0x70000) == 131072;
                Object exitRemembered = composer.rememberedValue();
                if (exitInvalid || exitRemembered == empty) {
                    PerpsInvokeLambda exitLambda = new PerpsInvokeLambda(animatedVisible, predictivePopExit, zIndex,
                            destination, popExitTransition, exitTransition, (byte) 1);
                    composer.updateRememberedValue(exitLambda);
                    exitRemembered = exitLambda;
                }
                Function1 exit = (Function1) exitRemembered;
                // The size transform is rebuilt only when slot 0 of the second word reads changed
                // (value 4). A caller that marks that slot static keeps one instance for the life
                // of the slot.
                int sizeInvalid = (dirty1 & 0xe) == 4 ? 1 : 0;
                Object sizeRemembered = composer.rememberedValue();
                if (sizeInvalid != 0 || sizeRemembered == empty) {
                    sizeRemembered = new ComposableDestinationLambda((byte) 9);
                    composer.updateRememberedValue(sizeRemembered);
                }
                Function1 sizeTransform = (Function1) sizeRemembered;
                Boolean effectKey = Boolean.TRUE;
                boolean entriesInvalid = composer.changedInstance(destination);
                Object onEntries = composer.rememberedValue();
                if (entriesInvalid || onEntries == empty) {
                    onEntries = new OnResultCallback(currentEntries, destination, (byte) 26);
                    composer.updateRememberedValue(onEntries);
                }
                // Keyed on a constant, so the effect starts once when this group enters the
                // composition. Later callbacks built for a new destination are stored but never
                // run by this effect.
                androidx.compose.runtime.EffectsKt.DisposableEffect(effectKey, (Function1) onEntries, composer, 0);
                Object stateRemembered = composer.rememberedValue();
                // Created once with the first top entry. Later entries reach this state object
                // only through the seek and animate effects below, never by rebuilding it.
                if (stateRemembered == empty) {
                    stateRemembered = new StateHolder6(backStackEntry);
                    composer.updateRememberedValue(stateRemembered);
                }
                StateHolder6 transitionState = (StateHolder6) stateRemembered;
                AnimationTransition transition = ComposeWidgets.observeEntry(transitionState, "entry", composer, 56,
                        0);
                // While animatedVisible holds, an effect keyed on progress is relaunched on every
                // progress change. Otherwise an effect keyed on the top entry is relaunched each
                // time that entry changes. Each branch opens its own replace group, so switching
                // branches discards the other branch's remembered slots.
                if (animatedVisible) {
                    composer.startReplaceGroup(-1404600068);
                    Float progressKey = progress;
                    boolean seekInvalid = composer.changed(backStack) | composer.changedInstance(transitionState)
                            | composer.changed(progress);
                    Object seek = composer.rememberedValue();
                    if (seekInvalid || seek == empty) {
                        seek = new MultiModeLambda(transitionState, progress, backStack, null, (byte) 0);
                        composer.updateRememberedValue(seek);
                    }
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(progressKey, (Function2) seek, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1404181630);
                    boolean animateInvalid = composer.changedInstance(transitionState)
                            | composer.changedInstance(backStackEntry) | composer.changed(transition);
                    Object animate = composer.rememberedValue();
                    if (animateInvalid || animate == empty) {
                        animate = new WithLockBlock(transitionState, backStackEntry, transition, null, (byte) 7);
                        composer.updateRememberedValue(animate);
                    }
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(backStackEntry, (Function2) animate, composer, 0);
                    composer.endReplaceGroup();
                }
                // The spec is rebuilt when the z-index map, destination, animatedVisible or any of
                // the enter, exit or size lambdas changes. The enter and exit lambdas count as
                // changed when they were rebuilt above, even if their captured values are equal.
                boolean specInvalid = composer.changedInstance(zIndices) | composer.changedInstance(destination)
                        | composer.changed(animatedVisible) | composer.changed(enter) | composer.changed(exit)
                        | composer.changed(sizeTransform);
                Object specRemembered = composer.rememberedValue();
                if (specInvalid || specRemembered == empty) {
                    specRemembered = new StaleEntryCleaner(zIndices, destination, animatedVisible, enter, exit,
                            sizeTransform, currentEntries);
                    composer.updateRememberedValue(specRemembered);
                }
                Function1 transitionSpec = (Function1) specRemembered;
                Object contentKey = composer.rememberedValue();
                if (contentKey == empty) {
                    contentKey = new ComposableDestinationLambda((byte) 10);
                    composer.updateRememberedValue(contentKey);
                }
                // The flag word is remapped to renderHost's slots. dirty >> 3 & 0x70 moves this
                // function's modifier slot (slot 2) into slot 1, and dirty & 0x1c00 keeps
                // contentAlignment in slot 3. 0x36000 writes 0b011 into slots 4 and 5, marking the
                // remembered content-key lambda and the content lambda as static.
                AnimatedContentHost.renderHost(transition, modifier, transitionSpec, contentAlignment,
                        (Function1) contentKey,
                        ComposableLambdas.rememberComposableLambda(-2066070464, new EntryContentLambda(transitionState,
                                backStackEntry, animatedVisible, uiState, currentEntries), composer),
                        composer, dirty >> 3 & 0x70 | 0x36000 | dirty & 0x1c00);
                Object currentState = transition.state.getCurrentState();
                Object targetState = transition.targetState.getValue();
                boolean completeInvalid = composer.changed(transition) | composer.changedInstance(navController)
                        | composer.changedInstance(backStackEntry) | composer.changedInstance(destination)
                        | composer.changedInstance(zIndices);
                Object onComplete = composer.rememberedValue();
                if (completeInvalid || onComplete == empty) {
                    TransitionCompleteEffect completeEffect = new TransitionCompleteEffect(transition, navController,
                            backStackEntry, zIndices, currentEntries, destination, null);
                    composer.updateRememberedValue(completeEffect);
                    onComplete = completeEffect;
                }
                // Relaunched whenever either the current or the target state differs from the
                // previous pass. Example: once when the target moves to a new entry, and again
                // when the current state catches up with it.
                androidx.compose.runtime.EffectsKt.LaunchedEffect(currentState, targetState, (Function2) onComplete, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1398883978);
                composer.endReplaceGroup();
            }
            Navigator dialogNavigator = provider.getNavigator("dialog");
            DialogDestination dialogDestination;
            // The "dialog" navigator must be a DialogDestination. Otherwise the group is closed
            // with a tag 1 restart object and the dialog host is not drawn.
            if (dialogNavigator instanceof DialogDestination) {
                dialogDestination = (DialogDestination) dialogNavigator;
            } else {
                dialogDestination = null;
            }
            if (dialogDestination == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new NavHostLambda(navController, graph, modifier, contentAlignment, enterTransition,
                            exitTransition, popEnterTransition, popExitTransition, predictivePopEnter,
                            predictivePopExit, changed, changed1, (byte) 1));
                    return;
                }
                return;
            }
            DialogHost.render(dialogDestination, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavHostLambda(navController, graph, modifier, contentAlignment, enterTransition,
                    exitTransition, popEnterTransition, popExitTransition, predictivePopEnter, predictivePopExit,
                    changed, changed1, (byte) 2));
        }
    }

    /**
     * Resolves default transitions, builds the navigation graph from builder, keeps it in a
     * remembered slot and passes everything to NavHostContent. The defaults word uses bit 0x20 for
     * enter, 0x40 for exit, 0x80 for pop-enter and 0x100 for pop-exit. A set bit asks for the
     * built-in value in place of the argument.
     */
    public static final void NavHost(NavController navController, String startDestination, Modifier modifier,
            Alignment2 contentAlignment, Function1 enterTransition, Function1 exitTransition,
            Function1 popEnterTransition, Function1 popExitTransition, TransitionFactory predictivePopEnter,
            TransitionFactory predictivePopExit, Function1 builder, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(621695386);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changedInstance(navController) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(startDestination) ? 32 : 16;
        }
        // 0x6d80 writes 0b011 into slots 2, 3 and 4, so the modifier, the alignment and the next
        // slot count as static and are never compared in this function.
        int dirtyAll = dirty | 0x6d80;
        int enterDefault = defaults & 0x20;
        Function1 enter;
        if (enterDefault != 0) {
            // A defaulted enter transition gets the static code in slot 5 (0x30000) instead of a
            // comparison, because the argument will be replaced further down.
            dirtyAll = 0x36d80 | dirty;
            enter = enterTransition;
        } else if ((changed & 0x30000) == 0) {
            enter = enterTransition;
            dirtyAll |= composer.changedInstance(enterTransition) ? 131072 : 65536;
        } else {
            enter = enterTransition;
        }
        int exitDefault = defaults & 0x40;
        Function1 exit;
        if (exitDefault != 0) {
            dirtyAll |= 0x180000;
            exit = exitTransition;
        } else if ((changed & 0x180000) == 0) {
            exit = exitTransition;
            dirtyAll |= composer.changedInstance(exitTransition) ? 1048576 : 524288;
        } else {
            exit = exitTransition;
        }
        Function1 popEnter;
        if ((changed & 0xc00000) == 0) {
            int bits;
            // A defaulted pop-enter always takes "same" (0x400000) without a comparison. Otherwise
            // the passed function is compared by identity. Pop-exit below follows the same pattern
            // in slot 8.
            if ((defaults & 0x80) == 0) {
                popEnter = popEnterTransition;
                if (composer.changedInstance(popEnterTransition)) {
                    bits = 8388608;
                } else {
                    bits = 4194304;
                }
            } else {
                popEnter = popEnterTransition;
                bits = 4194304;
            }
            dirtyAll |= bits;
        } else {
            popEnter = popEnterTransition;
        }
        Function1 popExit;
        if ((changed & 0x6000000) == 0) {
            int bits;
            if ((defaults & 0x100) == 0) {
                popExit = popExitTransition;
                if (composer.changedInstance(popExitTransition)) {
                    bits = 67108864;
                } else {
                    bits = 33554432;
                }
            } else {
                popExit = popExitTransition;
                bits = 33554432;
            }
            dirtyAll |= bits;
        } else {
            popExit = popExitTransition;
        }
        // 0x30000000 marks slot 9, predictive pop-enter, as static. The second word marks its
        // first two slots static (0x36) and tracks builder in its third slot by identity: 256
        // means changed, 128 same.
        int flags = dirtyAll | 0x30000000;
        int builderFlags = 0x36 | (composer.changedInstance(builder) ? 256 : 128);
        TransitionFactory predictiveExit;
        TransitionFactory predictiveEnter;
        Alignment2 alignment;
        Modifier resolvedModifier;
        // The body may be skipped only when all ten slots of the first word read "same" and the
        // first three of the second word do too, with 0x93 against 146 for the latter.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x12492493) != 306783378 || (builderFlags & 0x93) != 146)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // On the skip-defaults path the passed values are kept. A defaulted pop-enter or
                // pop-exit has its slot cleared to zero (0xfe3fffff clears bits 22 to 24,
                // 0xf1ffffff clears bits 25 to 27), so NavHostContent compares it itself.
                if ((defaults & 0x80) != 0) {
                    flags &= 0xfe3fffff;
                }
                alignment = contentAlignment;
                predictiveExit = predictivePopExit;
                flags = (defaults & 0x100) != 0 ? flags & 0xf1ffffff : flags;
                resolvedModifier = modifier;
                predictiveEnter = predictivePopEnter;
            } else {
                alignment = androidx.compose.ui.Alignment.Companion.getTopStart();
                // Defaulted enter and exit come from NavHostDefaults. Pop-enter and pop-exit fall
                // back to whatever enter and exit resolved to, so a caller-supplied enter also
                // becomes the pop-enter when pop-enter is defaulted.
                if (enterDefault != 0) {
                    enter = NavHostDefaults.enterTransition;
                }
                if (exitDefault != 0) {
                    exit = NavHostDefaults.exitTransition;
                }
                if ((defaults & 0x80) != 0) {
                    flags &= 0xfe3fffff;
                    popEnter = enter;
                }
                if ((defaults & 0x100) != 0) {
                    flags &= 0xf1ffffff;
                    popExit = exit;
                }
                Modifier base = Modifier.Companion;
                predictiveEnter = NavHostDefaults.predictivePopEnter;
                predictiveExit = NavHostDefaults.predictivePopExit;
                resolvedModifier = base;
            }
            composer.endDefaults();
            // The graph is rebuilt when slot 4 reads changed (value 16384), startDestination
            // changed (32), or builder is a new instance (256 in the second word).
            int graphInvalid = ((flags & 0xe000) == 16384 ? 1 : 0) | ((flags & 0x70) == 32 ? 1 : 0)
                    | ((builderFlags & 0x380) == 256 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (graphInvalid != 0 || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                NavigatorProvider provider = navController.navController.navigatorProvider;
                NavRouteBuilder graphBuilder = new NavRouteBuilder(provider, startDestination);
                // builder runs only when the graph is rebuilt, so any side effects inside it
                // happen at those times and not on every recomposition.
                builder.invoke(graphBuilder);
                remembered = graphBuilder.build();
                composer.updateRememberedValue(remembered);
            }
            NavRoute graph = (NavRoute) remembered;
            int shifted = flags >> 3;
            // shifted moves slots 5 to 9 down by one into NavHostContent's slots 4 to 8. flags &
            // 0x1f8e keeps slots 0, 2 and 3 and leaves the graph slot at zero, so the graph is
            // compared by identity there. 0x30000000 marks slot 9 static, and 6 marks the second
            // word's first slot static. Example: a changed exitTransition at 0x100000 in slot 6
            // lands at 0x20000 in slot 5.
            NavHostContent(navController, graph, resolvedModifier, alignment, enter, exit, popEnter, popExit,
                    predictiveEnter, predictiveExit, composer,
                    flags & 0x1f8e | shifted & 0xe000 | 0x70000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted
                            | shifted & 0xe000000 | 0x30000000,
                    6);
        } else {
            // On skip, the restart object receives the arguments exactly as passed, along with the
            // transitions as they were resolved above.
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
            alignment = contentAlignment;
            predictiveEnter = predictivePopEnter;
            predictiveExit = predictivePopExit;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavHostLambdaTwo(navController, startDestination, resolvedModifier, alignment, enter,
                    exit, popEnter, popExit, predictiveEnter, predictiveExit, builder, changed, defaults));
        }
    }

    /**
     * Seven parameters fill slots 0 to 6. The skip test expects 599186 (0x92492), every slot
     * reading "same". ComposableBlock takes its callbacks in a different order for the content
     * (items, set, onItemSelected, enabled, onRetry, onDismiss, onValueChanged) than for the
     * restart object. Keep the two calls in step when parameters change.
     */
    public static final void SelectableList(List selectableItems, Set selectedSet, Function1 onItemSelected,
            Function1 onValueChanged, Function0 onDismiss, Function0 onRetry, boolean enabled, Composer composer,
            int changed) {
        composer.startRestartGroup(1450677114);
        int dirty = changed | (composer.changed(selectableItems) ? 4 : 2) | (composer.changed(selectedSet) ? 32 : 16)
                | (composer.changedInstance(onItemSelected) ? 256 : 128)
                | (composer.changedInstance(onValueChanged) ? 2048 : 1024)
                | (composer.changedInstance(onDismiss) ? 16384 : 8192)
                | (composer.changedInstance(onRetry) ? 131072 : 65536)
                | (composer.changed(enabled) ? 1048576 : 524288);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (0x92493 & dirty) != 599186)) {
            ThemeDefaults.ThemedContent(false, ComposableLambdas.rememberComposableLambda(-534884259,
                    new ComposableBlock(selectableItems, selectedSet, onItemSelected, enabled, onRetry, onDismiss,
                            onValueChanged),
                    composer), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ComposableBlock(selectableItems, selectedSet, onItemSelected, onValueChanged, onDismiss,
                    onRetry, enabled, changed));
        }
    }

    /**
     * Draws a wallet card with a header row, the total value in USD and an assets row. The header
     * holds the name, a tag for restricted wallets, and a trailing icon picked from restricted and
     * selected. The assets row shows placeholder icons when empty. Otherwise it shows up to three
     * groups of asset icons, each with its share of the total. Clicking a restricted wallet opens
     * an alert dialog instead of calling onClick.
     */
    public static final void WalletItem(WalletSummary wallet, boolean selected, Function0 onClick, Composer composer,
            int changed) {
        NodeSetter setModifier = ComposeKeys.setModifier;
        NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
        NodeSetter setLocalMap = ComposeKeys.setLocalMap;
        NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
        androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        composer.startRestartGroup(-1844577533);
        int dirty = changed | (composer.changed(wallet) ? 4 : 2) | (composer.changed(selected) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            int walletChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object remembered = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The dialog flag is recreated as false whenever the wallet slot reads changed, so an
            // open dialog closes when a different wallet is shown.
            if (walletChanged != 0 || remembered == empty) {
                remembered = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showDialog = (MutableState) remembered;
            // The dialog is composed only while the flag is true. Its dismiss and confirm
            // callbacks are StateLambda objects over the same flag, with tags 3 and 4, each
            // rebuilt only when the state object changes.
            if ((Boolean) showDialog.getValue()) {
                composer.startReplaceGroup(-1997496783);
                boolean dismissInvalid = composer.changed(showDialog);
                Object dismiss = composer.rememberedValue();
                if (dismissInvalid || dismiss == empty) {
                    dismiss = new StateLambda(showDialog, (byte) 3);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                boolean confirmInvalid = composer.changed(showDialog);
                Object confirm = composer.rememberedValue();
                if (confirmInvalid || confirm == empty) {
                    confirm = new StateLambda(showDialog, (byte) 4);
                    composer.updateRememberedValue(confirm);
                }
                Dialogs.alertDialog(null, onDismiss, (Function0) confirm, null,
                        StringResources.string(2132019165, composer), null, null, ComposableConstants.dialogContent,
                        composer, 12582912, 105);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1997206561);
                composer.endReplaceGroup();
            }
            Modifier modifier = Modifier.Companion;
            Modifier fullWidth = LayoutModifiers.fillMaxWidth(modifier, 1.0F);
            ProvidableCompositionLocal themeKey = ThemeDefaults.defaultTheme;
            Modifier card = CardModifiers.cardBackground(fullWidth,
                    ((ColorScheme2) composer.consume(themeKey)).background,
                    ((ColorScheme2) composer.consume(themeKey)).backgroundSecondary, 0.0F, 12);
            Object sourceRemembered = composer.rememberedValue();
            InteractionSource2 interactionSource = (InteractionSource2) (sourceRemembered == empty
                    ? BuilderFinisher.newInteractionSource(composer)
                    : sourceRemembered);
            boolean restricted = wallet.restricted;
            List assets = wallet.assets;
            Function0 clickAction;
            // A restricted wallet's click runs a StateLambda with tag 5 over the dialog flag
            // instead of onClick. The empty replace group in the other branch keeps the slot
            // layout consistent between the two branches.
            if (restricted) {
                composer.startReplaceGroup(-1996784837);
                boolean showInvalid = composer.changed(showDialog);
                Object show = composer.rememberedValue();
                if (showInvalid || show == empty) {
                    show = new StateLambda(showDialog, (byte) 5);
                    composer.updateRememberedValue(show);
                }
                clickAction = (Function0) show;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1996712049);
                composer.endReplaceGroup();
                clickAction = onClick;
            }
            Modifier cardModifier = PaddingModifiers.padding(
                    ClickableModifiers.clickableWithSource(card, interactionSource, null, false, null, clickAction, 28),
                    16.0F, 12.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer,
                    0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap context = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 layoutNode = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, context, setLocalMap);
            ComposerHelper.set(composer, keyHash, setKeyHash);
            ComposerHelper.set(composer, materialized, setModifier);
            androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerContext = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, headerPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, headerContext, setLocalMap);
            ComposerHelper.set(composer, headerKeyHash, setKeyHash);
            // The helper receives the header's materialized modifier, its setter, weight 1 and
            // true. Its result becomes the modifier of the nested title row, so the title row
            // takes the width left of the trailing icon.
            WeightModifier titleWeight = ComposeInline.setModifierWithWeight(composer, headerMaterialized, setModifier,
                    1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy titlePolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int titleKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap titleContext = composer.getCurrentCompositionLocalMap();
            Modifier titleMaterialized = ModifierMaterializer.materialize(composer, titleWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, titlePolicy, setMeasurePolicy);
            ComposerHelper.set(composer, titleContext, setLocalMap);
            ComposerHelper.set(composer, titleKeyHash, setKeyHash);
            ComposerHelper.set(composer, titleMaterialized, setModifier);
            String name = wallet.name;
            long nameSize = SpUnits.sp(16);
            FontWeight2 nameWeight = FontWeight2.medium;
            long nameColor = ((ColorScheme2) composer.consume(themeKey)).textPrimary;
            TextComposables.text(name, new WeightModifier(1.0F, false), nameColor, nameSize, nameWeight, null, 0L,
                    null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784);
            if (restricted) {
                // Opens the 4 dp spacer and the replace group that the endReplaceGroup below
                // closes. The tag text is drawn on a 4 dp rounded background in the theme's tag
                // colours.
                ComposeInline2.spacerThenGroup(4.0F, 1001287570, composer, composer, modifier);
                String label = StringResources.string(2132017622, composer);
                long labelColor = ((ColorScheme2) composer.consume(themeKey)).tagText;
                long labelSize = SpUnits.sp(12);
                TextComposables.text(label,
                        PaddingModifiers.paddingDefaults(
                                BackgroundModifiers.background(modifier,
                                        ((ColorScheme2) composer.consume(themeKey)).tagBackground,
                                        Shapes2.rounded(4.0F)),
                                4.0F, 0.0F, 2),
                        labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                        131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1001882429);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The trailing icon is chosen first by restricted and then by selected, giving three
            // possible drawables. A restricted wallet shows its own icon whether or not it is
            // selected.
            Icons2.icon(ResourceComposables.painterResource(restricted ? 2131232210 : selected ? 2131232228 : 2131232231,
                    0, composer), null, null, Colors2.unspecified, composer, 3128, 4);
            // Ends the header row and adds a 6 dp gap before the value row. The value row is
            // bottom-aligned, so the 22 sp bold total and the 12 sp "USD" label share a baseline
            // area.
            ComposeInline3.endNodeThenSpacer(composer, true, modifier, 6.0F, composer);
            androidx.compose.ui.layout.MeasurePolicy valuePolicy = RowLayoutProvider.rowMeasurePolicy(start, Alignments.bottom, composer, 48);
            int valueKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap valueContext = composer.getCurrentCompositionLocalMap();
            Modifier valueMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, valuePolicy, setMeasurePolicy);
            ComposerHelper.set(composer, valueContext, setLocalMap);
            ComposerHelper.set(composer, valueKeyHash, setKeyHash);
            ComposerHelper.set(composer, valueMaterialized, setModifier);
            TextComposables.text(ByteUtils.formatAmount(wallet.getTotalValue()), null,
                    ((ColorScheme2) composer.consume(themeKey)).textPrimary, SpUnits.sp(22), FontWeight2.bold,
                    FontFamilies.of(Typefaces.numeric()), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0,
                    130962);
            LoadingIndicator.spacer(composer, LayoutModifiers.width(modifier, 4.0F));
            TextComposables.text("USD", null, ((ColorScheme2) composer.consume(themeKey)).textMinor, SpUnits.sp(12),
                    null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
            ComposeInline3.endNodeThenSpacer(composer, true, modifier, 8.0F, composer);
            androidx.compose.ui.layout.MeasurePolicy assetsPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int assetsKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap assetsContext = composer.getCurrentCompositionLocalMap();
            Modifier assetsMaterialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, assetsPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, assetsContext, setLocalMap);
            ComposerHelper.set(composer, assetsKeyHash, setKeyHash);
            ComposerHelper.set(composer, assetsMaterialized, setModifier);
            // With no assets, each id in PlaceholderIcons.ids is drawn as an 18 dp icon offset by
            // index times -8 dp.
            if (assets.isEmpty()) {
                composer.startReplaceGroup(1581469084);
                androidx.compose.ui.layout.MeasurePolicy placeholderPolicy = RowLayoutProvider.rowMeasurePolicy(start, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                int placeholderKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap placeholderContext = composer.getCurrentCompositionLocalMap();
                Modifier placeholderMaterialized = ModifierMaterializer.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(layoutNode);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, placeholderPolicy, setMeasurePolicy);
                ComposerHelper.set(composer, placeholderContext, setLocalMap);
                ComposerHelper.set(composer, placeholderKeyHash, setKeyHash);
                ComposerHelper.set(composer, placeholderMaterialized, setModifier);
                composer.startReplaceGroup(1537140526);
                Iterator iterator = PlaceholderIcons.ids.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    // A negative index can only come from int overflow of the counter, and the
                    // helper then throws. The same guard repeats in the loops below.
                    if (index < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    Painter2 painter = ResourceComposables.painterResource(((Number) item).intValue(), 0, composer);
                    long tint = Colors2.unspecified;
                    // placeholder icons overlap each other by 8 dp
                    Icons2.icon(painter, null,
                            OffsetModifiers.offset(LayoutModifiers.size(modifier, 18.0F), index * -8, 0.0F, 2), tint,
                            composer, 3128, 0);
                    index = next;
                }
                ComposeInline.endGroups(composer, false, true, false);
            } else {
                composer.startReplaceGroup(1582111931);
                BigDecimal total = wallet.getTotalValue();
                List groups;
                // Up to three assets each get their own group. With more, the first two stand
                // alone and all the rest share a third group. Example: [a, b, c, d, e] becomes
                // [[a], [b], [c, d, e]], so there are never more than three groups.
                if (assets.size() <= 3) {
                    groups = new ArrayList<>(IterableUtils.sizeOrDefault(assets, 10));
                    for (AssetShare share : (Iterable<AssetShare>) assets) {
                        groups.add(Lists2.listOf(share));
                    }
                } else {
                    Iterable leading = CollectionsKt.take(assets, 2);
                    ArrayList singles = new ArrayList<>(IterableUtils.sizeOrDefault(leading, 10));
                    for (AssetShare share : (Iterable<AssetShare>) leading) {
                        singles.add(Lists2.listOf(share));
                    }
                    groups = CollectionsKt.plus(singles, Lists2.listOf(CollectionsKt.drop(assets, 2)));
                }
                List shares;
                // A total of zero or less leaves shares null and no percentages are shown.
                // Otherwise each group except the last takes its first asset's value divided by
                // the total, at two decimals with HALF_UP rounding.
                if (total.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal remaining = BigDecimal.ONE;
                    Iterable headGroups = CollectionsKt.dropLast(groups, 1);
                    ArrayList ratios = new ArrayList<>(IterableUtils.sizeOrDefault(headGroups, 10));
                    for (List group : (Iterable<List>) headGroups) {
                        BigDecimal ratio = ((AssetShare) CollectionsKt.first(group)).getValue()
                                .divide(total, 2, RoundingMode.HALF_UP).min(remaining);
                        remaining = remaining.subtract(ratio);
                        ratios.add(ratio);
                    }
                    // the last group takes whatever share is left
                    shares = CollectionsKt.plus(ratios, remaining);
                } else {
                    shares = null;
                }
                // The percent format follows the default locale, so a share of 0.67 prints as
                // "67%" in an English locale.
                Format percentFormat = NumberFormat.getPercentInstance();
                composer.startReplaceGroup(-1750048831);
                Iterator iterator = groups.iterator();
                int index = 0;
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    int next = index + 1;
                    if (index < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    List group = (List) item;
                    WeightModifier groupWeight = new WeightModifier(1.0F, true);
                    androidx.compose.ui.layout.MeasurePolicy groupPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
                    int groupKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap groupContext = composer.getCurrentCompositionLocalMap();
                    Modifier groupMaterialized = ModifierMaterializer.materialize(composer, groupWeight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, groupPolicy, setMeasurePolicy);
                    ComposerHelper.set(composer, groupContext, setLocalMap);
                    ComposerHelper.set(composer, groupKeyHash, setKeyHash);
                    ComposerHelper.set(composer, groupMaterialized, setModifier);
                    int overflow;
                    // Groups larger than three show two icons and a count badge. A group of
                    // exactly three shows all three icons.
                    if (group.size() > 3) {
                        overflow = 1;
                    } else {
                        overflow = 0;
                    }
                    List visible;
                    if (overflow != 0) {
                        visible = CollectionsKt.take(group, 2);
                    } else {
                        visible = group;
                    }
                    // The box is as wide as its overlapping icons: the first is 18 dp and each
                    // further one adds 12 dp. Example: three icons give 2 × 12 + 18 = 42 dp, and
                    // two icons plus a badge also give 42 dp.
                    Modifier iconsWidth = LayoutModifiers.width(modifier, (visible.size() + overflow - 1) * 12 + 18);
                    androidx.compose.ui.layout.MeasurePolicy iconsPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int iconsKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap iconsContext = composer.getCurrentCompositionLocalMap();
                    Modifier iconsMaterialized = ModifierMaterializer.materialize(composer, iconsWidth);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(layoutNode);
                    } else {
                        composer.useNode();
                    }
                    ComposerHelper.set(composer, iconsPolicy, setMeasurePolicy);
                    ComposerHelper.set(composer, iconsContext, setLocalMap);
                    ComposerHelper.set(composer, iconsKeyHash, setKeyHash);
                    ComposerHelper.set(composer, iconsMaterialized, setModifier);
                    if (overflow != 0) {
                        composer.startReplaceGroup(2094345186);
                        androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
                        // The badge sits where the next icon would be, at visible count times 12
                        // dp. Its zIndex equals that count, so it is drawn above every icon.
                        Modifier badgeSize = LayoutModifiers.size(IconLayers.zIndex(
                                OffsetModifiers.offset(modifier, visible.size() * 12, 0.0F, 2), visible.size()), 18.0F);
                        ProvidableCompositionLocal badgeTheme = ThemeDefaults.defaultTheme;
                        long borderColor = ((ColorScheme2) composer.consume(badgeTheme)).background;
                        CircleShape2 circle = Shapes2.circle;
                        Modifier badge = BackgroundModifiers.background(
                                BackgroundModifiers.clip(BorderModifiers.border(badgeSize, 1.0F, borderColor, circle), circle),
                                ((ColorScheme2) composer.consume(badgeTheme)).badgeBackground, RectangleShapes.shape);
                        androidx.compose.ui.layout.MeasurePolicy badgePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                        int badgeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap badgeContext = composer.getCurrentCompositionLocalMap();
                        Modifier badgeMaterialized = ModifierMaterializer.materialize(composer, badge);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(layoutNode);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, badgePolicy, setMeasurePolicy);
                        ComposerHelper.set(composer, badgeContext, setLocalMap);
                        ComposerHelper.set(composer, badgeKeyHash, setKeyHash);
                        ComposerHelper.set(composer, badgeMaterialized, setModifier);
                        // The badge counts the assets not shown, capped at 99. Example: a group of
                        // 5 gives 3, and a group of 150 gives 99.
                        String moreText = StringConcat.concat(Math.min(99, group.size() - 2), "+");
                        long moreColor = ((ColorScheme2) composer.consume(badgeTheme)).textPrimary;
                        long moreSize = SpUnits.sp(8);
                        long moreLineHeight = SpUnits.sp(8);
                        TextComposables.text(moreText, null, moreColor, moreSize, null, null, 0L, new TextAlign2(3),
                                moreLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129522);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(2095410904);
                        composer.endReplaceGroup();
                    }
                    composer.startReplaceGroup(2145805699);
                    Iterator iconIterator = visible.iterator();
                    int iconIndex = 0;
                    while (iconIterator.hasNext()) {
                        Object icon = iconIterator.next();
                        int nextIcon = iconIndex + 1;
                        if (iconIndex < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        String iconUrl = ((AssetShare) icon).getIconUrl();
                        Integer placeholder = 2131231619;
                        // Each icon moves 12 dp right per index and takes its index as zIndex, so
                        // later icons overlap earlier ones. Every icon has a 1 dp ring in the
                        // background colour, clipped to a circle.
                        Modifier iconSize = LayoutModifiers.size(IconLayers.zIndex(
                                OffsetModifiers.offset(modifier, iconIndex * 12, 0.0F, 2), iconIndex), 18.0F);
                        long ringColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).background;
                        CircleShape2 iconShape = Shapes2.circle;
                        IconLayers.asyncImage(iconUrl, placeholder,
                                BackgroundModifiers.clip(BorderModifiers.border(iconSize, 1.0F, ringColor, iconShape),
                                        iconShape),
                                null, composer, 0, 8);
                        iconIndex = nextIcon;
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    if (shares != null) {
                        ComposeInline2.spacerThenGroup(4.0F, -720639671, composer, composer, modifier);
                        // shares holds one entry per group, the head ratios plus the remainder, so
                        // index lines up with the group being drawn.
                        String percent = percentFormat.format(shares.get(index));
                        long percentSize = SpUnits.sp(12);
                        TextComposables.text(percent, null,
                                ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textAssist, percentSize,
                                null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-720292750);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                    index = next;
                }
                composer.endReplaceGroup();
                // pad the row to three equally weighted slots
                int missing = 3 - groups.size();
                for (int i = 0; i < missing; i++) {
                    LoadingIndicator.spacer(composer, new WeightModifier(1.0F, true));
                }
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WalletItemLambda(wallet, selected, onClick, changed, (byte) 1));
        }
    }

    /**
     * Blocks the calling thread until the Task finishes and returns its result. It returns null
     * after logging when called on a thread named GoogleApiHandler. Failure and cancellation come
     * out of getResult as ExecutionException or CancellationException, and sneakyThrow passes them
     * on unchanged. InterruptedException from the latch passes on the same way.
     */
    public static Object await(Task task) {
        try {
            Preconditions3.checkNotMainThread("Must not be called on the main application thread");
            Looper looper = Looper.myLooper();
            if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
                Logger3.error("Must not be called on GoogleApiHandler thread.");
                return null;
            }
            Preconditions3.checkNotNull(task, "Task must not be null");
            // An already finished task returns at once without registering any listeners.
            if (task.isComplete()) {
                return getResult(task);
            }
            // The wait further down casts the delegate to a CountDownLatch. The listener is added
            // for success, failure and cancel on the direct executor, so whichever outcome occurs
            // ends the wait.
            TaggedDelegate listener = new TaggedDelegate((byte) 14);
            DirectExecutor2 executor = TaskExecutorPool.directExecutor;
            task.addOnSuccessListener(executor, listener);
            task.addOnFailureListener(executor, listener);
            task.addOnCanceledListener(executor, listener);
            ((CountDownLatch) listener.delegate).await();
            return getResult(task);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Same checks and flow as await(Task), but the wait is bounded by timeout and unit. The same
     * listener is handed to d, c and a on the direct executor.
     */
    public static Object await(ResultCallback7 task, long timeout, TimeUnit unit) throws InterruptedException,
            ExecutionException, TimeoutException {
        Preconditions3.checkNotMainThread("Must not be called on the main application thread");
        Looper looper = Looper.myLooper();
        if (looper != null && Objects.equals(looper.getThread().getName(), "GoogleApiHandler")) {
            Logger3.error("Must not be called on GoogleApiHandler thread.");
            return null;
        }
        Preconditions3.checkNotNull(task, "Task must not be null");
        Preconditions3.checkNotNull(unit, "TimeUnit must not be null");
        if (task.i()) {
            return getResult(task);
        }
        TaggedDelegate listener = new TaggedDelegate((byte) 14);
        DirectExecutor2 executor = TaskExecutorPool.directExecutor;
        task.d(executor, listener);
        task.c(executor, listener);
        task.a(executor, listener);
        // The latch returns false when the time runs out first, and this turns that into a
        // TimeoutException. The task itself keeps running.
        if (!((CountDownLatch) listener.delegate).await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return getResult(task);
    }

    /**
     * Returns a new, unfinished ResultCallback7 at once. The runnable given to the executor
     * carries both the task and the callable, so the outcome reaches the returned task whenever
     * the executor runs it.
     */
    public static ResultCallback7 call(Executor executor, Callable callable) {
        Preconditions3.checkNotNull(executor, "Executor must not be null");
        ResultCallback7 task = new ResultCallback7();
        executor.execute(new MultiTaskRunnable3(task, callable, (byte) 3));
        return task;
    }

    /**
     * Keeps only the wallets whose restricted flag is false. toSet drops duplicates while keeping
     * first-seen order, and an empty input gives an empty set.
     */
    public static final Set collectUnrestricted(List wallets) {
        Collection collection = ComposeInline2.newListFor(wallets);
        Iterator iterator = wallets.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!((WalletSummary) item).restricted) {
                collection.add(item);
            }
        }
        return CollectionsKt.toSet(collection);
    }

    /**
     * Draws every paragraph of textDrawer one below another, between save and restore. One
     * paragraph or a SolidColor brush goes straight to drawEach. A ShaderBrush gets one shader
     * sized to the whole text block. Any other brush type reaches ConfigTypeAdapter.fail.
     */
    public static final void drawLines(TextDrawer textDrawer, DrawCommands drawCommands, Brush brush, float alpha,
            DrawStyle drawStyle, StrokeCap strokeCap, Shader2 shader2) {
        drawCommands.save();
        ArrayList blocks = textDrawer.blocks;
        if (blocks.size() <= 1) {
            drawEach(textDrawer, drawCommands, brush, alpha, drawStyle, strokeCap, shader2);
        } else if (brush instanceof SolidColor) {
            drawEach(textDrawer, drawCommands, brush, alpha, drawStyle, strokeCap, shader2);
        } else {
            if (!(brush instanceof ShaderBrush)) {
                ConfigTypeAdapter.fail();
                return;
            }
            // Height is the sum of the paragraph heights and width is the largest paragraph width.
            // Example: paragraphs 100 by 20 and 80 by 30 give 100 by 50.
            int size = blocks.size();
            float maxWidth = 0.0F;
            float height = 0.0F;
            for (int i = 0; i < size; i++) {
                Paragraph paragraph = ((TextBlock) blocks.get(i)).paragraph;
                height += paragraph.height;
                maxWidth = Math.max(maxWidth, paragraph.maxWidth());
            }
            // one shader sized to the whole text, shifted per paragraph so the brush spans all of them
            Shader shader = ((ShaderBrush) brush)
                    .createShader((long) Float.floatToRawIntBits(maxWidth) << 32
                            | Float.floatToRawIntBits(height) & 0xffffffffL);
            // The shader's current local matrix is loaded first. After each paragraph the canvas
            // moves down by that paragraph's height and the matrix is set to a translation of
            // minus that height before the shader takes it back.
            Matrix matrix = new Matrix();
            shader.getLocalMatrix(matrix);
            int count = blocks.size();
            for (int i = 0; i < count; i++) {
                Paragraph paragraph = ((TextBlock) blocks.get(i)).paragraph;
                paragraph.paint(drawCommands, new ShaderBrushWrapper(shader), alpha, drawStyle, strokeCap, shader2);
                drawCommands.translate(0.0F, paragraph.height);
                matrix.setTranslate(0.0F, -paragraph.height);
                shader.setLocalMatrix(matrix);
            }
        }
        drawCommands.restore();
    }

    /**
     * Paints each paragraph with the same brush and moves the canvas down by its height. The
     * translations add up across calls, so callers must save and restore around it, as drawLines
     * does.
     */
    public static final void drawEach(TextDrawer textDrawer, DrawCommands drawCommands, Brush brush, float alpha,
            DrawStyle drawStyle, StrokeCap strokeCap, Shader2 shader2) {
        ArrayList blocks = textDrawer.blocks;
        int size = blocks.size();
        for (int i = 0; i < size; i++) {
            TextBlock textBlock = (TextBlock) blocks.get(i);
            textBlock.paragraph.paint(drawCommands, brush, alpha, drawStyle, strokeCap, shader2);
            drawCommands.translate(0.0F, textBlock.paragraph.height);
        }
    }

    /**
     * Returns a task that has already failed with the given exception, so getResult on it throws
     * ExecutionException.
     */
    public static ResultCallback7 forException(Exception exception) {
        ResultCallback7 task = new ResultCallback7();
        task.setException(exception);
        return task;
    }

    /**
     * Returns a task that has already succeeded with the given value, which may be null.
     */
    public static ResultCallback7 forResult(Object result) {
        ResultCallback7 task = new ResultCallback7();
        task.setResult(result);
        return task;
    }

    /**
     * Completes when every task in the list has finished, by sharing one counter, sized to the
     * list, among all of their listeners. A null or empty list gives an already finished task with
     * a null result. A null element only logs and yields a null return, with no listeners added.
     */
    public static ResultCallback7 whenAll(List tasks) {
        if (tasks != null && !tasks.isEmpty()) {
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {
                if ((Task) iterator.next() == null) {
                    Errors2.log("null tasks are not accepted");
                    return null;
                }
            }
            ResultCallback7 result = new ResultCallback7();
            TaskCounter counter = new TaskCounter(tasks.size(), result);
            for (Task task : (List<Task>) tasks) {
                DirectExecutor2 executor = TaskExecutorPool.directExecutor;
                task.addOnSuccessListener(executor, counter);
                task.addOnFailureListener(executor, counter);
                task.addOnCanceledListener(executor, counter);
            }
            return result;
        }
        return forResult(null);
    }

    /**
     * An empty array gives a finished task holding an empty list. Otherwise whenAll is chained
     * through f on the main executor with a ContinueWithCallback that holds the original tasks.
     */
    public static Task whenAllSuccess(Task... tasks) {
        if (tasks.length == 0) {
            return forResult(Collections.EMPTY_LIST);
        }
        List list = Arrays.asList(tasks);
        MainExecutor2 executor = TaskExecutorPool.mainExecutor;
        if (list != null && !list.isEmpty()) {
            return whenAll(list).f(executor, new ContinueWithCallback(list));
        }
        return forResult(Collections.EMPTY_LIST);
    }

    /**
     * Expects a finished task. Success returns the result, cancellation throws
     * CancellationException, and anything else wraps the task's exception in ExecutionException.
     */
    public static Object getResult(Task task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    // lets await(Task) pass on checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throw sends any Throwable on unchanged,
        // checked ones included. The declared RuntimeException return is never produced; it only
        // lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
