/*
 * Compose building blocks for a settings-style screen, plus reflective helpers for animating a
 * View and walking up a node tree. SettingsPane keeps a text-input state that starts at "1" and a
 * saved selection index. It shows a title, an input field and a two-entry SelectableStringList,
 * and it builds remembered effect and listener objects that each hold the content callback, the
 * input state and the selection state. LabeledSwitchRow passes its label, a switch lambda and a
 * change handler to TitledSection, which lays out a clickable 48-unit row; ThreeSlotContainer
 * keeps three saved states for a themed content lambda. Every composable follows the same order of
 * calls: start a restart group, build a $dirty mask, run the body or skip it, then end the group
 * and register a restart object that holds its arguments. applyAnimatedValue uses clampToByte to
 * pack interpolated channels into ARGB and calls a named setter on a View by reflection.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.node.ComposeUiNode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class UiHelpers {
    public static final Sentinel DEFAULT_CONSTANT = new Sentinel(1022);

    /**
     * Draws each string of items inside one padded, rounded surface and highlights the item whose
     * position equals the saved selection. Each item gets a click handler built from the selection
     * state, its index and onSelectionChanged.
     */
    public static final void SelectableStringList(List items, int selectedIndex, Function1 onSelectionChanged, Composer $composer, int $changed) {
        // getClass() on a null argument throws NullPointerException, so both non-null
        // preconditions are checked before any group is started.
        items.getClass();
        onSelectionChanged.getClass();
        $composer.startRestartGroup(-156014041);
        // Each parameter adds a two-bit slot to $dirty: the higher value (4, 32, 256) when the
        // composer reports that argument changed, the lower value (2, 16, 128) otherwise, ORed
        // with the caller's $changed bits.
        int $dirty = $changed | ($composer.changed(items) ? 4 : 2) | ($composer.changed(selectedIndex) ? 32 : 16) | ($composer.changedInstance(onSelectionChanged) ? 256 : 128);
        // 147 masks bit 0 and the lower markers 2, 16 and 128, so the comparison is false only
        // when bit 0 is clear and every argument carries its unchanged marker; when shouldExecute
        // declines, the else branch skips the group.
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 147) != 146)) {
            Object[] inputs = {selectedIndex};
            // 112 masks the selectedIndex slot (16, 32 and 64); it equals 32 only when
            // selectedIndex was reported changed, which forces a new SelectionCallback.
            int indexChanged = ($dirty & 112) == 32 ? 1 : 0;
            Object value = $composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The remembered factory is rebuilt when the index changed or on first composition
            // (the empty marker), so rememberSaved always gets a factory that captures the current
            // selectedIndex.
            if (indexChanged != 0 || value == empty) {
                value = new SelectionCallback((byte) 2, selectedIndex);
                $composer.updateRemember(value);
            }
            // selectedIndex is both the input key and the value captured by the factory; the
            // state's value is read as a Number for each item below.
            androidx.compose.runtime.State selectionState = (androidx.compose.runtime.MutableState) SaveableSupport.rememberSaved(inputs, (Function0) value, $composer, 0);
            CornerShape cornerShape = ShapeFactory.rounded(4.0f);
            ModifierDefaults defaultModifier = ModifierDefaults.DEFAULT;
            Modifier clipped = BackgroundModifiers.clip(defaultModifier, cornerShape);
            long containerColor = ((ThemeColors) $composer.consume(ThemeDefaults.defaultTheme)).surfaceBackground;
            OutlineShape rectangle = BasicShapes.RECTANGLE;
            // Modifier order: rounded clip of 4, surfaceBackground fill with the rectangle shape,
            // the fillMaxSize wrapper, then padding of 2.
            Modifier listModifier = PaddingModifiers.padding(SizeModifiers.fillMaxSize(BackgroundModifiers.background(clipped, containerColor, rectangle), null, 3), 2.0f);
            BoxMeasure measurePolicy = BoxLayouts.measureBox(androidx.compose.ui.Alignment.Companion.getStart(), Theme.MINUS_ONE_FACTOR, $composer, 0);
            int hashCode = $composer.getCompoundKeyHash();
            NodeHolder compositionLocalScope = $composer.compositionLocalScope();
            Modifier materialized = ModifierMaterializer.materialize($composer, listModifier);
            ComposeLocals.CURRENT.getClass();
            // Node sequence shared by every layout here: startReusableNode, then createNode on
            // first insertion or useNode on recomposition, then the measure-policy, local-scope
            // and key-hash setters, and then the modifier; each must be closed by a matching
            // endNode.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set($composer, compositionLocalScope, DispatchingValue.MESSAGE_INFO_NINE);
            ComposeUpdater.set($composer, hashCode, DispatchingValue.MESSAGE_INFO_ELEVEN);
            ComposeUpdater.end($composer);
            // The endReplaceGroup after the loop has no start in this method, so it relies on this
            // call opening a group with the key passed here before it returns the iterator over
            // items.
            Iterator iterator = StringFormat.setModifierAndIterate($composer, materialized, DispatchingValue.MESSAGE_INFO_EIGHT, -1081776195, items);
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after an int overflow past Integer.MAX_VALUE items; if
                // throwIndexOverflow ever returned, throw null would still raise
                // NullPointerException.
                if (index < 0) {
                    ListFactory.throwIndexOverflow();
                    throw null;
                }
                String s = (String) next;
                long color;
                // Each branch opens a replaceable group with its own key, so selected and
                // unselected items form different group structures; only the selected branch reads
                // a theme color.
                if (index == ((Number) selectionState.getValue()).intValue()) {
                    $composer.startReplaceableGroup(1286703754);
                    color = ((ThemeColors) $composer.consume(ThemeDefaults.defaultTheme)).selectedBackground;
                    $composer.endReplaceGroup();
                }
                else {
                    $composer.startReplaceableGroup(1286779704);
                    $composer.endReplaceGroup();
                    // Unselected items get the color built from integer 0 instead of a theme
                    // color.
                    color = SaveableSupport.colorFromInt(0);
                }
                long textColor = ((ThemeColors) $composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
                // Each item is clipped to radius 4, filled with the color chosen above, then
                // padded with 20 and 3.
                Modifier itemModifier = PaddingModifiers.paddingVerticalHorizontal(BackgroundModifiers.background(BackgroundModifiers.clip(defaultModifier, ShapeFactory.rounded(4.0f)), color, rectangle), 20.0f, 3.0f);
                Object remembered = $composer.rememberedValue();
                if (remembered == empty) {
                    remembered = ComposeHelper.createInteractionSource($composer);
                }
                InteractionTracker interactionSource = (InteractionTracker) remembered;
                // The handler is rebuilt when the selection state object, this item's index or
                // onSelectionChanged changed; 896 masks the onSelectionChanged slot (128, 256 and
                // 512), and 256 means it changed.
                boolean changed = $composer.changed(selectionState) | $composer.changed(index) | ($dirty & 896) == 256;
                Object onClick = $composer.rememberedValue();
                if (changed || onClick == empty) {
                    onClick = new ItemClickHandler(selectionState, index, onSelectionChanged, (byte) 6);
                    $composer.updateRemember(onClick);
                }
                TextComposables.text(s, ClickableModifiers.clickable(itemModifier, interactionSource, null, false, null, (Function0) onClick, 28), textColor, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, null, $composer, 0, 0, 131064);
                index = nextIndex;
            }
            $composer.endReplaceGroup();
            // Closes the node opened by startReusableNode above.
            $composer.endNode();
        }
        else {
            // Skipping leaves the output this group produced last time in place.
            $composer.skipToGroupEnd();
        }
        // A non-null scope receives an object holding the original arguments and $changed, the
        // data needed to run this function again.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new IndexedListLambda(items, selectedIndex, onSelectionChanged, $changed, (byte) 1));
        }
    }

    /**
     * Creates three saved mutable states with no inputs and hands them, together with content and
     * onClick, to a ThreeSlotContent lambda shown inside ThemeDefaults.ThemedContent.
     */
    public static final void ThreeSlotContainer(Function0 content, Function1 onClick, Composer $composer, int $changed) {
        content.getClass();
        onClick.getClass();
        $composer.startRestartGroup(309323918);
        // There are two slots: content gives 4 or 2 and onClick gives 32 or 16. The mask 19
        // therefore checks bit 0 and the unchanged markers 2 and 16.
        int $dirty = ($composer.changedInstance(content) ? 4 : 2) | $changed | ($composer.changedInstance(onClick) ? 32 : 16);
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 19) != 18)) {
            // Remembered slots are matched by position, so these three rememberedValue calls must
            // keep this order on every composition. Each initializer is created only when its slot
            // is still empty.
            Object[] actionsInputs = new Object[0];
            Object value = $composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (value == empty) {
                value = new StateInitializer((byte) 25);
                $composer.updateRemember(value);
            }
            androidx.compose.runtime.MutableState actions$iv = (androidx.compose.runtime.MutableState) SaveableSupport.rememberSaved(actionsInputs, (Function0) value, $composer, 48);
            Object[] leadingInputs = new Object[0];
            Object value2 = $composer.rememberedValue();
            if (value2 == empty) {
                value2 = new StateInitializer((byte) 26);
                $composer.updateRemember(value2);
            }
            androidx.compose.runtime.MutableState leadingIcon$iv = (androidx.compose.runtime.MutableState) SaveableSupport.rememberSaved(leadingInputs, (Function0) value2, $composer, 48);
            Object[] trailingInputs = new Object[0];
            Object value3 = $composer.rememberedValue();
            if (value3 == empty) {
                value3 = new StateInitializer((byte) 27);
                $composer.updateRemember(value3);
            }
            androidx.compose.runtime.MutableState trailingIcon$iv = (androidx.compose.runtime.MutableState) SaveableSupport.rememberSaved(trailingInputs, (Function0) value3, $composer, 48);
            // ThreeSlotContent receives content, the three states and onClick; its argument order
            // places trailingIcon$iv before onClick and leadingIcon$iv last.
            ThemeDefaults.ThemedContent(false, LambdaFactory.composable(-879749199, new ThreeSlotContent(content, actions$iv, trailingIcon$iv, onClick, leadingIcon$iv, (byte) 0), $composer), $composer, 48, 1);
        }
        else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new CallbackPairLambda(content, onClick, $changed, (byte) 2));
        }
    }

    /**
     * Builds a switch lambda from checked and a ChangeHandler from checked and onToggle. It then
     * passes both to TitledSection, using label as the text.
     */
    public static final void LabeledSwitchRow(int $changed, Composer $composer, String label, Function0 onToggle, boolean checked) {
        label.getClass();
        onToggle.getClass();
        $composer.startRestartGroup(952553486);
        // The slots are label 2/4, checked 16/32 and onToggle 128/256, matching the mask 0x93
        // (147) checked below.
        int $dirty = ($composer.changed(label) ? 4 : 2) | $changed | ($composer.changed(checked) ? 32 : 16) | ($composer.changedInstance(onToggle) ? 256 : 128);
        if (ComposerHelper.shouldExecute($composer, $dirty & 0x1, ($dirty & 0x93) != 0x92)) {
            ComposeStyle switchContent = LambdaFactory.composable(-1994472183, new ToggleHandler((byte) 7, checked), $composer);
            // 0x70 is the checked slot and 0x380 is the onToggle slot; if either was reported
            // changed (0x20 or 0x100), the remembered ChangeHandler is replaced so it never keeps
            // an old checked value or callback.
            boolean checkedChanged = ($dirty & 0x70) == 0x20;
            boolean toggleChanged = ($dirty & 0x380) == 0x100;
            Object rememberedValue = $composer.rememberedValue();
            if (checkedChanged || toggleChanged || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedValue = new ChangeHandler(checked, onToggle, (byte) 3);
                $composer.updateRemember(rememberedValue);
            }
            // ($dirty << 3 & 0x70) moves the label slot into TitledSection's text slot: a changed
            // label (4) becomes 32 and an unchanged one (2) becomes 16. The | 0x6 sets both bits
            // of the content slot.
            TitledSection(switchContent, label, (Function0) rememberedValue, $composer, ($dirty << 3 & 0x70) | 0x6);
        }
        else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SwitchRowRestart(label, checked, onToggle, $changed));
        }
    }

    /**
     * Lays out a column that holds a clickable box 48 units high. The box contains the text in the
     * primary color at 14 sp, a ContentSurface placement, and content drawn under a 13 sp text
     * style in the secondary color.
     */
    public static final void TitledSection(ComposeStyle content, String text, Function0 onClick, Composer $composer, int $changed) {
        text.getClass();
        onClick.getClass();
        $composer.startRestartGroup(-1986652172);
        // Only text (16/32) and onClick (128/256) are checked here; the content slot bits (2/4)
        // come only from $changed, so the 147-versus-146 test depends on the caller's bits for
        // content.
        int $dirty = $changed | ($composer.changed(text) ? 32 : 16) | ($composer.changedInstance(onClick) ? 256 : 128);
        if (ComposerHelper.shouldExecute($composer, $dirty & 1, ($dirty & 147) != 146)) {
            ColumnPolicy measurePolicy$iv = ColumnMeasure.measureColumn(androidx.compose.ui.Alignment.Companion.getTop(), Theme.MINUS_ONE_ANCHOR, $composer, 0);
            int hashCode = $composer.getCompoundKeyHash();
            NodeHolder compositionLocalScope = $composer.compositionLocalScope();
            ModifierDefaults defaultModifier = ModifierDefaults.DEFAULT;
            Modifier elements$iv = ModifierMaterializer.materialize($composer, defaultModifier);
            ComposeLocals.CURRENT.getClass();
            $composer.startReusableNode();
            // constructor and the NodeSetter locals below are reused for the inner box, so both
            // nodes are built with the same constructor and setters.
            boolean inserting = $composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                $composer.createNode(constructor);
            }
            else {
                $composer.useNode();
            }
            NodeSetter setMeasurePolicy = DispatchingValue.MESSAGE_INFO_TEN;
            ComposeUpdater.set($composer, measurePolicy$iv, setMeasurePolicy);
            NodeSetter setLocalScope = DispatchingValue.MESSAGE_INFO_NINE;
            ComposeUpdater.set($composer, compositionLocalScope, setLocalScope);
            Integer boxedHash = hashCode;
            NodeSetter setKeyHash = DispatchingValue.MESSAGE_INFO_ELEVEN;
            ComposeUpdater.set($composer, boxedHash, setKeyHash);
            ComposeUpdater.end($composer);
            NodeSetter setModifier = DispatchingValue.MESSAGE_INFO_EIGHT;
            ComposeUpdater.set($composer, elements$iv, setModifier);
            // 896 masks the onClick slot; the ContentClickHandler wrapping onClick is replaced
            // only when onClick was reported changed or on first composition.
            boolean clickChanged = ($dirty & 896) == 256;
            Object value = $composer.rememberedValue();
            if (clickChanged || value == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                value = new ContentClickHandler(onClick, (byte) 4);
                $composer.updateRemember(value);
            }
            // Box modifier: a click without ripple that calls the remembered handler, a height of
            // 48, then padding called with 16, 0 and flag 2.
            Modifier rowModifier = PaddingModifiers.paddingFull(SizeModifiers.height(ClickableModifiers.clickableNoRipple(defaultModifier, false, null, null, (Function0) value, 15), 48.0f), 16.0f, 0.0f, 2);
            AxisAlignment alignment = Theme.ZERO_FACTOR;
            BoxMeasure measurePolicy$iv2 = BoxLayouts.measureBox(androidx.compose.ui.Alignment.Companion.getStart(), alignment, $composer, 48);
            int hashCode2 = $composer.getCompoundKeyHash();
            NodeHolder compositionLocalScope2 = $composer.compositionLocalScope();
            Modifier elements$iv2 = ModifierMaterializer.materialize($composer, rowModifier);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            }
            else {
                $composer.useNode();
            }
            ComposeUpdater.set($composer, measurePolicy$iv2, setMeasurePolicy);
            ComposeUpdater.set($composer, compositionLocalScope2, setLocalScope);
            // The inner node sets its key hash through ComposeHelper.setCompositeKeyHash rather
            // than ComposeUpdater.set, and ComposeUpdater.end is not called before the modifier is
            // set.
            ComposeHelper.setCompositeKeyHash(hashCode2, $composer, setKeyHash, $composer);
            ComposeUpdater.set($composer, elements$iv2, setModifier);
            LocalKey colorsKey = ThemeDefaults.defaultTheme;
            // $dirty >> 3 & 0xE shifts the text slot down into the first-parameter slot of the
            // text call, so 32 (changed) becomes 4 and 16 becomes 2; 0xC00 is ORed in as given.
            TextComposables.text(text, null, ((ThemeColors) $composer.consume(colorsKey)).textPrimary, TextUnitConverter.sp(14), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, $composer,
                    $dirty >> 3 & 0xE | 0xC00, 0, 131058);
            Layoutscope.place($composer, new ContentSurface(1.0f, true));
            Texts.drawWithStyle(new TextAppearance(((ThemeColors) $composer.consume(colorsKey)).textSecondary, TextUnitConverter.sp(13), null, 0L, 0L, null, 0, 0, 0L, null, 16777212),
                    LambdaFactory.composable(-1098208193, new ContentLambda(content, (byte) 18), $composer), $composer, 48);
            // The two endNode calls close the inner box first and then the outer column, in
            // reverse of the order they were started.
            $composer.endNode();
            $composer.endNode();
        }
        else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateScope = $composer.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new LabeledContentRestart(content, text, onClick, $changed, (byte) 4));
        }
    }

    /**
     * Shows a title, an input field bound to a text state that starts at "1", and a two-entry
     * SelectableStringList, all in a centered, padded box. A launched effect and a disposable
     * effect each hold content, the text state and the selection state.
     */
    public static final void SettingsPane(Function2 content, Composer composer, int $changed) {
        content.getClass();
        composer.startRestartGroup(-1388699887);
        // Only content is tracked: 4 if it changed, 2 if not. The mask 3 against 2 checks bit 0
        // and the unchanged marker.
        int $dirty = $changed | (composer.changedInstance(content) ? 4 : 2);
        if (ComposerHelper.shouldExecute(composer, $dirty & 1, ($dirty & 3) != 2)) {
            TextInputState update$default = TextFactory.text("1", composer, 6, 2);
            Object[] inputs = new Object[0];
            Object value = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (value == empty) {
                value = new StateInitializer((byte) 28);
                composer.updateRemember(value);
            }
            androidx.compose.runtime.MutableState selectionState = (androidx.compose.runtime.MutableState) SaveableSupport.rememberSaved(inputs, (Function0) value, composer, 48);
            boolean inputChanged = composer.changed(update$default);
            // contentBits == 4 means content was reported changed; it serves as one of the keys
            // for each of the three handler objects built below.
            int contentBits = $dirty & 0xE;
            // The SettingsEffect is rebuilt when the text state, content or the selection state
            // changed, so the effect never holds a replaced callback or state.
            boolean b = inputChanged | contentBits == 4 | composer.changed(selectionState);
            Object value2 = composer.rememberedValue();
            if (b || value2 == empty) {
                value2 = new SettingsEffect(update$default, content, selectionState, null);
                composer.updateRemember(value2);
            }
            EffectRunner.effect(composer, update$default, (Function2) value2);
            Unit instance = Unit.INSTANCE;
            boolean b2 = contentBits == 4 | composer.changed(update$default) | composer.changed(selectionState);
            Object value3 = composer.rememberedValue();
            if (b2 || value3 == empty) {
                value3 = new SettingsListener(content, update$default, selectionState, (byte) 0);
                composer.updateRemember(value3);
            }
            // The key passed is the constant Unit.INSTANCE, while the listener object itself is
            // refreshed through the b2 check above.
            EffectRunner.disposable(instance, (Function1) value3, composer);
            ModifierDefaults defaultModifier = ModifierDefaults.DEFAULT;
            Modifier all$default = PaddingModifiers.padding(SizeModifiers.widthIn(defaultModifier, 3), 8.0f);
            AxisAlignment decelerate = Theme.ZERO_FACTOR;
            BoxMeasure measurePolicy$iv = BoxLayouts.measureBox(androidx.compose.ui.Alignment.Companion.getCenter(), decelerate, composer, 54);
            int hashCode = composer.getCompoundKeyHash();
            NodeHolder compositionLocalScope = composer.compositionLocalScope();
            Modifier elements$iv = ModifierMaterializer.materialize(composer, all$default);
            ComposeLocals.CURRENT.getClass();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            }
            else {
                composer.useNode();
            }
            ComposeUpdater.set(composer, measurePolicy$iv, DispatchingValue.MESSAGE_INFO_TEN);
            ComposeUpdater.set(composer, compositionLocalScope, DispatchingValue.MESSAGE_INFO_NINE);
            ComposeUpdater.set(composer, hashCode, DispatchingValue.MESSAGE_INFO_ELEVEN);
            ComposeUpdater.end(composer);
            ComposeUpdater.set(composer, elements$iv, DispatchingValue.MESSAGE_INFO_EIGHT);
            String title = StringLoader.load(2132019858, composer);
            LocalKey colorsKey = ThemeDefaults.defaultTheme;
            TextComposables.text(title, null, ((ThemeColors) composer.consume(colorsKey)).textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131066);
            Layoutscope.place(composer, SizeModifiers.size(defaultModifier, 12.0f));
            SolidBrush cursorBrush = new SolidBrush(((ThemeColors) composer.consume(colorsKey)).cursor);
            // Field modifier: size 56, rounded clip of 4, surfaceBackground fill, then padding of
            // 8 and 6.
            Modifier fieldModifier = PaddingModifiers.paddingVerticalHorizontal(BackgroundModifiers.background(BackgroundModifiers.clip(SizeModifiers.size(defaultModifier, 56.0f), ShapeFactory.rounded(4.0f)), ((ThemeColors) composer.consume(colorsKey)).surfaceBackground, BasicShapes.RECTANGLE), 8.0f, 6.0f);
            long fontSize = TextUnitConverter.sp(14);
            long textColor = ((ThemeColors) composer.consume(colorsKey)).textPrimary;
            TextAppearance value5 = new TextAppearance(textColor, fontSize, null, 0L, 0L, null, 3, 0, 0L, null, 16744444);
            // The DefaultBrush is created once, on first composition, and reused as the field's
            // input transform.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = new DefaultBrush((byte) 2);
                composer.updateRemember(remembered);
            }
            InputTransform inputTransform = (InputTransform) remembered;
            KeyboardSettings keyboardDefaults = KeyboardSettings.DEFAULT;
            InputFields.draw(update$default, fieldModifier, false, inputTransform, value5, KeyboardSettings.withImeAction(3), null, DispatchingValue.LINE_LIMITS, null, cursorBrush, null, null, null, composer, 100687872, 0,
                    30348);
            // Both labels come from string resources; the first is loaded through
            // SpacedStringLoader, which also receives the size 4 and the default modifier.
            List list = ListFactory.listOf(new String[]{SpacedStringLoader.spaceAndLoad(4.0f, 2132018415, composer, composer, defaultModifier), StringLoader.load(2132017732, composer)});
            // The saved index becomes SelectableStringList's selectedIndex, and a SettingsListener
            // (variant 1) built from the same states is passed as its onSelectionChanged.
            int n2 = ((Number) selectionState.getValue()).intValue();
            boolean b3 = composer.changed(selectionState) | contentBits == 4 | composer.changed(update$default);
            Object value6 = composer.rememberedValue();
            if (b3 || value6 == empty) {
                value6 = new SettingsListener(content, update$default, selectionState, (byte) 1);
                composer.updateRemember(value6);
            }
            SelectableStringList(list, n2, (Function1) value6, composer, 0);
            // Closes the centered box; every child emitted above sits inside it.
            composer.endNode();
        }
        else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentRestart(content, $changed));
        }
    }

    // Branch-free clamp of a value to the range 0..255.
    public static int clampToByte(int n) {
        // n >> 31 is -1 only for negative n, so (n & ~(n >> 31)) is n for n >= 0 and 0 for
        // negatives; subtracting 255 then gives a value that is negative exactly when it is still
        // in range.
        int shifted = (n & ~(n >> 31)) - 255;
        // shifted >> 31 keeps shifted when it is negative and zeroes it otherwise, and 255 is then
        // added back: 300 gives 45, then 0, then 255; 100 gives -155, which is kept, then 100; -5
        // gives -255, which is kept, then 0.
        return (shifted & shifted >> 31) + 255;
    }

    /**
     * Climbs from rootNode.wrapper.node until the current node has no parent, or its parent has no
     * ownerNode. It then casts the last node's host state to NodeOwner and asks it for its root
     * layout.
     */
    public static final RootNode findRootLayout(RootNode rootNode) {
        ComposeNodes node = rootNode.wrapper.node;
        while (true) {
            ComposeNodes parent = node.parent();
            ComposeNodes parentOwner = null;
            // A missing parent and a parent whose ownerNode is null both end the climb in the same
            // way.
            if ((parent != null ? parent.ownerNode : null) == null) {
                break;
            }
            ComposeNodes currentParent = node.parent();
            if (currentParent != null) {
                parentOwner = currentParent.ownerNode;
            }
            // parentOwner was just seen as non-null by the exit check, so this getClass() guard
            // does not throw on that path.
            parentOwner.getClass();
            // When the parent's owner is marked skipped, the climb moves to the parent itself;
            // otherwise it jumps to that parent's ownerNode.
            if (parentOwner.skipped) {
                node = node.parent();
                node.getClass();
                continue;
            }
            ComposeNodes nextParent = node.parent();
            nextParent.getClass();
            node = nextParent.ownerNode;
            node.getClass();
        }
        RootNode root = ((NodeOwner) node.host.state).rootLayout();
        // A null root layout throws NullPointerException here rather than being returned.
        root.getClass();
        return root;
    }

    /**
     * Looks up a public setter named "set" plus state.name on the view's class and calls it with a
     * value built from array according to the ordinal of state.typeCode. Lookup, access and
     * invocation failures are logged under the tag CustomSupport and are not rethrown.
     */
    public static void applyAnimatedValue(AnimatedProperty state, View view, float[] array) {
        Class<?> viewClass = view.getClass();
        String name = "set" + state.name;
        try {
            // Ordinal 0 passes array[0] as an int, 1 and 6 as a float, 5 as a boolean; 2 and 3
            // pack array[0..3] into a color int or a ColorDrawable, 4 throws, and any other
            // ordinal returns without a call.
            switch (Joiner.typeOrdinal(state.typeCode)) {
                case 3: {
                    Method method = viewClass.getMethod(name, Drawable.class);
                    // Red, green and blue are raised to the power 1/2.2 before scaling, while
                    // alpha is only scaled. For example, (0.5, 0.5, 0.5, 1.0) gives 0.5^0.4545 ≈
                    // 0.7297, times 255 ≈ 186 = 0xBA per channel, packed as 0xFFBABABA. Channels
                    // above 1 clamp to 255, and a negative channel makes Math.pow return NaN,
                    // which the int cast turns into 0.
                    int red = clampToByte((int) ((float) Math.pow(array[0], 0.45454545454545453) * 255.0f));
                    int green = clampToByte((int) ((float) Math.pow(array[1], 0.45454545454545453) * 255.0f));
                    int blue = clampToByte((int) ((float) Math.pow(array[2], 0.45454545454545453) * 255.0f));
                    // Alpha goes into the top byte, followed by red, green and blue; clampToByte
                    // keeps each value within 8 bits so the shifted bytes cannot overlap.
                    int color = clampToByte((int) (array[3] * 255.0f)) << 24 | red << 16 | green << 8 | blue;
                    Object[] args = new Object[1];
                    ColorDrawable drawable = new ColorDrawable();
                    args[0] = drawable;
                    // The drawable is already in args, and its color is set before the call, so
                    // the setter receives the colored drawable.
                    drawable.setColor(color);
                    method.invoke(view, args);
                    return;
                }
                case 6: {
                    viewClass.getMethod(name, float.class).invoke(view, array[0]);
                    return;
                }
                case 5: {
                    // Any value above 0.5 counts as true; exactly 0.5 is false.
                    viewClass.getMethod(name, boolean.class).invoke(view, array[0] > 0.5f);
                    return;
                }
                case 4: {
                    // This RuntimeException is not among the caught exceptions, so it reaches the
                    // caller.
                    throw new RuntimeException("unable to interpolate strings " + state.name);
                }
                case 2: {
                    Method method = viewClass.getMethod(name, int.class);
                    Object[] args = new Object[1];
                    int red = clampToByte((int) ((float) Math.pow(array[0], 0.45454545454545453) * 255.0f));
                    int green = clampToByte((int) ((float) Math.pow(array[1], 0.45454545454545453) * 255.0f));
                    int blue = clampToByte((int) ((float) Math.pow(array[2], 0.45454545454545453) * 255.0f));
                    // Same gamma and packing as the Drawable case, but passed directly as an int.
                    args[0] = clampToByte((int) (array[3] * 255.0f)) << 24 | red << 16 | green << 8 | blue;
                    method.invoke(view, args);
                    return;
                }
                case 0: {
                    // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                    viewClass.getMethod(name, int.class).invoke(view, (int) array[0]);
                    return;
                }
                case 1: {
                    viewClass.getMethod(name, float.class).invoke(view, array[0]);
                    return;
                }
                default:
                    return;
            }
        }
        catch (NoSuchMethodException ex) {
            // Each failure message names the setter and the view, as given by ViewNames.nameOf.
            Log.e("CustomSupport", Joiner.concatToBuilder("No method ", name, " on View \"").append(ViewNames.nameOf(view)).append("\"").toString(), ex);
        }
        catch (IllegalAccessException ex) {
            Log.e("CustomSupport", Joiner.concatToBuilder("Cannot access method ", name, " on View \"").append(ViewNames.nameOf(view)).append("\"").toString(), ex);
        }
        catch (InvocationTargetException ex) {
            Log.e("CustomSupport", Joiner.concatToBuilder("Cannot invoke method ", name, " on View \"").append(ViewNames.nameOf(view)).append("\"").toString(), ex);
        }
    }

    /**
     * Metadata with no entries: the size is zero, so getEntry and getKeyAt reject every index and
     * getValueOf returns null for any entry.
     */
    public int size() {
        return 0;
    }

    public MetadataEntry getEntry(int n) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }

    public Object getValueOf(MetadataEntry metadataEntry) {
        return null;
    }

    public Object getKeyAt(int n) {
        throw new IndexOutOfBoundsException("cannot read from empty metadata");
    }
}
