/*
 * Renders one of two Compose screens as a single Function3 lambda, with the mode picked by the
 * constructor that built it. The token constructor sets kind 0 and draws an address entry form: a
 * token row, an input box with a clear button or paste and scan buttons, then a list of option
 * items while the input is blank, or a message and submit button once text is entered. The
 * positions constructor sets kind 1 and draws a weighted box holding either the open-order section
 * or the closed balance section. Shared Object fields hold different types per mode and invoke
 * casts them back.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import java.math.BigDecimal;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.ui.home.web3.trade.perps.AllPositionsType;
import one.mixin.android.vo.safe.TokenItem;

/**
 * Invoke expects the argument types of its mode: kind 0 reads the Composer and change bits from
 * the second and third arguments, while kind 1 also casts the first argument to ColumnScope2.
 */
public final class PerpsTradeContent implements Function3 {
    /**
     * Set to 0 by the token constructor and 1 by the positions constructor; invoke treats any
     * value other than 0 as the positions mode.
     */
    public final byte kind;
    /**
     * Each Object field below is typed by mode; for example this one holds a TokenItem in kind 0
     * and an AllPositionsType in kind 1, and clipboardOrThirdAmount holds a ClipboardAccess or the
     * third BigDecimal.
     */
    public final Object tokenOrType;
    public final Object web3TokenOrOpenList;
    /**
     * A String label in kind 0, passed to the detail item; the first BigDecimal handed to the
     * order list in kind 1.
     */
    public final Object labelOrFirstAmount;
    /**
     * In kind 0 a MutableState holding an address string that gates one form of the token action;
     * in kind 1 the second BigDecimal.
     */
    public final Object addressStateOrSecondAmount;
    public final Object clipboardOrThirdAmount;
    public final boolean loading;
    public final Function0 primaryAction;
    public final Function1 onSubmit;
    /**
     * In kind 0 it holds the text-field string; in kind 1 it holds a Boolean passed to the order
     * list and captured by its action.
     */
    public final MutableState inputState;
    public final Object actionOrScope;
    public final Object actionOrRepository;
    public final String message;
    public final Function1 onTokenAction;
    public final Object actionOrClosedList;
    /**
     * A DismissCallback in kind 0, captured with the first action by the first option item; a
     * Function1 forwarded to the balance section in kind 1.
     */
    public final Object dismisserOrCallback;
    /**
     * A Boolean state in kind 0 that shows the labelled detail item; a state holding the open
     * positions List in kind 1.
     */
    public final MutableState visibilityOrPositionsState;
    /**
     * A Boolean state in kind 0 that gates the address-based token action; in kind 1 a state
     * holding a Number that becomes the balance.
     */
    public final MutableState flagOrValueState;

    /**
     * Positions-mode constructor: the open and closed list states and the three amounts go into
     * the shared Object fields.
     */
    public PerpsTradeContent(AllPositionsType allPositionsType, PositionListState listState, BigDecimal bigDecimal, BigDecimal bigDecimal2, BigDecimal bigDecimal3, boolean z, Function0 function0, Function1 function1, MutableState mutableState, CoroutineScope coroutineScope, TokenRepository tokenRepository, String str, Function1 function12, PositionListState listState2, Function1 function13, MutableState mutableState2, MutableState mutableState3) {
        this.kind = (byte) 1;
        this.tokenOrType = allPositionsType;
        this.web3TokenOrOpenList = listState;
        this.labelOrFirstAmount = bigDecimal;
        this.addressStateOrSecondAmount = bigDecimal2;
        this.clipboardOrThirdAmount = bigDecimal3;
        this.loading = z;
        this.primaryAction = function0;
        this.onSubmit = function1;
        this.inputState = mutableState;
        this.actionOrScope = coroutineScope;
        this.actionOrRepository = tokenRepository;
        this.message = str;
        this.onTokenAction = function12;
        this.actionOrClosedList = listState2;
        this.dismisserOrCallback = function13;
        this.visibilityOrPositionsState = mutableState2;
        this.flagOrValueState = mutableState3;
    }

    /**
     * Token-mode constructor; for example the clipboard goes into clipboardOrThirdAmount and the
     * fourth MutableState into addressStateOrSecondAmount.
     */
    public PerpsTradeContent(TokenItem tokenItem, Web3TokenItem web3TokenItem, String str, boolean z, Function1 function1, MutableState mutableState, ClipboardAccess clipboardAccess, Function0 function0, DismissCallback dismissCallback, Function0 function02, Function0 function03, String str2, Function0 function04, Function1 function12, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = (byte) 0;
        this.tokenOrType = tokenItem;
        this.web3TokenOrOpenList = web3TokenItem;
        this.message = str;
        this.loading = z;
        this.onSubmit = function1;
        this.inputState = mutableState;
        this.clipboardOrThirdAmount = clipboardAccess;
        this.primaryAction = function0;
        this.dismisserOrCallback = dismissCallback;
        this.actionOrScope = function02;
        this.actionOrRepository = function03;
        this.labelOrFirstAmount = str2;
        this.actionOrClosedList = function04;
        this.onTokenAction = function12;
        this.visibilityOrPositionsState = mutableState2;
        this.flagOrValueState = mutableState3;
        this.addressStateOrSecondAmount = mutableState4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        // Compared with rememberedValue() throughout: a match means nothing was stored in that
        // slot yet, so a new callback is built and stored, which is also done when a captured
        // input reports a change.
        ComposeUtil companion = AnnouncerComposables.EMPTY;
        NodeFactory constructor = LayoutNodeFactories.CONSTRUCTOR;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        StateValue flagOrValueState = this.flagOrValueState;
        StateValue visibilityOrPositionsState = this.visibilityOrPositionsState;
        Object dismisserOrCallback = this.dismisserOrCallback;
        Object actionOrClosedList = this.actionOrClosedList;
        Object actionOrRepository = this.actionOrRepository;
        Object actionOrScope = this.actionOrScope;
        Object clipboardOrThirdAmount = this.clipboardOrThirdAmount;
        Object addressStateOrSecondAmount = this.addressStateOrSecondAmount;
        Object labelOrFirstAmount = this.labelOrFirstAmount;
        Object web3TokenOrOpenList = this.web3TokenOrOpenList;
        Object tokenOrType = this.tokenOrType;
        switch (kind) {
            case 0:
                {
                    TokenItem tokenItem2 = (TokenItem) tokenOrType;
                    Web3TokenItem web3TokenItem = (Web3TokenItem) web3TokenOrOpenList;
                    ClipboardAccess clipboardAccess = (ClipboardAccess) clipboardOrThirdAmount;
                    DismissCallback dismissCallback = (DismissCallback) dismisserOrCallback;
                    Function0 function0 = (Function0) actionOrScope;
                    Function0 function02 = (Function0) actionOrRepository;
                    String label = (String) labelOrFirstAmount;
                    Function0 function03 = (Function0) actionOrClosedList;
                    StateValue addressState = (MutableState) addressStateOrSecondAmount;
                    Composer composer = (Composer) obj2;
                    // Mode 0 reads the composer from the second argument and the caller's change
                    // bits from the third.
                    int intValue = (Integer) obj3;
                    BoxAlignment buttonAlignment = ComposeEnumHelper.CENTER_END;
                    // Composition runs only when the helper allows it, given the low bit and
                    // whether bits 0x11 differ from 16; for example intValue 16 gives 16 & 0x11 =
                    // 16, so the second argument is false and the helper may lead to
                    // skipToGroupEnd below.
                    if (ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 0x11) != 16)) {
                        Modifier paddedModifier = ImageRequest.applyModifier(ColorPacking.padding(UiHelpers4.applyOrientedModifiers(LayoutModifiers.fillBoth, UiHelpers4.rememberCallback(composer), true), 20.0F, 0.0F, 2), ImageRequest.HOVER_STYLE);
                        androidx.compose.ui.Alignment.Horizontal alignmentString = ComposeEnumHelper.VERTICAL_TOP;
                        Arrangement verticalArrangement = ArrangementTop.TOP;
                        MeasurePolicy verticalArrangementMeasurePolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, alignmentString, composer, 0);
                        // Each layout node here follows one sequence: capture the compound key
                        // hash and current locals, start a reusable node, create it or reuse it,
                        // then set measure policy, locals, hash and modifier. Every
                        // startReusableNode must be balanced by an end call for the node tree to
                        // stay consistent.
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier composed = ModifierApplier.rememberWrapped(composer, paddedModifier);
                        composer.startReusableNode();
                        // getInserting is true when this position has no node yet, as on first
                        // composition; later recompositions reuse the node instead of building
                        // another.
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
                        ComposerHelper.set(composer, verticalArrangementMeasurePolicy, setMeasurePolicy);
                        NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
                        ComposerHelper.set(composer, localMap, setLocalMap);
                        Integer hash = hashCode;
                        NodeSetter setHash = ComposeKeys.SET_HASH;
                        ComposerHelper.set(composer, hash, setHash);
                        ComposerHelper.commitHash(composer);
                        NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
                        ComposerHelper.set(composer, composed, setModifier);
                        // Shows the token header from the two token items; either may be null, as
                        // the later null checks expect.
                        TokenViews.TokenRow(tokenItem2, web3TokenItem, composer, 72);
                        Modifier border = LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F);
                        long transparent = Color2.TRANSPARENT;
                        // A full-width box over the theme's secondary background holds the text
                        // field and its trailing buttons.
                        Modifier backgroundModifier = Arithmetic.background(border, transparent, ComposeEnumHelper.readLocalValue(composer).backgroundSecondary, 8.0F, 4);
                        IntrinsicMeasurePolicy boxMeasurePolicy = TextFieldComposer.styleFor(ComposeEnumHelper.TOP_START, false);
                        int hashCode2 = Long.hashCode(composer.getCompoundKeyHash());
                        CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                        Modifier composed2 = ModifierApplier.rememberWrapped(composer, backgroundModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        ComposerHelper.set(composer, boxMeasurePolicy, setMeasurePolicy);
                        ComposerHelper.set(composer, localMap2, setLocalMap);
                        // Same setter sequence as the column above, with the hash step routed
                        // through BuilderFinisher.setHash.
                        BuilderFinisher.setHash(hashCode2, composer, setHash, composer);
                        ComposerHelper.set(composer, composed2, setModifier);
                        MutableState mutableState = this.inputState;
                        // The field shows inputState's current text; the same state is re-read
                        // below to pick buttons and sections, so one edit can switch several
                        // branches in a single recomposition.
                        String str = (String) mutableState.getValue();
                        Modifier modifier2 = LayoutModifiers.minSize(LayoutModifiers.alignVertical(modifier, null, 3), 120.0F, 0.0F, 2);
                        TextFieldColors colorScheme = ComposeUtil.textFieldColors(ComposeEnumHelper.readLocalValue(composer).textPrimary, transparent, ComposeEnumHelper.readLocalValue(composer).textAssist, transparent, transparent, composer, 2097042);
                        long fontSize = SpUnits.sp(14);
                        long lineHeight = SpUnits.sp(20);
                        long textColor = ComposeEnumHelper.readLocalValue(composer).textPrimary;
                        // Text style from the primary text color, a 14 sp font and a 20 sp line
                        // height.
                        DpSizeValue textStyle = new DpSizeValue(textColor, fontSize, null, 0L, 0L, null, 5, lineHeight, null, 16613372);
                        KeyboardType keyboardType = new KeyboardType(1, 7, 115, 0);
                        UnitValue isErrorValue;
                        // Input that is neither zero-or-less nor matching the MessageSharer
                        // pattern gets VisualTransformations.NONE; other input gets a UnitValue
                        // remembered once in its slot. Each branch opens its own replace group so
                        // switching between them is tracked as a group change.
                        if (!MessageSharer.isZeroOrLess((String) mutableState.getValue()) && !MessageSharer.matchesPattern((String) mutableState.getValue())) {
                            composer.startReplaceGroup(-198168296);
                            composer.endReplaceGroup();
                            isErrorValue = VisualTransformations.NONE;
                        } else {
                            composer.startReplaceGroup(-199322023);
                            Object remembered = composer.rememberedValue();
                            if (remembered == companion) {
                                remembered = new UnitValue((byte) 0);
                                composer.updateRememberedValue(remembered);
                            }
                            isErrorValue = (UnitValue) remembered;
                            composer.endReplaceGroup();
                        }
                        // The change callback is rebuilt only when inputState itself changes, so
                        // the text field keeps the same instance across recompositions.
                        boolean itemChanged = composer.changed(mutableState);
                        Object value = composer.rememberedValue();
                        if (itemChanged || value == companion) {
                            value = new StateSetter(mutableState, (byte) 9);
                            composer.updateRememberedValue(value);
                        }
                        TextFieldLayoutKt.UNSET(str, (Function1) value, modifier2, false, textStyle, SwitchDrawer.PLACEHOLDER, isErrorValue, keyboardType, null, 20, 3, null, colorScheme, composer, 12583296, 1769856, 419672);
                        boolean isBlank = StringsKt.isBlank((String) mutableState.getValue());
                        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                        // Non-blank input shows a single clear button; blank input shows a row
                        // with paste and scan buttons in the same spot.
                        if (!isBlank) {
                            composer.startReplaceGroup(-198023278);
                            boolean itemChanged2 = composer.changed(mutableState);
                            Object value2 = composer.rememberedValue();
                            if (itemChanged2 || value2 == companion) {
                                value2 = new ClearInput(mutableState, (byte) 0);
                                composer.updateRememberedValue(value2);
                            }
                            // BoxScopeImpl.align places the clear button at the box's center-end,
                            // the alignment the row below also uses.
                            IconButtons.iconButton((Function0) value2, boxScope.align(modifier, buttonAlignment), false, SwitchDrawer.CLEAR_BUTTON, composer, 24576, 12);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-197470734);
                            Modifier alignedModifier = boxScope.align(modifier, buttonAlignment);
                            androidx.compose.ui.layout.MeasurePolicy rowMeasurePolicy = RowLayoutProvider.rowMeasurePolicy(ArrangementTop.START, ComposeEnumHelper.CENTER_VERTICALLY, composer, 0);
                            int hashCode3 = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap localMap3 = composer.getCurrentCompositionLocalMap();
                            Modifier composed3 = ModifierApplier.rememberWrapped(composer, alignedModifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerHelper.set(composer, rowMeasurePolicy, setMeasurePolicy);
                            ComposerHelper.set(composer, localMap3, setLocalMap);
                            BuilderFinisher.setHash(hashCode3, composer, setHash, composer);
                            ComposerHelper.set(composer, composed3, setModifier);
                            // The paste action is rebuilt when either the clipboard instance or
                            // the input state changes, since it captures both.
                            boolean itemChanged2 = composer.changedInstance(clipboardAccess) | composer.changed(mutableState);
                            Object value2 = composer.rememberedValue();
                            if (itemChanged2 || value2 == companion) {
                                value2 = new PasteAction(clipboardAccess, mutableState, (byte) 22);
                                composer.updateRememberedValue(value2);
                            }
                            IconButtons.iconButton((Function0) value2, null, false, SwitchDrawer.PASTE_BUTTON, composer, 24576, 14);
                            LoadingIndicator.spacer(composer, LayoutModifiers.width(modifier, 16.0F));
                            Function0 primaryAction = this.primaryAction;
                            boolean itemChanged3 = composer.changed(primaryAction);
                            Object value3 = composer.rememberedValue();
                            if (itemChanged3 || value3 == companion) {
                                // The SCAN_BUTTON icon wraps primaryAction; the width-16 spacer
                                // above separates it from the paste button.
                                value3 = new InvokeAction(primaryAction, (byte) 15);
                                composer.updateRememberedValue(value3);
                            }
                            IconButtons.iconButton((Function0) value3, null, false, SwitchDrawer.SCAN_BUTTON, composer, 24576, 14);
                            // Closes the row node; the box node opened before the text field is
                            // still open here.
                            composer.endNode();
                            composer.endReplaceGroup();
                        }
                        BuilderAppender.endNodeWithSpacer(composer, true, modifier, 16.0F, composer);
                        // Blank input lists the option items, and any text replaces them with the
                        // message and submit button, so typing one character swaps the whole lower
                        // section.
                        if (StringsKt.isBlank((String) mutableState.getValue())) {
                            composer.startReplaceGroup(-263133011);
                            MeasurePolicy measurePolicy = ColumnPolicies.columnMeasurePolicy(verticalArrangement, alignmentString, composer, 0);
                            int hashCode4 = Long.hashCode(composer.getCompoundKeyHash());
                            CompositionLocalMap compositionContext = composer.getCurrentCompositionLocalMap();
                            Modifier composed4 = ModifierApplier.rememberWrapped(composer, modifier);
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            ComposerHelper.set(composer, measurePolicy, setMeasurePolicy);
                            ComposerHelper.set(composer, compositionContext, setLocalMap);
                            BuilderFinisher.setHash(hashCode4, composer, setHash, composer);
                            ComposerHelper.set(composer, composed4, setModifier);
                            // The first option appears only when a TokenItem exists or the
                            // Web3TokenItem has a chain id; a Web3TokenItem with a null chain id
                            // and no TokenItem shows nothing here.
                            if (tokenItem2 == null && (web3TokenItem == null || web3TokenItem.getChainId() == null)) {
                                composer.startReplaceGroup(-261828426);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-262342561);
                                // The callback captures both the dismiss callback and the first
                                // action and is rebuilt when either changes.
                                boolean itemChanged4 = composer.changed(dismissCallback) | composer.changed(function0);
                                Object value4 = composer.rememberedValue();
                                if (itemChanged4 || value4 == companion) {
                                    value4 = new Callback0(dismissCallback, function0, (byte) 2);
                                    composer.updateRememberedValue(value4);
                                }
                                FeatureRegistry.iconItem(2131231756, 2132017196, 2132019862, (Function0) value4, false, composer, 0, 16);
                                // The group opened in this branch has no explicit endReplaceGroup;
                                // spacerEndGroup closes it after a 16 spacer, and the same pattern
                                // follows each option item below.
                                Helpers.spacerEndGroup(modifier, 16.0F, composer, false);
                            }
                            // Shown only while visibilityOrPositionsState holds true; it passes
                            // two string resources and the label to the detail item.
                            if ((Boolean) visibilityOrPositionsState.getValue()) {
                                composer.startReplaceGroup(-261768937);
                                String centerCenter = StringResources.string(2132017310, composer);
                                String horizontalEnd = StringResources.string(2132019863, composer);
                                boolean itemChanged5 = composer.changed(function02);
                                Object value5 = composer.rememberedValue();
                                if (itemChanged5 || value5 == companion) {
                                    value5 = new InvokeAction(function02, (byte) 16);
                                    composer.updateRememberedValue(value5);
                                }
                                FeatureRegistry.detailItem(2131231757, 0, 48, composer, centerCenter, horizontalEnd, label, (Function0) value5, false);
                                Helpers.spacerEndGroup(modifier, 16.0F, composer, false);
                            } else {
                                composer.startReplaceGroup(-261216362);
                                composer.endReplaceGroup();
                            }
                            // This item appears whenever the option list does; only the string
                            // resource and the InvokeAction kind differ with whether a TokenItem
                            // is present, and both branches wrap the same function.
                            if (tokenItem2 != null) {
                                composer.startReplaceGroup(-261161430);
                                boolean itemChanged6 = composer.changed(function03);
                                Object value6 = composer.rememberedValue();
                                if (itemChanged6 || value6 == companion) {
                                    value6 = new InvokeAction(function03, (byte) 17);
                                    composer.updateRememberedValue(value6);
                                }
                                FeatureRegistry.iconItem(2131231758, 2132017718, 2132019864, (Function0) value6, true, composer, 24576, 0);
                            } else {
                                composer.startReplaceGroup(-260667228);
                                boolean itemChanged6 = composer.changed(function03);
                                Object value6 = composer.rememberedValue();
                                if (itemChanged6 || value6 == companion) {
                                    value6 = new InvokeAction(function03, (byte) 18);
                                    composer.updateRememberedValue(value6);
                                }
                                FeatureRegistry.iconItem(2131231758, 2132017718, 2132019865, (Function0) value6, true, composer, 24576, 0);
                            }
                            Helpers.spacerEndGroup(modifier, 16.0F, composer, false);
                            Function1 onTokenAction = this.onTokenAction;
                            // The token action takes three forms. With a Web3TokenItem it is a
                            // text item whose callback also binds that item. Without one it is a
                            // text item when the Boolean state is true and the address state is
                            // non-null, otherwise a detail item when the TokenItem's chain id
                            // passes ChainChecks.isSupported, otherwise nothing.
                            if (web3TokenItem == null) {
                                if ((Boolean) flagOrValueState.getValue() && (String) addressState.getValue() != null) {
                                    composer.startReplaceGroup(-259502620);
                                    String horizontalCenter = StringResources.string(2132019866, composer);
                                    boolean itemChanged7 = composer.changed(onTokenAction);
                                    Object value7 = composer.rememberedValue();
                                    if (itemChanged7 || value7 == companion) {
                                        value7 = new ActorFactory(onTokenAction, (byte) 24);
                                        composer.updateRememberedValue(value7);
                                    }
                                    FeatureRegistry.textItem(221184, composer, horizontalCenter, (Function0) value7, true);
                                    Helpers.spacerEndGroup(modifier, 16.0F, composer, false);
                                } else {
                                    String h;
                                    // A TokenItem with a null chain id falls through to the empty
                                    // group, since the assignment inside the condition yields
                                    // null.
                                    if (tokenItem2 != null && (h = tokenItem2.getChainId()) != null && ChainChecks.isSupported(h)) {
                                        composer.startReplaceGroup(-258875645);
                                        String string3 = StringResources.string(2132017747, composer);
                                        String horizontalCenter2 = StringResources.string(2132019866, composer);
                                        boolean itemChanged8 = composer.changed(onTokenAction);
                                        Object value8 = composer.rememberedValue();
                                        if (itemChanged8 || value8 == companion) {
                                            value8 = new ActorFactory(onTokenAction, (byte) 25);
                                            composer.updateRememberedValue(value8);
                                        }
                                        FeatureRegistry.detailItem(2131231759, 24576, 96, composer, string3, horizontalCenter2, null, (Function0) value8, true);
                                        Helpers.spacerEndGroup(modifier, 16.0F, composer, false);
                                    } else {
                                        composer.startReplaceGroup(-258365354);
                                        composer.endReplaceGroup();
                                    }
                                }
                            } else {
                                composer.startReplaceGroup(-260127146);
                                String string = StringResources.string(2132019866, composer);
                                // Rebuilt when the function or the Web3TokenItem instance changes,
                                // as the callback binds both.
                                boolean itemChanged9 = composer.changed(onTokenAction) | composer.changedInstance(web3TokenItem);
                                Object value9 = composer.rememberedValue();
                                if (itemChanged9 || value9 == companion) {
                                    value9 = new TokenActionCallback(onTokenAction, web3TokenItem, (byte) 3);
                                    composer.updateRememberedValue(value9);
                                }
                                FeatureRegistry.textItem(221184, composer, string, (Function0) value9, true);
                                Helpers.spacerEndGroup(modifier, 16.0F, composer, false);
                            }
                            // Closes the option column started inside the blank branch.
                            composer.endNode();
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-259079885);
                            String message = this.message;
                            // A null message is shown as an empty string; alpha is 1 only for a
                            // non-null, non-blank message and 0 otherwise, so the text is composed
                            // in both cases.
                            String str2 = message == null ? "" : message;
                            long messageColor = ComposeEnumHelper.readLocalValue(composer).messageText;
                            Modifier messagePadding = ColorPacking.padding(modifier, 0.0F, 8.0F, 1);
                            TextComposables.text(str2, Nat256Util.alpha(BuilderFinisher.alignIn(ComposeEnumHelper.VERTICAL_CENTER, messagePadding), message != null && !StringsKt.isBlank(message) ? 1.0F : 0.0F), messageColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                            // The button fills the width at a height of 48.
                            Modifier buttonModifier = LayoutModifiers.height(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), 48.0F);
                            boolean inputBlank = StringsKt.isBlank((String) mutableState.getValue());
                            boolean z2 = this.loading;
                            // The submit button is enabled only for non-blank input while not
                            // loading; input "abc" with loading true gives false.
                            boolean z = !inputBlank && !z2;
                            // The button shape uses a rounded corner size of 32.
                            Shape roundedCornerShape = ClipShapes.rounded(32.0F);
                            long accentColor2 = ComposeEnumHelper.readLocalValue(composer).accent;
                            long disabledColor;
                            // Blank input uses the theme's disabled background; otherwise the
                            // accent at 0.6 alpha is used, which is what a filled field shows
                            // while loading keeps the button disabled.
                            if (StringsKt.isBlank((String) mutableState.getValue())) {
                                composer.startReplaceGroup(-258272273);
                                disabledColor = ComposeEnumHelper.readLocalValue(composer).disabledBackground;
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(-258178839);
                                disabledColor = Color2.withAlpha(ComposeEnumHelper.readLocalValue(composer).accent, 0.6F);
                                composer.endReplaceGroup();
                            }
                            long contentColor = ComposeEnumHelper.readLocalValue(composer).onAccent;
                            Function1 onSubmit = this.onSubmit;
                            boolean itemChanged10 = composer.changed(onSubmit) | composer.changed(mutableState);
                            Object value10 = composer.rememberedValue();
                            if (itemChanged10 || value10 == companion) {
                                // The submit action captures onSubmit and inputState and is
                                // rebuilt when either changes.
                                value10 = new SubmitAction(onSubmit, mutableState, (byte) 7);
                                composer.updateRememberedValue(value10);
                            }
                            // The button content lambda is built from the loading flag and the
                            // input state and passed through rememberLambda.
                            SurfaceButtons.ThemedSurface((Function0) value10, buttonModifier, z, roundedCornerShape, null, accentColor2, 0L, disabledColor, contentColor, ComposableLambdas.rememberLambda(1194632464, new ButtonLabel(z2, mutableState, (byte) 8), composer), composer, 48, 176);
                            composer.endReplaceGroup();
                        }
                        // Closes the outer column node opened at the start of this branch.
                        composer.endNode();
                    } else {
                        // When composition is not needed the whole group is skipped and the
                        // previous output stays in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    AllPositionsType allPositionsType = (AllPositionsType) tokenOrType;
                    // Kind 1 keeps two list states: this open one for the OPEN type and the closed
                    // one for every other type.
                    PositionListState openListState = (PositionListState) web3TokenOrOpenList;
                    BigDecimal bigDecimal = (BigDecimal) labelOrFirstAmount;
                    BigDecimal bigDecimal2 = (BigDecimal) addressStateOrSecondAmount;
                    BigDecimal bigDecimal3 = (BigDecimal) clipboardOrThirdAmount;
                    CoroutineScope coroutineScope = (CoroutineScope) actionOrScope;
                    TokenRepository tokenRepository = (TokenRepository) actionOrRepository;
                    PositionListState closedListState = (PositionListState) actionOrClosedList;
                    Function1 function13 = (Function1) dismisserOrCallback;
                    // In this mode the first argument is the ColumnScope that holds the content,
                    // used for weight below.
                    ColumnScope2 column2 = (ColumnScope2) obj;
                    Composer composer2 = (Composer) obj2;
                    int i = (Integer) obj3;
                    // If bits 1 and 2 are both clear, the column's change state is unknown, so it
                    // is computed: changed adds 4, unchanged adds 2. For example i = 0 with a
                    // changed column becomes 4, and 4 & 0x13 = 0 differs from 18, so composition
                    // runs.
                    if ((i & 6) == 0) {
                        i |= composer2.changed(column2) ? 4 : 2;
                    }
                    if (ComposerHelper.shouldExecute(composer2, i & 1, (i & 0x13) != 18)) {
                        // The box takes the full width and, through weight with fill true, the
                        // column's remaining space.
                        Modifier fillMaxWidthFraction = column2.weight(LayoutModifiers.fillMaxWidthFraction(modifier, 1.0F), true);
                        IntrinsicMeasurePolicy measurePolicy2 = TextFieldComposer.styleFor(ComposeEnumHelper.TOP_START, false);
                        int hashCode5 = Long.hashCode(composer2.getCompoundKeyHash());
                        CompositionLocalMap localMap5 = composer2.getCurrentCompositionLocalMap();
                        Modifier composed5 = ModifierApplier.rememberWrapped(composer2, fillMaxWidthFraction);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(constructor);
                        } else {
                            composer2.useNode();
                        }
                        ComposerHelper.set(composer2, measurePolicy2, ComposeKeys.SET_MEASURE_POLICY);
                        ComposerHelper.set(composer2, localMap5, ComposeKeys.SET_LOCAL_MAP);
                        ComposerHelper.set(composer2, Integer.valueOf(hashCode5), ComposeKeys.SET_HASH);
                        ComposerHelper.commitHash(composer2);
                        ComposerHelper.set(composer2, composed5, ComposeKeys.SET_MODIFIER);
                        AllPositionsType openType = AllPositionsType.OPEN;
                        // The loading flag is passed to whichever section is shown.
                        boolean z3 = this.loading;
                        // Only OPEN selects the order list; every other AllPositionsType shows the
                        // closed balance section.
                        if (allPositionsType == openType) {
                            composer2.startReplaceGroup(-2000084704);
                            // The open list reads the current positions List from
                            // visibilityOrPositionsState and the Boolean from inputState on each
                            // recomposition.
                            List list = (List) visibilityOrPositionsState.getValue();
                            StateValue mutableState2 = this.inputState;
                            boolean booleanValue = (Boolean) mutableState2.getValue();
                            // The action is rebuilt when any of its five captures changes: the
                            // state, scope, repository, message or token action function.
                            boolean itemChanged11 = composer2.changed(mutableState2) | composer2.changedInstance(coroutineScope) | composer2.changedInstance(tokenRepository);
                            String str3 = this.message;
                            boolean itemChanged12 = itemChanged11 | composer2.changed(str3);
                            Function1 function16 = this.onTokenAction;
                            boolean itemChanged13 = itemChanged12 | composer2.changed(function16);
                            Object value11 = composer2.rememberedValue();
                            if (itemChanged13 || value11 == companion) {
                                value11 = new BlockedUserAction(coroutineScope, mutableState2, tokenRepository, str3, function16, (byte) 0);
                                composer2.updateRememberedValue(value11);
                            }
                            Function0 onAction = (Function0) value11;
                            Field256Ops.OrderListSection(openListState, bigDecimal, bigDecimal2, bigDecimal3, z3, this.primaryAction, this.onSubmit, list, booleanValue, onAction, composer2, 8);
                            composer2.endReplaceGroup();
                        } else {
                            composer2.startReplaceGroup(-1998436930);
                            // Any Number is accepted through doubleValue, and BigDecimal.valueOf
                            // uses the double's shortest decimal string, so a stored 0.1 becomes
                            // exactly 0.1.
                            BigDecimal bigDecimal4 = BigDecimal.valueOf(((Number) flagOrValueState.getValue()).doubleValue());
                            Field256Ops.BalanceSection(closedListState, bigDecimal4, z3, function13, composer2, 8);
                            composer2.endReplaceGroup();
                        }
                        // Closes the weighted box node.
                        composer2.endNode();
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
