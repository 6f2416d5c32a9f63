/*
 * Composable body of a price-alert sheet whose behaviour depends on kind. Kind 0 renders the
 * sheet. It remembers a coroutine scope, the selected alert type, a preset state, the input text
 * and a boolean flag, and validates the input against the token's price. It then gets an
 * AlertViewModel from the current ViewModelStoreOwner and hands everything to one
 * AlertSheetContent lambda shown inside SheetScaffold. Kind 1 forwards the stored arguments back
 * to AlertInputs.alertSheet. Each remembered value is rebuilt only when the composer reports a
 * change in the inputs it depends on.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;

import java.math.BigDecimal;
import java.math.RoundingMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import one.mixin.android.ui.wallet.alert.vo.AlertType;
import one.mixin.android.ui.wallet.alert.vo.InputError;

public final class AlertPriceLambda implements Function2 {
    /**
     * Set to 0 by the rendering constructor and to 1 by the forwarding one. Any value other than 0
     * takes the forwarding branch in invoke.
     */
    public final byte kind;
    /**
     * Token whose price supplies the default text and the validation bounds. When it is null, kind
     * 0 emits only an empty replace group.
     */
    public final TokenItem alert;
    /**
     * Existing alert being edited, or null for a new one. Null selects PRICE_REACHED, the current
     * price as the starting text, and the other title resource.
     */
    public final PriceAlert alertPrice;
    public final Function0 onDismiss;
    public final AlertHost viewModelOwner;
    public final Function1 onChange;
    public final Function2 onConfirm;
    public final Function2 onCancel;

    /**
     * Builds the forwarding variant (kind 1). The trailing int is not stored; it only separates
     * this overload from the other one, which takes its arguments in a different order.
     */
    public AlertPriceLambda(TokenItem alert, PriceAlert alertPrice, Function1 onChange, Function0 onDismiss, AlertHost viewModelOwner, Function2 onConfirm, Function2 onCancel, int unused) {
        this.kind = 1;
        this.alert = alert;
        this.alertPrice = alertPrice;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.viewModelOwner = viewModelOwner;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * Builds the rendering variant (kind 0), which invoke uses to draw the whole sheet.
     */
    public AlertPriceLambda(TokenItem alert, PriceAlert alertPrice, Function0 onDismiss, AlertHost viewModelOwner, Function1 onChange, Function2 onConfirm, Function2 onCancel) {
        this.kind = 0;
        this.alert = alert;
        this.alertPrice = alertPrice;
        this.onDismiss = onDismiss;
        this.viewModelOwner = viewModelOwner;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * Called with the composer and its change mask. Returns Unit, or null after Logger3.fail when
     * no ViewModelStoreOwner is present.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit;
        switch (kind) {
            case 0:
                Composer composer = (Composer) p0;
                int intValue = ((Integer) p1).intValue();
                // The low two bits of the change mask, together with the composer, decide whether
                // this body runs. When it does not, skipToGroupEnd keeps the previous output.
                if (!ComposerHelper.shouldExecute(composer, intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    unit = Unit.INSTANCE;
                } else {
                    // EMPTY marks a slot that has never been written. The scope is therefore
                    // created once and then reused on every recomposition.
                    Object scopeValue = composer.rememberedValue();
                    Object empty = ComposerDefaults.EMPTY;
                    if (scopeValue == empty) {
                        scopeValue = EffectRunner.createScope(kotlin.coroutines.g.d, composer);
                        composer.updateRememberedValue(scopeValue);
                    }
                    CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
                    TokenItem token = this.alert;
                    PriceAlert alertPrice = this.alertPrice;
                    if (token == null) {
                        composer.startReplaceGroup(176867024);
                        composer.endReplaceGroup();
                        unit = Unit.INSTANCE;
                    } else {
                        composer.startReplaceGroup(158215936);
                        Context context = (Context)composer.consume(CompositionLocals.CONTEXT);
                        // token.price is parsed as a decimal string, so a non-numeric price makes
                        // this constructor throw NumberFormatException.
                        BigDecimal bigDecimal = new BigDecimal(token.price);
                        Object[] arr = new Object[0];
                        // The factory passed to SaveableStates.remember is rebuilt whenever
                        // alertPrice becomes a different instance, which reseeds the selected type
                        // for a different alert.
                        boolean changed = composer.changedInstance(alertPrice);
                        Object typeFactory = composer.rememberedValue();
                        if (changed || typeFactory == empty) {
                            AlertStateProvider provider = new AlertStateProvider(alertPrice, (byte) 0);
                            composer.updateRememberedValue(provider);
                            typeFactory = provider;
                        }
                        androidx.compose.runtime.MutableState typeState = (androidx.compose.runtime.MutableState) SaveableStates.remember(arr, (Function0) typeFactory, composer, 0);
                        boolean isPriceType = AlertInputs.isPriceType((AlertType)typeState.getValue());
                        boolean changed2 = composer.changed(alertPrice) | composer.changed(bigDecimal);
                        Object initialText = composer.rememberedValue();
                        if (changed2 || initialText == empty) {
                            // A missing alert, or an alert without a type, falls back to
                            // PRICE_REACHED. That fallback decides whether the % suffix is
                            // stripped below.
                            AlertType alertType = alertPrice != null ? alertPrice.alertType() : AlertType.PRICE_REACHED;
                            if (alertType == null) {
                                alertType = AlertType.PRICE_REACHED;
                            }
                            String str = alertPrice != null ? alertPrice.alertValue() : bigDecimal.toPlainString();
                            if (str == null) {
                                str = bigDecimal.toPlainString();
                            }
                            // Percentage types show the bare number, so an alert value of "5%"
                            // starts the field as "5". Price types keep the text unchanged.
                            String str2 = !AlertInputs.isPriceType(alertType) ? StringsKt.removeSuffix(str, "%") : str;
                            composer.updateRememberedValue(str2);
                            initialText = str2;
                        }
                        String text = (String)initialText;
                        TextInputState inputState = TextStates.rememberInput(text, composer, 0, 2);
                        String plainString = inputState.snapshot().text.toString();
                        // maxPrice comes from StringFormat.multiply with 100, and minPrice is the
                        // price divided by 100. For example, a price of 2.5 gives a minimum of
                        // 0.025. Dividing by 100 always terminates, so the unrounded divide cannot
                        // throw.
                        BigDecimal maxPrice = StringFormat.multiply(100, bigDecimal);
                        BigDecimal minPrice = bigDecimal.divide(new BigDecimal(100));
                        InputFocus focus = (InputFocus)composer.consume(LocalLifecycleOwner.FOCUS);
                        Completion completion = (Completion)composer.consume(LocalLifecycleOwner.COMPLETION);
                        Object[] arr2 = new Object[0];
                        // Same pattern as the type state, but with mode byte 1. The preset state
                        // is also reseeded when alertPrice changes instance.
                        boolean changed3 = composer.changedInstance(alertPrice);
                        Object presetFactory = composer.rememberedValue();
                        if (changed3 || presetFactory == empty) {
                            AlertStateProvider provider2 = new AlertStateProvider(alertPrice, (byte) 1);
                            composer.updateRememberedValue(provider2);
                            presetFactory = provider2;
                        }
                        androidx.compose.runtime.MutableState presetState = (androidx.compose.runtime.MutableState) SaveableStates.remember(arr2, (Function0) presetFactory, composer, 0);
                        // A plain remembered boolean that starts false and is not saved across
                        // process recreation. It is only passed on to the sheet content.
                        Object flagValue = composer.rememberedValue();
                        if (flagValue == empty) {
                            flagValue = StateFactory.mutableOf(Boolean.FALSE);
                            composer.updateRememberedValue(flagValue);
                        }
                        androidx.compose.runtime.MutableState flagState = (androidx.compose.runtime.MutableState) flagValue;
                        AlertType alertType2 = (AlertType)typeState.getValue();
                        // Validation reruns only when the text, the type's ordinal, the price or
                        // either bound changes. Otherwise the previous error, or null, is reused.
                        boolean changed4 = (((composer.changed(plainString) | composer.changed(alertType2.ordinal())) | composer.changed(bigDecimal)) | composer.changed(maxPrice)) | composer.changed(minPrice);
                        Object errorValue = composer.rememberedValue();
                        if (changed4 || errorValue == empty) {
                            AlertType alertType3 = (AlertType)typeState.getValue();
                            // validates the entered price or percentage against the current price
                            InputError inputErrorValidateInput = null;
                            // An empty field yields no error, so clearing the input is never
                            // flagged.
                            if (!plainString.isEmpty()) {
                                if (AlertInputs.isPriceType(alertType3)) {
                                    // Text that DecimalUtil2 cannot parse also yields no error and
                                    // leaves the field unflagged.
                                    BigDecimal entered = DecimalUtil2.parseOrNull(kotlin.text.a.r(plainString, ",", ""));
                                    if (entered != null) {
                                        // The checks run in this order and the first match wins:
                                        // equal to the current price (skipped for PRICE_REACHED),
                                        // above the maximum, below the minimum, then the direction
                                        // rule. For example, with a price of 2.5 and
                                        // PRICE_DECREASED, an input of 3 gives
                                        // MUST_BE_LESS_THAN_CURRENT_PRICE, while an input of 300
                                        // hits EXCEEDS_MAX_PRICE first.
                                        if (alertType3 != AlertType.PRICE_REACHED && entered.equals(bigDecimal)) {
                                            inputErrorValidateInput = InputError.EQUALS_CURRENT_PRICE;
                                        } else if (entered.compareTo(maxPrice) > 0) {
                                            inputErrorValidateInput = InputError.EXCEEDS_MAX_PRICE;
                                        } else if (entered.compareTo(minPrice) < 0) {
                                            inputErrorValidateInput = InputError.BELOW_MIN_PRICE;
                                        } else if (alertType3 == AlertType.PRICE_DECREASED && entered.compareTo(bigDecimal) > 0) {
                                            inputErrorValidateInput = InputError.MUST_BE_LESS_THAN_CURRENT_PRICE;
                                        } else if (alertType3 == AlertType.PRICE_INCREASED && entered.compareTo(bigDecimal) < 0) {
                                            inputErrorValidateInput = InputError.MUST_BE_GREATER_THAN_CURRENT_PRICE;
                                        }
                                    }
                                } else {
                                    // In the percentage branch, the exact text "0.0" is skipped
                                    // without an error. Any other text is parsed after its
                                    // trailing % is dropped.
                                    String percentText = StringsKt.removeSuffix(plainString, "%");
                                    if (!percentText.equals("0.0")) {
                                        BigDecimal percent = DecimalUtil2.parseOrNull(percentText);
                                        if (percent != null) {
                                            // The value is truncated to two decimals before the
                                            // limits are applied. For example, 0.009 becomes 0.00
                                            // and fails the 0.01 lower bound. Increases are
                                            // allowed up to 1000, and every other percentage type
                                            // is capped at 99.99.
                                            BigDecimal scale = percent.setScale(2, RoundingMode.DOWN);
                                            if (scale != null) {
                                                if (alertType3 == AlertType.PERCENTAGE_INCREASED) {
                                                    if (scale.floatValue() > 1000.0f) {
                                                        inputErrorValidateInput = InputError.INCREASE_TOO_HIGH;
                                                    } else if (scale.floatValue() < 0.01f) {
                                                        inputErrorValidateInput = InputError.INCREASE_TOO_LOW;
                                                    }
                                                } else if (scale.floatValue() > 99.99f) {
                                                    inputErrorValidateInput = InputError.DECREASE_TOO_HIGH;
                                                } else if (scale.floatValue() < 0.01f) {
                                                    inputErrorValidateInput = InputError.DECREASE_TOO_LOW;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The result is stored even when it is null, so a valid input is
                            // remembered as having no error.
                            composer.updateRememberedValue(inputErrorValidateInput);
                            errorValue = inputErrorValidateInput;
                        }
                        InputError inputError2 = (InputError)errorValue;
                        // The view model is built from the owner's default factory and creation
                        // extras.
                        SupplierResult owner = ViewModelOwners.current(composer);
                        if (owner != null) {
                            ViewModelProvider.Factory factory = FactoryResolver.resolve(OwnerDefaults.factoryOf(owner), composer);
                            CreationExtrasHolder extras = OwnerDefaults.extrasOf(owner);
                            AlertViewModel viewModel = (AlertViewModel)ViewModels.obtain(ClassRefs.FACTORY.kotlinClass(AlertViewModel.class), owner, factory, extras, composer);
                            // title string resource, chosen by whether an alert is being edited
                            String title = StringResources.get(alertPrice == null ? 2132017164 : 2132017487, composer);
                            // The sheet body receives every remembered state, the validation
                            // result and the three callbacks in a single lambda. onDismiss goes to
                            // the scaffold itself.
                            ComposableLambda content = ComposableLambdas.create(1167991981,new AlertSheetContent(inputError2, plainString, completion, focus, coroutineScope, alertPrice, typeState, isPriceType, presetState, viewModel, viewModelOwner, token, this.onChange, bigDecimal, this.onConfirm, inputState, this.onCancel, flagState),composer);
                            SheetScaffold.show(title, null, false, this.onDismiss, null, null, 0, null, content, composer, 100663680, 242);
                        } else {
                            Logger3.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            return null;
                        }
                        composer.endReplaceGroup();
                        unit = Unit.INSTANCE;
                    }
                }
                break;
            default:
                // The forwarding branch has no skip check. It reads the incoming mask but passes
                // the flags from Flags.updateFlags(9) instead.
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = Flags.updateFlags(9);
                AlertInputs.alertSheet(this.alert, this.alertPrice, this.onChange, this.onDismiss, this.viewModelOwner, this.onConfirm, this.onCancel, composer2, flags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
