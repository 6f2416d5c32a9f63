/*
 * Renders wallet screen pieces with Jetpack Compose and also holds static helpers that are not
 * related to the UI: 160-bit unsigned arithmetic on five-int arrays, 4x4 float matrix products and
 * a view ancestry test. Each composable drives the Composer directly. It opens a restart group and
 * builds a bitmask of which arguments changed. It then either emits layout nodes or skips to the
 * group end, and finally registers an updater so the runtime can call it again with the same
 * arguments. WalletTypeIntro composes BulletSection, which composes one WalletSectionTitle per
 * point, and OptionsCard composes two OptionRow entries; the arithmetic routines all store limb 0
 * as the least significant word and convert through BigInteger.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.wallet.alert.components.AlertItemKt$AlertItem$lambda$6$$inlined$ConstraintLayout$3;
import one.mixin.android.ui.wallet.alert.components.AlertItemKt$AlertItem$lambda$6$$inlined$ConstraintLayout$4;
import one.mixin.android.ui.wallet.alert.components.AlertItemKt$AlertItem$lambda$6$$inlined$ConstraintLayout$5;
import one.mixin.android.ui.wallet.home.WalletHomeType;

/**
 * Holds only static members; because the class is abstract, it is never instantiated directly.
 */
public abstract class WalletComposablesKt {

    /**
     * Lowercase hexadecimal digit characters indexed by a nibble value from 0 to 15, so
     * HEX_DIGITS[10] is 'a'.
     */
    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    };

    /**
     * Draws one alert entry as a full-width box that hosts a constraint layout. The content lambda
     * receives the alert, the action callback, a view model, a coroutine scope, the quote colour
     * preference and two remembered boolean states. Remembered slots are read back in call order,
     * so the sequence of rememberedValue calls here must stay the same on every composition.
     */
    public static final void AlertItem(AlertData alert, Function1 onAction, ComposerImpl composer, int changed) {
        // getClass throws NullPointerException for a null argument, so these two calls act as the
        // non-null checks for both parameters.
        alert.getClass();
        onAction.getClass();
        composer.startRestartGroup(1572507686);
        // Each parameter owns a 3-bit slot in dirty: alert adds 4 when it changed and 2 when it
        // did not, and onAction adds 32 or 16. Bit 0 comes from the caller's changed flags.
        int dirty = (composer.changed(alert) ? 4 : 2) | changed | (composer.changedInstance(onAction) ? 32 : 16);
        // The mask 0x13 keeps bit 0 and the "unchanged" bits of both slots. The result equals 18
        // only when alert gives 2, onAction gives 16 and bit 0 is clear, for example 2|16 = 18;
        // only then can the body be skipped through skipToGroupEnd.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedFirst = composer.rememberedValue();
            EmptyMarker empty = Composer.EMPTY;
            // Composer.EMPTY marks a slot that was never written, so the state is created on the
            // first composition only and kept afterwards.
            if (rememberedFirst == empty) {
                rememberedFirst = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedFirst);
            }
            MutableState firstToggle = (MutableState) rememberedFirst;
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == empty) {
                rememberedSecond = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedSecond);
            }
            // Both toggles start as false and are handed to the content lambda as separate state
            // objects.
            MutableState secondToggle = (MutableState) rememberedSecond;
            ViewModelStoreOwner owner = ViewModelStoreOwnerProvider.current(composer);
            // Without an owner no view model can be resolved, so Checks.fail is called and the
            // method returns before any layout is emitted.
            if (owner == null) {
                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // The factory from the Hilt integration and the owner's default extras both go to
            // viewModelOf, so the AlertViewModel2 instance is tied to that owner rather than to
            // this call.
            ViewModelProvider.Factory factory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(owner, composer, 0);
            CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(owner);
            AlertViewModel2 viewModel = (AlertViewModel2) ViewModelProviderKt.viewModelOf(Reflection.FACTORY.createKotlinClass(AlertViewModel2.class), owner, factory, extras, composer);
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                // The scope is created once with an empty context and then kept in its slot, so
                // coroutines launched by the content outlive a single recomposition.
                rememberedScope = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // The preference is read on every pass that runs the body and defaults to false when
            // it is absent.
            boolean quoteColor = BuilderFinisher.getBooleanPref((Context) composer.consume(AlignmentHolder.LOCAL_CONTEXT), "pref_quote_color", false);
            MeasurePolicy boxPolicy = Spacers.measurePolicy(ComposeEnumHelper.TOP_START, false);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            androidx.compose.ui.Modifier modifier = Modifier.Companion;
            Modifier materialized = ModifierApplier.rememberWrapped(composer, modifier);
            // startReusableNode followed by createNode (while inserting) or useNode (otherwise)
            // either creates a fresh layout node or reuses the existing one. The setters that
            // follow apply the measure policy, composition locals and key hash, then initNode
            // runs, then the modifier is set.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, boxPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, locals, ComposeKeys.SET_COMPOSITION);
            ComposerHelper.set(composer, hash, ComposeKeys.SET_HASH);
            ComposerHelper.initNode(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.SET_MODIFIER);
            Modifier fillWidth = LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F);
            // This replace group wraps the whole constraint layout and is closed by the
            // endReplaceGroup just before endNode; the inner group is opened and closed at once
            // with nothing inside it.
            composer.startReplaceGroup(-1003410150);
            composer.startReplaceGroup(212064437);
            composer.endReplaceGroup();
            Density density = (Density) composer.consume(ModifierKeys.LOCAL_DENSITY);
            Object rememberedMeasurer = composer.rememberedValue();
            if (rememberedMeasurer == empty) {
                // The measurer captures the density of the first composition. Only an EMPTY slot
                // triggers creation, so a later density change does not rebuild it.
                rememberedMeasurer = new ConstraintMeasurer(density);
                composer.updateRememberedValue(rememberedMeasurer);
            }
            ConstraintMeasurer measurer = (ConstraintMeasurer) rememberedMeasurer;
            Object rememberedState = composer.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = new ConstraintSetState();
                composer.updateRememberedValue(rememberedState);
            }
            ConstraintSetState constraintState = (ConstraintSetState) rememberedState;
            Object rememberedInvalid = composer.rememberedValue();
            if (rememberedInvalid == empty) {
                // One state object is shared by the measure policy and the invalidator built
                // below, so both refer to the same flag.
                rememberedInvalid = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedInvalid);
            }
            MutableState constraintsInvalid = (MutableState) rememberedInvalid;
            Object rememberedRefs = composer.rememberedValue();
            if (rememberedRefs == empty) {
                rememberedRefs = new ConstraintRefs(constraintState);
                composer.updateRememberedValue(rememberedRefs);
            }
            ConstraintRefs constraintRefs = (ConstraintRefs) rememberedRefs;
            Object rememberedTracker = composer.rememberedValue();
            if (rememberedTracker == empty) {
                // NeverEqualPolicy makes every write count as a change even though the value is
                // always Unit.
                MutableState2 tracker = new MutableState2(Unit.INSTANCE, NeverEqualPolicy.INSTANCE);
                composer.updateRememberedValue(tracker);
                rememberedTracker = tracker;
            }
            MutableState contentTracker = (MutableState) rememberedTracker;
            // The policy is rebuilt when the measurer instance changes. The constant 257 can
            // differ from the stored int only on the first composition, so after that it never
            // forces a rebuild.
            boolean policyChanged = composer.changedInstance(measurer) | composer.changedInt(257);
            Object rememberedPolicy = composer.rememberedValue();
            if (policyChanged || rememberedPolicy == empty) {
                rememberedPolicy = new ConstraintLayoutMeasurePolicy(contentTracker, measurer, constraintRefs, 257, constraintsInvalid);
                composer.updateRememberedValue(rememberedPolicy);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) rememberedPolicy;
            Object rememberedInvalidator = composer.rememberedValue();
            if (rememberedInvalidator == empty) {
                // The invalidator is created once; it closes over the shared flag and the refs.
                rememberedInvalidator = new AlertItemKt$AlertItem$lambda$6$$inlined$ConstraintLayout$3(constraintsInvalid, constraintRefs);
                composer.updateRememberedValue(rememberedInvalidator);
            }
            Function0 invalidate = (Function0) rememberedInvalidator;
            boolean measurerChanged = composer.changedInstance(measurer);
            Object rememberedSemantics = composer.rememberedValue();
            // The lambda captures the measurer, so it is recreated whenever a different measurer
            // instance appears.
            if (measurerChanged || rememberedSemantics == empty) {
                rememberedSemantics = new AlertItemKt$AlertItem$lambda$6$$inlined$ConstraintLayout$4(measurer);
                composer.updateRememberedValue(rememberedSemantics);
            }
            // The layout receives the full-width modifier wrapped with the measurer lambda, a
            // content lambda under a fixed key, and the remembered policy. The content lambda
            // carries every value it uses, including alert and onAction, so any change to the
            // captured values must match that lambda's constructor.
            ComposeLayout.layout(CallbackWrapper.wrapWith(fillWidth, false, (Function1) rememberedSemantics),
                    ComposableLambdas.composableLambda(1200550679,
                    new AlertItemKt$AlertItem$lambda$6$$inlined$ConstraintLayout$5(contentTracker, constraintState, invalidate, alert,
                    quoteColor, secondToggle, firstToggle, coroutineScope, onAction, viewModel), composer), layoutPolicy, composer, 48);
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is nothing to re-run. Otherwise the updater lets
        // the runtime call AlertItem again with the same alert, onAction and changed flags.
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updater = new ScopeUpdate(alert, onAction, changed, (byte) 6);
        }
    }

    /**
     * Draws one bullet line: a full-width row holding a small dot in the secondary text colour,
     * followed by the text for textRes at 14sp with an 18sp line height.
     */
    public static final void WalletSectionTitle(int textRes, int changed, ComposerImpl composer) {
        composer.startRestartGroup(-647348055);
        // BulletSection passes changed as 48. An unchanged textRes gives 2|48 = 50, and 50 & 0x13
        // = 18, which allows skipping. A changed textRes gives 4|48 = 52, and 52 & 0x13 = 16,
        // which forces the body to run.
        int dirty = (composer.changedInt(textRes) ? 4 : 2) | changed;
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            androidx.compose.ui.Modifier modifier = Modifier.Companion;
            Modifier rowModifier = PaddingModifiers.paddingWith(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), 0.0F, 8.0F, 0.0F, 0.0F, 13);
            androidx.compose.ui.Alignment.Vertical alignment = ComposeEnumHelper.TOP;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, alignment, composer, 48);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = ModifierApplier.rememberWrapped(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, rowPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, locals, ComposeKeys.SET_COMPOSITION);
            ComposerHelper.set(composer, hash, ComposeKeys.SET_HASH);
            ComposerHelper.initNode(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.SET_MODIFIER);
            // The dot is padded, sized to 4 and clipped to a circle before the background is
            // applied, so the colour fills only the circle.
            Modifier dotModifier = BackgroundModifiers.clip(LayoutModifiers.size(PaddingModifiers.paddingWith(modifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), 4.0F), ClipShapes.CIRCLE);
            ProvidableLocal colors = ThemeDefaults.defaultTheme;
            BoxLayout.box(BackgroundModifiers.background(dotModifier, ((ColorScheme2) composer.consume(colors)).secondaryText, ClipShapes.RECTANGLE), composer, 0);
            String text = StringResources.string(textRes, composer);
            long color = ((ColorScheme2) composer.consume(colors)).secondaryText;
            long fontSize = SpUnits.sp(14);
            long lineHeight = SpUnits.sp(18);
            // weight(1, true) gives the text all the width left after the dot, and the 12-unit
            // padding separates the two.
            TextComposables.text(text, BuilderFinisher.weight(1.0F, true, PaddingModifiers.paddingWith(modifier, 12.0F, 0.0F, 0.0F, 0.0F, 14)), color, fontSize, null, null, 0L, null, lineHeight, 0, false,
                    0, 0, null, null, composer, 3072, 6, 130032);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Re-invocation reuses the same textRes and changed flags.
            recomposeScope.updater = new IntPairScopeUpdate(textRes, changed, (byte) 4);
        }
    }

    /**
     * Introduces one wallet type: a padded full-width column holding a bullet section whose title
     * and three points depend on the type, followed by a centred row of seven 36-unit images.
     */
    public static final void WalletTypeIntro(WalletHomeType type, ComposerImpl composer, int changed) {
        type.getClass();
        composer.startRestartGroup(-1010384327);
        // The enum is compared by its ordinal, so the slot reads 4 when the type changed since the
        // last composition and 2 when it did not.
        int dirty = (composer.changedInt(type.ordinal()) ? 4 : 2) | changed;
        // With a single parameter the mask is 3, so skipping is possible only when the slot reads
        // 2 and bit 0 is clear.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 3) != 2)) {
            androidx.compose.ui.Modifier modifier = Modifier.Companion;
            Modifier columnModifier = PaddingModifiers.padding(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), 28.0F, 0.0F, 2);
            ColumnMeasurePolicy columnPolicy = ColumnLayoutProvider.columnMeasurePolicy(ArrangementTop.TOP, ComposeEnumHelper.START, composer, 0);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = ModifierApplier.rememberWrapped(composer, columnModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setComposition = ComposeKeys.SET_COMPOSITION;
            ComposerHelper.set(composer, locals, setComposition);
            Integer boxedHash = hash;
            NodeSetter setHash = ComposeKeys.SET_HASH;
            ComposerHelper.set(composer, boxedHash, setHash);
            ComposerHelper.initNode(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, materialized, setModifier);
            List points;
            int titleRes;
            // PRIVACY picks one set of string resources, and every other WalletHomeType falls
            // through to the second set, including any value added to the enum later.
            if (type == WalletHomeType.PRIVACY) {
                points = CollectionsHelper.listOf(new Integer[]{2132020138, 2132020139, 2132020140});
                titleRes = 2132020141;
            } else {
                points = CollectionsHelper.listOf(new Integer[]{2132020128, 2132020129, 2132020130});
                titleRes = 2132020131;
            }
            // Passing changed as 0 gives BulletSection no change information from here, so it
            // compares titleRes and points itself.
            BulletSection(titleRes, points, composer, 0);
            Modifier iconRowModifier = SpacerHelpers.spacerThenFillWidth(modifier, 24.0F, composer, modifier, 1.0F);
            androidx.compose.ui.Alignment.Vertical alignment = ComposeEnumHelper.CENTER_VERTICALLY;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.CENTER, alignment, composer, 54);
            int rowHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap rowLocals = composer.getCompositionContext();
            Modifier rowMaterialized = ModifierApplier.rememberWrapped(composer, iconRowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, rowLocals, setComposition);
            BuilderFinisher.setCompositeHash(rowHash, composer, setHash, composer);
            ComposerHelper.set(composer, rowMaterialized, setModifier);
            // Seven image resources, shown in this fixed order from left to right.
            Iterable icons = CollectionsHelper.listOf(new Integer[]{2131232451, 2131232452, 2131232453, 2131232454, 2131232455,
                    2131232456, 2131232457});
            composer.startReplaceGroup(-1072148018);
            int index = 0;
            for (Object icon : icons) {
                int nextIndex = index + 1;
                // index turns negative only after Integer.MAX_VALUE iterations; the check reports
                // that overflow instead of continuing with a wrong index.
                if (index < 0) {
                    CollectionsHelper.throwIndexOverflow();
                    throw null;
                }
                int iconRes = ((Number) icon).intValue();
                // The first image gets no leading space, and each later image is preceded by 10
                // units of spacing from Helpers.dividerSpacing, which is given its own group key.
                // For index 0 an empty group is opened so that the endReplaceGroup after the
                // branch has a group to close.
                if (index != 0) {
                    Helpers.dividerSpacing(10.0F, 314046003, composer, composer, modifier);
                } else {
                    composer.startReplaceGroup(1145529943);
                }
                composer.endReplaceGroup();
                // No content description is passed, so the images carry no accessibility label.
                ImageComposable.image(PainterResources.painterResource(iconRes, 0, composer), null, LayoutModifiers.size(modifier, 36.0F), null, null, 0.0F, null, composer, 440, 120);
                index = nextIndex;
            }
            ColumnPolicy.endColumn(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Re-invocation reuses the same type and changed flags.
            recomposeScope.updater = new EnumScopeUpdate(type, changed, (byte) 10);
        }
    }

    /**
     * Draws the title in the secondary colour at 14sp with a 21sp line height, then one
     * WalletSectionTitle per resource id in points, in list order. With an empty list only the
     * title is drawn.
     */
    public static final void BulletSection(int titleRes, List points, ComposerImpl composer, int changed) {
        composer.startRestartGroup(-566673182);
        // titleRes uses the slot with values 4 and 2, and points uses the slot with values 32 and
        // 16; composer.changed decides the latter by comparing the list with equals.
        int dirty = changed | (composer.changedInt(titleRes) ? 4 : 2) | (composer.changed(points) ? 32 : 16);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x13) != 18)) {
            TextComposables.text(StringResources.string(titleRes, composer), null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).secondaryText, SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(21), 0, false, 0, 0,
                    null, null, composer, 3072, 6, 130034);
            // This method creates no node of its own, so the title and the bullets are emitted
            // straight into the caller's layout and stack inside the column that holds this
            // section.
            Iterator it = points.iterator();
            while (it.hasNext()) {
                // Each element is read as a Number and unboxed, so points must contain numeric
                // resource ids.
                WalletSectionTitle(((Number) it.next()).intValue(), 48, composer);
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // The updater keeps titleRes, changed and the same list instance for re-invocation.
            recomposeScope.updater = new ListScopeUpdate(titleRes, changed, points);
        }
    }

    /**
     * Draws a rounded card with a medium-weight header and two OptionRow entries separated by
     * 20-unit spacers; clicking a row calls the listener through a remembered wrapper.
     */
    public static final void OptionsCard(Listener3 listener, ComposerImpl composer, int changed) {
        listener.getClass();
        composer.startRestartGroup(1593513310);
        int dirty = changed | (composer.changed(listener) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 3) != 2)) {
            androidx.compose.ui.Modifier modifier = Modifier.Companion;
            // Modifier order matters here. Width is set first, then 20 units of outer padding,
            // then clipping to a radius of 8. The card background and border come next, and the
            // inner symmetric padding of 20 comes last, so the content sits inside the border.
            Modifier clipped = BackgroundModifiers.clip(PaddingModifiers.padding(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), 20.0F, 0.0F, 2), ClipShapes.roundedShape(8.0F));
            ProvidableLocal colors = ThemeDefaults.defaultTheme;
            Modifier cardModifier = PaddingModifiers.paddingSymmetric(CardModifiers.cardStyle(clipped, ((ColorScheme2) composer.consume(colors)).cardBackground, ((ColorScheme2) composer.consume(colors)).cardBorder, 0.0F, 12), 20.0F, 20.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayoutProvider.columnMeasurePolicy(ArrangementTop.TOP, ComposeEnumHelper.START, composer, 0);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = ModifierApplier.rememberWrapped(composer, cardModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, ComposeKeys.SET_MEASURE_POLICY);
            ComposerHelper.set(composer, locals, ComposeKeys.SET_COMPOSITION);
            ComposerHelper.set(composer, hash, ComposeKeys.SET_HASH);
            ComposerHelper.initNode(composer);
            ComposerHelper.set(composer, materialized, ComposeKeys.SET_MODIFIER);
            TextComposables.text(StringResources.string(2132020145, composer), null, ((ColorScheme2) composer.consume(colors)).headerText, SpUnits.sp(14), androidx.compose.ui.text.font.FontWeight.Companion.getMedium(), null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131026);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 20.0F));
            // Keeps only the listener's 3-bit slot, where 4 means changed and 2 means unchanged,
            // so both click wrappers are rebuilt exactly when the slot reads 4.
            int listenerBits = dirty & 0xe;
            boolean firstChanged = listenerBits == 4;
            Object rememberedFirst = composer.rememberedValue();
            EmptyMarker empty = Composer.EMPTY;
            if (firstChanged || rememberedFirst == empty) {
                rememberedFirst = new PrimaryOptionClick(listener);
                composer.updateRememberedValue(rememberedFirst);
            }
            // Passing changed as 0 leaves OptionRow to compare all five of its arguments itself.
            OptionRow(2131231832, 2132020132, 2132019244, 2131231602, (Function0) rememberedFirst, composer, 0);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 20.0F));
            // This is the same test as firstChanged; each wrapper has its own remembered slot, so
            // the two are cached independently.
            boolean secondChanged = listenerBits == 4;
            Object rememberedSecond = composer.rememberedValue();
            if (secondChanged || rememberedSecond == empty) {
                rememberedSecond = new SecondaryOptionClick(listener);
                composer.updateRememberedValue(rememberedSecond);
            }
            OptionRow(2131231634, 2132017606, 2132020136, 2131232216, (Function0) rememberedSecond, composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updater = new ListenerScopeUpdate(listener, changed, (byte) 2);
        }
    }

    /**
     * Draws one tappable option in a single row clipped to a radius of 8. The row holds a 42-unit
     * circular icon badge, a weighted column with a title at 16sp and a subtitle at 14sp, and a
     * 16-unit trailing icon.
     */
    public static final void OptionRow(int iconRes, int titleRes, int subtitleRes, int trailingIconRes, Function0 onClick, ComposerImpl composer, int changed) {
        composer.startRestartGroup(2065333108);
        // The five slots sit three bits apart: iconRes uses 4/2, titleRes 32/16, subtitleRes
        // 256/128, trailingIconRes 2048/1024 and onClick 16384/8192.
        int dirty = changed | (composer.changedInt(iconRes) ? 4 : 2) | (composer.changedInt(titleRes) ? 32 : 16) | (composer.changedInt(subtitleRes) ? 256 : 128) | (composer.changedInt(trailingIconRes) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 = 9363 keeps bit 0 plus the "unchanged" bit of each slot. The result equals 9362
        // = 2+16+128+1024+8192 only when all five arguments are unchanged and bit 0 is clear.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x2493) != 9362)) {
            androidx.compose.ui.Modifier modifier = Modifier.Companion;
            Modifier clipped = BackgroundModifiers.clip(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), ClipShapes.roundedShape(8.0F));
            // 0xe000 isolates the onClick slot, and a value of 16384 means a new onClick, so the
            // click wrapper is rebuilt.
            boolean clickChanged = (0xe000 & dirty) == 16384;
            Object rememberedClick = composer.rememberedValue();
            if (clickChanged || rememberedClick == Composer.EMPTY) {
                rememberedClick = new OptionRowClick(onClick, (byte) 12);
                composer.updateRememberedValue(rememberedClick);
            }
            Modifier rowModifier = ClickableModifiers.clickable(clipped, false, null, null, (Function0) rememberedClick, 15);
            androidx.compose.ui.Alignment.Vertical alignment = ComposeEnumHelper.CENTER_VERTICALLY;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, alignment, composer, 48);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.getCompositionContext();
            Modifier materialized = ModifierApplier.rememberWrapped(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, rowPolicy, setMeasurePolicy);
            NodeSetter setComposition = ComposeKeys.SET_COMPOSITION;
            ComposerHelper.set(composer, locals, setComposition);
            Integer boxedHash = hash;
            NodeSetter setHash = ComposeKeys.SET_HASH;
            ComposerHelper.set(composer, boxedHash, setHash);
            ComposerHelper.initNode(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, materialized, setModifier);
            Modifier iconCircle = BackgroundModifiers.clip(LayoutModifiers.size(modifier, 42.0F), ClipShapes.CIRCLE);
            ProvidableLocal colors = ThemeDefaults.defaultTheme;
            Modifier iconBackground = BackgroundModifiers.background(iconCircle, ((ColorScheme2) composer.consume(colors)).iconBackground, ClipShapes.RECTANGLE);
            MeasurePolicy boxPolicy = Spacers.measurePolicy(ComposeEnumHelper.CENTER, false);
            int boxHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap boxLocals = composer.getCompositionContext();
            Modifier boxMaterialized = ModifierApplier.rememberWrapped(composer, iconBackground);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, boxPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, boxLocals, setComposition);
            BuilderFinisher.setCompositeHash(boxHash, composer, setHash, composer);
            ComposerHelper.set(composer, boxMaterialized, setModifier);
            // dirty & 0xe forwards the change bits of iconRes into the first-argument slot of
            // painterResource.
            Painter icon = PainterResources.painterResource(iconRes, dirty & 0xe, composer);
            long tint = Color2.UNSPECIFIED;
            IconComposable.icon(icon, null, LayoutModifiers.size(modifier, 24.0F), tint, composer, 3512, 0);
            composer.endNode();
            LoadingIndicator.spacer(composer, LayoutModifiers.width(modifier, 14.0F));
            // A weight of 1 with fill set to true gives the text column all the width between the
            // badge spacer and the trailing icon.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            ColumnMeasurePolicy columnPolicy = ColumnLayoutProvider.columnMeasurePolicy(ArrangementTop.TOP, ComposeEnumHelper.START, composer, 0);
            int columnHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap columnLocals = composer.getCompositionContext();
            Modifier columnMaterialized = ModifierApplier.rememberWrapped(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, columnLocals, setComposition);
            BuilderFinisher.setCompositeHash(columnHash, composer, setHash, composer);
            ComposerHelper.set(composer, columnMaterialized, setModifier);
            TextComposables.text(StringResources.string(titleRes, composer), null, ((ColorScheme2) composer.consume(colors)).titleText, SpUnits.sp(16), null, null, 0L, null, SpUnits.sp(20), 0, false, 0, 0,
                    null, null, composer, 3072, 6, 130034);
            TextComposables.text(SpacerHelpers.spacerThenString(4.0F, subtitleRes, composer, composer, modifier), null, ((ColorScheme2) composer.consume(colors)).secondaryText, SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(18), 0,
                    false, 0, 0, null, null, composer, 3072, 6, 130034);
            composer.endNode();
            // dirty >> 9 & 0xe moves the trailingIconRes slot from bits 10 to 12 down to bits 1 to
            // 3. For example, 2048 >> 9 = 4 and 1024 >> 9 = 2, which matches the first slot of
            // painterResource.
            IconComposable.icon(PainterResources.painterResource(trailingIconRes, dirty >> 9 & 0xe, composer), null, LayoutModifiers.size(modifier, 16.0F), tint, composer, 3512, 0);
            // Closes the outer row; the icon box and the text column were each closed by their own
            // endNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            // Re-invocation reuses all five arguments and the changed flags.
            recomposeScope.updater = new OptionRowScopeUpdate(iconRes, titleRes, subtitleRes, trailingIconRes, onClick, changed);
        }
    }

    // 160-bit unsigned arithmetic on five 32-bit limbs, least significant limb first.
    public static int add(int[] x, int[] y, int[] z) {
        // Computes z = x + y. Each limb is widened to an unsigned long with & 0xffffffffL, and the
        // carry is whatever lies above bit 31 of the previous sum. z may be the same array as x or
        // y because each limb is read before that limb is written.
        long c0 = (x[0] & 0xffffffffL) + (y[0] & 0xffffffffL);
        z[0] = (int) c0;
        long c1 = (x[1] & 0xffffffffL) + (y[1] & 0xffffffffL) + (c0 >>> 32);
        z[1] = (int) c1;
        long c2 = (x[2] & 0xffffffffL) + (y[2] & 0xffffffffL) + (c1 >>> 32);
        z[2] = (int) c2;
        long c3 = (x[3] & 0xffffffffL) + (y[3] & 0xffffffffL) + (c2 >>> 32);
        z[3] = (int) c3;
        long c4 = (x[4] & 0xffffffffL) + (y[4] & 0xffffffffL) + (c3 >>> 32);
        z[4] = (int) c4;
        // The carry out is 0 or 1; for example, all-ones plus 1 leaves z as zero and returns 1.
        return (int) (c4 >>> 32);
    }

    public static int addTo(int[] x, int[] y, int[] z) {
        // Computes z = x + y + z. Three terms below 2^32 plus an incoming carry stay below 3·2^32,
        // so each carry, including the returned one, is 0, 1 or 2.
        long c0 = (x[0] & 0xffffffffL) + (y[0] & 0xffffffffL) + (z[0] & 0xffffffffL);
        z[0] = (int) c0;
        long c1 = (x[1] & 0xffffffffL) + (y[1] & 0xffffffffL) + (z[1] & 0xffffffffL) + (c0 >>> 32);
        z[1] = (int) c1;
        long c2 = (x[2] & 0xffffffffL) + (y[2] & 0xffffffffL) + (z[2] & 0xffffffffL) + (c1 >>> 32);
        z[2] = (int) c2;
        long c3 = (x[3] & 0xffffffffL) + (y[3] & 0xffffffffL) + (z[3] & 0xffffffffL) + (c2 >>> 32);
        z[3] = (int) c3;
        long c4 = (x[4] & 0xffffffffL) + (y[4] & 0xffffffffL) + (z[4] & 0xffffffffL) + (c3 >>> 32);
        z[4] = (int) c4;
        return (int) (c4 >>> 32);
    }

    public static final boolean isAncestor(View ancestor, View view) {
        // A view is not its own ancestor. Parents are compared by reference along the chain until
        // getParent returns null.
        if (!view.equals(ancestor)) {
            for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == ancestor) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void copyTo(int offset, int[] x, int[] z) {
        // Copies the five limbs of x into z starting at offset, so z must have at least offset + 5
        // entries.
        z[offset] = x[0];
        z[offset + 1] = x[1];
        z[offset + 2] = x[2];
        z[offset + 3] = x[3];
        z[offset + 4] = x[4];
    }

    public static final float dot(int row, int column, float[] left, float[] right) {
        // Multiplies row `row` of left by column `column` of right, both 4x4 row-major, summing
        // left[row*4 + k] × right[k*4 + column] for k from 0 to 3. For example, row 1 and column 2
        // read left[4..7] and right[2], right[6], right[10], right[14].
        return (right[column] * left[row << 2]) + (right[column + 4] * left[(row << 2) + 1]) + (right[column + 8] * left[(row << 2) + 2]) + (right[column + 12] * left[(row << 2) + 3]);
    }

    public static final EnumEntriesList enumEntries(Enum[] entries) {
        // A null array is rejected through getClass before it is wrapped.
        entries.getClass();
        return new EnumEntriesList(entries);
    }

    public static boolean isEqual(int[] x, int[] y) {
        // Compares from the most significant limb down and stops at the first difference.
        for (int i = 4; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    public static int[] fromBigInteger(BigInteger value) {
        // Accepts only non-negative values of at most 160 bits; any other value goes to
        // ArgumentChecks.throwIllegalArgument.
        if (value.signum() < 0 || value.bitLength() > 160) {
            ArgumentChecks.throwIllegalArgument();
            return null;
        }
        int[] z = new int[5];
        for (int i = 0; i < 5; i++) {
            // intValue keeps the low 32 bits, and the shift exposes the next word. For example,
            // 2^32 + 5 yields {5, 1, 0, 0, 0}.
            z[i] = value.intValue();
            value = value.shiftRight(32);
        }
        return z;
    }

    public static int lowestBit(int[] x) {
        // Returns 1 for an odd value and 0 for an even one.
        return x[0] & 1;
    }

    public static boolean greaterOrEqual(int[] x, int[] y) {
        for (int i = 4; i >= 0; i--) {
            // Flipping the sign bit maps unsigned order onto signed int order. For example,
            // 0xFFFFFFFF becomes 0x7FFFFFFF and 1 becomes 0x80000001, so the larger unsigned value
            // compares larger. Equal inputs fall through to true.
            int xi = x[i] ^ Integer.MIN_VALUE;
            int yi = y[i] ^ Integer.MIN_VALUE;
            if (xi < yi) {
                return false;
            }
            if (xi > yi) {
                return true;
            }
        }
        return true;
    }

    public static boolean isOne(int[] x) {
        // The value is one only when the low limb is 1 and the other four limbs are zero.
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 5; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 5; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static void multiply(int[] x, int[] y, int[] zz) {
        // Writes the full 320-bit product into zz[0..9], so zz needs at least 10 entries and must
        // not overlap x or y. Row 0 writes x0·y into zz[0..5]. Each later row i adds xi·y into
        // zz[i..i+4] and writes its top carry fresh into zz[i+5].
        long y0 = y[0] & 0xffffffffL;
        long y1 = y[1] & 0xffffffffL;
        long y2 = y[2] & 0xffffffffL;
        long y3 = y[3] & 0xffffffffL;
        long y4 = y[4] & 0xffffffffL;
        long x0 = x[0] & 0xffffffffL;
        long c0 = x0 * y0;
        zz[0] = (int) c0;
        long c1 = (c0 >>> 32) + x0 * y1;
        zz[1] = (int) c1;
        long c2 = (c1 >>> 32) + x0 * y2;
        zz[2] = (int) c2;
        long c3 = (c2 >>> 32) + x0 * y3;
        zz[3] = (int) c3;
        long c4 = x0 * y4 + (c3 >>> 32);
        zz[4] = (int) c4;
        zz[5] = (int) (c4 >>> 32);
        for (int i = 1; i < 5; i++) {
            long xi = x[i] & 0xffffffffL;
            // (2^32 − 1)^2 plus two values below 2^32 is at most 2^64 − 1, so each step fits in a
            // long read as unsigned, and >>> 32 extracts the carry.
            long d0 = xi * y0 + (zz[i] & 0xffffffffL);
            zz[i] = (int) d0;
            int i1 = i + 1;
            long d1 = xi * y1 + (zz[i1] & 0xffffffffL) + (d0 >>> 32);
            zz[i1] = (int) d1;
            int i2 = i + 2;
            long d2 = xi * y2 + (zz[i2] & 0xffffffffL) + (d1 >>> 32);
            zz[i2] = (int) d2;
            int i3 = i + 3;
            long d3 = xi * y3 + (zz[i3] & 0xffffffffL) + (d2 >>> 32);
            zz[i3] = (int) d3;
            int i4 = i + 4;
            long d4 = xi * y4 + (zz[i4] & 0xffffffffL) + (d3 >>> 32);
            zz[i4] = (int) d4;
            zz[i + 5] = (int) (d4 >>> 32);
        }
    }

    public static int multiplyAddTo(int[] x, int[] y, int[] zz) {
        // Adds x·y into the existing 10 limbs of zz. Unlike multiply, the value in zz[i+5] is
        // added to rather than overwritten, and a carry moves from one row to the next. The result
        // is below 2^321, so the returned carry is 0 or 1.
        long y0 = y[0] & 0xffffffffL;
        long y1 = y[1] & 0xffffffffL;
        long y2 = y[2] & 0xffffffffL;
        long y3 = y[3] & 0xffffffffL;
        long y4 = y[4] & 0xffffffffL;
        long carry = 0L;
        for (int i = 0; i < 5; i++) {
            long xi = x[i] & 0xffffffffL;
            long d0 = xi * y0 + (zz[i] & 0xffffffffL);
            zz[i] = (int) d0;
            int i1 = i + 1;
            long d1 = xi * y1 + (zz[i1] & 0xffffffffL) + (d0 >>> 32);
            zz[i1] = (int) d1;
            int i2 = i + 2;
            long d2 = xi * y2 + (zz[i2] & 0xffffffffL) + (d1 >>> 32);
            zz[i2] = (int) d2;
            int i3 = i + 3;
            long d3 = xi * y3 + (zz[i3] & 0xffffffffL) + (d2 >>> 32);
            zz[i3] = (int) d3;
            int i4 = i + 4;
            long d4 = xi * y4 + (zz[i4] & 0xffffffffL) + (d3 >>> 32);
            zz[i4] = (int) d4;
            int i5 = i + 5;
            // d5 adds the row's top carry, the existing zz[i+5] and the carry left over from the
            // previous row.
            long d5 = (d4 >>> 32) + (zz[i5] & 0xffffffffL) + carry;
            zz[i5] = (int) d5;
            carry = d5 >>> 32;
        }
        return (int) carry;
    }

    // Replaces matrix with other * matrix (4x4, row-major).
    public static final void preMultiply(float[] matrix, float[] other) {
        // Every entry is computed into a local before any write, because matrix is both an input
        // and the output; writing in place would feed changed values into later dot products. For
        // example, m12 is row 1 of other times column 2 of matrix.
        float m00 = dot(0, 0, other, matrix);
        float m01 = dot(0, 1, other, matrix);
        float m02 = dot(0, 2, other, matrix);
        float m03 = dot(0, 3, other, matrix);
        float m10 = dot(1, 0, other, matrix);
        float m11 = dot(1, 1, other, matrix);
        float m12 = dot(1, 2, other, matrix);
        float m13 = dot(1, 3, other, matrix);
        float m20 = dot(2, 0, other, matrix);
        float m21 = dot(2, 1, other, matrix);
        float m22 = dot(2, 2, other, matrix);
        float m23 = dot(2, 3, other, matrix);
        float m30 = dot(3, 0, other, matrix);
        float m31 = dot(3, 1, other, matrix);
        float m32 = dot(3, 2, other, matrix);
        float m33 = dot(3, 3, other, matrix);
        matrix[0] = m00;
        matrix[1] = m01;
        matrix[2] = m02;
        matrix[3] = m03;
        matrix[4] = m10;
        matrix[5] = m11;
        matrix[6] = m12;
        matrix[7] = m13;
        matrix[8] = m20;
        matrix[9] = m21;
        matrix[10] = m22;
        matrix[11] = m23;
        matrix[12] = m30;
        matrix[13] = m31;
        matrix[14] = m32;
        matrix[15] = m33;
    }

    public static final void translate(float[] matrix, float x, float y, float[] scratch) {
        // Overwrites scratch, which must hold 16 floats, with an identity translated by (x, y),
        // then replaces matrix with scratch × matrix.
        MatrixMath.setIdentity(scratch);
        MatrixMath.translate(scratch, x, y);
        preMultiply(matrix, scratch);
    }

    public static void square(int[] x, int[] zz) {
        // Squares x into the 10-limb zz. The loop stores the squares of limbs 4 down to 1, each
        // shifted right one bit, and carries each dropped bit into the word below. The tail adds
        // x0 squared and every cross product xi·xj with i > j. It then shifts each word left by
        // one bit using w << 1 | previous >>> 31, which doubles the cross products and restores
        // the squares.
        long x0 = x[0] & 0xffffffffL;
        int zzIndex = 10;
        int lowBits = 0;
        int xIndex = 4;
        while (true) {
            int nextIndex = xIndex - 1;
            long xi = x[xIndex] & 0xffffffffL;
            long product = xi * xi;
            // The loop runs for xIndex 4, 3, 2 and 1, so zzIndex steps 10, 8, 6, 4, 2. The high
            // half of each halved square is joined with the dropped low bit of the square above
            // it.
            zz[zzIndex - 1] = lowBits << 31 | (int) (product >>> 33);
            zzIndex -= 2;
            zz[zzIndex] = (int) (product >>> 1);
            lowBits = (int) product;
            if (nextIndex <= 0) {
                // The low word of x0 squared goes straight into zz[0], bits 33 and above enter the
                // halved sum, and bit 32 is put back into zz[1].
                long x0Squared = x0 * x0;
                zz[0] = (int) x0Squared;
                long x1 = x[1] & 0xffffffffL;
                long zz2 = zz[2] & 0xffffffffL;
                long c1 = x1 * x0 + (lowBits << 31 & 0xffffffffL | x0Squared >>> 33);
                int w1 = (int) c1;
                zz[1] = w1 << 1 | (int) (x0Squared >>> 32) & 1;
                long x2 = x[2] & 0xffffffffL;
                long zz3 = zz[3] & 0xffffffffL;
                long zz4 = zz[4] & 0xffffffffL;
                long c2 = x2 * x0 + (zz2 + (c1 >>> 32));
                int w2 = (int) c2;
                zz[2] = w2 << 1 | w1 >>> 31;
                long c3 = LongMath.mulAdd(x2, x1, c2 >>> 32, zz3);
                long zz4Sum = zz4 + (c3 >>> 32);
                long x3 = x[3] & 0xffffffffL;
                long zz5Sum = (zz[5] & 0xffffffffL) + (zz4Sum >>> 32);
                long zz6Sum = (zz[6] & 0xffffffffL) + (zz5Sum >>> 32);
                long c4 = x3 * x0 + (c3 & 0xffffffffL);
                int w3 = (int) c4;
                zz[3] = w3 << 1 | w2 >>> 31;
                long c5 = LongMath.mulAdd(x3, x1, c4 >>> 32, zz4Sum & 0xffffffffL);
                long c6 = LongMath.mulAdd(x3, x2, c5 >>> 32, zz5Sum & 0xffffffffL);
                long zz6Total = zz6Sum + (c6 >>> 32);
                long x4 = x[4] & 0xffffffffL;
                long zz7Sum = (zz[7] & 0xffffffffL) + (zz6Total >>> 32);
                long zz8Sum = (zz[8] & 0xffffffffL) + (zz7Sum >>> 32);
                long c7 = x4 * x0 + (c5 & 0xffffffffL);
                int w4 = (int) c7;
                zz[4] = w4 << 1 | w3 >>> 31;
                long c8 = LongMath.mulAdd(x4, x1, c7 >>> 32, c6 & 0xffffffffL);
                long c9 = LongMath.mulAdd(x4, x2, c8 >>> 32, zz6Total & 0xffffffffL);
                long c10 = LongMath.mulAdd(x4, x3, c9 >>> 32, zz7Sum & 0xffffffffL);
                long c11 = zz8Sum + (c10 >>> 32);
                int w5 = (int) c8;
                zz[5] = w5 << 1 | w4 >>> 31;
                int w6 = (int) c9;
                zz[6] = w6 << 1 | w5 >>> 31;
                int w7 = (int) c10;
                zz[7] = w7 << 1 | w6 >>> 31;
                int w8 = (int) c11;
                zz[8] = w8 << 1 | w7 >>> 31;
                // The final carry c11 >>> 32 is added to zz[9] before the last shift; since the
                // square fits in 320 bits, the bit shifted out of zz[9] is zero.
                zz[9] = zz[9] + (int) (c11 >>> 32) << 1 | w8 >>> 31;
                return;
            }
            xIndex = nextIndex;
        }
    }

    public static int subtract(int[] x, int[] y, int[] z) {
        // Computes z = x − y. Because >> 32 is an arithmetic shift, each borrow is 0 or −1 and
        // adds straight into the next limb.
        long c0 = (x[0] & 0xffffffffL) - (y[0] & 0xffffffffL);
        z[0] = (int) c0;
        long c1 = (x[1] & 0xffffffffL) - (y[1] & 0xffffffffL) + (c0 >> 32);
        z[1] = (int) c1;
        long c2 = (x[2] & 0xffffffffL) - (y[2] & 0xffffffffL) + (c1 >> 32);
        z[2] = (int) c2;
        long c3 = (x[3] & 0xffffffffL) - (y[3] & 0xffffffffL) + (c2 >> 32);
        z[3] = (int) c3;
        long c4 = (x[4] & 0xffffffffL) - (y[4] & 0xffffffffL) + (c3 >> 32);
        z[4] = (int) c4;
        // Returns −1 when y > x, with z wrapped modulo 2^160, and 0 otherwise. For example, x = 0
        // and y = 1 leave z as all ones and return −1.
        return (int) (c4 >> 32);
    }

    public static void subtractFrom(int[] x, int[] z) {
        // Computes z = z − x in place, modulo 2^160; the borrow out of the top limb is dropped.
        long c0 = (z[0] & 0xffffffffL) - (x[0] & 0xffffffffL);
        z[0] = (int) c0;
        long c1 = (z[1] & 0xffffffffL) - (x[1] & 0xffffffffL) + (c0 >> 32);
        z[1] = (int) c1;
        long c2 = (z[2] & 0xffffffffL) - (x[2] & 0xffffffffL) + (c1 >> 32);
        z[2] = (int) c2;
        long c3 = (z[3] & 0xffffffffL) - (x[3] & 0xffffffffL) + (c2 >> 32);
        z[3] = (int) c3;
        z[4] = (int) ((z[4] & 0xffffffffL) - (x[4] & 0xffffffffL) + (c3 >> 32));
    }

    public static BigInteger toBigInteger(int[] x) {
        // Because the offset is (4 − i) << 2, limbs go into the 20 bytes big-endian: limb 4 fills
        // bytes 0..3 and limb 0 fills bytes 16..19. Zero limbs are skipped since a new byte array
        // starts zeroed.
        byte[] bytes = new byte[20];
        for (int i = 0; i < 5; i++) {
            int limb = x[i];
            if (limb != 0) {
                ColorUtils.writeIntBigEndian(bytes, limb, (4 - i) << 2);
            }
        }
        // A signum of 1 makes the bytes read as an unsigned magnitude, so the result is never
        // negative.
        return new BigInteger(1, bytes);
    }
}
