/*
 * Holds static helpers for an amount-entry screen built with Compose, argument and thread checks,
 * UTXO error messages, HTTP header filtering and decimal handling. amountInput draws one of two
 * layouts. With expanded set, the amount is shown as read-only text. Otherwise it is an editable
 * single-line field. In both layouts assetHeader sits in the same row to show the asset icon and
 * symbol. Both composable methods compute a dirty bitmask from the caller's changed flags, and
 * ComposerHelper.shouldExecute then decides whether the body runs or skipToGroupEnd reuses the
 * last output. Each also stores a block that calls it again with the same arguments on
 * recomposition. getErrorMessage and isUtxoException treat the same three UTXO exception types as
 * special.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import one.mixin.android.R;
import one.mixin.android.ui.common.biometric.EmptyUtxoException;
import one.mixin.android.ui.common.biometric.MaxCountNotEnoughUtxoException;
import one.mixin.android.ui.common.biometric.NotEnoughUtxoException;

/**
 * Abstract with only static members, so it is used without an instance. The composable methods
 * return nothing and take a Composer plus changed and default bitmasks as trailing arguments.
 */
public abstract class CommonUtils {
    public static final Object lock = new Object();

    /**
     * Bits of defaults choose which optional parameters fall back: 0x10 sets expanded to false,
     * 0x20 sets overlay to null, 0x40 sets size to 32, 0x80 sets color to sp(24), 0x100 sets
     * weight to AMOUNT_WEIGHT and 0x800 sets onFieldEvent to null. changed and changed1 carry
     * per-parameter change information from the caller.
     */
    public static final void amountInput(AssetInfo assetInfo, String text, Function0 onAssetClick, Function1 onValueChange,
            boolean expanded, Function2 overlay, float size, long color, TextWeight fontWeight, boolean loading,
            Integer decimals, Function1 onFieldEvent, Composer composer, int changed, int changed1, int defaults) {
        // These layout constants and node updaters are fetched once and reused for every node
        // emitted in both branches.
        VerticalAlign centerVertically = AlignmentPresets.CENTER_VERTICALLY;
        NodeUpdater setModifier = UiConstants.SET_MODIFIER;
        NodeUpdater setKeyHash = UiConstants.SET_KEY_HASH;
        NodeUpdater setLocals = UiConstants.SET_LOCALS;
        NodeUpdater setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        HorizontalAlign start = AlignmentPresets.START;
        BoxAlign centerStart = AlignmentPresets.CENTER_START;
        // Dereferences text so that a null text fails at once with a NullPointerException, before
        // any group is opened.
        text.getClass();
        // Opens the restart group that endRestartGroup closes at the end. Every path between them
        // must leave groups and nodes balanced, or the composer's slot table goes out of step.
        composer.startRestartGroup(-149158675);
        int dirty;
        // Each parameter owns a slot of bits in dirty. When the caller's slot is clear, the
        // composer compares the value itself and sets 4 for changed or 2 for unchanged. Value 8
        // from the caller switches assetInfo to an instance comparison.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(assetInfo) : composer.changedInstance(assetInfo)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onAssetClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 2048 : 1024;
        }
        // A parameter that takes its default gets both bits of its slot set, so the composer never
        // compares it. The default value itself is only assigned later, inside the executed body.
        int expandedDefault = defaults & 0x10;
        if (expandedDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(expanded) ? 16384 : 8192;
        }
        int overlayDefault = defaults & 0x20;
        if (overlayDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(overlay) ? 131072 : 65536;
        }
        int sizeDefault = defaults & 0x40;
        if (sizeDefault != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(size) ? 1048576 : 524288;
        }
        int colorDefault = defaults & 0x80;
        if (colorDefault != 0) {
            dirty |= 12582912;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(color) ? 8388608 : 4194304;
        }
        int weightDefault = defaults & 0x100;
        if (weightDefault != 0) {
            dirty |= 0x6000000;
        } else if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(fontWeight) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(loading) ? 536870912 : 268435456;
        }
        // decimals and onFieldEvent do not fit in dirty, so they use a second mask, dirty1, whose
        // slots start again at the low bits.
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composer.changed(decimals) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        int eventDefault = defaults & 0x800;
        if (eventDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changedInstance(onFieldEvent) ? 32 : 16;
        }
        // These are declared before the branch because both the executed path and the skipped path
        // must supply them to the recompose block.
        Function2 overlayContent;
        Function1 fieldEvent;
        TextWeight weight;
        // Passes the force bit (dirty & 1) and the masked comparisons of dirty and dirty1 to
        // ComposerHelper.shouldExecute, which decides whether the layout is emitted again.
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18)) {
            // Defaults are resolved only here, so the skipped path keeps the raw parameters
            // exactly as the caller passed them.
            expanded = expandedDefault != 0 ? false : expanded;
            if (overlayDefault != 0) {
                overlayContent = null;
            } else {
                overlayContent = overlay;
            }
            if (sizeDefault != 0) {
                size = 32.0F;
            }
            if (colorDefault != 0) {
                // color gets a text size here and is used below as the font size of the read-only
                // text, the hint and the editable field.
                color = SpUnits.sp(24);
            }
            if (weightDefault != 0) {
                weight = TextWeight.AMOUNT_WEIGHT;
            } else {
                weight = fontWeight;
            }
            if (eventDefault != 0) {
                fieldEvent = null;
            } else {
                fieldEvent = onFieldEvent;
            }
            RowArrangement arrangementStart = ArrangementTop.START;
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            ColumnArrangement top = ArrangementTop.TOP;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The two layouts differ in structure, so each lives in its own replace group with a
            // distinct key. The composer then never matches nodes from one layout against the
            // other.
            if (expanded) {
                // Read-only amount text
                composer.startReplaceGroup(1705581703);
                // Builds a full-width Column, then a full-width Row centred vertically, then a
                // weighted Column, then a Box. Each node is created on first insertion or reused
                // later, and then gets its measure policy, locals, key hash and modifier in that
                // order.
                Modifier columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
                int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, columnLocals, setLocals);
                ComposeHelper.setKeyHash(columnHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, columnMaterialized, setModifier);
                Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, rowLocals, setLocals);
                ComposeHelper.setKeyHash(rowHash, composer, setKeyHash, composer);
                // Applies the row's materialized modifier and returns a weight(1, fill) modifier
                // for the inner column, so the amount takes the row width left over beside
                // assetHeader.
                LayoutWeight innerModifier = LayoutHelper.setModifierAndWeight(composer, rowMaterialized, setModifier, 1.0F, true);
                androidx.compose.ui.layout.MeasurePolicy innerPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
                int innerHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
                Modifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, innerPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, innerLocals, setLocals);
                ComposeHelper.setKeyHash(innerHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, innerMaterialized, setModifier);
                Modifier boxModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = Spacers.measurePolicy(centerStart, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, boxLocals, setLocals);
                ComposeHelper.setKeyHash(boxHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, boxMaterialized, setModifier);
                // In the read-only layout an overlay replaces the amount text completely. Its
                // change bits are shifted out of overlay's slot in dirty.
                if (overlayContent != null) {
                    composer.startReplaceGroup(692249267);
                    overlayContent.invoke(composer, (dirty >> 15) & 0xe);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(692347134);
                    long textColor;
                    // Only the exact text "0" is drawn in the hint colour. Any other value,
                    // including "" or "0.0", uses the primary text colour.
                    if (text.equals("0")) {
                        composer.startReplaceGroup(1684906665);
                        textColor = ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).textHint;
                    } else {
                        composer.startReplaceGroup(1684907881);
                        textColor = ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                    }
                    composer.endReplaceGroup();
                    // The packed flags forward the change bits of text, color and weight from
                    // dirty, each shifted into the slot TextViews.text expects.
                    TextViews.text(text, null, textColor, color, weight, 0L, new TextAlignment(5), 0L, 0, false, 0, null, null, composer,
                            ((dirty >> 3) & 0xe) | ((dirty >> 12) & 0x1c00) | ((dirty >> 9) & 0x70000), 0, 64978);
                    composer.endReplaceGroup();
                }
                // Closes the Box and then the weighted column, so assetHeader becomes the row's
                // second child.
                composer.endNode();
                composer.endNode();
                // Passes assetInfo, onAssetClick and size with their change bits re-packed into
                // assetHeader's slots. The added 8 makes assetHeader compare assetInfo with
                // changedInstance.
                assetHeader(assetInfo, onAssetClick, size, composer, 8 | (dirty & 0xe) | ((dirty >> 3) & 0x70) | ((dirty >> 12) & 0x380));
                // Ends the row, so the label below becomes the outer column's second child, under
                // the amount row.
                composer.endNode();
                // An empty label in a 12sp SMALL_WEIGHT style fills the line under the amount row.
                // Both branches emit it, so their column heights match.
                TextLabels.label("", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpecs.of(0L, SpUnits.sp(12), TextWeight.SMALL_WEIGHT, 0L, 0L, null, 0, 0, 0L, null, 16777209), composer, 6, 1572864, 65534);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                // Editable amount field
                composer.startReplaceGroup(1706862127);
                // The FocusHandle is created on first composition only. Every later pass reads it
                // back from the remembered slot, so focus requests keep aiming at the same field.
                Object focusValue = composer.rememberedValue();
                EmptyMarker empty = RememberDefaults.EMPTY;
                if (focusValue == empty) {
                    focusValue = new FocusHandle();
                    composer.updateRememberedValue(focusValue);
                }
                FocusHandle focusHandle = (FocusHandle) focusValue;
                KeyboardHandle keyboard = (KeyboardHandle) composer.consume(UiLocals.KEYBOARD);
                Boolean loadingKey = loading;
                // The focus effect object is rebuilt when loading's slot reports a change or a
                // different keyboard handle is supplied. Effects.launched is keyed on loading.
                boolean effectChanged = (dirty & 0x70000000) == 536870912 | composer.changed(keyboard);
                Object effectValue = composer.rememberedValue();
                if (effectChanged || effectValue == empty) {
                    effectValue = new FocusEffect(loading, focusHandle, keyboard, null);
                    composer.updateRememberedValue(effectValue);
                }
                Effects.launched(composer, loadingKey, (Function2) effectValue);
                Object sourceValue = composer.rememberedValue();
                // Reuses the remembered interaction source. When the slot is empty, it asks
                // ComposeHelper.newInteractionSource for one, and that source goes to the text
                // field.
                InteractionHandle interactionSource = (InteractionHandle) (sourceValue == empty ? ComposeHelper.newInteractionSource(composer) : sourceValue);
                // The wrapper around onValueChange is rebuilt only when that parameter's slot
                // reports a change. Otherwise the field state keeps receiving the same callback
                // object.
                boolean valueChanged = (dirty & 0x1c00) == 2048;
                Object callbackValue = composer.rememberedValue();
                if (valueChanged || callbackValue == empty) {
                    callbackValue = new WrappedCallback(onValueChange, (byte) 18);
                    composer.updateRememberedValue(callbackValue);
                }
                Function1 valueCallback = (Function1) callbackValue;
                int shifted = dirty >> 3;
                // fieldState is remembered from text and the wrapped callback. Its current text,
                // not the text parameter, drives the font shrinking further down.
                FieldState fieldState = FieldStates.rememberState(text, valueCallback, composer, shifted & 0xe, 4);
                // Builds the same Column and Row, then a Box with weight 1, full width and
                // top-start alignment, using the same create-or-reuse steps as the read-only
                // layout.
                Modifier columnModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(top, start, composer, 0);
                int columnHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                Modifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, columnPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, columnLocals, setLocals);
                ComposeHelper.setKeyHash(columnHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, columnMaterialized, setModifier);
                Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(arrangementStart, centerVertically, composer, 48);
                int rowHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, rowPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, rowLocals, setLocals);
                ComposeHelper.setKeyHash(rowHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, rowMaterialized, setModifier);
                Modifier boxModifier = ComposeHelper.weight(1.0F, true, SizeModifiers.fillMaxWidth(modifier, 1.0F));
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = Spacers.measurePolicy(AlignmentPresets.TOP_START, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, boxLocals, setLocals);
                ComposeHelper.setKeyHash(boxHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, boxMaterialized, setModifier);
                // The decimal input rule is rebuilt when decimals' slot in dirty1 reports a
                // change, so the field always gets a rule made from the current decimals value,
                // which may be null.
                boolean decimalsChanged = (dirty1 & 0xe) == 4;
                Object ruleValue = composer.rememberedValue();
                if (decimalsChanged || ruleValue == empty) {
                    ruleValue = new DecimalInputRule(decimals);
                    composer.updateRememberedValue(ruleValue);
                }
                InputRule inputRule = (InputRule) ruleValue;
                UiConstants lineLimits = UiConstants.SINGLE_LINE;
                // Focus is attached before the event handler and alpha are added, so the field
                // keeps its focus target even while hidden under an overlay.
                Modifier focusModifier = FocusModifiers.withFocus(SizeModifiers.fillMaxWidth(modifier, 1.0F), focusHandle);
                // The key-event callback is rebuilt when onFieldEvent's slot in dirty1 changes or
                // a different keyboard handle arrives. onFieldEvent itself may be null here.
                boolean eventChanged = (dirty1 & 0x70) == 32 | composer.changed(keyboard);
                Object eventValue = composer.rememberedValue();
                if (eventChanged || eventValue == empty) {
                    eventValue = new KeyboardCallback(fieldEvent, keyboard, (byte) 4);
                    composer.updateRememberedValue(eventValue);
                }
                // With an overlay the field is drawn at alpha 0. It stays in the layout while the
                // overlay box below shows in its place.
                Modifier fieldModifier = AlphaModifiers.alpha(EventModifiers.onEvent(focusModifier, (Function1) eventValue), overlayContent != null ? 0.0F : 1.0F);
                long fieldFontSize;
                // With the default 24sp: 15 characters keep 24sp, 17 characters give 24 - 4 =
                // 20sp, and 20 characters give 24 - 10 = 14, which is raised to the 16 floor.
                if (fieldState.current().text.length() <= 15) {
                    fieldFontSize = color;
                } else {
                    // Shrinks by 2 per character past 15, but not below 16
                    int shrink = (fieldState.current().text.length() - 15) << 1;
                    float reduced = TextUnitValues.value(color) - shrink;
                    fieldFontSize = SpUnits.pack(4294967296L, reduced < 16.0F ? 16.0F : reduced);
                }
                CompositionKey colorsKey = ThemeDefaults.defaultTheme;
                long textColor = ((AppColors) composer.consume(colorsKey)).textPrimary;
                TextStyle fieldStyle = TextStyleSpecs.of(textColor, fieldFontSize, weight, 0L, 0L, null, 5, 0, 0L, null, 16744440);
                // The cursor is painted in the same primary colour as the field text, read from
                // the same theme key.
                SolidFill cursorBrush = new SolidFill(((AppColors) composer.consume(colorsKey)).textPrimary);
                TextFields.field(fieldState, fieldModifier, false, inputRule, fieldStyle, new KeyboardSpec(3, 0, 123, 0), null, lineLimits,
                        interactionSource, cursorBrush, null, null, null, composer, 102236160, 6, 29324);
                // The grey "0" placeholder shows only while the field's text and the incoming text
                // are both empty and no overlay is present. It is aligned centre-start in the box.
                if (fieldState.current().text.length() == 0 && text.length() == 0 && overlayContent == null) {
                    composer.startReplaceGroup(2048612543);
                    long hintColor = ((AppColors) composer.consume(colorsKey)).textHint;
                    TextViews.text("0", BoxScopeImpl.INSTANCE.align(modifier, centerStart), hintColor, color, weight, 0L, null, 0L, 0, false, 0, null, null, composer,
                            ((dirty >> 12) & 0x1c00) | 6 | ((dirty >> 9) & 0x70000), 0, 65488);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2048959185);
                    composer.endReplaceGroup();
                }
                // The overlay gets its own full-width centre-start box inside the weighted box,
                // placed after the transparent field.
                if (overlayContent != null) {
                    composer.startReplaceGroup(2049105598);
                    Modifier overlayModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                    androidx.compose.ui.layout.MeasurePolicy overlayPolicy = Spacers.measurePolicy(centerStart, false);
                    int overlayHash = Long.hashCode(composer.getCompoundKeyHash());
                    androidx.compose.runtime.CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                    Modifier overlayMaterialized = ModifierMaterializer.materialize(composer, overlayModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.set(composer, overlayPolicy, setMeasurePolicy);
                    NodeUpdates.set(composer, overlayLocals, setLocals);
                    ComposeHelper.setKeyHash(overlayHash, composer, setKeyHash, composer);
                    NodeUpdates.set(composer, overlayMaterialized, setModifier);
                    overlayContent.invoke(composer, (dirty >> 15) & 0xe);
                    composer.endNode();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(2049308369);
                    composer.endReplaceGroup();
                }
                // Closes the weighted box so assetHeader follows it inside the row. The shifted
                // change bits computed earlier are reused for its flags.
                composer.endNode();
                assetHeader(assetInfo, onAssetClick, size, composer, 8 | (dirty & 0xe) | (shifted & 0x70) | ((dirty >> 12) & 0x380));
                composer.endNode();
                TextLabels.label("", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyleSpecs.of(0L, SpUnits.sp(12), TextWeight.SMALL_WEIGHT, 0L, 0L, null, 0, 0, 0L, null, 16777209), composer, 6, 1572864, 65534);
                composer.endNode();
                composer.endReplaceGroup();
            }
        } else {
            // On a skip, the raw optional arguments are kept so that the recompose block captures
            // exactly what the caller passed.
            composer.skipToGroupEnd();
            overlayContent = overlay;
            weight = fontWeight;
            fieldEvent = onFieldEvent;
        }
        // When endRestartGroup returns a scope, a RecomposeLambda holding the resolved arguments
        // and the original changed, changed1 and defaults masks is stored for recomposition.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeLambda(assetInfo, text, onAssetClick, onValueChange, expanded, overlayContent, size, color, weight,
                    loading, decimals, fieldEvent, changed, changed1, defaults);
        }
    }

    /**
     * Emits a clickable row holding the asset icon, the asset's symbol and, when onClick is
     * non-null, a trailing arrow. Slots for assetInfo, onClick and size follow the same 4-changed,
     * 2-unchanged scheme as amountInput.
     */
    public static final void assetHeader(AssetInfo assetInfo, Function0 onClick, float size, Composer composer, int changed) {
        // Resource id used as the placeholder for both image loads in the fallback icon layout.
        Integer placeholder = 2131231620;
        composer.startRestartGroup(-1089976591);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(assetInfo) : composer.changedInstance(assetInfo)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(size) ? 256 : 128;
        }
        if (ComposerHelper.shouldExecute(composer, dirty & 1, (dirty & 0x93) != 146)) {
            Object sourceValue = composer.rememberedValue();
            EmptyMarker empty = RememberDefaults.EMPTY;
            InteractionHandle interactionSource = (InteractionHandle) (sourceValue == empty ? ComposeHelper.newInteractionSource(composer) : sourceValue);
            // The click wrapper is rebuilt only when onClick's slot reports a change. The
            // clickable modifier is applied to the row whether or not onClick is null.
            boolean clickChanged = (dirty & 0x70) == 32;
            Object clickValue = composer.rememberedValue();
            if (clickChanged || clickValue == empty) {
                clickValue = new ClickAction(onClick, (byte) 12);
                composer.updateRememberedValue(clickValue);
            }
            Function0 clickCallback = (Function0) clickValue;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier rowModifier = Clickables.clickable(modifier, interactionSource, null, false, null, clickCallback, 28);
            VerticalAlign centerVertically = AlignmentPresets.CENTER_VERTICALLY;
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.getCompoundKeyHash());
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            NodeUpdates.set(composer, rowPolicy, setMeasurePolicy);
            NodeUpdater setLocals = UiConstants.SET_LOCALS;
            NodeUpdates.set(composer, rowLocals, setLocals);
            Integer rowHashValue = rowHash;
            NodeUpdater setKeyHash = UiConstants.SET_KEY_HASH;
            NodeUpdates.set(composer, rowHashValue, setKeyHash);
            NodeUpdates.finishKeyHash(composer);
            NodeUpdater setModifier = UiConstants.SET_MODIFIER;
            NodeUpdates.set(composer, rowMaterialized, setModifier);
            // A non-null getImageUrl selects the request-based loader. That request is built from
            // getIconUrl with ImageTransform applied and is sized to size.
            String imageUrl = assetInfo != null ? assetInfo.getImageUrl() : null;
            String symbol = "";
            if (imageUrl != null) {
                composer.startReplaceGroup(-242745024);
                ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder((Context) composer.consume(AlignmentHolder.CONTEXT));
                imageRequestBuilder.url = assetInfo.getIconUrl();
                RequestTransformations.setTransformations(imageRequestBuilder, new ImageTransform());
                Image2.request(imageRequestBuilder.build(), R.drawable.ic_place_holder, SizeModifiers.size(modifier, size), null, composer, 0, 8);
                composer.endReplaceGroup();
            } else {
                // Without an image URL, a Box stacks the circular asset icon and a chain badge. A
                // null assetInfo, icon URL or chain info falls back to an empty URL.
                composer.startReplaceGroup(-242394786);
                androidx.compose.ui.layout.MeasurePolicy boxPolicy = Spacers.measurePolicy(AlignmentPresets.TOP_START, false);
                int boxHash = Long.hashCode(composer.getCompoundKeyHash());
                androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ModifierMaterializer.materialize(composer, modifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                NodeUpdates.set(composer, boxPolicy, setMeasurePolicy);
                NodeUpdates.set(composer, boxLocals, setLocals);
                ComposeHelper.setKeyHash(boxHash, composer, setKeyHash, composer);
                NodeUpdates.set(composer, boxMaterialized, setModifier);
                String iconUrl;
                if (assetInfo == null || (iconUrl = assetInfo.getIconUrl()) == null) {
                    iconUrl = "";
                }
                Modifier iconModifier = SizeModifiers.size(modifier, size);
                RoundShape circle = ClipShapes.CIRCLE;
                Image2.load(iconUrl, placeholder, BackgroundModifiers.clip(iconModifier, circle), null, composer, 0, 8);
                ChainInfo chainInfo;
                String chainIconUrl;
                if (assetInfo == null || (chainInfo = assetInfo.getChainInfo()) == null || (chainIconUrl = chainInfo.getIconUrl()) == null) {
                    chainIconUrl = "";
                }
                // The badge side is 0.40625 × size, for example 13 for size 32. It has a 1-unit
                // border in the theme background colour and is clipped to a circle.
                BoxAlign bottomStart = AlignmentPresets.BOTTOM_START;
                // Small chain badge in the bottom-start corner of the icon
                Image2.load(chainIconUrl, placeholder,
                        BackgroundModifiers.clip(BorderModifiers.border(SizeModifiers.size(BoxScopeImpl.INSTANCE.align(modifier, bottomStart), 0.40625F * size + 0.0F), 1.0F,
                                ((AppColors) composer.consume(ThemeDefaults.defaultTheme)).background, circle), circle),
                        null, composer, 0, 8);
                composer.endNode();
                composer.endReplaceGroup();
            }
            BoxLayouts.spacer(SizeModifiers.width(modifier, 8.0F), composer, 6);
            // A null assetInfo or a null symbol leaves the empty string assigned above.
            if (assetInfo != null) {
                String value = assetInfo.getSymbol();
                if (value != null) {
                    symbol = value;
                }
            }
            // The symbol is capped at 62 wide. Its label receives a TextStyleBuilder carrying 6sp
            // minimum, 16sp maximum and a 1sp step.
            Modifier symbolModifier = SizeModifiers.widthIn(modifier, 0.0F, 62.0F, 1);
            long symbolSize = SpUnits.sp(16);
            TextWeight symbolWeight = TextWeight.SYMBOL_WEIGHT;
            CompositionKey colorsKey = ThemeDefaults.defaultTheme;
            long symbolColor = ((AppColors) composer.consume(colorsKey)).textPrimary;
            TextStyle textStyle = TextStyleSpecs.of(symbolColor, symbolSize, symbolWeight, 0L, 0L, null, 0, 0, 0L, null, 16777208);
            long minSize = SpUnits.sp(6);
            long maxSize = SpUnits.sp(16);
            long stepSize = SpUnits.sp(1);
            Label.show(symbol, symbolModifier, textStyle, null, 0, false, 2, 0, null, new TextStyleBuilder(minSize, maxSize, stepSize), composer, 1572912, 440);
            // The arrow and its 8-unit gap appear only when onClick is non-null. The empty replace
            // group keeps the group structure of both branches matched.
            if (onClick != null) {
                composer.startReplaceGroup(-241060670);
                BoxLayouts.spacer(SizeModifiers.width(modifier, 8.0F), composer, 6);
                Icon2.icon(PainterResources.painterResource(R.drawable.ic_transfer_address_arrow, 0, composer), null, null, ((AppColors) composer.consume(colorsKey)).iconTint, composer, 56, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-240804083);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Stores a RecomposeBlock with the same arguments and the original changed mask, so the
        // header can recompose on its own.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RecomposeBlock(assetInfo, onClick, size, changed);
        }
    }

    /**
     * Reports message through Logger3.argumentError when condition is false. Nothing happens when
     * it holds.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            Logger3.argumentError(message);
        }
    }

    /**
     * Variant with no message, whose failure goes to Assertions.fail.
     */
    public static void checkArgumentTrue(boolean condition) {
        if (!condition) {
            Assertions.fail();
        }
    }

    /**
     * Passes only when the calling thread's looper is the handler's looper. The StringBuilder
     * capacity is exact: the two literals are 18 and 17 characters (35) plus 1 for the period. For
     * example, a current thread "worker" and handler thread "main" give 6 + 4 + 36 = 46.
     */
    public static void checkHandlerThread(Handler handler) {
        Looper myLooper = Looper.myLooper();
        Looper looper = handler.getLooper();
        if (myLooper != looper) {
            // A calling thread with no looper is named as "null current looper" in the message.
            String current = myLooper != null ? myLooper.getThread().getName() : "null current looper";
            String name = looper.getThread().getName();
            String nameText = String.valueOf(name);
            String currentText = String.valueOf(current);
            StringBuilder builder = new StringBuilder(currentText.length() + nameText.length() + 35 + 1);
            StringAppender.appendAll(builder, "Must be called on ", name, " thread, but got ", current);
            CheckHelper.appendAndThrow(builder, ".");
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either one triggers the fixed
     * message.
     */
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            Logger3.argumentError("Given String is empty or null");
        }
    }

    /**
     * Same emptiness test as checkNotEmpty, but with the caller's message.
     */
    public static void checkNotEmptyWithMessage(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            Logger3.argumentError(message);
        }
    }

    /**
     * Compares the main looper with the current thread's looper. A thread without a looper passes,
     * since myLooper is then null.
     */
    public static void checkNotMainThread(String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Logger3.stateError(message);
        }
    }

    /**
     * Only null fails, handing the fixed text "null reference" to Checks.throwNull.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            Checks.throwNull("null reference");
        }
    }

    /**
     * Same null test as checkNotNull, but with the caller's message.
     */
    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            Checks.throwNull(message);
        }
    }

    /**
     * Reports message through Logger3.stateError when condition is false.
     */
    public static void checkState(String message, boolean condition) {
        if (!condition) {
            Logger3.stateError(message);
        }
    }

    /**
     * Message-less variant that calls CheckHelper.failState on a false condition.
     */
    public static void checkStateTrue(boolean condition) {
        if (!condition) {
            CheckHelper.failState();
        }
    }

    /**
     * EmptyUtxoException and NotEnoughUtxoException both map to not_enough_utxo, and
     * MaxCountNotEnoughUtxoException maps to max_count_not_enough_utxo. Any other error yields the
     * contact-support text, a newline and the full stack trace.
     */
    public static final String getErrorMessage(Throwable error, Context context) {
        // Fails with a NullPointerException on a null error before any type test.
        error.getClass();
        if (error instanceof EmptyUtxoException) {
            return context.getString(R.string.not_enough_utxo);
        } else if (error instanceof NotEnoughUtxoException) {
            return context.getString(R.string.not_enough_utxo);
        } else {
            if (error instanceof MaxCountNotEnoughUtxoException) {
                return context.getString(R.string.max_count_not_enough_utxo);
            }
            String string = context.getString(R.string.contact_support);
            // Log.getStackTraceString returns an empty string when the cause chain holds an
            // UnknownHostException, which leaves only the support text and a trailing newline.
            String stackTraceString = Log.getStackTraceString(error);
            stackTraceString.getClass();
            return string + "\n" + stackTraceString;
        }
    }

    /**
     * Returns false for the eight hop-by-hop header names, compared case-insensitively, and true
     * for every other name. A null name matches none of them and so returns true.
     */
    public static boolean isEndToEndHeader(String name) {
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name) && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name) && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name) && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Recognises exactly the three UTXO exception types that getErrorMessage gives their own
     * strings. A null error throws at getClass.
     */
    public static final boolean isUtxoException(Throwable error) {
        error.getClass();
        return (error instanceof EmptyUtxoException) || (error instanceof NotEnoughUtxoException) || (error instanceof MaxCountNotEnoughUtxoException);
    }

    /**
     * Cuts value to at most decimals digits after the first dot, without rounding. "12.3456" with
     * 2 gives "12.34", with 0 gives "12" and with 10 stays whole, while "100" comes back
     * unchanged. A null value throws, and decimals is only unboxed when a dot is present.
     */
    public static final String truncateDecimals(Integer decimals, String value) {
        value.getClass();
        int dotIndex = StringsKt.indexOf(value, '.', 0, false);
        if (dotIndex < 0) {
            return value;
        }
        if (decimals.intValue() == 0) {
            return value.substring(0, dotIndex);
        }
        int end = Math.min(decimals.intValue() + dotIndex + 1, value.length());
        return value.substring(0, end);
    }

    /**
     * Returns the asset's precision only when its precision key is non-null and the precision is
     * not negative, otherwise 8. Precision 2 with a key gives 2, while precision -1, a null key or
     * a null asset gives 8.
     */
    public static final int getDisplayPrecision(AssetInfo assetInfo) {
        if (assetInfo != null) {
            boolean missingKey = assetInfo.getPrecisionKey() == null;
            int precision = assetInfo.getPrecision();
            if (!missingKey && precision >= 0) {
                return precision;
            }
        }
        return 8;
    }
}
