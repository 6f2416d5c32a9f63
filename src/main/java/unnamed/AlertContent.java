/*
 * Composable content for an alert editor: it emits a column holding a header with an icon, a title
 * and a formatted USD price line, a type picker, a bordered price input with an optional error
 * line, a value options row, a frequency selector and a submit button. Composition reads the alert
 * type, input error, price text, frequency and disabled flag from the captured MutableState
 * holders. The same holders are passed to remembered click and change handlers. Each handler is
 * stored in the composer's slot table and rebuilt only when the inputs it is keyed on change.
 */
package unnamed;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.wallet.alert.vo.AlertFrequency;
import one.mixin.android.ui.wallet.alert.vo.AlertType;
import one.mixin.android.ui.wallet.alert.vo.InputError;

/**
 * The constructor only stores values. Nothing is computed until invoke runs inside a composition,
 * and the same instance can be invoked again on every recomposition.
 */
public final class AlertContent implements Function3 {
    public final swh viewModelStoreOwner;
    public final py6 savedStateOwner;
    public final CoroutineScope scope;
    public final ActionNavigator navigator;
    public final AlertViewModel2 alertViewModel;
    public final Function3 footer;
    public final AlertAction2 alertAction;
    public final Function1 onDismiss;
    public final Function2 onConfirm;
    /**
     * threshold, upperBound and lowerBound are read only when building handlers. Each is checked
     * with composer.changed so that a new value rebuilds the handlers that use it.
     */
    public final BigDecimal threshold;
    public final Function2 onFrequencyChange;
    /**
     * The five MutableState fields are shared by this lambda and the handlers it builds. Reading
     * getValue() during invoke subscribes the composition to them, so a later write re-runs this
     * body.
     */
    public final MutableState alertType;
    public final MutableState inputError;
    public final MutableState priceText;
    public final BigDecimal upperBound;
    public final BigDecimal lowerBound;
    public final MutableState frequency;
    public final MutableState isDisabled;

    public AlertContent(swh viewModelStoreOwner, py6 savedStateOwner, CoroutineScope scope, ActionNavigator navigator, AlertViewModel2 alertViewModel, Function3 footer, AlertAction2 alertAction, Function1 onDismiss, Function2 onConfirm, BigDecimal threshold, Function2 onFrequencyChange, MutableState alertType, MutableState inputError, MutableState priceText, BigDecimal upperBound, BigDecimal lowerBound, MutableState frequency, MutableState isDisabled) {
        this.viewModelStoreOwner = viewModelStoreOwner;
        this.savedStateOwner = savedStateOwner;
        this.scope = scope;
        this.navigator = navigator;
        this.alertViewModel = alertViewModel;
        this.footer = footer;
        this.alertAction = alertAction;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.threshold = threshold;
        this.onFrequencyChange = onFrequencyChange;
        this.alertType = alertType;
        this.inputError = inputError;
        this.priceText = priceText;
        this.upperBound = upperBound;
        this.lowerBound = lowerBound;
        this.frequency = frequency;
        this.isDisabled = isDisabled;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The second argument is false only when bits 0 and 4 together equal 16. For example,
        // changed = 16 gives 16 & 0x11 = 16, so false is passed, while changed = 17 gives 17, so
        // true is passed. The body runs only when shouldExecute returns true.
        if (ComposerHelper.shouldExecute(composer, changed & 1, (changed & 0x11) != 16)) {
            vac rootModifier = ibp.g(v4p.d(oso.s(wrh.c, 12.0F, 0.0F, 2), v4p.c(composer), true), ibp.b);
            sp1 startAlignment = ina.v1;
            uf3 rootPolicy = tf3.a(ok0.g, startAlignment, composer, 54);
            int rootHash = Long.hashCode(composer.getCompoundKeyHash());
            nie rootLocals = composer.getCurrentCompositionLocalMap();
            vac rootMaterialized = wuo.g(composer, rootModifier);
            composer.startReusableNode();
            boolean inserting = composer.getInserting();
            v39 nodeFactory = fy9.d2;
            // Each container below repeats this sequence: build the policy, hash, locals and
            // modifier, take the nodeFactory or the other branch, then apply measure policy,
            // locals, hash and modifier in that fixed order. Later blocks read composer.getInserting() again
            // rather than this cached flag.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            jm3 setMeasurePolicy = q8o.x;
            j9o.e(composer, rootPolicy, setMeasurePolicy);
            jm3 setLocals = q8o.w;
            j9o.e(composer, rootLocals, setLocals);
            Integer rootHashValue = rootHash;
            jm3 setHash = q8o.y;
            j9o.e(composer, rootHashValue, setHash);
            j9o.d(composer);
            jm3 setModifier = q8o.v;
            j9o.e(composer, rootMaterialized, setModifier);
            // base is the starting modifier from which every child modifier below is chained.
            sac base = sac.b;
            vac fullWidth = wrh.c(base, 1.0F);
            // top is passed to tf3.a for the content, title, label and error containers, so
            // changing it affects all four.
            kk0 top = ok0.c;
            uf3 contentPolicy = tf3.a(top, startAlignment, composer, 48);
            int contentHash = Long.hashCode(composer.getCompoundKeyHash());
            nie contentLocals = composer.getCurrentCompositionLocalMap();
            vac contentMaterialized = wuo.g(composer, fullWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, contentPolicy, setMeasurePolicy);
            j9o.e(composer, contentLocals, setLocals);
            mp2.s(contentHash, composer, setHash, composer);
            j9o.e(composer, contentMaterialized, setModifier);
            vac headerModifier = oso.s(base, 10.0F, 0.0F, 2);
            l8g headerPolicy = j8g.a(ok0.a, ina.Z, composer, 0);
            int headerHash = Long.hashCode(composer.getCompoundKeyHash());
            nie headerLocals = composer.getCurrentCompositionLocalMap();
            vac headerMaterialized = wuo.g(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, headerPolicy, setMeasurePolicy);
            j9o.e(composer, headerLocals, setLocals);
            mp2.s(headerHash, composer, setHash, composer);
            j9o.e(composer, headerMaterialized, setModifier);
            AlertAction2 alertAction = this.alertAction;
            AssetIcon.IconTextRow(alertAction.icon, 2131231619, iqo.c(wrh.k(base, 42.0F), p7g.a), null, composer, 0, 8);
            rdp.c(composer, wrh.o(base, 10.0F));
            uf3 titlePolicy = tf3.a(top, startAlignment, composer, 0);
            int titleHash = Long.hashCode(composer.getCompoundKeyHash());
            nie titleLocals = composer.getCurrentCompositionLocalMap();
            vac titleMaterialized = wuo.g(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, titlePolicy, setMeasurePolicy);
            j9o.e(composer, titleLocals, setLocals);
            mp2.s(titleHash, composer, setHash, composer);
            j9o.e(composer, titleMaterialized, setModifier);
            String title = alertAction.title;
            long titleSize = kph.f(16);
            long titleColor = ina.s(composer).c;
            // formatArgs is allocated here but filled only after the title is emitted. Its single
            // slot receives the formatted amount with the " USD" suffix.
            Object[] formatArgs = new Object[1];
            g0j.b(title, null, titleColor, titleSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            // alertAction.amount goes through new BigDecimal before ByteUtils.formatAmount, so it
            // must be a value that constructor accepts.
            formatArgs[0] = k3d.l(ByteUtils.formatAmount(new BigDecimal(alertAction.amount)), " USD");
            String priceLine = sfp.c(2132017426, formatArgs, composer);
            long priceSize = kph.f(13);
            g0j.b(priceLine, null, ina.s(composer).d, priceSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            rdp.c(composer, mp2.f(composer, true, true, base, 12.0F));
            MutableState alertTypeState = this.alertType;
            AlertType currentType = (AlertType) alertTypeState.getValue();
            Function2 onConfirm = this.onConfirm;
            // composer.changed compares onConfirm with the value stored in this slot and records
            // the new one. The handler is recreated only when they differ or nothing has been
            // stored yet.
            boolean confirmChanged = composer.changed(onConfirm);
            Object typeClick = composer.rememberedValue();
            n3i inputErrorState = this.inputError;
            MutableState priceTextState = this.priceText;
            // Every remember block below treats a rememberedValue equal to empty as nothing stored
            // yet. It then creates the object and stores it with updateRememberedValue.
            rhp empty = on3.a;
            if (confirmChanged || typeClick == empty) {
                // The state holders are captured but are not keys. If new MutableState instances
                // arrive while onConfirm stays the same, this remembered handler keeps the ones it
                // was built with.
                typeClick = new AlertTypeClickHandler(onConfirm, alertTypeState, inputErrorState, priceTextState, (byte) 0);
                composer.updateRememberedValue(typeClick);
            }
            eqk.a(currentType, (Function0) typeClick, composer, 0);
            rdp.c(composer, wrh.e(base, 6.0F));
            rdp.c(composer, wrh.e(base, 2.0F));
            vac inputBoxModifier = eqk.q(oso.s(wrh.c(base, 1.0F), 8.0F, 0.0F, 2), ina.s(composer).k, ina.s(composer).E, 0.0F, 12);
            jbb boxPolicy = k42.c(ina.i, false);
            int boxHash = Long.hashCode(composer.getCompoundKeyHash());
            nie boxLocals = composer.getCurrentCompositionLocalMap();
            vac boxMaterialized = wuo.g(composer, inputBoxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, boxPolicy, setMeasurePolicy);
            j9o.e(composer, boxLocals, setLocals);
            mp2.s(boxHash, composer, setHash, composer);
            j9o.e(composer, boxMaterialized, setModifier);
            vac labelModifier = oso.u(oso.s(base, 23.0F, 0.0F, 2), 0.0F, 19.0F, 0.0F, 22.0F, 5);
            uf3 labelPolicy = tf3.a(top, startAlignment, composer, 0);
            int labelHash = Long.hashCode(composer.getCompoundKeyHash());
            nie labelLocals = composer.getCurrentCompositionLocalMap();
            vac labelMaterialized = wuo.g(composer, labelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            j9o.e(composer, labelPolicy, setMeasurePolicy);
            j9o.e(composer, labelLocals, setLocals);
            mp2.s(labelHash, composer, setHash, composer);
            j9o.e(composer, labelMaterialized, setModifier);
            String label;
            // The three price types get a label formatted with "USD". Every other type takes the
            // else branch, which passes a different resource and group key to je4.n.
            if (qe3.j(new AlertType[]{AlertType.PRICE_REACHED, AlertType.PRICE_DECREASED, AlertType.PRICE_INCREASED})
                    .contains((AlertType) alertTypeState.getValue())) {
                composer.startReplaceGroup(1935012692);
                label = sfp.c(2132019764, new Object[]{"USD"}, composer);
                composer.endReplaceGroup();
            } else {
                label = je4.n(composer, 1935153959, 2132018345, composer, false);
            }
            long labelSize = kph.f(12);
            g0j.b(label, null, ina.s(composer).d, labelSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
            rdp.c(composer, wrh.o(base, 10.0F));
            // rememberedValue reads slots by position, so the focus requester, interaction source
            // and focused flag must stay in this order. Inserting or moving a remember among them
            // shifts which cached object each read returns.
            Object focusValue = composer.rememberedValue();
            if (focusValue == empty) {
                focusValue = new vy6();
                composer.updateRememberedValue(focusValue);
            }
            vy6 focusRequester = (vy6) focusValue;
            Object interactionValue = composer.rememberedValue();
            // Unlike the blocks around it, this line does not call updateRememberedValue. When the
            // slot is empty, the value comes from mp2.g(composer).
            xkc interactionSource = (xkc) (interactionValue == empty ? mp2.g(composer) : interactionValue);
            Object focusedValue = composer.rememberedValue();
            if (focusedValue == empty) {
                // The focused flag is created once with false and then survives recompositions
                // through the slot table.
                focusedValue = ddp.f(Boolean.FALSE);
                composer.updateRememberedValue(focusedValue);
            }
            MutableState focusedState = (MutableState) focusedValue;
            rdp.c(composer, wrh.e(base, 10.0F));
            String inputText = (String) priceTextState.getValue();
            vac fieldModifier = uho.c(wrh.c(base, 1.0F), focusRequester);
            swh viewModelStoreOwner = this.viewModelStoreOwner;
            boolean ownerChanged = composer.changed(viewModelStoreOwner);
            Object focusChange = composer.rememberedValue();
            // This focus handler is keyed only on viewModelStoreOwner. The captured focusedState
            // is the remembered instance above, which does not change.
            if (ownerChanged || focusChange == empty) {
                focusChange = new SwitchLambda3(viewModelStoreOwner, focusedState, (byte) 4);
                composer.updateRememberedValue(focusChange);
            }
            vac focusedFieldModifier = rho.e(fieldModifier, (Function1) focusChange);
            yr9 defaultOptions = yr9.d;
            yr9 keyboardOptions = yr9.a(3);
            long fontSize = kph.f(16);
            long lineHeight = kph.f(16);
            long textColor;
            if ((InputError) inputErrorState.getValue() != null) {
                composer.startReplaceGroup(2002368950);
                composer.endReplaceGroup();
                // This is the same color literal used for the error text below, so change both
                // together to keep the input and its message matching.
                textColor = oso.d(4292560207L);
            } else {
                composer.startReplaceGroup(2002370352);
                textColor = ina.s(composer).c;
                composer.endReplaceGroup();
            }
            f2j textStyle = new f2j(textColor, fontSize, null, 0L, 0L, null, 5, lineHeight, null, 16613372);
            BigDecimal threshold = this.threshold;
            boolean thresholdChanged = composer.changed(threshold);
            BigDecimal upperBound = this.upperBound;
            // The non-short-circuit | makes sure that all three composer.changed calls run on
            // every composition. With ||, a true first check would skip the later calls, their
            // slots would not be read, and the stored bounds would fall out of step.
            boolean upperChanged = thresholdChanged | composer.changed(upperBound);
            BigDecimal lowerBound = this.lowerBound;
            boolean boundsChanged = upperChanged | composer.changed(lowerBound);
            Object onValueChange = composer.rememberedValue();
            if (boundsChanged || onValueChange == empty) {
                // The input handler receives the threshold, both bounds and the type, text and
                // error states. This is the only handler keyed on the bounds.
                onValueChange = new InputChangeAction(threshold, upperBound, lowerBound, alertTypeState, priceTextState, inputErrorState, (byte) 0);
                composer.updateRememberedValue(onValueChange);
            }
            // The field shows whatever priceTextState holds at composition time, so typed text
            // appears only if onValueChange writes the new text back to that state.
            kln.b(inputText, (Function1) onValueChange, focusedFieldModifier, false, false, textStyle, keyboardOptions, null, false, 0, 0, null, null, interactionSource, null,
                    fuo.e(-2454616, new ValueLambda(priceTextState, alertTypeState, (byte) 0), composer), composer, 0, 199680, 24472);
            rdp.c(composer, mp2.f(composer, true, true, base, 6.0F));
            // The error block is emitted only while inputError is non-null. When it is null, the
            // else branch still opens and closes an empty replace group, so both sides of the
            // condition leave a group in the slot table.
            if ((InputError) inputErrorState.getValue() != null) {
                js6.r(2.0F, -78416127, composer, composer, base);
                vac errorModifier = oso.s(base, 10.0F, 0.0F, 2);
                uf3 errorPolicy = tf3.a(top, startAlignment, composer, 0);
                int errorHash = Long.hashCode(composer.getCompoundKeyHash());
                nie errorLocals = composer.getCurrentCompositionLocalMap();
                vac errorMaterialized = wuo.g(composer, errorModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                j9o.e(composer, errorPolicy, setMeasurePolicy);
                j9o.e(composer, errorLocals, setLocals);
                mp2.s(errorHash, composer, setHash, composer);
                j9o.e(composer, errorMaterialized, setModifier);
                InputError error = (InputError) inputErrorState.getValue();
                String errorText;
                int groupKey;
                int messageRes;
                // The error is read again here. A null error maps to -1, and any ordinal the
                // switch map does not list maps to 0. Both land in default, which shows an empty
                // string.
                switch (error == null ? -1
                        : InputErrorSwitchMap.$SwitchMap$one$mixin$android$ui$wallet$alert$vo$InputError[error.ordinal()]) {
                    // Each case passes its own group key and message resource to je4.n, so the
                    // composer treats different messages as distinct groups.
                    case 1:
                        groupKey = -1463260157;
                        messageRes = 2132018922;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 2:
                        groupKey = -1463256064;
                        messageRes = 2132018923;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 3:
                        groupKey = -1463252130;
                        messageRes = 2132018914;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 4:
                        groupKey = -1463247730;
                        messageRes = 2132018968;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 5:
                        groupKey = -1463242735;
                        messageRes = 2132018967;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 6:
                        groupKey = -1463238208;
                        messageRes = 2132018931;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 7:
                        groupKey = -1463234241;
                        messageRes = 2132018932;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 8:
                        groupKey = -1463230272;
                        messageRes = 2132018920;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    case 9:
                        groupKey = -1463226305;
                        messageRes = 2132018921;
                        errorText = je4.n(composer, groupKey, messageRes, composer, false);
                        break;
                    default:
                        composer.startReplaceGroup(1884722606);
                        composer.endReplaceGroup();
                        errorText = "";
                        break;
                }
                g0j.b(errorText, null, oso.d(4292560207L), kph.f(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        3456, 0, 131058);
                js6.u(composer, true, base, 6.0F, composer);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-76632511);
                composer.endReplaceGroup();
            }
            vac selectorModifier = oso.s(js6.f(base, 4.0F, composer, base, 1.0F), 10.0F, 0.0F, 2);
            AlertType selectedType = (AlertType) alertTypeState.getValue();
            // This handler is keyed on threshold alone. Changes to upperBound or lowerBound do not
            // rebuild it, unlike the input handler above.
            boolean selectChanged = composer.changed(threshold);
            Object onSelect = composer.rememberedValue();
            if (selectChanged || onSelect == empty) {
                onSelect = new ValueSelectAction(threshold, alertTypeState, priceTextState, inputErrorState, (byte) 1);
                composer.updateRememberedValue(onSelect);
            }
            AlertValueOptions.show(selectorModifier, selectedType, (Function1) onSelect, composer, 6);
            rdp.c(composer, wrh.e(base, 14.0F));
            MutableState frequencyState = this.frequency;
            AlertFrequency currentFrequency = (AlertFrequency) frequencyState.getValue();
            Function2 onFrequencyChange = this.onFrequencyChange;
            // The frequency click handler is rebuilt when onFrequencyChange changes.
            // frequencyState is captured without being a key.
            boolean frequencyChanged = composer.changed(onFrequencyChange);
            Object frequencyClick = composer.rememberedValue();
            if (frequencyChanged || frequencyClick == empty) {
                frequencyClick = new FrequencyAction(onFrequencyChange, frequencyState, (byte) 0);
                composer.updateRememberedValue(frequencyClick);
            }
            AlertFrequencySelector.show(currentFrequency, (Function0) frequencyClick, composer, 0);
            js6.u(composer, true, base, 28.0F, composer);
            // The button is usable only for error-free, non-blank, non-zero input
            boolean canSubmit;
            // Worked cases: "12.5%" loses the "%" and parses to 12.5, so canSubmit is true. "0%"
            // and blank text give false, and a null parse result counts as zero.
            if ((InputError) inputErrorState.getValue() == null) {
                String currentText = (String) priceTextState.getValue();
                if (!StringsKt.isBlank(currentText)) {
                    String rawText = (String) priceTextState.getValue();
                    BigDecimal parsed = wgi.g(kotlin.text.a.q(rawText, "%", ""));
                    // compareTo ignores scale, unlike BigDecimal.equals, so a parsed 0.00 also
                    // counts as zero and blocks submission.
                    if ((parsed == null ? BigDecimal.ZERO : parsed).compareTo(BigDecimal.ZERO) != 0) {
                        canSubmit = true;
                    } else {
                        canSubmit = false;
                    }
                } else {
                    canSubmit = false;
                }
            } else {
                canSubmit = false;
            }
            vac buttonHeight = wrh.e(base, 48.0F);
            vac buttonModifier = mp2.e(ina.z1, buttonHeight);
            MutableState disabledState = this.isDisabled;
            // enabled needs both canSubmit and a false disabled flag. Only canSubmit chooses the
            // container color, so valid input shows the active color even while the disabled flag
            // is set.
            boolean enabled = !(Boolean) disabledState.getValue() && canSubmit;
            ymd buttonDefaults = r92.a;
            long containerColor;
            if (canSubmit) {
                composer.startReplaceGroup(-1566175139);
                containerColor = ina.s(composer).b;
            } else {
                composer.startReplaceGroup(-1566174070);
                containerColor = ina.s(composer).m;
            }
            // A single endReplaceGroup closes whichever group the branch above started. Each
            // branch must start exactly one group.
            composer.endReplaceGroup();
            gz4 buttonColors = r92.c(containerColor, 0L, composer, 6);
            o7g buttonShape = p7g.a(32.0F);
            kz4 buttonElevation = r92.b(224310, 4, composer);
            boolean ownerChangedAgain = composer.changed(viewModelStoreOwner);
            py6 savedStateOwner = this.savedStateOwner;
            // changed compares with the stored value using equals, while changedInstance compares
            // by identity. The collaborators checked with changedInstance rebuild the click
            // handler whenever a different object arrives, even an equal one.
            boolean savedStateChanged = ownerChangedAgain | composer.changedInstance(savedStateOwner);
            CoroutineScope scope = this.scope;
            boolean scopeChanged = savedStateChanged | composer.changedInstance(scope);
            ActionNavigator navigator = this.navigator;
            boolean navigatorChanged = scopeChanged | composer.changedInstance(navigator);
            AlertViewModel2 alertViewModel = this.alertViewModel;
            boolean viewModelChanged = navigatorChanged | composer.changedInstance(alertViewModel);
            Function3 footer = this.footer;
            // The footer lambda and alertAction are part of the key as well, so the click handler
            // is rebuilt whenever any collaborator it captures changes.
            boolean footerChanged = viewModelChanged | composer.changed(footer) | composer.changedInstance(alertAction);
            Function1 onDismiss = this.onDismiss;
            boolean clickChanged = footerChanged | composer.changed(onDismiss);
            Object onClick = composer.rememberedValue();
            if (clickChanged || onClick == empty) {
                // The click handler captures every collaborator plus the disabled, type, text and
                // frequency states. Keep the key checks above in step with this argument list.
                onClick = new ButtonAction(viewModelStoreOwner, savedStateOwner, scope, navigator, alertViewModel, footer, alertAction, onDismiss, disabledState, alertTypeState, priceTextState, frequencyState);
                composer.updateRememberedValue(onClick);
            }
            // The button's content lambda is given the navigator, canSubmit and the disabled
            // state. canSubmit is computed during composition, so the lambda sees the value from
            // the latest pass.
            ofo.a((Function0) onClick, buttonModifier, enabled, null, buttonElevation, buttonShape, null, buttonColors, null,
                    fuo.e(625383687, new TextFieldCaret(navigator, canSubmit, disabledState, (byte) 0), composer), composer, 805306368, 328);
            dp4.r(base, 20.0F, composer, true);
        } else {
            // When skipping, skipToGroupEnd keeps the previously emitted content, and no state is
            // read and no handler is rebuilt.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
