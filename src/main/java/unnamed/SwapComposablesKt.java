/*
 * Builds parts of a trading form's UI by driving the Compose Composer directly: an input sheet
 * with close and done buttons, a row of amount or price shortcuts, a clickable info card, two
 * balance sections built on that card, and a loading indicator. It also has three plain helpers: a
 * float reciprocal, byte escaping and animator timing. Each composable follows one protocol. It
 * opens a restart group, folds each parameter's change state into a dirty bit mask, then either
 * emits nodes and remembered values or skips to the group end, and finally registers a block that
 * re-invokes it with the same arguments. Remembered values and changed() checks are read by
 * position within a group, so the order of those calls must stay the same on every composition.
 * The balance sections share the cached account in Session.account and pass their remembered
 * states into dialog content.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.home.web3.trade.FocusedField;

/**
 * Holds only static members: composables that take a Composer and change-bit arguments, and the
 * three non-UI helpers at the end.
 */
public abstract class SwapComposablesKt {
    /**
     * Draws a column on the surface color with rounded top corners. It holds the title text, a
     * full-width text field that asks for focus and starts with hint as its value, and a row whose
     * trailing close and done icon buttons both receive function0. Bit 0x10 of defaults means
     * onInputChange was omitted, in which case a remembered default lambda stands in for it. Only
     * title, subtitle, hint and onInputChange are compared here; function0's slot counts only
     * through what the caller sets in changed.
     */
    public static final void showActionRow(Function0 function0, String title, String subtitle, String hint,
            Function1 onInputChange, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-684628668);
        int dirty;
        // Each parameter owns a three-bit slot in changed. Title's slot is bits 4 to 6, where 32
        // marks it as changed and 16 as the same. If the caller already set either low bit (mask
        // 0x30), its verdict is kept and no comparison is made.
        if ((changed & 0x30) == 0) {
            dirty = (composer.changed(title) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        // The same pattern applies to subtitle's slot (256 changed, 128 same) and hint's slot
        // (2048 changed, 1024 same).
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(hint) ? 2048 : 1024;
        }
        int inputChangeDefault = defaults & 0x10;
        Function1 inputChange;
        int dirtyAll;
        if (inputChangeDefault != 0) {
            // An omitted callback gets 0x6000, both low bits of its slot, meaning static, so the
            // default never counts as a change.
            dirtyAll = dirty | 0x6000;
            inputChange = onInputChange;
        } else {
            inputChange = onInputChange;
            dirtyAll = dirty | (composer.changedInstance(onInputChange) ? 16384 : 8192);
        }
        Function1 finalInputChange;
        // With the mask 0x2493 equal to 9362 (0x2492), bit 0 is clear and the lowest bit of every
        // slot is set, i.e. each value is the same or static. Any slot marked changed (for example
        // title giving 32) clears its low bit, so the body runs.
        if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            EmptyMarker empty = ComposerConstants.empty;
            // The default callback is created on first composition and reused afterwards, so the
            // omitted onInputChange keeps one identity across recompositions.
            if (inputChangeDefault != 0) {
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new DefaultLambdas((byte) 17);
                    composer.updateRememberedValue(remembered);
                }
                inputChange = (Function1) remembered;
            }
            // Created only when the slot is empty, so a later change to hint does not reset text
            // the user has already typed.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                int length;
                // The caret starts at the end of the hint text.
                remembered = SnapshotStates.mutableStateOf(
                        new InputFieldValue(TextRanges.textRange(length = hint.length(), length), 4, hint));
                composer.updateRememberedValue(remembered);
            }
            MutableState textState = (MutableState) remembered;
            CompositionLocal colorsLocal = DefaultTheme.localColors;
            long surface = ((AppColors) composer.consume(colorsLocal)).surface;
            // The first two radii round the top corners by 8 while the bottom corners stay square,
            // so the sheet sits flush with whatever is below it.
            RoundedShape topShape = CornerShapes.rounded(8.0F, 8.0F, 0.0F, 0.0F, 12);
            ModifierRoot root = EmptyModifier.INSTANCE;
            // Background is applied before padding, so the surface color fills the whole area and
            // the 24 of padding only insets the content.
            Modifier columnModifier = PaddingModifiers.padding(BackgroundModifiers.background(root, surface, topShape), 24.0F);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP,
                    Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materialize(composer, columnModifier);
            // On first composition getInserting() is true and a new layout node is created; on
            // later passes the existing node at this position is reused and only its properties
            // are updated.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            // The node receives its measure policy, composition locals, compound key hash and
            // modifier in this order; the same sequence is repeated for every node in this file.
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeKeys.setCompositionLocalMap;
            NodeUpdater.set(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            NodeUpdater.set(composer, keyHashValue, setKeyHash);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            // Shifting dirtyAll right by 3 and masking with 0xe moves title's slot from bits 4 to
            // 6 into bits 1 to 3, the first-parameter slot of text(), so the text can skip when
            // the title is unchanged.
            TextComposables.text(title, null, ((AppColors) composer.consume(colorsLocal)).onSurface, 0L, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, null, composer, dirtyAll >> 3 & 0xe, 0, 131066);
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = new FocusHandle();
                composer.updateRememberedValue(focusValue);
            }
            FocusHandle focusHandle = (FocusHandle) focusValue;
            KeyboardController keyboard = (KeyboardController) composer.consume(UiLocals.keyboardController);
            Object interactionValue = composer.rememberedValue();
            // The interaction source is handed to the text field below so it can track press and
            // focus interactions.
            InteractionTracker interactions = (InteractionTracker) (interactionValue == empty
                    ? ComposeHelpers.createInteractionSource(composer)
                    : interactionValue);
            Object focusedValue = composer.rememberedValue();
            if (focusedValue == empty) {
                focusedValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            // Starts as false and is passed only to the decoration lambda.
            MutableState isFocused = (MutableState) focusedValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Unit effectKey = Unit.INSTANCE;
            // Both checks always run so their slots are consumed in a fixed order; a new scope
            // instance or keyboard controller rebuilds the focus task.
            boolean effectChanged = composer.changedInstance(scope) | composer.changed(keyboard);
            Object effectValue = composer.rememberedValue();
            if (effectChanged || effectValue == empty) {
                effectValue = new RequestFocusTask(scope, focusHandle, keyboard, null);
                composer.updateRememberedValue(effectValue);
            }
            // The effect is keyed on the constant Unit, and the remembered RequestFocusTask
            // receives the scope, focus handle and keyboard controller.
            Effects.launched(composer, effectKey, (Function2) effectValue);
            InputFieldValue value = (InputFieldValue) textState.getValue();
            // Full width, 48 high, with the remembered focus handle attached so the focus task can
            // target this field.
            Modifier fieldModifier = FocusModifiers.withFocus(SizeModifiers.height(SizeModifiers.fillMaxWidth(root, 1.0F), 48.0F),
                    focusHandle);
            KeyboardSettings keyboardSettings = KeyboardSettings.withType(9);
            long fontSize = SpUnits.sp(14);
            long textColor = ((AppColors) composer.consume(colorsLocal)).onSurface;
            // The text style uses the onSurface color at 14 sp; the remaining arguments are left
            // at their defaults.
            TextStyle textStyle = TextStyleSpecs.of(textColor, fontSize, null, 0L, 0L, null, 0, 0L, null, 16777212);
            SolidBrush cursorBrush = new SolidBrush(((AppColors) composer.consume(colorsLocal)).primary);
            Object valueSetter = composer.rememberedValue();
            MutableState fieldState;
            if (valueSetter == empty) {
                // Remembered once. Because it holds textState, edits from the field write straight
                // into the same state read as value just above, and that read is what recomposes
                // the field.
                valueSetter = new ValueSetterLambda(fieldState = textState, (byte) 3);
                composer.updateRememberedValue(valueSetter);
            } else {
                fieldState = textState;
            }
            // The field's value comes from textState, and the decoration lambda captures hint,
            // subtitle and isFocused for drawing around the input.
            TextFields.basicTextField(value, (Function1) valueSetter, fieldModifier, false, textStyle, keyboardSettings,
                    null, false, 0, 0, null, null, interactions, cursorBrush,
                    ComposableLambdas.rememberLambda(1522998647,
                            new DecorationLambda(hint, subtitle, isFocused, (byte) 7), composer),
                    composer, 48, 199680, 8088);
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, Alignments.top,
                    composer, 0);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifiers.materialize(composer, root);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, rowLocalMap, setLocalMap);
            BuilderFinisher.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            // The spacer takes weight 1 inside the row, pushing the close and done buttons to its
            // trailing end.
            LoadingIndicator.spacer(composer, LayoutHelpers.setModifierAndWeight(composer, rowModifier, setModifier, 1.0F, true));
            boolean keyboardChanged = composer.changed(keyboard);
            Object closeAction = composer.rememberedValue();
            // The close action is rebuilt only when the keyboard controller changes, since
            // function0 is not checked.
            if (keyboardChanged || closeAction == empty) {
                closeAction = new HideKeyboardAction(keyboard, function0, (byte) 1);
                composer.updateRememberedValue(closeAction);
            }
            IconButtons.iconButton((Function0) closeAction, null, null, SwapSingletons.closeButtonContent, composer,
                    805306368, 510);
            // The done action is rebuilt when the keyboard changes or onInputChange's slot reads
            // exactly 16384 (changed). It captures the text state so the final text can be handed
            // to onInputChange.
            boolean doneChanged = composer.changed(keyboard) | (dirtyAll & 0xe000) == 16384;
            Object doneAction = composer.rememberedValue();
            if (!doneChanged && doneAction != empty) {
                finalInputChange = inputChange;
            } else {
                TaggedAction action = new TaggedAction((byte) 16, fieldState, keyboard, function0,
                        finalInputChange = inputChange);
                composer.updateRememberedValue(action);
                doneAction = action;
            }
            IconButtons.iconButton((Function0) doneAction, null, null, SwapSingletons.doneButtonContent, composer,
                    805306368, 510);
            // The first endNode closes the button row and the second closes the outer column, in
            // reverse order of the two startReusableNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            // The skip path still resolves finalInputChange, so the restart block below always has
            // a value to pass.
            finalInputChange = inputChange;
        }
        // A non-null scope means Compose may re-run this call on its own. The block keeps the
        // original changed and defaults, so a re-run makes the same default and skip decisions.
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ComposableLambdaWrapper(function0, title, subtitle, hint, finalInputChange,
                    changed, defaults);
        }
    }

    /**
     * Shows a strip of shortcut buttons under the trading inputs. The strip depends on which field
     * has focus: either 25%, 50%, an all button and a max button for the amount field, or price
     * presets around a market button. Only focusedField, amount, paymentAsset, textProvider,
     * isPriceReciprocalMode, onSuggestAmountChange and onMax are compared here. The slots for
     * onAmountChange, onMarketSelected and onChangePriceMode get bits only from the caller's
     * changed.
     */
    public static final void showFieldShortcuts(FocusedField focusedField, String amount, TextProvider paymentAsset,
            TextProvider textProvider, boolean isPriceReciprocalMode, Function1 onSuggestAmountChange,
            Function1 onAmountChange, Function2 onMarketSelected, Function0 onMax, Function0 onChangePriceMode,
            Composer composer, int changed) {
        NodeSetter setModifier = ComposeKeys.setModifier;
        NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
        NodeSetter setLocalMap = ComposeKeys.setCompositionLocalMap;
        NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
        androidx.compose.ui.Alignment.Vertical topAlignment = Alignments.top;
        composer.startRestartGroup(1961321200);
        // Slots in order: focusedField by ordinal (4 or 2), amount (32 or 16), paymentAsset (256
        // or 128), textProvider (2048 or 1024) and isPriceReciprocalMode (16384 or 8192).
        int dirty = changed | (composer.changed(focusedField.ordinal()) ? 4 : 2)
                | (composer.changed(amount) ? 32 : 16) | (composer.changedInstance(paymentAsset) ? 256 : 128)
                | (composer.changedInstance(textProvider) ? 2048 : 1024)
                | (composer.changed(isPriceReciprocalMode) ? 16384 : 8192);
        // 131072 marks onSuggestAmountChange as changed in bits 16 to 18, and 67108864 marks onMax
        // as changed in bits 25 to 27.
        int dirtyAll = dirty | (composer.changedInstance(onSuggestAmountChange) ? 131072 : 65536)
                | (composer.changedInstance(onMax) ? 67108864 : 33554432);
        body: {
            // The mask 0x12492493 covers bit 0 and the low bit of eleven slots. Skipping needs all
            // of them to read same or static, including the three callback slots that only the
            // caller can set.
            if (ComposerHelper.shouldExecute(composer, dirtyAll & 1, (dirtyAll & 0x12492493) != 306783378)) {
                // NONE is treated as IN_AMOUNT, so a form with no focused field still shows a
                // shortcut strip.
                FocusedField field = focusedField == FocusedField.NONE ? FocusedField.IN_AMOUNT : focusedField;
                int ordinal = field.ordinal();
                Shape shape = BasicShapes.rectangle;
                ModifierRoot root = EmptyModifier.INSTANCE;
                NodeFactory constructor = LayoutNodes.constructor;
                androidx.compose.foundation.layout.Arrangement.Horizontal spaced = Arrangements.spaced;
                // Ordinals 1 and 2 break out of the switch into the amount row after it. Ordinal 3
                // builds the price shortcuts and then leaves the whole labeled block. Any other
                // ordinal emits only an empty group.
                switch (ordinal) {
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        {
                            composer.startReplaceGroup(987047059);
                            String maxLabel = StringResources.stringResource(2132017477, composer);
                            String payChain;
                            int payIsChain;
                            // The flag is 1 only when the asset has a chain id that is a key in
                            // either chain-name map; a null asset or a null id gives 0.
                            if (paymentAsset != null && (payChain = paymentAsset.chainId()) != null
                                    && (ChainIdentifiers.secondaryChainNames.containsKey(payChain)
                                            || ChainIdentifiers.primaryChainNames.containsKey(payChain))) {
                                payIsChain = 1;
                            } else {
                                payIsChain = 0;
                            }
                            String receiveChain;
                            int receiveIsChain;
                            if (textProvider != null && (receiveChain = textProvider.chainId()) != null
                                    && (ChainIdentifiers.secondaryChainNames.containsKey(receiveChain)
                                            || ChainIdentifiers.primaryChainNames.containsKey(receiveChain))) {
                                receiveIsChain = 1;
                            } else {
                                receiveIsChain = 0;
                            }
                            // The market button goes to ItemClickHandler with onMarketSelected and
                            // onChangePriceMode; the percent buttons capture isPriceReciprocalMode
                            // with their own tags.
                            ShortcutItem marketItem = new ShortcutItem("market", true,
                                    new ItemClickHandler(onMarketSelected, onChangePriceMode, (byte) 19));
                            // Order here is -10% then -20%, so get(1) is -20%. The symmetric
                            // layout below uses that to list the steps outward from market.
                            List decreaseItems = Lists.listOf(new ShortcutItem[]{
                                    new ShortcutItem("-10%", true,
                                            new SpeedPresetAction(onMarketSelected, isPriceReciprocalMode, (byte) 1)),
                                    new ShortcutItem("-20%", true,
                                            new SpeedPresetAction(onMarketSelected, isPriceReciprocalMode, (byte) 2))});
                            List increaseItems = Lists.listOf(new ShortcutItem[]{
                                    new ShortcutItem("+10%", true,
                                            new SpeedPresetAction(onMarketSelected, isPriceReciprocalMode, (byte) 3)),
                                    new ShortcutItem("+20%", true,
                                            new SpeedPresetAction(onMarketSelected, isPriceReciprocalMode, (byte) 0))});
                            List items;
                            // When both flags match, the list is -20%, -10%, market, +10%, +20%.
                            // When only the receiving side's flag is 1, it is market, +10%, +20%
                            // and max. When only the paying side's flag is 1, it is market, -10%,
                            // -20% and max.
                            if (payIsChain == receiveIsChain) {
                                items = Lists.listOf(new ShortcutItem[]{(ShortcutItem) decreaseItems.get(1),
                                        (ShortcutItem) decreaseItems.get(0), marketItem,
                                        (ShortcutItem) increaseItems.get(0), (ShortcutItem) increaseItems.get(1)});
                            } else if (receiveIsChain != 0) {
                                MutableListBuilder builder = ListBuilders.newBuilder();
                                builder.add(marketItem);
                                builder.addAll(increaseItems);
                                builder.add(new ShortcutItem(maxLabel, false, onMax));
                                items = ListBuilders.build(builder);
                            } else {
                                MutableListBuilder builder = ListBuilders.newBuilder();
                                builder.add(marketItem);
                                builder.addAll(decreaseItems);
                                builder.add(new ShortcutItem(maxLabel, false, onMax));
                                items = ListBuilders.build(builder);
                            }
                            // Four items occur only when the two flags differ and fit in a fixed
                            // row. The five-item symmetric list goes into a horizontally
                            // scrollable row instead.
                            if (items.size() == 4) {
                                composer.startReplaceGroup(987415122);
                                Modifier rowModifier = PaddingModifiers.padding(
                                        BackgroundModifiers.background(SizeModifiers.fillMaxWidth(root, 1.0F),
                                                ((AppColors) composer.consume(DefaultTheme.localColors)).backgroundSecondary,
                                                shape),
                                        12.0F, 8.0F);
                                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(spaced, topAlignment, composer, 6);
                                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                                Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
                                composer.startReusableNode();
                                if (composer.getInserting()) {
                                    composer.createNode(constructor);
                                } else {
                                    composer.useNode();
                                }
                                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                                NodeUpdater.set(composer, localMap, setLocalMap);
                                BuilderFinisher.setKeyHash(keyHash, composer, setKeyHash, composer);
                                Iterator iterator = CommonUtils.setModifierAndIterate(composer, materialized,
                                        setModifier, 1855799932, items);
                                while (iterator.hasNext()) {
                                    ShortcutItem item = (ShortcutItem) iterator.next();
                                    // Each button takes its label, its primary flag (false only
                                    // for max) and its click handler from the item.
                                    ShortcutButtons.shortcutButton(item.label, null, item.primary, 0.0F, 0.0F, 0L,
                                            item.onClick, composer, 0, 58);
                                }
                                LayoutHelpers.closeRow(composer, false, true, false);
                            } else {
                                composer.startReplaceGroup(988122108);
                                ScrollableRows.scrollableRow(
                                        BackgroundModifiers.background(SizeModifiers.fillMaxWidth(root, 1.0F),
                                                ((AppColors) composer.consume(DefaultTheme.localColors)).backgroundSecondary,
                                                shape),
                                        null,
                                        ComposableLambdas.rememberLambda(773099061,
                                                new ShortcutListContent((byte) 9, items), composer),
                                        composer, 3072);
                                composer.endReplaceGroup();
                            }
                            composer.endReplaceGroup();
                            // Leaving the labeled block skips the amount row, so the price strip
                            // and the amount row never appear together.
                            break body;
                        }
                    default:
                        {
                            // The empty replace group keeps the slot table's shape for focus
                            // values that show no strip.
                            composer.startReplaceGroup(989861456);
                            composer.endReplaceGroup();
                            break body;
                        }
                }
                // Reached only from ordinals 1 and 2. It lays out four buttons in one spaced row
                // on the secondary background.
                composer.startReplaceGroup(985379817);
                Modifier rowModifier = PaddingModifiers.padding(
                        BackgroundModifiers.background(SizeModifiers.fillMaxWidth(root, 1.0F),
                                ((AppColors) composer.consume(DefaultTheme.localColors)).backgroundSecondary, shape),
                        12.0F, 8.0F);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(spaced, topAlignment, composer, 6);
                int keyHash = Long.hashCode(composer.getCompoundKeyHash());
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifiers.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
                NodeUpdater.set(composer, localMap, setLocalMap);
                BuilderFinisher.setKeyHash(keyHash, composer, setKeyHash, composer);
                NodeUpdater.set(composer, materialized, setModifier);
                BigDecimal decimal;
                // A null or unparsable amount becomes zero, so the percent actions always get a
                // number. For example "abc" gives BigDecimal.ZERO, while "12.5" gives 12.5.
                if (amount == null || (decimal = Decimals.toBigDecimalOrNull(amount)) == null) {
                    decimal = BigDecimal.ZERO;
                }
                boolean decimalChanged = composer.changed(decimal);
                int suggestBits = dirtyAll & 0x70000;
                // The 25% action is rebuilt when the parsed amount changes or
                // onSuggestAmountChange's slot reads exactly 131072. onAmountChange is captured
                // but not checked, so a new onAmountChange alone reuses the old action.
                boolean quarterChanged = decimalChanged | suggestBits == 131072;
                Object quarterAction = composer.rememberedValue();
                EmptyMarker empty = ComposerConstants.empty;
                if (quarterChanged || quarterAction == empty) {
                    quarterAction = new PercentCalculator(onAmountChange, decimal, onSuggestAmountChange, (byte) 0);
                    composer.updateRememberedValue(quarterAction);
                }
                ShortcutButtons.shortcutButton("25%", null, true, 0.0F, 0.0F, 0L, (Function0) quarterAction, composer,
                        390, 58);
                // changed(decimal) is called again, not reused, because each call reads its own
                // slot; the three calls must stay in this order.
                boolean halfChanged = composer.changed(decimal) | suggestBits == 131072;
                Object halfAction = composer.rememberedValue();
                if (halfChanged || halfAction == empty) {
                    halfAction = new PercentCalculator(onAmountChange, decimal, onSuggestAmountChange, (byte) 1);
                    composer.updateRememberedValue(halfAction);
                }
                ShortcutButtons.shortcutButton("50%", null, true, 0.0F, 0.0F, 0L, (Function0) halfAction, composer,
                        390, 58);
                String allLabel = StringResources.stringResource(2132017702, composer);
                boolean allChanged = composer.changed(decimal) | suggestBits == 131072;
                Object allAction = composer.rememberedValue();
                if (allChanged || allAction == empty) {
                    // Tag 2 selects the third calculation variant for the all button; the 25% and
                    // 50% buttons use tags 0 and 1 with the same inputs.
                    allAction = new PercentCalculator(onAmountChange, decimal, onSuggestAmountChange, (byte) 2);
                    composer.updateRememberedValue(allAction);
                }
                ShortcutButtons.shortcutButton(allLabel, null, true, 0.0F, 0.0F, 0L, (Function0) allAction, composer,
                        384, 58);
                String maxLabel = StringResources.stringResource(2132017477, composer);
                // 1 only when onMax's slot (mask 0xe000000) reads 67108864, meaning the caller's
                // onMax changed.
                int maxChanged = (dirtyAll & 0xe000000) == 67108864 ? 1 : 0;
                Object maxAction = composer.rememberedValue();
                if (maxChanged != 0 || maxAction == empty) {
                    maxAction = new Function0Dispatcher(onMax, (byte) 7);
                    composer.updateRememberedValue(maxAction);
                }
                ShortcutButtons.shortcutButton(maxLabel, null, false, 0.0F, 0.0F, 0L, (Function0) maxAction, composer,
                        384, 58);
                // Closes the amount row's node before its replace group, matching the order they
                // were opened.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.skipToGroupEnd();
            }
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block re-invokes this composable with every original argument and the
            // caller's changed value.
            restartScope.updateBlock = new TradeInputContent(focusedField, amount, paymentAsset, textProvider,
                    isPriceReciprocalMode, onSuggestAmountChange, onAmountChange, onMarketSelected, onMax,
                    onChangePriceMode, changed);
        }
    }

    /**
     * Draws a column with a clickable 60-high row on the surface color. The row holds actionText,
     * a weighted spacer and the description slot styled in secondary text at 13 sp. Below it, a
     * full-width change line on the secondary background appears when change is non-null. In
     * defaults, bit 1 means description was omitted and bit 8 means change was omitted.
     */
    public static final void showInfoCard(ComposableContent description, Function0 onAction, String actionText,
            String change, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(42792933);
        int descriptionDefault = defaults & 1;
        int dirty;
        ComposableContent content;
        if (descriptionDefault != 0) {
            // An omitted description counts as static (6 in slot 0), so it never forces the body
            // to run.
            dirty = changed | 6;
            content = description;
        } else if ((changed & 6) == 0) {
            content = description;
            dirty = (composer.changedInstance(description) ? 4 : 2) | changed;
        } else {
            content = description;
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(actionText) ? 256 : 128;
        }
        int changeDefault = defaults & 8;
        String changeText;
        if (changeDefault != 0) {
            // An omitted change is marked static with 0xc00 in slot 3 and is replaced by null
            // inside the body.
            dirty |= 0xc00;
            changeText = change;
        } else if ((changed & 0xc00) == 0) {
            changeText = change;
            dirty |= composer.changed(change) ? 2048 : 1024;
        } else {
            changeText = change;
        }
        // 0x493 covers bit 0 and the low bits of the four slots; 1170 (0x492) means all four are
        // the same or static.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x493) != 1170)) {
            // Defaults are resolved only when the body runs; on the skip path the stored values
            // are left untouched.
            content = descriptionDefault != 0 ? SwapSingletons.trailingContent : content;
            if (changeDefault != 0) {
                changeText = null;
            }
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP,
                    Alignments.start, composer, 0);
            int keyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ModifierRoot root = EmptyModifier.INSTANCE;
            Modifier materialized = ComposedModifiers.materialize(composer, root);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeKeys.setCompositionLocalMap;
            NodeUpdater.set(composer, localMap, setLocalMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.setCompositeKeyHash;
            NodeUpdater.set(composer, keyHashValue, setKeyHash);
            NodeUpdater.applyKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.setModifier;
            NodeUpdater.set(composer, materialized, setModifier);
            // The click callback is rebuilt only when onAction's slot reads 32 (changed), so a
            // caller passing a fresh lambda marked same keeps the earlier callback.
            int actionChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object clickAction = composer.rememberedValue();
            if (actionChanged != 0 || clickAction == ComposerConstants.empty) {
                clickAction = new ClickCallback(onAction, (byte) 0);
                composer.updateRememberedValue(clickAction);
            }
            // Clickable comes first in the chain, so the whole 60-high row, padding included,
            // responds to taps.
            Modifier clickable = SizeModifiers.height(Clickables.clickable(root, false, null, null, (Function0) clickAction, 15),
                    60.0F);
            CompositionLocal colorsLocal = DefaultTheme.localColors;
            long surface = ((AppColors) composer.consume(colorsLocal)).surface;
            Shape shape = BasicShapes.rectangle;
            Modifier rowModifier = PaddingModifiers.padding(BackgroundModifiers.background(clickable, surface, shape),
                    16.0F, 0.0F, 2);
            androidx.compose.ui.Alignment.Vertical centerAlignment = Alignments.centerVertically;
            // The row centers its children vertically; the 48 passed as changed marks its first
            // two arguments as static.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.getCompoundKeyHash());
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifiers.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater.set(composer, rowLocalMap, setLocalMap);
            BuilderFinisher.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            NodeUpdater.set(composer, rowMaterialized, setModifier);
            // Shifting by 6 moves actionText's slot (bits 7 to 9) into text()'s first slot. 0xc00
            // marks the fixed 14 sp font size as static.
            TextComposables.text(actionText, null, ((AppColors) composer.consume(colorsLocal)).onSurface, SpUnits.sp(14), null,
                    null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, dirty >> 6 & 0xe | 0xc00, 0, 131058);
            // The weight-1 spacer pushes the description slot to the row's trailing end.
            LoadingIndicator.spacer(composer, new LayoutWeight(1.0F, true));
            // The description lambda runs under a provided text style, so any text it draws
            // defaults to 13 sp in the secondary text color.
            Texts.provideStyle(
                    TextStyleSpecs.of(((AppColors) composer.consume(colorsLocal)).secondaryText, SpUnits.sp(13), null,
                            0L, 0L, null, 0, 0L, null, 16777212),
                    ComposableLambdas.rememberLambda(-416640902, new ContentSlot(content, (byte) 14), composer),
                    composer, 48);
            // This closes only the row; the column stays open so the optional change line can be
            // added beneath it.
            composer.endNode();
            if (changeText != null) {
                // Both branches open a replace group with its own key, so the presence or absence
                // of the change line is a distinct group in the slot table.
                composer.startReplaceGroup(-1184192748);
                Modifier textModifier = PaddingModifiers.padding(
                        SizeModifiers.fillMaxWidth(BackgroundModifiers.background(root,
                                ((AppColors) composer.consume(colorsLocal)).backgroundSecondary, shape), 1.0F),
                        16.0F, 8.0F, 16.0F, 16.0F);
                long fontSize = SpUnits.sp(13);
                // Shifting by 9 moves change's slot (bits 10 to 12) into text()'s first slot.
                TextComposables.text(changeText, textModifier, ((AppColors) composer.consume(colorsLocal)).secondaryText,
                        fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        dirty >> 9 & 0xe | 0xc00, 0, 131056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1183784013);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // content and changeText hold their resolved values here, but defaults is passed
            // unchanged, so a re-run applies the same substitutions again.
            restartScope.updateBlock = new InfoCardRestarter(content, onAction, actionText, changeText, changed,
                    defaults);
        }
    }

    /**
     * Shows a loading indicator with the theme's secondary background as the track color. It has
     * no parameters, so any nonzero changed makes the body run.
     */
    public static final void showLoadingIndicator(int changed, Composer composer) {
        composer.startRestartGroup(2082691017);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            long trackColor = ((AppColors) composer.consume(DefaultTheme.localColors)).backgroundSecondary;
            LoadingIndicators.indicator(null, null, SwapSingletons.indicatorContent, null, null, null, 0, false, null,
                    0.0F, 0L, 0L, 0L, trackColor, 0L, SwapSingletons.trackContent, composer, 384, 98299);
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new GroupRestarter((byte) 16, changed);
        }
    }

    /**
     * Shows the primary balance as an info card that toggles a detail dialog, plus a progress
     * dialog while loading. The symbol, balance, dialog flag, loading flag and coroutine scope are
     * each remembered once. Later changes reach this section only through writes to those states.
     */
    public static final void showBalanceSection(int changed, Composer composer) {
        composer.startRestartGroup(1643385765);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            Object symbolValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (symbolValue == empty) {
                // The fiat symbol is read once; a later symbol change is not picked up while this
                // group stays in composition.
                symbolValue = FiatRateCache.symbol();
                composer.updateRememberedValue(symbolValue);
            }
            String symbol = (String) symbolValue;
            Object balanceValue = composer.rememberedValue();
            if (balanceValue == empty) {
                AccountStore account = Session.account;
                // A missing cached account is loaded from the preference JSON and stored in
                // Session.account, so later readers skip the parse. A blank preference leaves
                // account null.
                if (account == null) {
                    // Falls back to the account stored in the session preferences.
                    String json = CommonUtils.readPreference("pref_session", 0, "pref_name_account", "");
                    if (json != null && !StringsKt.isBlank(json)) {
                        account = (AccountStore) CommonUtils.fromJson(new JsonMapper(), json);
                        Session.account = account;
                    } else {
                        account = null;
                    }
                }
                // The balance is taken from the account only on first composition and wrapped in
                // state, so the dialog content can update the shown value.
                balanceValue = SnapshotStates.mutableStateOf(account.getBalance());
                composer.updateRememberedValue(balanceValue);
            }
            MutableState balance = (MutableState) balanceValue;
            Object detailValue = composer.rememberedValue();
            if (detailValue == empty) {
                detailValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(detailValue);
            }
            MutableState showDetail = (MutableState) detailValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState isLoading = (MutableState) loadingValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            StoreOwner owner = LocalOwners.current(composer);
            // Without a view model store owner no AccountViewModel can be obtained, so the error
            // helper is called and the body returns.
            if (owner == null) {
                ErrorHelpers.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ModelFactory factory = ModelFactories.rememberFactory(OwnerDefaults.defaultFactory(owner), composer);
            ModelExtras extras = OwnerDefaults.defaultExtras(owner);
            // The AccountViewModel is looked up through the owner's default factory and extras and
            // passed into the dialog content below.
            AccountViewModel viewModel = (AccountViewModel) ModelProviders.viewModel(
                    Reflections.factory.classOf(AccountViewModel.class), owner, factory, extras, composer);
            // The card's trailing content captures the symbol and balance state, so it reads the
            // current balance each time it draws.
            ComposableContent balanceContent = ComposableLambdas.rememberLambda(1011142746,
                    new TabBarLambda(symbol, balance, (byte) 0), composer);
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new LiveDataSetter(showDetail, (byte) 25);
                composer.updateRememberedValue(toggleValue);
            }
            // Flips showDetail, which is read below to decide whether the dialog is shown.
            Function0 onToggle = (Function0) toggleValue;
            String title = StringResources.stringResource(2132018288, composer);
            String summary;
            // Zero or negative balances both show the zero string, e.g. symbol "$" gives "$0". A
            // positive balance is appended as is, e.g. 12.5 gives "$12.5".
            if (((Number) balance.getValue()).doubleValue() <= 0.0) {
                composer.startReplaceGroup(-226089906);
                summary = StringResources.formattedStringResource(2132019920, new Object[]{symbol + "0"}, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-225910137);
                summary = StringResources.formattedStringResource(2132019919,
                        new Object[]{symbol + balance.getValue()}, composer);
                composer.endReplaceGroup();
            }
            // 54 is 011 in slot 0 and 011 in slot 1, marking balanceContent and onToggle as
            // static, since both are remembered. Defaults 0 means all four arguments are supplied.
            showInfoCard(balanceContent, onToggle, title, summary, composer, 54, 0);
            if ((Boolean) showDetail.getValue()) {
                composer.startReplaceGroup(-225637430);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new LiveDataSetter(showDetail, (byte) 26);
                    composer.updateRememberedValue(dismissValue);
                }
                // The dialog content receives showDetail and isLoading, so any write it makes to
                // them takes effect here on the next recomposition.
                Dialogs.show((Function0) dismissValue, ComposableLambdas.rememberLambda(-1165613599,
                        new BalanceDialogContent(symbol, balance, scope, viewModel, showDetail, isLoading, (byte) 0),
                        composer), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-223620291);
                composer.endReplaceGroup();
            }
            // While isLoading is true a progress dialog is shown on top, titled with the same
            // string as the card.
            if ((Boolean) isLoading.getValue()) {
                composer.startReplaceGroup(-223575248);
                String loadingTitle = StringResources.stringResource(2132018288, composer);
                DialogHelpers.showProgressDialog(StringResources.stringResource(2132017899, composer), loadingTitle,
                        null, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-223403043);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new GroupRestarter((byte) 15, changed);
        }
    }

    /**
     * Same structure as showBalanceSection but for the account's secondary balance, with its own
     * title and restart tag.
     */
    public static final void showSecondaryBalanceSection(int changed, Composer composer) {
        composer.startRestartGroup(-1606049573);
        if (ComposerHelper.shouldExecute(composer, changed & 1, changed != 0)) {
            Object symbolValue = composer.rememberedValue();
            EmptyMarker empty = ComposerConstants.empty;
            if (symbolValue == empty) {
                symbolValue = FiatRateCache.symbol();
                composer.updateRememberedValue(symbolValue);
            }
            String symbol = (String) symbolValue;
            Object balanceValue = composer.rememberedValue();
            if (balanceValue == empty) {
                AccountStore account = Session.account;
                if (account == null) {
                    // Falls back to the account stored in the session preferences.
                    String json = CommonUtils.readPreference("pref_session", 0, "pref_name_account", "");
                    if (json != null && !StringsKt.isBlank(json)) {
                        account = (AccountStore) CommonUtils.fromJson(new JsonMapper(), json);
                        Session.account = account;
                    } else {
                        account = null;
                    }
                }
                // Reads getSecondaryBalance once into remembered state; the same session and
                // preference fallback as the primary section fills Session.account first.
                balanceValue = SnapshotStates.mutableStateOf(account.getSecondaryBalance());
                composer.updateRememberedValue(balanceValue);
            }
            MutableState balance = (MutableState) balanceValue;
            Object detailValue = composer.rememberedValue();
            if (detailValue == empty) {
                detailValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(detailValue);
            }
            MutableState showDetail = (MutableState) detailValue;
            Object loadingValue = composer.rememberedValue();
            if (loadingValue == empty) {
                loadingValue = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(loadingValue);
            }
            MutableState isLoading = (MutableState) loadingValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectCalls.rememberedScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            StoreOwner owner = LocalOwners.current(composer);
            if (owner == null) {
                ErrorHelpers.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            ModelFactory factory = ModelFactories.rememberFactory(OwnerDefaults.defaultFactory(owner), composer);
            ModelExtras extras = OwnerDefaults.defaultExtras(owner);
            AccountViewModel viewModel = (AccountViewModel) ModelProviders.viewModel(
                    Reflections.factory.classOf(AccountViewModel.class), owner, factory, extras, composer);
            ComposableContent balanceContent = ComposableLambdas.rememberLambda(269253318,
                    new TabBarLambda(symbol, balance, (byte) 1), composer);
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == empty) {
                toggleValue = new LiveDataSetter(showDetail, (byte) 29);
                composer.updateRememberedValue(toggleValue);
            }
            // Unlike the primary section, there is no zero branch: the balance is always appended,
            // e.g. 0.0 with "$" gives "$0.0".
            showInfoCard(balanceContent, (Function0) toggleValue, StringResources.stringResource(2132017650, composer),
                    StringResources.formattedStringResource(2132019919, new Object[]{symbol + balance.getValue()},
                            composer),
                    composer, 54, 0);
            if ((Boolean) showDetail.getValue()) {
                composer.startReplaceGroup(113787220);
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    // Dismissing uses DismissAction, not the LiveDataSetter used for toggling;
                    // both receive the same showDetail state.
                    dismissValue = new DismissAction(showDetail, (byte) 0);
                    composer.updateRememberedValue(dismissValue);
                }
                Dialogs.show((Function0) dismissValue, ComposableLambdas.rememberLambda(1509283359,
                        new BalanceDialogContent(symbol, balance, scope, viewModel, showDetail, isLoading, (byte) 1),
                        composer), composer, 54);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(115804359);
                composer.endReplaceGroup();
            }
            if ((Boolean) isLoading.getValue()) {
                composer.startReplaceGroup(115849495);
                String loadingTitle = StringResources.stringResource(2132017650, composer);
                DialogHelpers.showProgressDialog(StringResources.stringResource(2132017899, composer), loadingTitle,
                        null, composer, 0, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(116024583);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        androidx.compose.runtime.ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new GroupRestarter((byte) 14, changed);
        }
    }

    /**
     * Returns value unchanged unless reciprocal is true, otherwise returns 1/value to 8 decimal
     * places rounded half up.
     */
    public static final float reciprocalIfNeeded(float value, boolean reciprocal) {
        if (!reciprocal) {
            return value;
        }
        // String.valueOf gives the short decimal form, so 0.1f divides as exactly 0.1 and yields
        // 10.0f. 3f gives 0.33333333, then the nearest float 0.33333334f. A zero value makes
        // divide throw ArithmeticException, and NaN or infinity fails the BigDecimal parse with
        // NumberFormatException.
        return BigDecimal.ONE.divide(new BigDecimal(String.valueOf(value)), 8, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Escapes bytes C style: quote, apostrophe and backslash get a backslash, codes 7 to 13 get
     * letter escapes, other codes outside 32 to 126 become three octal digits, and printable ASCII
     * is copied.
     */
    public static String escapeBytes(ByteSequence bytes) {
        // The capacity matches the input size; escapes only lengthen the output, so the builder
        // may grow.
        StringBuilder escapeText = new StringBuilder(bytes.size());
        int index = 0;
        //iterate over the buffer
        int cur;
        while (index < bytes.size()) {
            cur = bytes.byteAt(index);
            if (cur == '\"') {
                escapeText.append("\\\"");
            } else {
                if (cur == '\'') {
                    escapeText.append("\\'");
                } else if (cur != '\\') {
                    switch (cur) {
                        case 7 -> escapeText.append("\\a"); //with '\a'
                        case 8 -> escapeText.append("\\b"); //with '\b'
                        case 9 -> escapeText.append("\\t");
                        case 10 -> escapeText.append("\\n");
                        case 11 -> escapeText.append("\\v"); //with '\v'
                        case 12 -> escapeText.append("\\f"); //with '\f'
                        case 13 -> escapeText.append("\\r");
                        default -> {
                            // Covers control codes without a letter escape, DEL and, for values
                            // read as negative, high bytes.
                            if (cur < 32 || cur > 126) {
                                escapeText.append('\\');
                                // The digits come from bits 6 and 7, bits 3 to 5 and bits 0 to 2.
                                // For example 27 gives \033 and 127 gives \177. The &3 keeps only
                                // bits 6 and 7, so a sign-extended -1 prints as \377 rather than a
                                // longer value.
                                escapeText.append((char) (48 + ((cur >>> 6) & 3)));
                                escapeText.append((char) (48 + ((cur >>> 3) & 7)));
                                escapeText.append((char) (48 + (cur & 7)));
                            } else {
                                escapeText.append((char) cur);
                            }
                        }
                    }
                } else
                    escapeText.append("\\\\");
            }
            index++;
        }
        return escapeText.toString();
    }

    /**
     * Makes the set play all given animators together, preceded in the list by an empty animator
     * that lasts until the latest one ends. The caller's list grows by one element at index 0.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long j2 = 0;
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            // The end time of each animator is start delay plus duration. For delays and durations
            // (0, 300) and (100, 250), the longest is 350.
            j2 = Math.max(j2, animator.getStartDelay() + animator.getDuration());
        }
        // ofInt(0, 0) animates no real value; only its duration matters. An empty list gives it
        // duration 0.
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(j2);
        arrayList.add(0, ofInt);
        // Every animator in the list, the padding one included, starts together in the set.
        animatorSet.playTogether(arrayList);
    }
}
