/*
 * Renders a token form as a Compose content lambda that takes a column scope, a Composer and
 * change flags. The form has a header, a multiline text input bound to inputState with either a
 * clear control or paste and action controls, a note section, an optional memo line and a confirm
 * button. invoke builds nested layout nodes by hand: an outer padded box, a column, an input box
 * and rows. Each node opens with startReusableNode and closes with a matching endNode, so starts
 * and ends must stay balanced and in order. Callbacks are cached in the composer's remembered
 * slots and rebuilt only when a value they capture changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TokenDetailsContent implements TriFunction {
    public final String title;
    public final TokenItem token;
    public final Web3TokenItem web3Token;
    public final String subtitle;
    public final String note;
    public final String memo;
    /**
     * Together with disabled, decides whether the confirm button is enabled; on its own it picks
     * the button colour.
     */
    public final boolean active;
    public final boolean disabled;
    public final Function1 onSelect;
    /**
     * Holds the current input as a String; it is read for the text field, the blank check and the
     * callbacks, and is captured by them.
     */
    public final MutableState inputState;
    /**
     * Applied to the text field's modifier.
     */
    public final FocusHandle shape;
    /**
     * Passed into the text field's placeholder content lambda.
     */
    public final boolean showHint;
    /**
     * Used only, together with hostState, to build the paste action.
     */
    public final CoroutineScope scope;
    public final ClipboardAccess hostState;
    /**
     * Wrapped as the action button's callback, shown only while the input is blank.
     */
    public final Function0 onClick;

    public TokenDetailsContent(
            String title,
            TokenItem token,
            Web3TokenItem web3Token,
            String subtitle,
            String note,
            String memo,
            boolean active,
            boolean disabled,
            Function1 onSelect,
            MutableState inputState,
            FocusHandle shape,
            boolean showHint,
            CoroutineScope scope,
            ClipboardAccess hostState,
            Function0 onClick
    ) {
        this.title = title;
        this.token = token;
        this.web3Token = web3Token;
        this.subtitle = subtitle;
        this.note = note;
        this.memo = memo;
        this.active = active;
        this.disabled = disabled;
        this.onSelect = onSelect;
        this.inputState = inputState;
        this.shape = shape;
        this.showHint = showHint;
        this.scope = scope;
        this.hostState = hostState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Vertical alignment used by both rows built below.
        AlignmentVertical rowAlignment = ComposeEnumHelper.HORIZONTAL_START;
        // Places the clear control or the actions row at the bottom end of the input box.
        Alignment2 endAlignment = ComposeEnumHelper.BOTTOM_END;
        // Runs the body unless the change flags report nothing changed ((changed & 0x11) == 16)
        // and the composer permits skipping; the skip path calls skipToGroupEnd, which keeps the
        // output from the previous composition.
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
            // Outer box: fills its parent with 16 dp horizontal padding; its node is closed by the
            // last endNode in this branch.
            Modifier paddedModifier = ColorPacking.padding(LayoutModifiers.fillBoth, 16.0F, 0.0F, 2);
            Alignment2 topStart = ComposeEnumHelper.TOP_START;
            MeasurePolicy boxPolicy = TextFieldComposer.styleFor(topStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = LayoutUtils2.rememberWrapped(composer, paddedModifier);
            // Each layout node follows the same steps: start the reusable node, create it on first
            // insertion or reuse the existing node, then set the measure policy, composition
            // locals, key hash and modifier. The key hash is synced before the modifier is set.
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            NodeConstructor nodeConstructor = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposerHelper.set(composer, boxPolicy, setMeasurePolicy);
            NodeUpdater setLocals = ComposeKeys.SET_LOCALS;
            ComposerHelper.set(composer, boxLocals, setLocals);
            Integer boxKeyHashValue = boxKeyHash;
            NodeUpdater setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposerHelper.set(composer, boxKeyHashValue, setKeyHash);
            ComposerHelper.syncKeyHash(composer);
            NodeUpdater setModifier = ComposeKeys.SET_MODIFIER;
            ComposerHelper.set(composer, boxModifier, setModifier);

            ModifierStyle hoverStyle = ImageRequest.HOVER_STYLE;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            Modifier columnModifier = ImageRequest.applyModifier(modifier, hoverStyle);
            // Column that stacks everything below the outer box from the top; it is closed by the
            // second-to-last endNode.
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(ArrangementTop.TOP, ComposeEnumHelper.VERTICAL_TOP, composer, 0);
            int columnKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier wrappedColumnModifier = LayoutUtils2.rememberWrapped(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, columnPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, columnLocals, setLocals);
            BuilderFinisher.setKeyHash(columnKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, wrappedColumnModifier, setModifier);

            String title = this.title;
            // A null title shows the token row as the header; a non-null title shows only a 10 dp
            // spacer, and the title text itself appears in the section below the input. The two
            // branches use different replace-group keys so Compose keeps their slots apart.
            if (title == null) {
                composer.startReplaceGroup(777387489);
                TokenViews.TokenRow(token, this.web3Token, composer, 72);
                composer.endReplaceGroup();
            } else {
                BuilderAppender.groupSpacer(10.0F, 777485325, composer, composer, modifier);
                composer.endReplaceGroup();
            }

            // Input box: full width, with a rounded background in the theme's input background
            // colour; it holds the text field and its trailing controls and is closed by the
            // endNode after the blank or non-blank branch.
            Modifier fullWidth = LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F);
            long transparent = Color2.TRANSPARENT;
            Modifier inputBoxModifier = Arithmetic.roundedBackground(fullWidth, transparent, ComposeEnumHelper.readLocalValue(composer).inputBackground, 8.0F, 4);
            MeasurePolicy inputBoxPolicy = TextFieldComposer.styleFor(topStart, false);
            int inputBoxKeyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocals inputBoxLocals = composer.getCurrentCompositionLocalMap();
            Modifier wrappedInputBoxModifier = LayoutUtils2.rememberWrapped(composer, inputBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            ComposerHelper.set(composer, inputBoxPolicy, setMeasurePolicy);
            ComposerHelper.set(composer, inputBoxLocals, setLocals);
            BuilderFinisher.setKeyHash(inputBoxKeyHash, composer, setKeyHash, composer);
            ComposerHelper.set(composer, wrappedInputBoxModifier, setModifier);

            MutableState inputState = this.inputState;
            String value = (String) inputState.getValue();
            // Fixed 120 dp height so the multiline field does not grow with its text.
            Modifier fieldModifier = ViewCoordinateUtils.withModifier(LayoutModifiers.height(modifier, 120.0F), shape);
            FieldColors colorScheme = SessionHelper.createColorScheme(ComposeEnumHelper.readLocalValue(composer).textPrimary, transparent, ComposeEnumHelper.readLocalValue(composer).cursorColor, transparent, transparent, composer, 2097042);
            long fontSize = SpUnits.sp(14);
            long lineHeight = SpUnits.sp(20);
            long textColor = ComposeEnumHelper.readLocalValue(composer).textPrimary;
            // Text style for the field: 14 sp text with a 20 sp line height in the theme's primary
            // text colour.
            DpSizeValue textStyle = new DpSizeValue(textColor, fontSize, null, 0L, 0L, null, 5, lineHeight, null, 16613372);
            KeyboardConfig keyboardConfig = new KeyboardConfig(1, 7, 115, 0);
            boolean stateChanged = composer.changed(inputState);
            Object onValueChange = composer.rememberedValue();
            SessionHelper empty = RememberSentinel.EMPTY;
            // The composer returns the EMPTY sentinel when nothing is remembered yet. The
            // value-change callback is built on first composition or when inputState changes, and
            // otherwise reused, so the text field receives the same instance across
            // recompositions.
            if (stateChanged || onValueChange == empty) {
                onValueChange = new ValueCallback(inputState, (byte) 27);
                composer.updateRememberedValue(onValueChange);
            }
            ComposeHelpers4.textField(value, (Function1) onValueChange, fieldModifier, false, textStyle, ComposableLambdas.remember(-646176317, new ComposeContentLambda((byte) 1, showHint), composer), null, keyboardConfig, null,
                    3, 3, null, colorScheme, composer, 12582912, 1769856, 421720);

            // Whitespace-only input counts as blank and shows the paste and action controls; any
            // other text shows the clear control.
            boolean blank = StringsKt.isBlank((String) inputState.getValue());
            TriggerFactory boxScope = TriggerFactory.INSTANCE;
            if (!blank) {
                composer.startReplaceGroup(-1697986159);
                boolean clearChanged = composer.changed(inputState);
                Object onClear = composer.rememberedValue();
                if (clearChanged || onClear == empty) {
                    onClear = new StateAction(inputState, (byte) 21);
                    composer.updateRememberedValue(onClear);
                }
                // Clear control aligned to the box's bottom end; its cached callback depends only
                // on inputState.
                PerpsUi.TpSlToggle((Function0) onClear, boxScope.applyTrigger(modifier, endAlignment), false, PainterResources.CLEAR_CONTENT, composer, 24576, 12);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1697404196);
                Modifier actionsModifier = boxScope.applyTrigger(modifier, endAlignment);
                // Row holding the paste control, a 16 dp gap and the action control, aligned to
                // the box's bottom end as a unit.
                androidx.compose.ui.layout.MeasurePolicy actionsPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, rowAlignment, composer, 0);
                int actionsKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals actionsLocals = composer.getCurrentCompositionLocalMap();
                Modifier wrappedActionsModifier = LayoutUtils2.rememberWrapped(composer, actionsModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, actionsPolicy, setMeasurePolicy);
                ComposerHelper.set(composer, actionsLocals, setLocals);
                BuilderFinisher.setKeyHash(actionsKeyHash, composer, setKeyHash, composer);
                ComposerHelper.set(composer, wrappedActionsModifier, setModifier);
                CoroutineScope scope = this.scope;
                boolean scopeChanged = composer.changedInstance(scope);
                ClipboardAccess hostState = this.hostState;
                // Uses | rather than || so every changed and changedInstance call runs on each
                // composition; each call reads a composer slot, and short-circuiting would skip
                // reads and shift the slots. The paste action is rebuilt if the scope, the
                // clipboard holder or the state changes.
                boolean pasteChanged = scopeChanged | composer.changedInstance(hostState) | composer.changed(inputState);
                Object onPaste = composer.rememberedValue();
                if (pasteChanged || onPaste == empty) {
                    onPaste = new ScopedAction(scope, hostState, inputState, (byte) 2);
                    composer.updateRememberedValue(onPaste);
                }
                PerpsUi.TpSlToggle((Function0) onPaste, null, false, PainterResources.PASTE_CONTENT, composer, 24576, 14);
                LoadingIndicator.spacer(composer, LayoutModifiers.width(modifier, 16.0F));
                Function0 onClick = this.onClick;
                boolean clickChanged = composer.changed(onClick);
                Object onAction = composer.rememberedValue();
                if (clickChanged || onAction == empty) {
                    onAction = new DelegatingAction(onClick, (byte) 20);
                    composer.updateRememberedValue(onAction);
                }
                PerpsUi.TpSlToggle((Function0) onAction, null, false, PainterResources.ACTION_CONTENT, composer, 24576, 14);
                // Closes the actions row; the endReplaceGroup that follows closes the blank
                // branch's group.
                composer.endNode();
                composer.endReplaceGroup();
            }
            // Closes the input box, which both trailing branches share.
            composer.endNode();

            String note = this.note;
            // The same null-title test as the header. A null title gives a 10 dp spacer and a
            // full-width row with a string-resource label and the note spread to opposite ends. A
            // non-null title gives a block with the title, subtitle and note.
            if (title == null) {
                BuilderAppender.groupSpacer(10.0F, 781795751, composer, composer, modifier);
                Modifier labelRowModifier = LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F);
                androidx.compose.ui.layout.MeasurePolicy labelRowPolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.SPACE_BETWEEN, rowAlignment, composer, 54);
                int labelRowKeyHash = Long.hashCode(composer.compositeKeyHash);
                CompositionLocals labelRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier wrappedLabelRowModifier = LayoutUtils2.rememberWrapped(composer, labelRowModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                ComposerHelper.set(composer, labelRowPolicy, setMeasurePolicy);
                ComposerHelper.set(composer, labelRowLocals, setLocals);
                BuilderFinisher.setKeyHash(labelRowKeyHash, composer, setKeyHash, composer);
                ComposerHelper.set(composer, wrappedLabelRowModifier, setModifier);
                TextComposables.text(StringResources.string(2132017195, composer), null, ComposeEnumHelper.readLocalValue(composer).textSecondary, SpUnits.sp(14), null, null, 0L, null, SpUnits.sp(17), 0, false, 0,
                        0, null, null, composer, 3072, 6, 130034);
                LoadingIndicator.spacer(composer, LayoutModifiers.width(modifier, 10.0F));
                long noteColor = ComposeEnumHelper.readLocalValue(composer).textSecondary;
                long noteSize = SpUnits.sp(14);
                long noteLineHeight = SpUnits.sp(17);
                // The note uses the same 14 sp size and 17 sp line height as the label beside it,
                // in the secondary text colour.
                TextComposables.text(note, null, noteColor, noteSize, null, null, 0L, new TextStyleFactory(6), noteLineHeight, 0, false, 0, 0, null, null, composer, 3072, 6, 129522);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(782479425);
                ComposeUiHelpers2.TitleSubtitleBlock(title, this.subtitle, note, 2132017706, null, composer, 24576);
                composer.endReplaceGroup();
            }

            // Takes the remaining vertical space in the column, pushing the memo and button to the
            // bottom.
            BuilderAppender.fillSpacer(1.0F, true, composer);
            String memo = this.memo;
            // A null memo is rendered as an empty string so the text call always runs.
            String memoText = memo == null ? "" : memo;
            long memoColor = ComposeEnumHelper.readLocalValue(composer).textTertiary;
            Modifier memoPadding = ColorPacking.padding(modifier, 0.0F, 8.0F, 1);
            // A null or blank memo gets alpha 0 instead of being left out. The text is still laid
            // out and keeps its space, so the button below does not move when the memo appears or
            // disappears.
            TextComposables.text(memoText, AlphaModifiers.alpha(BuilderFinisher.aligned(ComposeEnumHelper.VERTICAL_CENTER, memoPadding), memo != null && !StringsKt.isBlank(memo) ? 1.0F : 0.0F), memoColor, 0L, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);

            Modifier buttonModifier = LayoutModifiers.height(BuilderAppender.spacedFillWidth(modifier, 8.0F, composer, modifier, 1.0F), 48.0F);
            boolean active = this.active;
            boolean disabled = this.disabled;
            // The button is clickable only if active and not disabled. Example: active true and
            // disabled true gives false, while the colour below still uses the active colour.
            boolean enabled = active && !disabled;
            androidx.compose.foundation.layout.PaddingValues contentPadding = ButtonStyles.DEFAULT_PADDING;
            long buttonColor;
            // Both branches open a replace group with its own key and share the single
            // endReplaceGroup after the if.
            if (active) {
                composer.startReplaceGroup(1410753962);
                buttonColor = ComposeEnumHelper.readLocalValue(composer).buttonEnabled;
            } else {
                composer.startReplaceGroup(1410755031);
                buttonColor = ComposeEnumHelper.readLocalValue(composer).buttonDisabled;
            }
            composer.endReplaceGroup();
            ButtonColorSet buttonColors = ButtonStyles.colors(buttonColor, 0L, composer, 6);
            Shape buttonShape = ClipShapes.rounded(32.0F);
            ButtonElevationSet elevation = ButtonStyles.elevation(224310, 4, composer);
            Function1 onSelect = this.onSelect;
            // The submit callback captures both onSelect and inputState, so it is rebuilt when
            // either changes.
            boolean submitChanged = composer.changed(onSelect) | composer.changed(inputState);
            Object onSubmit = composer.rememberedValue();
            if (submitChanged || onSubmit == empty) {
                onSubmit = new CallbackAction(onSelect, inputState, (byte) 2);
                composer.updateRememberedValue(onSubmit);
            }
            // The button label is a remembered lambda that receives disabled and active.
            ButtonComposables.button((Function0) onSubmit, buttonModifier, enabled, null, elevation, buttonShape, null, buttonColors, null, ComposableLambdas.remember(-1343403660, new ConfirmLabelContent(disabled, active), composer), composer,
                    805306416, 328);
            LoadingIndicator.spacer(composer, LayoutModifiers.height(modifier, 20.0F));
            // The two endNode calls close the column and then the outer box, in reverse order of
            // opening.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
