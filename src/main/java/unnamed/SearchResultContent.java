/*
 * Composes one screen body for the Compose runtime. Given a column scope, a composer and change
 * flags, it emits a padded outer box holding a column. Inside the column are a bordered card row,
 * a bordered box around a text field bound to inputState, a weighted spacer, a subtitle line and a
 * full-width button. Every part reads the same inputState, so its value decides the field text,
 * which trailing toggles sit beside the field, and the button's enabled state and color. Callbacks
 * given to children are cached in the composer's remembered slots and rebuilt only when their
 * inputs change.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * Holds the values captured at construction, and invoke reads them on every composition. All
 * fields are final, so different UI needs a new instance rather than a changed one.
 */
public final class SearchResultContent implements TriFunction {
    public final Function0 onClick;
    public final String subtitle;
    public final boolean isDisabled;
    public final Function1 onValueChange;
    public final androidx.compose.runtime.State inputState;
    public final String label;
    public final FocusHandle textPadding;
    public final CoroutineScope scope;
    public final ClipboardAccess dismissState;
    public final Function0 onRetry;

    public SearchResultContent(Function0 onClick, String subtitle, boolean isDisabled, Function1 onValueChange, androidx.compose.runtime.State inputState, String label, FocusHandle textPadding, CoroutineScope scope, ClipboardAccess dismissState, Function0 onRetry) {
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.isDisabled = isDisabled;
        this.onValueChange = onValueChange;
        this.inputState = inputState;
        this.label = label;
        this.textPadding = textPadding;
        this.scope = scope;
        this.dismissState = dismissState;
        this.onRetry = onRetry;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ColumnScope2 columnScope2 = (ColumnScope2) obj;
        ComposerCore composer = (ComposerCore) obj2;
        // Compose change flags. Only bits 0 and 4 are inspected, in the skip check below.
        int flags = (Integer) obj3;
        BoxAlignment fieldEnd = ComposeEnumHelper.FIELD_END;
        // Forces a null check on the scope argument; the scope is not used otherwise.
        columnScope2.getClass();
        // The second argument is false only when flags & 0x11 equals 16, e.g. flags 16 or 48 (bit
        // 4 set, bit 0 clear); for flags 0 or 17 it is true. When the helper returns false, the
        // else branch calls skipToGroupEnd and nothing below is emitted.
        if (ComposerHelper.shouldExecute(composer, flags & 1, (flags & 0x11) != 16)) {
            // Outer container fills both dimensions, with 20 passed to paddingDefaults; its
            // children are aligned by BOX_START.
            Modifier outerModifier = ColorPacking.paddingDefaults(LayoutModifiers.fillBoth, 20.0F, 0.0F, 2);
            BoxAlignment boxStart = ComposeEnumHelper.BOX_START;
            androidx.compose.ui.layout.MeasurePolicy outerPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
            int outerKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap outerLocals = composer.getCurrentCompositionLocalMap();
            Modifier outerWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, outerModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            // Every layout here follows one fixed sequence. First startNode. Then createNode on
            // first composition (inserting) or useNode to reuse the existing node. Then set the
            // measure policy, composition locals, key hash and modifier. Each startNode needs a
            // matching endNode in reverse nesting order: six pairs are emitted when the field is
            // blank and five when it is not.
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeKeys.SET_POLICY;
            ComposerHelper.set(composer, outerPolicy, setPolicy);
            NodeSetter setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, outerLocals, setLocals);
            Integer keyHash = outerKeyHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(composer, keyHash, setKeyHash);
            ComposerHelper.applyKeyHash(composer);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, outerWrapped, setModifier);
            InsetValues insets = InsetModifiers.systemInsets;
            Modifier emptyModifier = Modifier.Companion;
            // base starts as the empty modifier and is used that way for the column insets and the
            // card width. It becomes a clickable modifier only after those uses, so only the card
            // gains the click.
            Modifier base = emptyModifier;
            Modifier columnModifier = InsetModifiers.insetsPadding(base, insets);
            HorizontalAlign columnStart = ComposeEnumHelper.COLUMN_START;
            androidx.compose.foundation.layout.Arrangement.Vertical top = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, columnStart, composer, 0);
            int columnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setPolicy);
            ComposerHelper.set(composer, columnLocals, setLocals);
            ComposeUtils.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, columnWrapped, setModifier);
            // Card is full width, with 10 passed to paddingDefaults, clipped to an 8-unit rounded
            // shape, then bordered with Transparent and the theme outline color.
            Modifier cardBase = BackgroundModifiers.clip(ColorPacking.paddingDefaults(LayoutModifiers.fillMaxWidthFraction(base, 1.0F), 0.0F, 10.0F, 1), ClipShapes.rounded(8.0F));
            long transparent = ColorPacking.Transparent;
            Modifier cardBordered = Borders.bordered(cardBase, transparent, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).outline, 8.0F, 4);
            // onClick is read once into a local so the clickable modifier and the trailing icon
            // agree. When it is null, the card is not clickable and the icon is omitted.
            Function0 onClick = this.onClick;
            if (onClick != null) {
                base = Clickables.clickable(emptyModifier, false, null, null, onClick, 15);
            }
            // then(base) adds nothing while base is still Modifier.Companion, so a null onClick
            // leaves only the border and the 16 by 14 padding.
            Modifier cardModifier = ColorPacking.padding(cardBordered.then(base), 16.0F, 14.0F);
            VerticalAlign rowCenter = ComposeEnumHelper.ROW_CENTER;
            androidx.compose.foundation.layout.Arrangement.Horizontal start = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = RowLayoutProvider.rowMeasurePolicy(start, rowCenter, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, rowPolicy, setPolicy);
            ComposerHelper.set(composer, rowLocals, setLocals);
            ComposeUtils.setKeyHash(rowKeyHash, composer, setKeyHash, composer);
            // Sets the row's modifier and passes weight 1.0 with fill true. The returned
            // LayoutWeightElement becomes the text column's modifier, so the text column takes the
            // row's free width beside the optional icon.
            LayoutWeightElement weight = NodeHelpers.setModifierWithWeight(composer, rowWrapped, setModifier, 1.0F, true);
            androidx.compose.ui.layout.MeasurePolicy textColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, columnStart, composer, 0);
            int textColumnKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weight);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, textColumnPolicy, setPolicy);
            ComposerHelper.set(composer, textColumnLocals, setLocals);
            ComposeUtils.setKeyHash(textColumnKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, textColumnWrapped, setModifier);
            // Caption comes from a string resource, in the secondary text color at 12 sp.
            TextField2.text(StringResources.stringResource(2132019506, composer), null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textSecondary, SpUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3072, 0, 131058);
            LoadingIndicator.spacer(composer, LayoutModifiers.paddingVertical(emptyModifier, 6.0F));
            long labelColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
            long labelSize = SpUnits.sp(16);
            long labelLineHeight = SpUnits.sp(20);
            // Label uses the primary text color at 16 sp with a 20 sp line height.
            TextField2.text(this.label, null, labelColor, labelSize, null, null, 0L, null, labelLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 130034);
            // Closes the text column. The next endNode closes the card row once the optional icon
            // has been added as its last child.
            composer.endNode();
            // Each branch opens a replace group with its own key, the empty branch included.
            // Switching onClick between null and non-null therefore swaps whole groups and keeps
            // later slot positions aligned.
            if (onClick != null) {
                composer.startReplaceGroup(1692174379);
                IconViews.icon(PainterResources.painterResource(2131231856, 0, composer), null, null, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).iconTint, composer, 56, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1692453069);
                composer.endReplaceGroup();
            }
            composer.endNode();
            Modifier fieldBoxModifier = Borders.bordered(LayoutModifiers.fillMaxWidthFraction(emptyModifier, 1.0F), transparent, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).outline, 8.0F, 4);
            androidx.compose.ui.layout.MeasurePolicy fieldBoxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxStart, false);
            int fieldBoxKeyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap fieldBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier fieldBoxWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fieldBoxModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, fieldBoxPolicy, setPolicy);
            ComposerHelper.set(composer, fieldBoxLocals, setLocals);
            ComposeUtils.setKeyHash(fieldBoxKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, fieldBoxWrapped, setModifier);
            androidx.compose.runtime.State inputState = this.inputState;
            // The field shows the current inputState value. Reading a Compose State during
            // composition makes later recompositions follow its changes.
            String value = (String) inputState.getValue();
            // Field modifier is paddingVertical with 120, then the FocusHandle held in
            // textPadding, attached through withFocus.
            Modifier fieldModifier = FocusModifiers.withFocus(LayoutModifiers.paddingVertical(emptyModifier, 120.0F), this.textPadding);
            FieldColors fieldColors = ComposeShared.fieldColors(((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary, transparent, ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).cursor, transparent, transparent, composer, 2097042);
            long fieldSize = SpUnits.sp(14);
            long fieldLineHeight = SpUnits.sp(20);
            long fieldColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textPrimary;
            TextStyle textStyle = TextStyleSpecs.of(fieldColor, fieldSize, null, 0L, 0L, null, 5, fieldLineHeight, null, 16613372);
            KeyboardSpec keyboard = new KeyboardSpec(1, 7, 115, 0);
            // This remember pattern is used for every callback here. The cached slot value is
            // reused unless the key (here inputState) changed, or unless the slot still holds
            // ComposerConstants.EMPTY on first composition. The field thus keeps one StateSetter
            // instance across recompositions instead of getting a new one each time.
            boolean stateChanged = composer.changed(inputState);
            Object setter = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (stateChanged || setter == empty) {
                setter = new StateSetter(inputState, (byte) 2);
                composer.updateRememberedValue(setter);
            }
            TextInputs.basicTextField(value, (Function1) setter, fieldModifier, false, textStyle, ContentLambdas.placeholder, null, keyboard, null, 3, 3, null, fieldColors, composer, 12582912,
                    1769856, 421720);
            // Blankness picks the trailing content aligned at FIELD_END. Non-blank text gets one
            // TpSlToggle with a FlagStateAction over inputState. Blank or whitespace-only text
            // gets a row with a PasteAction toggle and a toggle wrapping onRetry; a value of "  "
            // counts as blank and shows that two-toggle row.
            boolean blank = StringsKt.isBlank((String) inputState.getValue());
            BoxScopeHolder boxScope = BoxScopeHolder.INSTANCE;
            if (!blank) {
                composer.startReplaceGroup(115251493);
                boolean clearChanged = composer.changed(inputState);
                Object clearAction = composer.rememberedValue();
                if (clearChanged || clearAction == empty) {
                    clearAction = new FlagStateAction(inputState, (byte) 4);
                    composer.updateRememberedValue(clearAction);
                }
                PerpsUi.TpSlToggle((Function0) clearAction, boxScope.align(emptyModifier, fieldEnd), false, ContentLambdas.clearContent, composer, 24576, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(115836432);
                Modifier actionsModifier = boxScope.align(emptyModifier, fieldEnd);
                androidx.compose.ui.layout.MeasurePolicy actionsPolicy = RowLayoutProvider.rowMeasurePolicy(start, ComposeEnumHelper.ROW_TOP, composer, 0);
                int actionsKeyHash = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap actionsLocals = composer.getCurrentCompositionLocalMap();
                Modifier actionsWrapped = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, actionsModifier);
                composer.startNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, actionsPolicy, setPolicy);
                ComposerHelper.set(composer, actionsLocals, setLocals);
                ComposeUtils.setKeyHash(actionsKeyHash, composer, setKeyHash, composer);
                ComposerHelper.set(composer, actionsWrapped, setModifier);
                CoroutineScope scope = this.scope;
                boolean scopeChanged = composer.changedInstance(scope);
                ClipboardAccess dismissState = this.dismissState;
                // Bitwise | rather than || makes all three comparisons run on every composition,
                // so each records its current value in the composer. Short-circuiting would skip
                // the later ones whenever an earlier one reported a change. The PasteAction is
                // rebuilt when scope, dismissState or inputState changes.
                boolean pasteChanged = scopeChanged | composer.changedInstance(dismissState) | composer.changed(inputState);
                Object pasteAction = composer.rememberedValue();
                if (pasteChanged || pasteAction == empty) {
                    pasteAction = new PasteAction(scope, dismissState, inputState, (byte) 0);
                    composer.updateRememberedValue(pasteAction);
                }
                PerpsUi.TpSlToggle((Function0) pasteAction, null, false, ContentLambdas.pasteContent, composer, 24576, 14);
                LoadingIndicator.spacer(composer, LayoutModifiers.paddingHorizontalAll(emptyModifier, 16.0F));
                Function0 onRetry = this.onRetry;
                // onRetry is wrapped in a remembered FunctionAction keyed on onRetry itself, so a
                // new lambda from the caller replaces the wrapper.
                boolean retryChanged = composer.changed(onRetry);
                Object retryAction = composer.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    retryAction = new FunctionAction(onRetry, (byte) 7);
                    composer.updateRememberedValue(retryAction);
                }
                PerpsUi.TpSlToggle((Function0) retryAction, null, false, ContentLambdas.retryContent, composer, 24576, 14);
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the field box. The actions row, when present, was already closed inside its
            // own replace group.
            composer.endNode();
            // A spacer with weight 1 and fill true takes the column's leftover height, pushing the
            // subtitle, button and bottom gap to the end of the column.
            LoadingIndicator.spacer(composer, new LayoutWeightElement(1.0F, true));
            String subtitle = this.subtitle;
            // A null subtitle becomes "" so the text call always gets a string. Alpha is 1 only
            // for a non-null, non-blank subtitle and 0 otherwise, so a null or whitespace-only
            // subtitle is still laid out but not visible.
            String subtitleText = subtitle == null ? "" : subtitle;
            long subtitleColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).textHint;
            Modifier subtitlePadding = ColorPacking.paddingDefaults(emptyModifier, 0.0F, 8.0F, 1);
            TextField2.text(subtitleText, AlphaModifiers.alpha(ComposeUtils.alignWith(ComposeEnumHelper.TEXT_END, subtitlePadding), subtitle != null && !StringsKt.isBlank(subtitle) ? 1.0F : 0.0F), subtitleColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
            Modifier buttonModifier = LayoutModifiers.paddingVertical(SpacerHelpers.spacedFillWidth(emptyModifier, 8.0F, composer, emptyModifier, 1.0F), 48.0F);
            boolean inputBlank = StringsKt.isBlank((String) inputState.getValue());
            boolean isDisabled = this.isDisabled;
            // The button is enabled only for non-blank input with isDisabled false. "abc" with
            // isDisabled false enables it; "abc" with isDisabled true, or "  " with either value,
            // does not.
            boolean enabled = !inputBlank && !isDisabled;
            ButtonDefaultsHolder defaults = ButtonStyles.defaults;
            long buttonColor;
            // Color depends only on blankness: accent for non-blank text, the theme disabled color
            // for blank text. Each branch opens its own keyed group, and the single
            // endReplaceGroup after the if closes whichever one was opened.
            if (!StringsKt.isBlank((String) inputState.getValue())) {
                composer.startReplaceGroup(1134873503);
                buttonColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).accent;
            } else {
                composer.startReplaceGroup(1134874572);
                buttonColor = ((ColorScheme2) composer.consume(ThemeDefaults.defaultTheme)).disabled;
            }
            composer.endReplaceGroup();
            ButtonColorSet buttonColors = ButtonStyles.buttonColors(buttonColor, 0L, composer, 6);
            CornerShape buttonShape = ClipShapes.rounded(32.0F);
            ButtonElevationSet elevation = ButtonStyles.elevation(224310, 4, composer);
            Function1 onValueChange = this.onValueChange;
            // Same non-short-circuit pattern as above: the SubmitAction is rebuilt when
            // onValueChange or inputState changes, and both comparisons always run.
            boolean submitChanged = composer.changed(onValueChange) | composer.changed(inputState);
            Object submitAction = composer.rememberedValue();
            if (submitChanged || submitAction == empty) {
                submitAction = new SubmitAction(onValueChange, inputState, (byte) 0);
                composer.updateRememberedValue(submitAction);
            }
            // The remembered SubmitAction is the click handler. The content is a composable lambda
            // built from a SubmitLabel over isDisabled and inputState.
            Buttons.button((Function0) submitAction, buttonModifier, enabled, null, elevation, buttonShape, null, buttonColors, null,
                    ComposableLambdas.lambda(-69674935, new SubmitLabel(isDisabled, inputState, (byte) 0), composer), composer, 805306416, 328);
            LoadingIndicator.spacer(composer, LayoutModifiers.paddingVertical(emptyModifier, 20.0F));
            // Closes the column and then the outer box, matching the first two startNode calls.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipped composition: the composer jumps past this group without emitting or updating
            // any node.
            composer.skipToGroupEnd();
        }
        // Returns Unit as the Object result TriFunction requires; the visible output is whatever
        // was emitted through the composer.
        return Unit.INSTANCE;
    }
}
