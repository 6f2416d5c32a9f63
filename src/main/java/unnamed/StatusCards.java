/*
 * Renders a clickable wallet status card in Jetpack Compose. The card has a title row with a
 * status badge and a trailing icon, a row with an amount converted by the current fiat rate and
 * its currency code, and below that either an item list or a strip of overlapping icons.
 * drawStatusCard first folds its arguments into Compose change bits, then fills in defaults and
 * fetches a WalletInfoViewModel through Hilt. It then remembers the states that its launched
 * effects fill and emits nested Box, Column and Row layout nodes. A remembered int counter keys
 * both launched effects, so they restart only when that value changes.
 */
package unnamed;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.compose.runtime.State;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.lifecycle.ViewModelProvider;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class StatusCards {

    /**
     * Fourteen ids in a fixed order; secondaryIconIds (ten entries) and compactIconIds (seven
     * entries) hold only ids that also appear here.
     */
    public static final List primaryIconIds = ListHelpers.listOf(
            2131231680,
            2131231685,
            2131231682,
            2131231687,
            2131231686,
            2131231689,
            2131231690,
            2131231681,
            2131231679,
            2131231688,
            2131231677,
            2131231675,
            2131231684,
            2131231676
    );

    public static final List secondaryIconIds = ListHelpers.listOf(
            2131231680,
            2131231685,
            2131231682,
            2131231686,
            2131231679,
            2131231677,
            2131231675,
            2131231684,
            2131231676,
            2131231687
    );

    /**
     * Keeps these seven ids in the same relative order they have in primaryIconIds.
     */
    public static final List compactIconIds = ListHelpers.listOf(
            2131231682,
            2131231686,
            2131231679,
            2131231677,
            2131231675,
            2131231684,
            2131231676
    );

    /**
     * str overrides the title; when it is null, a string resource chosen by status is used. The
     * warning badge of the Empty status appears only when z is false, and cardStatus picks both
     * the badge and the amount source. function0 is the click handler wrapped in ClickAction, z2
     * with z3, or else z4, chooses the trailing icon, and walletInfoViewModel feeds both effects.
     * i carries the caller's change bits, three per parameter starting at bit 1, and i2 has bit n
     * set when parameter n takes its default. The defaults are: str null, z true, z2 false, z3
     * false, z4 true.
     */
    public static final void drawStatusCard(String str, boolean z, CardStatus cardStatus, Function0 function0, boolean z2, boolean z3, WalletInfoViewModel walletInfoViewModel, boolean z4, Composer composer, int i, int i2) {
        // This restart group is closed by endRestartGroup at the end of the method, which also
        // registers how to redraw the card.
        composer.startRestartGroup(949231775);
        // Change flags per parameter; bits of i2 mark parameters that take their default value
        int strDefault = i2 & 1;
        int dirty;
        String str2;
        if (strDefault != 0) {
            dirty = i | 6;
            str2 = str;
        } else {
            str2 = str;
            dirty = (composer.changed(str) ? 4 : 2) | i;
        }
        // z uses the same scheme three bits higher: 0x30 when defaulted, otherwise 32 if changed
        // and 16 if the same.
        int zDefault = i2 & 2;
        int dirty1;
        if (zDefault != 0) {
            dirty1 = dirty | 0x30;
        } else {
            dirty1 = dirty | (composer.changed(z) ? 32 : 16);
        }
        // cardStatus and function0 are compared only when the caller left their slot in i empty;
        // otherwise the caller's bits stand. changedInstance compares the lambda by identity.
        if ((i & 0x180) == 0) {
            dirty1 |= composer.changed(cardStatus) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(function0) ? 2048 : 1024;
        }
        // 0x36000 fills the two slots in bits 13-18, between function0 and z2, with fixed values
        // that no parameter check touches.
        int dirty2 = 0x36000 | dirty1;
        int z2Default = i2 & 0x40;
        if (z2Default != 0) {
            // A defaulted z2 also sets both bits of its own slot: 0x1b6000 is 0x36000 | 0x180000.
            dirty2 = 0x1b6000 | dirty1;
        } else if ((0x180000 & i) == 0) {
            dirty2 |= composer.changed(z2) ? 1048576 : 524288;
        }
        int z3Default = i2 & 0x80;
        int dirty3;
        if (z3Default != 0) {
            dirty3 = dirty2 | 0xc00000;
        } else {
            dirty3 = dirty2 | (composer.changed(z3) ? 8388608 : 4194304);
        }
        // 0x2000000 marks the view-model slot (bits 25-27) without comparing the instance; the
        // 0xf1ffffff mask below clears that slot again.
        int dirty4 = dirty3 | 0x2000000;
        int z4Default = i2 & 0x200;
        if (z4Default != 0) {
            dirty4 = dirty3 | 0x32000000;
        } else if ((0x30000000 & i) == 0) {
            dirty4 |= composer.changed(z4) ? 536870912 : 268435456;
        }
        WalletInfoViewModel walletInfoViewModel2;
        // The mask keeps bit 0 and one bit of every slot. If those bits equal 0x12492492 (the same
        // pattern without bit 0), every slot reports unchanged; when shouldExecute returns false,
        // the previous output is kept by skipToGroupEnd.
        if (ComposerHelper.shouldExecute(composer, dirty4 & 1, (dirty4 & 0x12492493) != 306783378)) {
            composer.startDefaults();
            int i7;
            // Bit 0 of i together with valid defaults means the defaults were resolved in an
            // earlier pass, so the group is skipped and the passed view model is used.
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                i7 = dirty4 & 0xf1ffffff;
                walletInfoViewModel2 = walletInfoViewModel;
            } else {
                // On this path every defaulted parameter gets its value, and the view model is
                // always fetched here, even when the caller passed one.
                if (strDefault != 0) {
                    str2 = null;
                }
                if (zDefault != 0) {
                    z = true;
                }
                if (z2Default != 0) {
                    z2 = false;
                }
                if (z3Default != 0) {
                    z3 = false;
                }
                ViewModelStoreOwner viewModelStoreOwnerCurrentOwner = LocalStoreOwner.currentOwner(composer);
                // Without a ViewModelStoreOwner the method logs and returns at once, drawing
                // nothing.
                if (viewModelStoreOwnerCurrentOwner == null) {
                    Logger3.logError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                // The view model is resolved from the current owner using a Hilt-created factory
                // and the owner's default creation extras.
                ViewModelProvider.Factory viewModelFactoryRememberHiltViewModelFactory = androidx.hilt.navigation.compose.HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwnerCurrentOwner, composer, 0);
                CreationExtras extras = ViewTreeOwnerHelper.defaultExtras(viewModelStoreOwnerCurrentOwner);
                walletInfoViewModel2 = (WalletInfoViewModel) ViewModelProviderKt.viewModel(ReflectionRegistry.FACTORY.getOrCreateKotlinClass(WalletInfoViewModel.class), viewModelStoreOwnerCurrentOwner, viewModelFactoryRememberHiltViewModelFactory, extras, composer);
                // Clearing bits 25-27 drops the view-model marker before the bits feed the checks
                // below.
                i7 = dirty4 & 0xf1ffffff;
                if (z4Default != 0) {
                    z4 = true;
                }
            }
            composer.endDefaults();
            // Each remembered value is created only while its slot still holds the empty marker
            // and is reused on later recompositions. As read below, mutableState holds the amount
            // shown when not loading, mutableState2 holds the amount while loading, and
            // mutableState3 holds the item list.
            Object objRememberedValue = composer.rememberedValue();
            EmptySlot empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (objRememberedValue == empty) {
                objRememberedValue = StateFactory.create(null);
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = StateFactory.create(null);
                composer.updateRememberedValue(objRememberedValue2);
            }
            MutableState mutableState2 = (MutableState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                objRememberedValue3 = StateFactory.create(null);
                composer.updateRememberedValue(objRememberedValue3);
            }
            MutableState mutableState3 = (MutableState) objRememberedValue3;
            Object objRememberedValue4 = composer.rememberedValue();
            // The counter starts at 0; its value is the key of both LaunchedEffect calls.
            if (objRememberedValue4 == empty) {
                objRememberedValue4 = new MutableIntState(0);
                composer.updateRememberedValue(objRememberedValue4);
            }
            MutableIntState mutableIntState = (MutableIntState) objRememberedValue4;
            LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalFlowOwner.INSTANCE);
            boolean zChangedInstance = composer.changedInstance(lifecycleOwner);
            // statusBits keeps only the cardStatus slot; the value 256 means cardStatus changed
            // since the last composition.
            int statusBits = i7 & 0x380;
            // The observer lambda is rebuilt when the lifecycle owner instance changes or
            // cardStatus changes; it receives the counter state along with the owner and status.
            boolean effectChanged = zChangedInstance | statusBits == 256;
            Object objRememberedValue5 = composer.rememberedValue();
            if (effectChanged || objRememberedValue5 == empty) {
                objRememberedValue5 = new LifecycleObserverLambda(lifecycleOwner, mutableIntState, cardStatus, (byte) 1);
                composer.updateRememberedValue(objRememberedValue5);
            }
            Function1 function12 = (Function1) objRememberedValue5;
            // i8 moves the cardStatus slot down three bits for renderItems and adds 0x40. Example:
            // statusBits 256 shifted right by 3 is 32, so i8 becomes 0x60.
            int i8 = 0x40 | i7 >> 3 & 0x70;
            EffectHelper.syncFlow(lifecycleOwner, cardStatus, function12, composer);
            Integer numValueOf = mutableIntState.getInt();
            // CardEffect is rebuilt when the status or the view model changes. LaunchedEffect
            // restarts only when numValueOf differs from its previous key, so a rebuilt block runs
            // only after the counter moves.
            boolean zChangedInstance2 = statusBits == 256 | composer.changedInstance(walletInfoViewModel2);
            Object objRememberedValue6 = composer.rememberedValue();
            if (zChangedInstance2 || objRememberedValue6 == empty) {
                objRememberedValue6 = new CardEffect(cardStatus, walletInfoViewModel2, mutableState2, mutableState3, mutableState, null);
                composer.updateRememberedValue(objRememberedValue6);
            }
            androidx.compose.runtime.EffectsKt.LaunchedEffect(numValueOf, (Function2) objRememberedValue6, composer, 0);
            // A Loading status reads mutableState2 and every other status reads mutableState;
            // while the chosen amount is null, only an empty group is emitted.
            boolean isLoading = cardStatus instanceof CardStatus.Loading;
            final BigDecimal bigDecimal = isLoading ? (BigDecimal) mutableState2.getValue() : (BigDecimal) mutableState.getValue();
            if (bigDecimal != null) {
                composer.startReplaceableGroup(502995972);
                Modifier modifierBuilder = Modifier.Companion;
                Modifier modifierSurfaceModifier = CardModifiers.cardSurface(SizeModifiers.fillMaxWidth(modifierBuilder, 1.0f), UiDefaults.colors(composer).cardBackground, UiDefaults.colors(composer).cardShape, 0.0f, 12);
                Object objRememberedValue7 = composer.rememberedValue();
                // The remembered interaction source is reused when present; otherwise one comes
                // from MonitorHelpers.
                MutableInteractionSource eventChannel = (MutableInteractionSource) (objRememberedValue7 == empty ? MonitorHelpers.rememberEventChannel(composer) : objRememberedValue7);
                Resolver resolver = (Resolver) composer.consume(LocalResolver.INSTANCE);
                // The click action is rebuilt when cardStatus changed or the function0 slot reads
                // 2048 (changed) under mask 0x1c00.
                int clickChanged = (statusBits != 256 ? 0 : 1) | ((i7 & 0x1c00) == 2048 ? 1 : 0);
                Object objRememberedValue8 = composer.rememberedValue();
                if (clickChanged != 0 || objRememberedValue8 == empty) {
                    objRememberedValue8 = new ClickAction(cardStatus, function0);
                    composer.updateRememberedValue(objRememberedValue8);
                }
                Modifier modifierClickable = ButtonModifier.clickable(modifierSurfaceModifier, eventChannel, resolver, false, null, (Function0) objRememberedValue8, 28);
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = Spacers.measurePolicy(Alignments.topStart, false);
                int iHashCode = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierClickable);
                // Emits the Box node: createNode while inserting, useNode when recomposing, then
                // sets the measure policy, composition locals, compound key hash and modifier in
                // that order. The Column and Rows below repeat this sequence.
                composer.startReusableNode();
                boolean inserting = composer.getInserting();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                if (inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeSetter layoutNodeFactory = ComposeKeys.SET_MEASURE_POLICY;
                ComposerHelper.set(composer, boxPolicy, layoutNodeFactory);
                NodeSetter layoutNodeFactory2 = ComposeKeys.SET_COMPOSITION_CONTEXT;
                ComposerHelper.set(composer, compositionContext, layoutNodeFactory2);
                Integer hash = iHashCode;
                NodeSetter layoutNodeFactory3 = ComposeKeys.SET_COMPOUND_HASH;
                ComposerHelper.set(composer, hash, layoutNodeFactory3);
                ComposerHelper.afterCompoundHash(composer);
                NodeSetter layoutNodeFactory4 = ComposeKeys.SET_MODIFIER;
                ComposerHelper.set(composer, modifierRememberWrapped, layoutNodeFactory4);
                Modifier modifierPadding = SizeModifiers.fillMaxWidth(PaddingModifiers.padding(modifierBuilder, 16.0f, 16.0f, 10.0f, 16.0f), 1.0f);
                androidx.compose.foundation.layout.Arrangement.Vertical arrangementTop = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
                State itemsState = mutableState3;
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangementTop, Alignments.start, composer, 0);
                int iHashCode2 = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext2 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberWrapped2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierPadding);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, columnPolicy, layoutNodeFactory);
                ComposerHelper.set(composer, compositionContext2, layoutNodeFactory2);
                MonitorHelpers.setCompositeKeyHash(iHashCode2, composer, layoutNodeFactory3, composer);
                ComposerHelper.set(composer, modifierRememberWrapped2, layoutNodeFactory4);
                androidx.compose.ui.Alignment.Vertical centerVertically = Alignments.centerVertically;
                androidx.compose.foundation.layout.Arrangement.Horizontal arrangementStart = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                // The first row centres its children vertically and holds the title, the status
                // badge, a flexible spacer and the trailing icon.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                int iHashCode3 = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext3 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberWrapped3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, rowPolicy, layoutNodeFactory);
                ComposerHelper.set(composer, compositionContext3, layoutNodeFactory2);
                MonitorHelpers.setCompositeKeyHash(iHashCode3, composer, layoutNodeFactory3, composer);
                ComposerHelper.set(composer, modifierRememberWrapped3, layoutNodeFactory4);
                String title;
                // When no title was passed, a Loading status and any other status each use their
                // own string resource, under separate group keys.
                if (str2 == null) {
                    int groupKey;
                    int titleRes;
                    if (isLoading) {
                        groupKey = 1427987009;
                        titleRes = 2132017930;
                    } else {
                        groupKey = 1427988510;
                        titleRes = 2132017371;
                    }
                    title = ComposeGroups.groupString(composer, groupKey, titleRes, composer, false);
                } else {
                    title = str2;
                }
                long titleSize = SpUnits.sp(16);
                androidx.compose.ui.text.font.FontWeight titleWeight = androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
                long titleColor = UiDefaults.colors(composer).textPrimary;
                // The title is capped at 240 wide so that the badge and icon keep room.
                MaterialComposables.Text(title, SizeModifiers.widthIn(modifierBuilder, 0.0f, 240.0f, 1), titleColor, titleSize, titleWeight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199728, 3120, 120784);
                // Each status branch opens a group with its own key through the spacer helper and
                // closes it afterwards. A status outside these five types emits an empty group, so
                // every path leaves the same group nesting.
                if (isLoading) {
                    SpacerGroups.startWithWidthSpacer(4.0f, 1318490133, composer, composer, modifierBuilder);
                    Modifier modifierIconSize = SizeModifiers.size(modifierBuilder, 18.0f);
                    IconComposable.Icon(PainterResources.painterResource(2131232223, 0, composer), null, modifierIconSize, ColorPacking.Unspecified, composer, 3512, 0);
                    composer.endReplaceGroup();
                } else if (cardStatus instanceof CardStatus.Failed) {
                    SpacerGroups.startWithWidthSpacer(4.0f, 1318949987, composer, composer, modifierBuilder);
                    String label = StringResources.stringResource(2132018380, composer);
                    long labelColor = UiDefaults.colors(composer).badgeText;
                    long labelSize = SpUnits.sp(12);
                    MaterialComposables.Text(label, PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(modifierBuilder, UiDefaults.colors(composer).badgeBackground, ClipShapes.rounded(4.0f)), 4.0f, 0.0f, 2), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    composer.endReplaceGroup();
                } else if (cardStatus instanceof CardStatus.Empty) {
                    SpacerGroups.startWithWidthSpacer(4.0f, 1319695723, composer, composer, modifierBuilder);
                    String label = StringResources.stringResource(2132017622, composer);
                    long labelColor = UiDefaults.colors(composer).badgeText;
                    long labelSize = SpUnits.sp(12);
                    MaterialComposables.Text(label, PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(modifierBuilder, UiDefaults.colors(composer).badgeBackground, ClipShapes.rounded(4.0f)), 4.0f, 0.0f, 2), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    // For Empty, a warning badge on the warning colour at 20% alpha follows only
                    // when z is false; the inner group closes before the outer Empty group.
                    if (!z) {
                        SpacerGroups.startWithWidthSpacer(4.0f, 1320366780, composer, composer, modifierBuilder);
                        String warningLabel = StringResources.stringResource(2132017780, composer);
                        long warningColor = UiDefaults.colors(composer).warning;
                        long warningSize = SpUnits.sp(12);
                        MaterialComposables.Text(warningLabel, PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(modifierBuilder, ColorPacking.copyWithAlpha(UiDefaults.colors(composer).warning, 0.2f), ClipShapes.rounded(4.0f)), 4.0f, 0.0f, 2), warningColor, warningSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(1321054856);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                } else if (cardStatus instanceof CardStatus.Refreshing) {
                    SpacerGroups.startWithWidthSpacer(4.0f, 1321158799, composer, composer, modifierBuilder);
                    Modifier modifierIconSize = SizeModifiers.size(modifierBuilder, 18.0f);
                    IconComposable.Icon(PainterResources.painterResource(2131232233, 0, composer), null, modifierIconSize, ColorPacking.Unspecified, composer, 3512, 0);
                    String label = SpacedStrings.widthSpacerThenString(4.0f, 2132018391, composer, composer, modifierBuilder);
                    long labelColor = UiDefaults.colors(composer).badgeText;
                    long labelSize = SpUnits.sp(12);
                    MaterialComposables.Text(label, PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(modifierBuilder, UiDefaults.colors(composer).badgeBackground, ClipShapes.rounded(4.0f)), 4.0f, 0.0f, 2), labelColor, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    composer.endReplaceGroup();
                } else if (cardStatus instanceof CardStatus.Success) {
                    SpacerGroups.startWithWidthSpacer(4.0f, 1322253378, composer, composer, modifierBuilder);
                    Modifier modifierIconSize = SizeModifiers.size(modifierBuilder, 18.0f);
                    IconComposable.Icon(PainterResources.painterResource(2131232226, 0, composer), null, modifierIconSize, ColorPacking.Unspecified, composer, 3512, 0);
                    LoadingIndicator.spacer(composer, SizeModifiers.width(modifierBuilder, 4.0f));
                    // When hasValue is true, the Success badge is white text on the positive
                    // colour at 60% alpha; otherwise it uses the regular badge colours.
                    boolean z11 = ((CardStatus.Success) cardStatus).hasValue;
                    String label = StringResources.stringResource(z11 ? 2132018385 : 2132018382, composer);
                    long labelColor;
                    if (z11) {
                        composer.startReplaceableGroup(1428146783);
                        composer.endReplaceGroup();
                        labelColor = ColorPacking.White;
                    } else {
                        composer.startReplaceableGroup(1428147813);
                        labelColor = UiDefaults.colors(composer).badgeText;
                        composer.endReplaceGroup();
                    }
                    long jSp = SpUnits.sp(12);
                    long badgeColor;
                    if (z11) {
                        composer.startReplaceableGroup(1428155972);
                        badgeColor = ColorPacking.copyWithAlpha(UiDefaults.colors(composer).positive, 0.6f);
                    } else {
                        composer.startReplaceableGroup(1428157165);
                        badgeColor = UiDefaults.colors(composer).badgeBackground;
                    }
                    composer.endReplaceGroup();
                    MaterialComposables.Text(label, PaddingModifiers.paddingSymmetric(BackgroundModifiers.background(modifierBuilder, badgeColor, ClipShapes.rounded(4.0f)), 4.0f, 0.0f, 2), labelColor, jSp, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131056);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(1323427720);
                    composer.endReplaceGroup();
                }
                composer.startReplaceableGroup(1324418728);
                composer.endReplaceGroup();
                // A weight of 1 lets this spacer take all leftover width, pushing the trailing
                // icon to the row's end.
                LoadingIndicator.spacer(composer, new WeightModifier(1.0f, true));
                // With z2 set, z3 picks between two icons; otherwise a Success status with z4 set
                // gets its own icon and all other cases share one.
                if (z2) {
                    composer.startReplaceableGroup(1324528530);
                    IconComposable.Icon(PainterResources.painterResource(z3 ? 2131232228 : 2131232231, 0, composer), null, null, ColorPacking.Unspecified, composer, 3128, 4);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceableGroup(1324929732);
                    IconComposable.Icon(PainterResources.painterResource(cardStatus instanceof CardStatus.Success && z4 ? 2131231604 : 2131232203, 0, composer), null, null, ColorPacking.Unspecified, composer, 3128, 4);
                    composer.endReplaceGroup();
                }
                NodeSpacers.endNodeWithSpacer(composer, true, modifierBuilder, 6.0f, composer);
                // The second row aligns its children to the bottom, so the 22sp amount and the
                // 12sp currency code share their lower edge.
                androidx.compose.ui.layout.MeasurePolicy rowPolicy2 = RowLayoutProvider.rowMeasurePolicy(arrangementStart, Alignments.bottom, composer, 48);
                int iHashCode4 = composer.getCompoundKeyHash();
                CompositionLocalMap compositionContext4 = composer.getCurrentCompositionLocalMap();
                Modifier modifierRememberWrapped4 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierBuilder);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, rowPolicy2, layoutNodeFactory);
                ComposerHelper.set(composer, compositionContext4, layoutNodeFactory2);
                MonitorHelpers.setCompositeKeyHash(iHashCode4, composer, layoutNodeFactory3, composer);
                ComposerHelper.set(composer, modifierRememberWrapped4, layoutNodeFactory4);
                // Convert the amount with the current fiat rate
                String strValueOf = String.valueOf(FiatRateCache.rate());
                // BigDecimal.multiply adds the scales of its operands. Example: amount 2.5 times a
                // rate printed as 1.2 gives 3.00.
                BigDecimal bigDecimalMultiply = bigDecimal.multiply(new BigDecimal(strValueOf));
                MaterialComposables.Text(HexCodec.formatAmount(bigDecimalMultiply), null, UiDefaults.colors(composer).textPrimary, SpUnits.sp(22), androidx.compose.ui.text.font.FontWeight.Companion.getBold(), FontFamilies.of(AppFonts.amountFont()), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130962);
                LoadingIndicator.spacer(composer, SizeModifiers.width(modifierBuilder, 4.0f));
                MaterialComposables.Text(FiatRateCache.currencyCode(), null, UiDefaults.colors(composer).textSecondary, SpUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
                NodeSpacers.endNodeWithSpacer(composer, true, modifierBuilder, 8.0f, composer);
                // With no list yet, an 18-high spacer holds the space. A non-empty list goes to
                // renderItems, and an empty one starts a second effect that fills mutableState4
                // for the icon strip.
                if ((List) itemsState.getValue() == null) {
                    NodeSpacers.startWithHeightSpacer(18.0f, 1005000987, composer, composer, modifierBuilder);
                    composer.endReplaceGroup();
                } else {
                    Collection list = (List) itemsState.getValue();
                    if (list != null && !list.isEmpty()) {
                        composer.startReplaceableGroup(1005121267);
                        List list4 = (List) itemsState.getValue();
                        StatusItemList.renderItems(list4, cardStatus, composer, i8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceableGroup(1005324348);
                        // mutableState4 is created anew, as null, whenever cardStatus reports
                        // changed, so icons from an older status are dropped.
                        int statusChanged = statusBits != 256 ? 0 : 1;
                        Object objRememberedValue9 = composer.rememberedValue();
                        if (statusChanged != 0 || objRememberedValue9 == empty) {
                            objRememberedValue9 = StateFactory.create(null);
                            composer.updateRememberedValue(objRememberedValue9);
                        }
                        MutableState mutableState4 = (MutableState) objRememberedValue9;
                        Integer numValueOf2 = mutableIntState.getInt();
                        // The effect block is rebuilt when the state object, the status or the
                        // view model changes, and it is again keyed on the counter value.
                        boolean zChanged3 = composer.changed(mutableState4) | statusBits == 256 | composer.changedInstance(walletInfoViewModel2);
                        Object objRememberedValue10 = composer.rememberedValue();
                        if (zChanged3 || objRememberedValue10 == empty) {
                            objRememberedValue10 = new EmptyStateEffect(cardStatus, walletInfoViewModel2, mutableState4, null);
                            composer.updateRememberedValue(objRememberedValue10);
                        }
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(numValueOf2, (Function2) objRememberedValue10, composer, 0);
                        // The icon strip is drawn only after the effect has stored a list in
                        // mutableState4.
                        if ((List) mutableState4.getValue() != null) {
                            composer.startReplaceableGroup(1007805371);
                            Modifier modifierFillMaxWidth2 = SizeModifiers.fillMaxWidth(modifierBuilder, 1.0f);
                            androidx.compose.ui.layout.MeasurePolicy rowPolicy3 = RowLayoutProvider.rowMeasurePolicy(arrangementStart, centerVertically, composer, 54);
                            int iHashCode5 = composer.getCompoundKeyHash();
                            CompositionLocalMap compositionContext5 = composer.getCurrentCompositionLocalMap();
                            Modifier modifierRememberWrapped5 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierFillMaxWidth2);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerHelper.set(composer, rowPolicy3, layoutNodeFactory);
                            ComposerHelper.set(composer, compositionContext5, layoutNodeFactory2);
                            MonitorHelpers.setCompositeKeyHash(iHashCode5, composer, layoutNodeFactory3, composer);
                            ComposerHelper.set(composer, modifierRememberWrapped5, layoutNodeFactory4);
                            composer.startReplaceableGroup(-1527313128);
                            Iterable list3 = (List) mutableState4.getValue();
                            int i14 = 0;
                            // Overlapping round icons, each shifted left by 6
                            for (Object next : list3) {
                                int i15 = i14 + 1;
                                // An index that wrapped below zero ends the loop through
                                // ListHelpers.throwIndexOverflow before any icon is drawn.
                                if (i14 < 0) {
                                    ListHelpers.throwIndexOverflow();
                                    throw null;
                                }
                                ImagePainter imagePainterPainterResource = PainterResources.painterResource(((Number) next).intValue(), 0, composer);
                                // Example: the icon at index 2 is shifted by 2 * -6 = -12 along x.
                                Modifier modifierOffset = OffsetModifiers.offset(SizeModifiers.size(modifierBuilder, 19.0f), i14 * -6, 0.0f, 2);
                                RoundedShape circle = ClipShapes.CIRCLE;
                                // Each icon is clipped to a circle, given a 1-wide border in the
                                // theme's surface colour, and padded by 0.5 inside that border.
                                ImageComposable.Image(imagePainterPainterResource, null, PaddingModifiers.paddingAll(BorderModifiers.border(BackgroundModifiers.clip(modifierOffset, circle), 1.0f, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).surface, circle), 0.5f), null, null, 0.0f, null, composer, 56, 120);
                                i14 = i15;
                            }
                            ComposeGroups.endGroups(composer, false, true, false);
                        } else {
                            composer.startReplaceableGroup(1008766092);
                            composer.endReplaceGroup();
                        }
                        composer.endReplaceGroup();
                    }
                }
                // Closes the Column and the Box that the amount rows sit in.
                ComposeGroups.endGroups(composer, true, true, false);
            } else {
                composer.startReplaceableGroup(515541827);
                composer.endReplaceGroup();
            }
        } else {
            // When the body is skipped, the earlier output stays and the passed view model is
            // carried into the restart scope.
            composer.skipToGroupEnd();
            walletInfoViewModel2 = walletInfoViewModel;
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When endRestartGroup yields a scope, it records a restart that calls the method again
        // with the resolved arguments and the original i and i2 bits.
        if (scope != null) {
            scope.updateScope(new StatusCardRestart(str2, z, cardStatus, function0, z2, z3, walletInfoViewModel2, z4, i, i2));
        }
    }
}
