/*
 * Builds the Jetpack Compose UI for a wallet information area. WalletInfoCards resolves a view
 * model and restores six boolean flags and a category filter from a private SharedPreferences file
 * into remembered state. It then starts lifecycle- and filter-keyed effects and passes everything
 * to a themed content lambda. The other functions draw self-contained bordered cards: three
 * header/body/action cards, a card with one full-width button, two cards with a split two-button
 * bar, and a pager of categories not yet present. Each function opens a restart group, uses
 * per-argument change bits to decide whether it may skip, and registers a restarter so the runtime
 * can redraw it alone.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import androidx.compose.material3.SliderState;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Holds only static composable functions and declares no fields. Everything that persists between
 * calls lives in the composer's slot table or in the preferences file that WalletInfoCards opens.
 */
public abstract class WalletComposables {

    /**
     * Top-level entry for the wallet info area. onSelect takes one argument and the other three
     * callbacks take none. All four are captured by the content lambda and by the restarter, so a
     * caller that passes new lambda instances on every recomposition marks them as changed and
     * prevents skipping.
     */
    public static final void WalletInfoCards(Function1 onSelect, Function0 onFirstAction, Function0 onSecondAction,
            Function0 onThirdAction, Composer composer, int $changed) {
        // The group key is a fixed constant that identifies this function's slot group. Slot
        // contents are matched against it on each recomposition, so it must stay the same between
        // compositions.
        composer.startRestartGroup(729724938);
        // $dirty gives each argument a slot three bits wide, starting at bit 1. The first argument
        // ORs in 4 when its instance changed and 2 when it did not; the second ORs in 32 or 16,
        // the third 256 or 128, the fourth 2048 or 1024. For example, if only onSecondAction is
        // new, $dirty gains 2|16|256|1024 = 1298 on top of whatever bits the caller already set in
        // $changed.
        int $dirty = $changed | (composer.changedInstance(onSelect) ? 4 : 2) | (composer.changedInstance(onFirstAction) ? 32 : 16)
                | (composer.changedInstance(onSecondAction) ? 256 : 128) | (composer.changedInstance(onThirdAction) ? 2048 : 1024);
        // Mask 0x493 keeps bit 0 plus the "unchanged" bits 1, 4, 7 and 10. When all four arguments
        // report unchanged and bit 0 is clear, the masked value is exactly 1170 (2+16+128+1024).
        // shouldExecute then receives false as its second argument and the body may be skipped.
        // Any cleared "unchanged" bit, or a set bit 0, makes it true.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x493) != 1170)) {
            // The view model store owner is read from the composition. Without one, no view model
            // can be scoped, so the message goes to Errors.fail and the method returns before it
            // reads or writes any other slot.
            ViewModelOwner owner = ViewModelOwners.current(composer);
            if (owner == null) {
                Errors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The factory and the creation extras both come from the owner's defaults. The factory
            // passes through FactoryResolver with the composer before the loader uses it.
            ViewModelProvider.Factory factory = FactoryResolver.resolve(ViewModelDefaults.factory(owner), composer);
            ExtrasBundle extras = ViewModelDefaults.extras(owner);
            // The loader is given the WalletInfoViewModel class through KClassFactory, together
            // with the owner, factory and extras. The cast relies on the loader returning an
            // instance of that class.
            WalletInfoViewModel viewModel = (WalletInfoViewModel) ViewModelLoader.load(
                    KClassFactory.instance.of(WalletInfoViewModel.class), owner, factory, extras, composer);
            // The Android Context is read from the composition. It opens the preferences file
            // below and is also handed to the content lambda.
            Context context = (Context) composer.consume(AlignmentHolder.localContext);
            // Seven strings are resolved from resources in this scope and passed to the content
            // lambda as plain text. They go into WalletInfoCardsContent in an order different from
            // their declaration order, so argument positions there matter.
            String text1 = StringResources.string(2132019827, composer);
            String text2 = StringResources.string(2132019828, composer);
            String text3 = StringResources.string(2132019209, composer);
            String text4 = StringResources.string(2132019208, composer);
            String text5 = StringResources.string(2132019204, composer);
            String text6 = StringResources.string(2132020177, composer);
            String text7 = StringResources.string(2132020178, composer);
            // Each remembered value is read by position: rememberedValue returns the next slot in
            // sequence. The order of these blocks must therefore stay identical on every
            // composition, or the casts that follow receive the wrong object.
            // ComposerConstants.empty marks a slot that has never been written.
            Object rememberedPreferences = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (rememberedPreferences == empty) {
                // Mode 0 opens the file privately for this app. The SharedPreferences object is
                // remembered, so the lookup happens once per slot lifetime rather than on every
                // recomposition.
                rememberedPreferences = context.getSharedPreferences("wallet_info_card", 0);
                composer.updateRememberedValue(rememberedPreferences);
            }
            SharedPreferences preferences = (SharedPreferences) rememberedPreferences;
            Object rememberedHidePrivacy = composer.rememberedValue();
            if (rememberedHidePrivacy == empty) {
                // Each flag is read from preferences only while its slot is empty, so later writes
                // to the file are not re-read here. The state object becomes the in-memory copy
                // that the content lambda receives. A missing key yields false.
                rememberedHidePrivacy = StateFactory.create(preferences.getBoolean("hide_privacy_wallet_info", false));
                composer.updateRememberedValue(rememberedHidePrivacy);
            }
            androidx.compose.runtime.State hidePrivacy = (androidx.compose.runtime.State) rememberedHidePrivacy;
            Object rememberedHideCommon = composer.rememberedValue();
            if (rememberedHideCommon == empty) {
                // The common-category flag follows the same read-once pattern, with its own key
                // and its own slot directly after the privacy flag.
                rememberedHideCommon = StateFactory.create(preferences.getBoolean("hide_common_wallet_info", false));
                composer.updateRememberedValue(rememberedHideCommon);
            }
            androidx.compose.runtime.State hideCommon = (androidx.compose.runtime.State) rememberedHideCommon;
            Object rememberedHideSafe = composer.rememberedValue();
            if (rememberedHideSafe == empty) {
                // The safe-category flag is read the same way. The three hide flags must keep this
                // order so that their slots line up across recompositions.
                rememberedHideSafe = StateFactory.create(preferences.getBoolean("hide_safe_wallet_info", false));
                composer.updateRememberedValue(rememberedHideSafe);
            }
            androidx.compose.runtime.State hideSafe = (androidx.compose.runtime.State) rememberedHideSafe;
            Object rememberedSafeBadge = composer.rememberedValue();
            if (rememberedSafeBadge == empty) {
                // The badge and first-use flags below also default to false when their key is
                // absent. Each state is created once and then shared with the content lambda.
                rememberedSafeBadge = StateFactory.create(preferences.getBoolean("safe_category_badge_seen", false));
                composer.updateRememberedValue(rememberedSafeBadge);
            }
            androidx.compose.runtime.State safeBadgeSeen = (androidx.compose.runtime.State) rememberedSafeBadge;
            Object rememberedAddWallet = composer.rememberedValue();
            if (rememberedAddWallet == empty) {
                // pref_has_used_add_wallet gets its own remembered state in the slot after the
                // safe badge flag.
                rememberedAddWallet = StateFactory.create(preferences.getBoolean("pref_has_used_add_wallet", false));
                composer.updateRememberedValue(rememberedAddWallet);
            }
            androidx.compose.runtime.State hasUsedAddWallet = (androidx.compose.runtime.State) rememberedAddWallet;
            Object rememberedAddressBadge = composer.rememberedValue();
            if (rememberedAddressBadge == empty) {
                // The address book badge flag is the last boolean read from the file before the
                // wallets flow is collected.
                rememberedAddressBadge = StateFactory.create(preferences.getBoolean("address_book_badge_seen", false));
                composer.updateRememberedValue(rememberedAddressBadge);
            }
            androidx.compose.runtime.State addressBookBadgeSeen = (androidx.compose.runtime.State) rememberedAddressBadge;
            // Collects the view model's wallets flow into a State. Its value is read below as a
            // List, and the list size becomes one key of the filter effect.
            androidx.compose.runtime.State wallets = FlowStates.collect(viewModel.wallets, composer);
            Object rememberedFilter = composer.rememberedValue();
            if (rememberedFilter == empty) {
                // The saved filter is a nullable string: it is null when the key is absent, and
                // the content lambda receives it unchanged inside the state.
                rememberedFilter = StateFactory.create(preferences.getString("pref_wallet_category_filter", null));
                composer.updateRememberedValue(rememberedFilter);
            }
            androidx.compose.runtime.State categoryFilter = (androidx.compose.runtime.State) rememberedFilter;
            Object rememberedInitialFilter = composer.rememberedValue();
            if (rememberedInitialFilter == empty) {
                // initialFilter starts as TRUE on the first composition. Only FilterChangeEffect
                // and the content lambda receive this state object, so a change made by one is
                // visible to the other.
                rememberedInitialFilter = StateFactory.create(Boolean.TRUE);
                composer.updateRememberedValue(rememberedInitialFilter);
            }
            androidx.compose.runtime.State initialFilter = (androidx.compose.runtime.State) rememberedInitialFilter;
            Object rememberedCounter = composer.rememberedValue();
            if (rememberedCounter == empty) {
                // The counter starts at 0 and is remembered once. The lifecycle observer effect is
                // the only code here that receives it, and its count keys the refresh effect
                // further down.
                rememberedCounter = new ResumeCounter(0);
                composer.updateRememberedValue(rememberedCounter);
            }
            ResumeCounter resumeCounter = (ResumeCounter) rememberedCounter;
            // The lifecycle host is read from the composition, and changedInstance checks whether
            // it is a different object from the previous composition.
            LifecycleHost lifecycleHost = (LifecycleHost) composer.consume(LifecycleLocals.current);
            boolean lifecycleChanged = composer.changedInstance(lifecycleHost);
            Object rememberedObserver = composer.rememberedValue();
            // The observer effect is rebuilt when the host instance changes, so it holds the
            // current host. Otherwise the remembered one is reused and no new callback object is
            // made on recomposition.
            if (lifecycleChanged || rememberedObserver == empty) {
                rememberedObserver = new LifecycleObserverEffect(lifecycleHost, resumeCounter, (byte) 0);
                composer.updateRememberedValue(rememberedObserver);
            }
            // lifecycleHost is passed as the key to Effects.disposable, together with the
            // remembered observer effect cast to Function1.
            Effects.disposable(lifecycleHost, (Function1) rememberedObserver, composer);
            // The count is read during composition and becomes the key of the refresh effect
            // below, so a change of the count from 0 to 1 gives that effect a new key.
            Integer resumeCount = resumeCounter.getCount();
            boolean viewModelChanged = composer.changedInstance(viewModel);
            Object rememberedRefresh = composer.rememberedValue();
            // The refresh effect holds the view model, so it is recreated when a different view
            // model instance arrives.
            if (viewModelChanged || rememberedRefresh == empty) {
                rememberedRefresh = new WalletRefreshEffect(viewModel, null);
                composer.updateRememberedValue(rememberedRefresh);
            }
            // resumeCount is the only key passed to Effects.launched here, with the remembered
            // refresh effect as the block.
            Effects.launched(composer, resumeCount, (Function2) rememberedRefresh);
            // The filter value and the wallet count are taken as plain values so they can serve as
            // keys. For example, going from 3 wallets to 4, or from a null filter to a saved
            // string, changes the key pair.
            String value = (String) categoryFilter.getValue();
            Integer walletCount = ((List) wallets.getValue()).size();
            Object rememberedFilterEffect = composer.rememberedValue();
            // FilterChangeEffect is remembered once with no keys, because it only holds the
            // initialFilter state object, whose identity never changes after its slot is filled.
            if (rememberedFilterEffect == empty) {
                rememberedFilterEffect = new FilterChangeEffect(initialFilter, null);
                composer.updateRememberedValue(rememberedFilterEffect);
            }
            // Both keys go to Effects.launched together with the remembered filter effect.
            Effects.launched(value, walletCount, (Function2) rememberedFilterEffect, composer);
            // The content lambda is remembered under a fixed key. It captures the preferences, the
            // context, every state, all seven strings and the four callbacks. Many of these share
            // a type, so the constructor arguments must stay in the exact order
            // WalletInfoCardsContent expects.
            ThemeDefaults.content(false,
                    ComposableLambdas.remember(1186478407,
                    new WalletInfoCardsContent(safeBadgeSeen, preferences, onFirstAction, context, onSecondAction, hasUsedAddWallet,
                    addressBookBadgeSeen, wallets, categoryFilter, initialFilter, text3, text4, text5, text6, text7, onSelect, text1,
                    onThirdAction, text2, hidePrivacy, hideCommon, hideSafe), composer), composer, 48, 1);
        } else {
            // Skipping leaves every child group and node from the previous composition in place.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing in the body needs a later restart. Otherwise,
        // the restarter re-invokes this function with the same four callbacks and the original
        // $changed bits.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new WalletInfoCardsRestarter(onSelect, onFirstAction, onSecondAction, onThirdAction, $changed));
        }
    }

    /**
     * Draws a bordered card with three parts: a title row with a small clickable icon, a body row
     * with text and an image, and a clickable action row. onPrimary fires from the header icon and
     * onSecondary from the action row. Both click lambdas are remembered, so the clickable
     * modifiers keep the same object while the callbacks are unchanged.
     */
    public static final void EmptyStateContent(Function0 onSecondary, Function0 onPrimary, Composer composer, int $changed) {
        composer.startRestartGroup(-1331600255);
        // There are two argument slots: 4 or 2 for onSecondary, and 32 or 16 for onPrimary.
        int $dirty = $changed | (composer.changedInstance(onSecondary) ? 4 : 2) | (composer.changedInstance(onPrimary) ? 32 : 16);
        // Mask 0x13 keeps bit 0 and the two "unchanged" bits. When both callbacks are unchanged
        // and bit 0 is clear, the masked value is 18 (2+16) and skipping is allowed.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            Modifier base = Modifier.Companion;
            Modifier fullWidth = DimensionHelper.fillWidth(base, 1.0F);
            LocalKey colors = ThemeDefaults.localColors;
            // The card fills the width, passes the theme's cardBackground and cardBorder to
            // Arithmetic.border, and pads its content by 16. Colors are consumed from
            // ThemeDefaults.localColors, so a provider of that key above this card changes them.
            Modifier cardModifier = ColorPacking.padding(Arithmetic.border(fullWidth, ((ColorScheme2) composer.consume(colors)).cardBackground,
                    ((ColorScheme2) composer.consume(colors)).cardBorder, 0.0F, 12), 16.0F);
            // The column measure policy uses top arrangement and start alignment, so the card's
            // children stack vertically in the order they are emitted.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // The compound key hash, the local map and the materialized modifier are captured
            // before the node starts, because they describe the node about to be emitted.
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            // On the first composition getInserting is true, and a new layout node is created from
            // the UI node constructor. On later compositions the node already at this position is
            // reused, so the emission order of nodes must stay stable.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // The updaters write the measure policy, the composition locals, the key hash and the
            // modifier into the current node. Every node in this file is updated in that order.
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            // reconcile sits between the key hash and the modifier only on the outermost node of
            // each function. Child nodes set their key hash through ComposerSteps.setKeyHash
            // instead.
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            // The header row fills the width and aligns its children to the top, so the title and
            // the 16-size icon share one top edge.
            Modifier headerModifier = DimensionHelper.fillWidth(base, 1.0F);
            androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.start;
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(start, top, composer, 0);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, headerPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized1, setModifier);
            String title = StringResources.string(2132018400, composer);
            long titleSize = SpUnits.sp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleColor = ((ColorScheme2) composer.consume(colors)).titleColor;
            // The title takes weight 1 with fill, so it uses the width left over after the 16-size
            // icon instead of pushing the icon off the row.
            TextComposables.text(title, new LayoutWeightElement(1.0F, true), titleColor, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131024);
            // The header icon has its own content description string, unlike the 48-size body
            // image, which passes null.
            Painter headerIcon = PainterResources.painter(2131231723, 0, composer);
            String headerIconDescription = StringResources.string(2132017352, composer);
            Modifier headerIconModifier = DimensionHelper.size(base, 16.0F);
            // ($dirty & 0x70) isolates onPrimary's slot. It equals 32 when that slot holds only
            // the changed bit, and then the remembered click lambda is rebuilt around the new
            // instance. Otherwise, the stored lambda is reused.
            int primaryChanged = ($dirty & 0x70) == 32 ? 1 : 0;
            Object onHeaderIconClick = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (primaryChanged != 0 || onHeaderIconClick == empty) {
                onHeaderIconClick = new CallbackLambda(onPrimary, (byte) 24);
                composer.updateRememberedValue(onHeaderIconClick);
            }
            // The icon is made clickable with the remembered lambda, so tapping it invokes
            // onPrimary.
            androidx.compose.foundation.ImageKt.Image(headerIcon, headerIconDescription,
                    ClickableModifiers.clickable(headerIconModifier, false, null, null, (Function0) onHeaderIconClick, 15), null, null, 0.0F,
                    null, composer, 8, 120);
            // Closes the header row and leaves 8 of space before the body row. Four nodes are
            // opened in this branch; these helper calls close two, and the two endNode calls at
            // the end close the action row and the card column.
            BuilderAppender.endWithSpacer(composer, true, base, 8.0F, composer);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // The body row centers its children vertically, so the text lines up with the 48-size
            // image.
            androidx.compose.ui.layout.MeasurePolicy bodyPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, bodyPolicy, setPolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized2, setModifier);
            String body = StringResources.string(2132017372, composer);
            long bodySize = SpUnits.sp(14);
            long bodyColor = ((ColorScheme2) composer.consume(colors)).bodyColor;
            // The body text takes the leftover width with weight 1. An 8-wide spacer then
            // separates it from the fixed 48-size image at the row's end.
            TextComposables.text(body, new LayoutWeightElement(1.0F, true), bodyColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131056);
            // The spacer is a fixed 8 wide, so the gap does not shrink when the body text is long.
            LoadingIndicator.spacer(composer, DimensionHelper.width(base, 8.0F));
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131231730, 0, composer), null, DimensionHelper.size(base, 48.0F), null, null,
                    0.0F, null, composer, 440, 120);
            BuilderAppender.endWithSpacer(composer, true, base, 8.0F, composer);
            // Mask 0xe isolates onSecondary's slot. A value of 4 means the callback changed and
            // forces a new remembered click lambda.
            int secondaryChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object onActionClick = composer.rememberedValue();
            if (secondaryChanged != 0 || onActionClick == empty) {
                onActionClick = new CallbackLambda(onSecondary, (byte) 25);
                composer.updateRememberedValue(onActionClick);
            }
            // The clickable modifier is applied to the whole action row, so the row, not just its
            // label, is the tap target.
            Modifier actionModifier = ClickableModifiers.clickable(base, false, null, null, (Function0) onActionClick, 15);
            // The action row centers its single label vertically.
            androidx.compose.ui.layout.MeasurePolicy actionPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, actionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, actionPolicy, setPolicy);
            ComposerHelper.update(composer, localMap3, setLocalMap);
            ComposerSteps.setKeyHash(keyHash3, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized3, setModifier);
            String actionText = StringResources.string(2132017657, composer);
            long actionSize = SpUnits.sp(14);
            androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            // The action label uses the theme's accent color in medium weight.
            TextComposables.text(actionText, null, ((ColorScheme2) composer.consume(colors)).accentColor, actionSize, medium, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // The first endNode closes the action row, and the second closes the card column
            // opened at the top of the branch.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ProjectCreateLayer serves as the restarter for several cards in this file, each
            // passing a different byte; this card passes 6 along with both callbacks and $changed.
            scope.updateScope(new ProjectCreateLayer(onSecondary, onPrimary, $changed, (byte) 6));
        }
    }

    /**
     * Draws a bordered card with a title and body text beside a 48-size image, then a full-width
     * accent button that invokes onAction when tapped.
     */
    public static final void InfoBanner(Function0 onAction, Composer composer, int $changed) {
        composer.startRestartGroup(-626100890);
        int $dirty = $changed | (composer.changedInstance(onAction) ? 4 : 2);
        // With a single argument slot, the mask is 3 and the comparison value is 2. Bit 1 set
        // means onAction is unchanged, and with bit 0 clear the body may be skipped.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 3) != 2)) {
            Modifier base = Modifier.Companion;
            Modifier fullWidth = DimensionHelper.fillWidth(base, 1.0F);
            LocalKey colors = ThemeDefaults.localColors;
            // Uses the same card border, background and 16 padding as the header/body/action
            // cards, also read from localColors.
            Modifier cardModifier = ColorPacking.padding(Arithmetic.border(fullWidth, ((ColorScheme2) composer.consume(colors)).cardBackground,
                    ((ColorScheme2) composer.consume(colors)).cardBorder, 0.0F, 12), 16.0F);
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.top;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // This row centers the text column and the image vertically. Its modifier is applied
            // by weightAfterUpdate, which also returns the weight-1 fill element used for the text
            // column.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.start, centerVertically, composer, 48);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, rowPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            // weightAfterUpdate receives the row's materialized modifier and the modifier updater.
            // It must run after the key hash is set and before any child node starts, which keeps
            // the update order used by every other node.
            LayoutWeightElement textWeight = NullChecks.weightAfterUpdate(composer, materialized1, setModifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, textColumnPolicy, setPolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized2, setModifier);
            String title = StringResources.string(2132017415, composer);
            long titleSize = SpUnits.sp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            TextComposables.text(title, null, ((ColorScheme2) composer.consume(colors)).titleColor, titleSize, semiBold, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // spacedString is given a spacing of 12, the string resource id and the base modifier,
            // and returns the body text. The gap between title and body comes from this call, not
            // from a separate spacer here.
            String text = BuilderAppender.spacedString(12.0F, 2132017416, composer, composer, base);
            long textSize = SpUnits.sp(14);
            // A line height of 17.5 for 14-size text is 1.25 times the font size, which spaces out
            // multi-line body text.
            long lineHeight = SpUnits.spDecimal(17.5);
            TextComposables.text(text, null, ((ColorScheme2) composer.consume(colors)).bodyColor, textSize, null, null, 0L, null, lineHeight,
                    0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            // Closes the text column. The image is then emitted as the row's second child.
            composer.endNode();
            // The image has no content description and a fixed size of 48.
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131232065, 0, composer), null, DimensionHelper.size(base, 48.0F), null, null,
                    0.0F, null, composer, 440, 120);
            // Closes the row and leaves 20 of space before the button.
            BuilderAppender.endWithSpacer(composer, true, base, 20.0F, composer);
            // The button fills the width and draws the accent color clipped to a 16 rounded shape.
            Modifier buttonBackground = PaddingModifiers.background(DimensionHelper.fillWidth(base, 1.0F),
                    ((ColorScheme2) composer.consume(colors)).accentColor, ClipShapes.rounded(16.0F));
            // Mask 0xe picks onAction's slot. A value of 4 means it changed, and the click lambda
            // is rebuilt around the new instance.
            int actionChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object onClick = composer.rememberedValue();
            if (actionChanged != 0 || onClick == ComposerConstants.empty) {
                onClick = new CallbackLambda(onAction, (byte) 21);
                composer.updateRememberedValue(onClick);
            }
            // Clickable is applied before padding 6, so the padded margin still belongs to the tap
            // area.
            Modifier buttonModifier = ColorPacking.padding(ClickableModifiers.clickable(buttonBackground, false, null, null, (Function0) onClick, 15),
                    6.0F);
            // The box policy uses top-start as its default alignment. Both children override it
            // through boxScope.align.
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, boxPolicy, setPolicy);
            ComposerHelper.update(composer, localMap3, setLocalMap);
            ComposerSteps.setKeyHash(keyHash3, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized3, setModifier);
            String buttonText = StringResources.string(2132017603, composer);
            long buttonTextSize = SpUnits.sp(14);
            androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            long white = ColorPacking.White;
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            TriggerFactory boxScope = TriggerFactory.scope;
            // The label is centered in the box with 6 of padding and drawn white on the accent
            // background.
            TextComposables.text(buttonText, ColorPacking.padding(boxScope.align(base, center), 6.0F), white, buttonTextSize, medium, null,
                    0L, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131024);
            // The 8-size arrow icon, also white, is aligned to center end, so it sits at the
            // trailing edge while the label stays centered.
            ImageComposable.icon(PainterResources.painter(2131231605, 0, composer), null,
                    boxScope.align(DimensionHelper.size(base, 8.0F), androidx.compose.ui.Alignment.Companion.getCenterEnd()), white, composer, 3128, 0);
            // Closes the button box, then the card column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // PrivacyDownloadScreen is the restarter here. It receives onAction, $changed and the
            // byte 2.
            scope.updateScope(new PrivacyDownloadScreen(onAction, $changed, (byte) 2));
        }
    }

    /**
     * Uses the same card structure as EmptyStateContent: a title row with a clickable header icon
     * for onPrimary, a body row with text and a 48-size image, and a clickable action row for
     * onSecondary. It differs in its title, body and image resources, in the bytes given to
     * CallbackLambda and the restarter, and in drawing the action label bold.
     */
    public static final void SuggestionButtons(Function0 onSecondary, Function0 onPrimary, Composer composer, int $changed) {
        composer.startRestartGroup(1858752224);
        // onSecondary occupies the first slot (4 or 2) and onPrimary the second (32 or 16), the
        // same layout as EmptyStateContent.
        int $dirty = $changed | (composer.changedInstance(onSecondary) ? 4 : 2) | (composer.changedInstance(onPrimary) ? 32 : 16);
        // Skipping is allowed when the masked value equals 18, meaning both callbacks are
        // unchanged and bit 0 is clear.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            Modifier base = Modifier.Companion;
            Modifier fullWidth = DimensionHelper.fillWidth(base, 1.0F);
            LocalKey colors = ThemeDefaults.localColors;
            // The border, background and padding match the other header/body/action cards.
            Modifier cardModifier = ColorPacking.padding(Arithmetic.border(fullWidth, ((ColorScheme2) composer.consume(colors)).cardBackground,
                    ((ColorScheme2) composer.consume(colors)).cardBorder, 0.0F, 12), 16.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            Modifier headerModifier = DimensionHelper.fillWidth(base, 1.0F);
            androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.start;
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(start, top, composer, 0);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, headerPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized1, setModifier);
            // The title comes from its own string resource. The header icon and its description
            // share their resources with EmptyStateContent and WarningButtons.
            String title = StringResources.string(2132018401, composer);
            long titleSize = SpUnits.sp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleColor = ((ColorScheme2) composer.consume(colors)).titleColor;
            TextComposables.text(title, new LayoutWeightElement(1.0F, true), titleColor, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131024);
            Painter headerIcon = PainterResources.painter(2131231723, 0, composer);
            String headerIconDescription = StringResources.string(2132017352, composer);
            Modifier headerIconModifier = DimensionHelper.size(base, 16.0F);
            // The remembered header click lambda is rebuilt only when onPrimary's slot reads 32.
            int primaryChanged = ($dirty & 0x70) == 32 ? 1 : 0;
            Object onHeaderIconClick = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (primaryChanged != 0 || onHeaderIconClick == empty) {
                onHeaderIconClick = new CallbackLambda(onPrimary, (byte) 22);
                composer.updateRememberedValue(onHeaderIconClick);
            }
            androidx.compose.foundation.ImageKt.Image(headerIcon, headerIconDescription,
                    ClickableModifiers.clickable(headerIconModifier, false, null, null, (Function0) onHeaderIconClick, 15), null, null, 0.0F,
                    null, composer, 8, 120);
            // Closes the header row and leaves 8 of space before the body row.
            BuilderAppender.endWithSpacer(composer, true, base, 8.0F, composer);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy bodyPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, bodyPolicy, setPolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized2, setModifier);
            // The body text comes from its own resource and fills the leftover width through
            // weight 1.
            String body = StringResources.string(2132017931, composer);
            long bodySize = SpUnits.sp(14);
            long bodyColor = ((ColorScheme2) composer.consume(colors)).bodyColor;
            TextComposables.text(body, new LayoutWeightElement(1.0F, true), bodyColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131056);
            LoadingIndicator.spacer(composer, DimensionHelper.width(base, 8.0F));
            // The 48-size image uses a resource of its own; EmptyStateContent and WarningButtons
            // use different images here.
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131232026, 0, composer), null, DimensionHelper.size(base, 48.0F), null, null,
                    0.0F, null, composer, 440, 120);
            BuilderAppender.endWithSpacer(composer, true, base, 8.0F, composer);
            // onSecondary's click lambda is rebuilt when its slot reads 4, and is otherwise
            // reused.
            int secondaryChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object onActionClick = composer.rememberedValue();
            if (secondaryChanged != 0 || onActionClick == empty) {
                onActionClick = new CallbackLambda(onSecondary, (byte) 23);
                composer.updateRememberedValue(onActionClick);
            }
            // As in the other cards, the whole action row is the click target.
            Modifier actionModifier = ClickableModifiers.clickable(base, false, null, null, (Function0) onActionClick, 15);
            androidx.compose.ui.layout.MeasurePolicy actionPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, actionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, actionPolicy, setPolicy);
            ComposerHelper.update(composer, localMap3, setLocalMap);
            ComposerSteps.setKeyHash(keyHash3, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized3, setModifier);
            String actionText = StringResources.string(2132017657, composer);
            long actionSize = SpUnits.sp(14);
            // The action label is bold here, where EmptyStateContent uses medium weight.
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            TextComposables.text(actionText, null, ((ColorScheme2) composer.consume(colors)).accentColor, actionSize, bold, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // The first endNode closes the action row and the second closes the card column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter byte is 5 here.
            scope.updateScope(new ProjectCreateLayer(onSecondary, onPrimary, $changed, (byte) 5));
        }
    }

    /**
     * Same header/body/action layout again, with its own title, body and image resources, a bold
     * action label, and the bytes 26 and 27 for its click lambdas. The layout code is repeated in
     * full in each of the three cards, so a layout change must be made in all of them to keep them
     * matching.
     */
    public static final void WarningButtons(Function0 onSecondary, Function0 onPrimary, Composer composer, int $changed) {
        composer.startRestartGroup(-880276961);
        // The two callback slots follow the same bit layout as the other two-callback cards.
        int $dirty = $changed | (composer.changedInstance(onSecondary) ? 4 : 2) | (composer.changedInstance(onPrimary) ? 32 : 16);
        // The masked value 18 means both callbacks are unchanged with bit 0 clear, which allows
        // skipping.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            Modifier base = Modifier.Companion;
            Modifier fullWidth = DimensionHelper.fillWidth(base, 1.0F);
            LocalKey colors = ThemeDefaults.localColors;
            Modifier cardModifier = ColorPacking.padding(Arithmetic.border(fullWidth, ((ColorScheme2) composer.consume(colors)).cardBackground,
                    ((ColorScheme2) composer.consume(colors)).cardBorder, 0.0F, 12), 16.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            Modifier headerModifier = DimensionHelper.fillWidth(base, 1.0F);
            androidx.compose.ui.Alignment.Vertical top = androidx.compose.ui.Alignment.Companion.getTop();
            androidx.compose.foundation.layout.Arrangement.Horizontal start = ArrangementTop.start;
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = RowLayoutProvider.rowMeasurePolicy(start, top, composer, 0);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, headerPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized1, setModifier);
            // The title resource differs from the two sibling cards; the size 16 and semi-bold
            // weight are the same.
            String title = StringResources.string(2132018402, composer);
            long titleSize = SpUnits.sp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            long titleColor = ((ColorScheme2) composer.consume(colors)).titleColor;
            TextComposables.text(title, new LayoutWeightElement(1.0F, true), titleColor, titleSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131024);
            Painter headerIcon = PainterResources.painter(2131231723, 0, composer);
            String headerIconDescription = StringResources.string(2132017352, composer);
            Modifier headerIconModifier = DimensionHelper.size(base, 16.0F);
            // The header icon's click lambda depends on onPrimary's slot reading 32.
            int primaryChanged = ($dirty & 0x70) == 32 ? 1 : 0;
            Object onHeaderIconClick = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (primaryChanged != 0 || onHeaderIconClick == empty) {
                onHeaderIconClick = new CallbackLambda(onPrimary, (byte) 26);
                composer.updateRememberedValue(onHeaderIconClick);
            }
            androidx.compose.foundation.ImageKt.Image(headerIcon, headerIconDescription,
                    ClickableModifiers.clickable(headerIconModifier, false, null, null, (Function0) onHeaderIconClick, 15), null, null, 0.0F,
                    null, composer, 8, 120);
            // Closes the header row and leaves 8 of space before the body row.
            BuilderAppender.endWithSpacer(composer, true, base, 8.0F, composer);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.ui.layout.MeasurePolicy bodyPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, bodyPolicy, setPolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized2, setModifier);
            // This card's body text resource, drawn in bodyColor at size 14.
            String body = StringResources.string(2132018051, composer);
            long bodySize = SpUnits.sp(14);
            long bodyColor = ((ColorScheme2) composer.consume(colors)).bodyColor;
            TextComposables.text(body, new LayoutWeightElement(1.0F, true), bodyColor, bodySize, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131056);
            LoadingIndicator.spacer(composer, DimensionHelper.width(base, 8.0F));
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131232065, 0, composer), null, DimensionHelper.size(base, 48.0F), null, null,
                    0.0F, null, composer, 440, 120);
            BuilderAppender.endWithSpacer(composer, true, base, 8.0F, composer);
            // A value of 4 in onSecondary's slot rebuilds the action click lambda.
            int secondaryChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object onActionClick = composer.rememberedValue();
            if (secondaryChanged != 0 || onActionClick == empty) {
                onActionClick = new CallbackLambda(onSecondary, (byte) 27);
                composer.updateRememberedValue(onActionClick);
            }
            // The whole action row is made clickable with the remembered lambda.
            Modifier actionModifier = ClickableModifiers.clickable(base, false, null, null, (Function0) onActionClick, 15);
            androidx.compose.ui.layout.MeasurePolicy actionPolicy = RowLayoutProvider.rowMeasurePolicy(start, centerVertically, composer, 48);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, actionModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, actionPolicy, setPolicy);
            ComposerHelper.update(composer, localMap3, setLocalMap);
            ComposerSteps.setKeyHash(keyHash3, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized3, setModifier);
            String actionText = StringResources.string(2132017657, composer);
            long actionSize = SpUnits.sp(14);
            // The action label is bold and uses the accent color.
            androidx.compose.ui.text.font.FontWeight bold = androidx.compose.ui.text.font.FontWeight.Companion.getBold();
            TextComposables.text(actionText, null, ((ColorScheme2) composer.consume(colors)).accentColor, actionSize, bold, null, 0L, null,
                    0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            // Closes the action row and then the card column.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter byte is 7 here.
            scope.updateScope(new ProjectCreateLayer(onSecondary, onPrimary, $changed, (byte) 7));
        }
    }

    /**
     * Draws a card with a title and body text beside a 48-size image, then a rounded bar split
     * into two equal tappable halves by a thin divider. The left half runs onFirstAction. The
     * right half, which also shows an arrow icon, runs onSecondAction.
     */
    public static final void SecondaryInfoSection(Function0 onFirstAction, Function0 onSecondAction, Composer composer, int $changed) {
        composer.startRestartGroup(1786005270);
        // onFirstAction fills the first slot (4 or 2) and onSecondAction the second (32 or 16).
        int $dirty = $changed | (composer.changedInstance(onFirstAction) ? 4 : 2) | (composer.changedInstance(onSecondAction) ? 32 : 16);
        // The masked value 18 means both callbacks are unchanged and bit 0 is clear, which allows
        // skipping.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 0x13) != 18)) {
            Modifier base = Modifier.Companion;
            // The card colors are consumed from ThemeDefaults.defaultTheme, not from the
            // localColors key used by the first four cards.
            Modifier cardModifier = ColorPacking.padding(Arithmetic.border(DimensionHelper.fillWidth(base, 1.0F),
                    ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).cardBackground, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).cardBorder, 0.0F, 12), 16.0F);
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.top;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal rowStart = ArrangementTop.start;
            // This row centers the weighted text column and the image vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, rowPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            // weightAfterUpdate applies the row's modifier and returns the weight-1 fill element
            // for the text column.
            LayoutWeightElement textWeight = NullChecks.weightAfterUpdate(composer, materialized1, setModifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, textColumnPolicy, setPolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized2, setModifier);
            String title = StringResources.string(2132018328, composer);
            long titleSize = SpUnits.sp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            TextComposables.text(title, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).titleColor, titleSize, semiBold, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131026);
            // spacedString supplies 12 of spacing before the body text, as in InfoBanner.
            String text = BuilderAppender.spacedString(12.0F, 2132018330, composer, composer, base);
            long textSize = SpUnits.sp(14);
            long lineHeight = SpUnits.spDecimal(17.5);
            TextComposables.text(text, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).bodyColor, textSize, null, null, 0L, null, lineHeight, 0,
                    false, 0, 0, null, null, composer, 3072, 6, 130034);
            // Closes the text column so the 8 spacer and the image become children of the row.
            composer.endNode();
            // An 8-wide spacer keeps the text away from the 48-size image.
            LoadingIndicator.spacer(composer, DimensionHelper.width(base, 8.0F));
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(2131232065, 0, composer), null, DimensionHelper.size(base, 48.0F), null, null,
                    0.0F, null, composer, 440, 120);
            // Closes the row and leaves 20 of space above the button bar.
            BuilderAppender.endWithSpacer(composer, true, base, 20.0F, composer);
            // The bar fills the width with buttonBackground clipped to a 16 rounded shape.
            Modifier buttonRowBackground = PaddingModifiers.background(DimensionHelper.fillWidth(base, 1.0F),
                    ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).buttonBackground, ClipShapes.rounded(16.0F));
            // The bar is a top-aligned row. The divider overrides that with its own
            // vertical-center alignment element.
            androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonRowBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, buttonRowPolicy, setPolicy);
            ComposerHelper.update(composer, localMap3, setLocalMap);
            ComposerSteps.setKeyHash(keyHash3, composer, setKeyHash, composer);
            // Both halves use weight 1 with fill, so they split whatever the 2-wide divider
            // leaves. For example, a 300-wide bar gives each half (300 − 2) / 2 = 149.
            LayoutWeightElement firstButtonWeight = NullChecks.weightAfterUpdate(composer, materialized3, setModifier, 1.0F, true);
            // Mask 0xe picks onFirstAction's slot. A value of 4 forces a new click lambda.
            int firstChanged = ($dirty & 0xe) == 4 ? 1 : 0;
            Object onFirstClick = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (firstChanged != 0 || onFirstClick == empty) {
                onFirstClick = new CallbackLambda(onFirstAction, (byte) 17);
                composer.updateRememberedValue(onFirstClick);
            }
            // Clickable is applied before padding 6, so the padded margin still responds to taps.
            Modifier firstButtonModifier = ColorPacking.padding(
                    ClickableModifiers.clickable(firstButtonWeight, false, null, null, (Function0) onFirstClick, 15), 6.0F);
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            androidx.compose.ui.layout.MeasurePolicy firstBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash4 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, firstButtonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, firstBoxPolicy, setPolicy);
            ComposerHelper.update(composer, localMap4, setLocalMap);
            ComposerSteps.setKeyHash(keyHash4, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized4, setModifier);
            String firstButtonText = StringResources.string(2132018326, composer);
            long buttonTextSize = SpUnits.sp(14);
            androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            long accentColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accentColor;
            // The label is padded by 6 and clipped with corner radii 16, 0, 0, 16. The second
            // label uses the mirrored 0, 16, 16, 0.
            TextComposables.text(firstButtonText, BackgroundModifiers.clip(ColorPacking.padding(base, 6.0F),
                    ClipShapes.roundedCorners(16.0F, 0.0F, 0.0F, 16.0F, 6)), accentColor, buttonTextSize, medium, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131024);
            // A 4-wide spacer follows the label inside the first box.
            LoadingIndicator.spacer(composer, DimensionHelper.width(base, 4.0F));
            // Closes the first half's box, so the divider that follows becomes a direct child of
            // the bar.
            composer.endNode();
            // vertical divider between the two buttons
            LoadingIndicator.spacer(composer, PaddingModifiers.background(DimensionHelper.height(DimensionHelper.width(base, 2.0F), 24.0F),
                    ColorPacking.copyWithAlpha(ColorPacking.Black, 0.05F), ClipShapes.RECTANGLE).then(new VerticalAlignModifier(centerVertically)));
            // The second half's weight element is created fresh, because the bar's own modifier
            // was already applied by weightAfterUpdate above.
            LayoutWeightElement secondButtonWeight = new LayoutWeightElement(1.0F, true);
            // Mask 0x70 picks onSecondAction's slot. A value of 32 means it changed.
            int secondChanged = ($dirty & 0x70) == 32 ? 1 : 0;
            Object onSecondClick = composer.rememberedValue();
            if (secondChanged != 0 || onSecondClick == empty) {
                onSecondClick = new CallbackLambda(onSecondAction, (byte) 18);
                composer.updateRememberedValue(onSecondClick);
            }
            Modifier secondButtonModifier = ColorPacking.padding(
                    ClickableModifiers.clickable(secondButtonWeight, false, null, null, (Function0) onSecondClick, 15), 6.0F);
            androidx.compose.ui.layout.MeasurePolicy secondBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash5 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier materialized5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, secondButtonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, secondBoxPolicy, setPolicy);
            ComposerHelper.update(composer, localMap5, setLocalMap);
            ComposerSteps.setKeyHash(keyHash5, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized5, setModifier);
            // The second label uses a fixed string resource and titleColor, unlike the
            // accent-colored first label.
            String secondButtonText = StringResources.string(2132017657, composer);
            long secondTextSize = SpUnits.sp(14);
            long titleColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).titleColor;
            TextComposables.text(secondButtonText, BackgroundModifiers.clip(ColorPacking.padding(base, 6.0F),
                    ClipShapes.roundedCorners(0.0F, 16.0F, 16.0F, 0.0F, 9)), titleColor, secondTextSize, medium, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131024);
            // The arrow is 8 in size, aligned to the center end of the second box, and tinted with
            // iconTint rather than white.
            Painter arrowIcon = PainterResources.painter(2131231605, 0, composer);
            long iconTint = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).iconTint;
            Modifier arrowModifier = DimensionHelper.size(base, 8.0F);
            androidx.compose.ui.Alignment centerEnd = androidx.compose.ui.Alignment.Companion.getCenterEnd();
            ImageComposable.icon(arrowIcon, null, TriggerFactory.scope.align(arrowModifier, centerEnd), iconTint, composer, 56, 0);
            // Closes three nodes at once: the second box, the button bar and the card column.
            NullChecks.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter byte is 4 here, with onFirstAction and onSecondAction passed in that
            // order.
            scope.updateScope(new ProjectCreateLayer(onFirstAction, onSecondAction, $changed, (byte) 4));
        }
    }

    /**
     * A parameterized form of SecondaryInfoSection. The caller supplies the title, description,
     * image resource and first button label, while the second half keeps a fixed label and the
     * arrow. iconRes must be non-null, because intValue() on a null Integer throws
     * NullPointerException.
     */
    public static final void InfoCard(String title, String description, Integer iconRes, String actionText, Function0 onAction,
            Function0 onSecondaryAction, Composer composer, int $changed) {
        composer.startRestartGroup(-726958091);
        // There are six slots. The four values use changed() for equality, and the two callbacks
        // use changedInstance() for identity. onAction occupies the fifth slot (16384 or 8192) and
        // onSecondaryAction the sixth (131072 or 65536).
        int $dirty = $changed | (composer.changed(title) ? 4 : 2) | (composer.changed(description) ? 32 : 16)
                | (composer.changed(iconRes) ? 256 : 128) | (composer.changed(actionText) ? 2048 : 1024)
                | (composer.changedInstance(onAction) ? 16384 : 8192) | (composer.changedInstance(onSecondaryAction) ? 131072 : 65536);
        // Mask 0x12493 keeps bit 0 and the six "unchanged" bits 1, 4, 7, 10, 13 and 16. When all
        // six are unchanged and bit 0 is clear, the masked value is 74898
        // (2+16+128+1024+8192+65536) and skipping is allowed.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, (0x12493 & $dirty) != 74898)) {
            Modifier base = Modifier.Companion;
            // The card reads defaultTheme for its colors, as SecondaryInfoSection does.
            Modifier cardModifier = ColorPacking.padding(Arithmetic.border(DimensionHelper.fillWidth(base, 1.0F),
                    ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).cardBackground, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).cardBorder, 0.0F, 12), 16.0F);
            androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
            androidx.compose.foundation.layout.Arrangement.Vertical top = ArrangementTop.top;
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            androidx.compose.foundation.layout.Arrangement.Horizontal rowStart = ArrangementTop.start;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, rowPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            // weightAfterUpdate applies the row's modifier and hands back the weight element for
            // the text column.
            LayoutWeightElement textWeight = NullChecks.weightAfterUpdate(composer, materialized1, setModifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash2 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, textWeight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, textColumnPolicy, setPolicy);
            ComposerHelper.update(composer, localMap2, setLocalMap);
            ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized2, setModifier);
            long titleSize = SpUnits.sp(16);
            androidx.compose.ui.text.font.FontWeight semiBold = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
            // The title's slot bits ($dirty & 0xe) are forwarded into the text call's first slot,
            // so that call sees whether title changed. 0x30c00 adds constant bits for the other
            // arguments.
            TextComposables.text(title, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).titleColor, titleSize, semiBold, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, $dirty & 0xe | 0x30c00, 0, 131026);
            // A 12-high spacer separates title and description. The resource-based cards get this
            // gap from spacedString instead.
            LoadingIndicator.spacer(composer, DimensionHelper.height(base, 12.0F));
            long descriptionSize = SpUnits.sp(14);
            long lineHeight = SpUnits.spDecimal(17.5);
            // Shifting right by 3 moves the description's slot (bits 4 to 6) into bits 1 to 3. For
            // example, a changed description contributes 32, which becomes 4.
            TextComposables.text(description, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).bodyColor, descriptionSize, null, null, 0L, null,
                    lineHeight, 0, false, 0, 0, null, null, composer, $dirty >> 3 & 0xe | 0xc00, 6, 130034);
            // Closes the text column before the spacer and image are added to the row.
            composer.endNode();
            LoadingIndicator.spacer(composer, DimensionHelper.width(base, 8.0F));
            // The image sits in a replace group opened here. endGroupsWithHeight below closes it
            // along with the row and returns the modifier for the 20-high spacer.
            composer.startReplaceGroup(459833094);
            // The painter is looked up from the caller's resource id, so a different iconRes shows
            // a different image in the same slot.
            androidx.compose.foundation.ImageKt.Image(PainterResources.painter(iconRes.intValue(), 0, composer), null, DimensionHelper.size(base, 48.0F), null,
                    null, 0.0F, null, composer, 440, 120);
            Unit unit = Unit.INSTANCE;
            // The flags false and true control which groups and nodes endGroupsWithHeight ends;
            // the result sets a height of 20 on the spacer above the bar.
            LoadingIndicator.spacer(composer, ComposerSteps.endGroupsWithHeight(composer, false, true, base, 20.0F));
            // The bar fills the width with buttonBackground clipped to a 16 rounded shape.
            Modifier buttonRowBackground = PaddingModifiers.background(DimensionHelper.fillWidth(base, 1.0F),
                    ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).buttonBackground, ClipShapes.rounded(16.0F));
            androidx.compose.ui.layout.MeasurePolicy buttonRowPolicy = RowLayoutProvider.rowMeasurePolicy(rowStart, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
            int keyHash3 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, buttonRowBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, buttonRowPolicy, setPolicy);
            ComposerHelper.update(composer, localMap3, setLocalMap);
            ComposerSteps.setKeyHash(keyHash3, composer, setKeyHash, composer);
            // The first half's weight element is clipped to corner radii 16, 0, 0, 16 before
            // clickable is applied, so the tap area follows those corners.
            Modifier firstButtonClip = BackgroundModifiers.clip(NullChecks.weightAfterUpdate(composer, materialized3, setModifier, 1.0F, true),
                    ClipShapes.roundedCorners(16.0F, 0.0F, 0.0F, 16.0F, 6));
            // Mask 0xe000 picks onAction's fifth slot. A value of 16384 means it changed.
            int actionChanged = ($dirty & 0xe000) == 16384 ? 1 : 0;
            Object onActionClick = composer.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (actionChanged != 0 || onActionClick == empty) {
                onActionClick = new CallbackLambda(onAction, (byte) 19);
                composer.updateRememberedValue(onActionClick);
            }
            // Padding 6 comes after clickable, so the padded margin is still part of the tap area.
            Modifier firstButtonModifier = ColorPacking.padding(
                    ClickableModifiers.clickable(firstButtonClip, false, null, null, (Function0) onActionClick, 15), 6.0F);
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            androidx.compose.ui.layout.MeasurePolicy firstBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash4 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, firstButtonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, firstBoxPolicy, setPolicy);
            ComposerHelper.update(composer, localMap4, setLocalMap);
            ComposerSteps.setKeyHash(keyHash4, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized4, setModifier);
            long buttonTextSize = SpUnits.sp(14);
            androidx.compose.ui.text.font.FontWeight medium = androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
            long accentColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accentColor;
            // Shifting right by 9 moves actionText's slot to bits 1 to 3. For example, a changed
            // actionText contributes 2048, which becomes 4.
            TextComposables.text(actionText, BackgroundModifiers.clip(ColorPacking.padding(base, 6.0F),
                    ClipShapes.roundedCorners(16.0F, 0.0F, 0.0F, 16.0F, 6)), accentColor, buttonTextSize, medium, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, $dirty >> 9 & 0xe | 0x30c00, 0, 131024);
            // Closes the first button box, so the divider becomes a child of the bar.
            composer.endNode();
            // vertical divider between the two buttons
            LoadingIndicator.spacer(composer, PaddingModifiers.background(DimensionHelper.height(DimensionHelper.width(base, 2.0F), 24.0F),
                    ColorPacking.copyWithAlpha(ColorPacking.Black, 0.05F), ClipShapes.RECTANGLE).then(new VerticalAlignModifier(centerVertically)));
            // The second half clips a fresh weight element with the mirrored radii 0, 16, 16, 0.
            Modifier secondButtonClip = BackgroundModifiers.clip(new LayoutWeightElement(1.0F, true),
                    ClipShapes.roundedCorners(0.0F, 16.0F, 16.0F, 0.0F, 9));
            // Mask 0x70000 picks onSecondaryAction's sixth slot. A value of 131072 means it
            // changed.
            int secondaryChanged = ($dirty & 0x70000) == 131072 ? 1 : 0;
            Object onSecondaryClick = composer.rememberedValue();
            if (secondaryChanged != 0 || onSecondaryClick == empty) {
                onSecondaryClick = new CallbackLambda(onSecondaryAction, (byte) 20);
                composer.updateRememberedValue(onSecondaryClick);
            }
            Modifier secondButtonModifier = ColorPacking.padding(
                    ClickableModifiers.clickable(secondButtonClip, false, null, null, (Function0) onSecondaryClick, 15), 6.0F);
            androidx.compose.ui.layout.MeasurePolicy secondBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash5 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap5 = composer.getCurrentCompositionLocalMap();
            Modifier materialized5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, secondButtonModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, secondBoxPolicy, setPolicy);
            ComposerHelper.update(composer, localMap5, setLocalMap);
            ComposerSteps.setKeyHash(keyHash5, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized5, setModifier);
            // The second label always uses the same fixed string resource, whatever actionText is.
            String secondButtonText = StringResources.string(2132017657, composer);
            long secondTextSize = SpUnits.sp(14);
            long titleColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).titleColor;
            TextComposables.text(secondButtonText, BackgroundModifiers.clip(ColorPacking.padding(base, 6.0F),
                    ClipShapes.roundedCorners(0.0F, 16.0F, 16.0F, 0.0F, 9)), titleColor, secondTextSize, medium, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199680, 0, 131024);
            Painter arrowIcon = PainterResources.painter(2131231605, 0, composer);
            long iconTint = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).iconTint;
            Modifier arrowModifier = DimensionHelper.size(base, 8.0F);
            androidx.compose.ui.Alignment centerEnd = androidx.compose.ui.Alignment.Companion.getCenterEnd();
            // The arrow is tinted with iconTint and pinned to the center end of the second box.
            ImageComposable.icon(arrowIcon, null, TriggerFactory.scope.align(arrowModifier, centerEnd), iconTint, composer, 56, 0);
            // Closes the second box, the button bar and the card column.
            NullChecks.endNodes(composer, true, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // InfoCardRestarter keeps all six arguments and $changed, so a restart redraws the
            // same card content.
            scope.updateScope(new InfoCardRestarter(title, description, iconRes, actionText, onAction, onSecondaryAction, $changed));
        }
    }

    /**
     * Shows a horizontal pager with one page for each category whose flag is false, plus page dots
     * when there is more than one page. Each page is drawn by CategoryPageContent, which receives
     * the category id list, the context, three strings and all three callbacks.
     */
    public static final void CategoryChooser(boolean hasPrivacy, boolean hasCommon, boolean hasSafe, Function0 onPrivacy,
            Function0 onCommon, Function0 onSafe, Composer composer, int $changed) {
        composer.startRestartGroup(153558492);
        // This uses the same six-slot layout as InfoCard: changed() for the three booleans and
        // changedInstance() for the three callbacks.
        int $dirty = $changed | (composer.changed(hasPrivacy) ? 4 : 2) | (composer.changed(hasCommon) ? 32 : 16)
                | (composer.changed(hasSafe) ? 256 : 128) | (composer.changedInstance(onPrivacy) ? 2048 : 1024)
                | (composer.changedInstance(onCommon) ? 16384 : 8192) | (composer.changedInstance(onSafe) ? 131072 : 65536);
        RecomposeScope scope;
        CategoryChooserRestarter restarter;
        // Skipping requires the masked value to equal 74898, meaning all six arguments are
        // unchanged and bit 0 is clear.
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, (0x12493 & $dirty) != 74898)) {
            // The context is read here only to be captured by the page content lambda.
            Context context = (Context) composer.consume(AlignmentHolder.localContext);
            String title = StringResources.string(2132020079, composer);
            String subtitle = StringResources.string(2132020075, composer);
            String actionText = StringResources.string(2132019828, composer);
            // Categories are added in a fixed order (privacy, common, safe) for each flag that is
            // false. With hasPrivacy true and the others false, the list is [common, safe], so
            // page 0 is common and page 1 is safe.
            java.util.List categories = CollectionsKt.createListBuilder();
            if (!hasPrivacy) {
                categories.add("privacy");
            }
            if (!hasCommon) {
                categories.add("common");
            }
            if (!hasSafe) {
                categories.add("safe");
            }
            // The built list is what the pager content and the dot count both use, so they always
            // agree on the number of pages.
            java.util.List categoryIds = CollectionsKt.build(categories);
            int categoryCount = categoryIds.size();
            // When every flag is true there is nothing to show. The restart group is ended at once
            // and a restarter is registered if a scope exists, so the chooser is invoked again on
            // restart. The method then returns having emitted no nodes.
            if (categoryCount == 0) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new CategoryChooserRestarter(hasPrivacy, hasCommon, hasSafe, onPrivacy, onCommon, onSafe, $changed, (byte) 0);
                    scope.updateScope(restarter);
                    return;
                }
                return;
            }
            // The page-count lambda is remembered and rebuilt when the count changes. For example,
            // if hasCommon flips from true to false, the pager gets 3 pages instead of 2.
            boolean countChanged = composer.changed(categoryCount);
            Object pageCount = composer.rememberedValue();
            if (countChanged || pageCount == ComposerConstants.empty) {
                pageCount = new PageCountLambda((byte) 1, categoryCount);
                composer.updateRememberedValue(pageCount);
            }
            // The pager state is remembered through PagerHelper with the page-count lambda. Its
            // currentPage decides which dot is highlighted.
            SliderState pagerState = PagerHelper.rememberPagerState(0, 6, 2, composer, (Function0) pageCount);
            Modifier base = Modifier.Companion;
            // A full-width outer box with top-start alignment holds a full-width column containing
            // the pager and, when present, the dots.
            Modifier boxModifier = DimensionHelper.fillWidth(base, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setPolicy = ComposeKeys.setMeasurePolicy;
            ComposerHelper.update(composer, boxPolicy, setPolicy);
            NodeUpdater setLocalMap = ComposeKeys.setLocalMap;
            ComposerHelper.update(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeUpdater setKeyHash = ComposeKeys.setKeyHash;
            ComposerHelper.update(composer, keyHashValue, setKeyHash);
            ComposerHelper.reconcile(composer);
            NodeUpdater setModifier = ComposeKeys.setModifier;
            ComposerHelper.update(composer, materialized, setModifier);
            // The column stacks the pager above the dot row, both starting at the left edge unless
            // they set their own alignment.
            Modifier columnModifier = DimensionHelper.fillWidth(base, 1.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ArrangementTop.top, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            int keyHash1 = composer.getCompoundKeyHash();
            CompositionLocalMap localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.update(composer, columnPolicy, setPolicy);
            ComposerHelper.update(composer, localMap1, setLocalMap);
            ComposerSteps.setKeyHash(keyHash1, composer, setKeyHash, composer);
            ComposerHelper.update(composer, materialized1, setModifier);
            Modifier pagerModifier = DimensionHelper.fillWidth(base, 1.0F);
            // The page content lambda is remembered under a fixed key and captures the category id
            // list, so pages are built from that list rather than from the three booleans
            // directly.
            PagerLayout.horizontalPager(0.0F, 0, 48, 16380, null, null,
                    ComposableLambdas.remember(-460638567, new CategoryPageContent(categoryIds, context, title, onPrivacy, subtitle,
                    onCommon, actionText, onSafe), composer), null, pagerState,
                    composer, null, pagerModifier, null, null, null, false);
            // Because at most three categories exist, dots appear only for two or three pages. A
            // single page gets none.
            if (categoryCount > 1) {
                // spacedGroup is given 12 of spacing and its own group key before the dot row
                // starts.
                BuilderAppender.spacedGroup(12.0F, -475503448, composer, composer, base);
                androidx.compose.ui.Alignment.Horizontal centerHorizontally = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
                // The dot row is centered horizontally in the column through this alignment
                // element instead of filling the width.
                HorizontalAlignModifier indicatorModifier = new HorizontalAlignModifier(centerHorizontally);
                // The dots sit in a start-arranged, top-aligned row, one after another.
                androidx.compose.ui.layout.MeasurePolicy indicatorPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.start, androidx.compose.ui.Alignment.Companion.getTop(), composer, 0);
                int keyHash2 = composer.getCompoundKeyHash();
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, indicatorModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerHelper.update(composer, indicatorPolicy, setPolicy);
                ComposerHelper.update(composer, localMap2, setLocalMap);
                ComposerSteps.setKeyHash(keyHash2, composer, setKeyHash, composer);
                ComposerHelper.update(composer, materialized2, setModifier);
                // The loop runs inside its own replace group, so a changing number of dots does
                // not shift the positions of the groups around it.
                composer.startReplaceGroup(-147830477);
                // one page indicator dot per category, the current page drawn larger
                for (int page = 0; page < categoryCount; page++) {
                    int selected;
                    // With three pages and currentPage 1, the dots are 6, 8 and 6 in size, the
                    // middle one in the accent color and the others in cardBorder.
                    if (pagerState.currentPage() == page) {
                        selected = 1;
                    } else {
                        selected = 0;
                    }
                    // Each dot gets 4 of horizontal padding on each side, then its size, then a
                    // circle clip, so the background fills a round shape.
                    Modifier dotModifier = BackgroundModifiers.clip(DimensionHelper.size(ColorPacking.paddingSymmetric(base, 4.0F, 0.0F, 2),
                            selected != 0 ? 8.0F : 6.0F), ClipShapes.circle);
                    // dotColor is chosen per dot from localColors: the accent color when selected,
                    // and the border color otherwise.
                    long dotColor;
                    if (selected != 0) {
                        // The two color branches use separate replace group keys, so a dot that
                        // switches between selected and unselected swaps to the other group.
                        composer.startReplaceGroup(-1477904563);
                        dotColor = ((ColorScheme2) composer.consume(ThemeDefaults.localColors)).accentColor;
                    } else {
                        composer.startReplaceGroup(-1477903502);
                        dotColor = ((ColorScheme2) composer.consume(ThemeDefaults.localColors)).cardBorder;
                    }
                    composer.endReplaceGroup();
                    // The dot is drawn as an empty box whose background, clipped to a circle,
                    // provides the color.
                    TextFieldComposer.box(PaddingModifiers.background(dotModifier, dotColor, ClipShapes.RECTANGLE), composer, 0);
                }
                // Ends the dot row together with the groups opened for it. The two endNode calls
                // below then close the column and the outer box.
                NullChecks.endNodes(composer, false, true, false);
            } else {
                // An empty replace group stands in for the dots on the single-page path, so the
                // group structure matches in both branches.
                composer.startReplaceGroup(-474701974);
                composer.endReplaceGroup();
            }
            // Closes the column, then the outer box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // This ending runs after both a full and a skipped body. The early return for an empty
        // list ends the group separately above.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restarter byte here is 1, while the empty-list path passes 0; both keep all six
        // arguments and $changed.
        restarter = new CategoryChooserRestarter(hasPrivacy, hasCommon, hasSafe, onPrivacy, onCommon, onSafe, $changed, (byte) 1);
        scope.updateScope(restarter);
    }
}
