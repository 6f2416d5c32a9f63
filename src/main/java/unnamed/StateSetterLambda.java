/*
 * A Kotlin one-argument callback that reads or writes a single Compose MutableState, with its
 * behavior picked by a type byte set at construction. Most cases cast the argument, check it for
 * null and store it unchanged. Other cases store a value derived from the argument, store only
 * when a condition holds, read the state without writing it, or also log an analytics event. Every
 * path returns Unit.INSTANCE except the unmatched ExpiryOption path, which returns null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import one.mixin.android.ui.home.web3.trade.ExpiryOption;
import one.mixin.android.ui.home.web3.trade.FocusedField;
import one.mixin.android.ui.wallet.alert.vo.AlertFrequency;
import one.mixin.android.ui.wallet.home.components.WalletComponents;
import one.mixin.android.vo.Plan;

public final class StateSetterLambda implements Function1 {

    /**
     * Selects the branch in invoke: values 0 to 28 have their own cases, and any other value falls
     * to the PackedSize default.
     */
    public final byte type;

    public final MutableState state;

    public StateSetterLambda(MutableState mutableState, byte b) {
        this.type = b;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte i = this.type;
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                List list = (List) obj;
                // The getClass calls throughout throw NullPointerException on a null argument
                // before the state is touched.
                list.getClass();
                // Stores a new ArrayList copy, so later changes to the caller's list do not reach
                // the state, and the stored object is never identical to the argument.
                mutableState.setValue(new ArrayList(list));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj;
                str.getClass();
                mutableState.setValue(str);
                return Unit.INSTANCE;
            case 2:
                String str2 = (String) obj;
                str2.getClass();
                mutableState.setValue(str2);
                return Unit.INSTANCE;
            case 3:
                String str3 = (String) obj;
                str3.getClass();
                mutableState.setValue(str3);
                return Unit.INSTANCE;
            case 4:
                AlertFrequency alertFrequency = (AlertFrequency) obj;
                alertFrequency.getClass();
                // Writes only when the frequency differs from the current one. The current value
                // is cast to AlertFrequency, so the state must hold one or null.
                if (((AlertFrequency) mutableState.getValue()) != alertFrequency) {
                    mutableState.setValue(alertFrequency);
                }
                return Unit.INSTANCE;
            case 5:
                // Cases 5 and 8 skip the null check, so a null MixableBuffer is stored as is.
                mutableState.setValue((MixableBuffer) obj);
                return Unit.INSTANCE;
            case 6:
                TextLayoutData textLayoutData = (TextLayoutData) obj;
                textLayoutData.getClass();
                mutableState.setValue(textLayoutData);
                return Unit.INSTANCE;
            case 7:
                Cancelable cancelable = (Cancelable) obj;
                cancelable.getClass();
                // This case leaves the state unchanged: it reads the state as a Boolean and
                // cancels the argument only when that flag is true. A null state value would throw
                // while unboxing.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    cancelable.cancel();
                }
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue((MixableBuffer) obj);
                return Unit.INSTANCE;
            case 9:
                TextSubstitutionValue textSubstitutionValue = (TextSubstitutionValue) obj;
                // Stores the substitution text while isShowingSubstitution is set and the original
                // text otherwise; a null argument throws on the field read.
                mutableState.setValue(textSubstitutionValue.isShowingSubstitution ? textSubstitutionValue.substitution : textSubstitutionValue.original);
                return Unit.INSTANCE;
            case 10:
                List list2 = (List) obj;
                // The only case that guards against a null state. The list is stored without a
                // null check or a copy, unlike case 0.
                if (mutableState != null) {
                    mutableState.setValue(list2);
                }
                return Unit.INSTANCE;
            case 11:
                Integer num = (Integer) obj;
                // intValue unboxes only so that a null argument throws; the boxed Integer is what
                // gets stored. Cases 13 and 24 do the same.
                num.intValue();
                mutableState.setValue(num);
                return Unit.INSTANCE;
            case 12:
                String str4 = (String) obj;
                str4.getClass();
                mutableState.setValue(str4);
                return Unit.INSTANCE;
            case 13:
                Long l = (Long) obj;
                l.longValue();
                List list3 = WalletComponents.entries;
                mutableState.setValue(l);
                return Unit.INSTANCE;
            case 14:
                String str5 = (String) obj;
                str5.getClass();
                mutableState.setValue(str5);
                return Unit.INSTANCE;
            case 15:
                TradeQuoteData tradeQuoteData = (TradeQuoteData) obj;
                tradeQuoteData.getClass();
                // Stores only the quote field, not the whole TradeQuoteData.
                mutableState.setValue(tradeQuoteData.quote);
                return Unit.INSTANCE;
            case 16:
                String str6 = (String) obj;
                str6.getClass();
                // Accepts at most 36 characters. A 36-character string is stored; a 37-character
                // one is silently dropped and the previous value stays.
                if (str6.length() <= 36) {
                    mutableState.setValue(str6);
                }
                return Unit.INSTANCE;
            case 17:
                String str7 = (String) obj;
                str7.getClass();
                mutableState.setValue(str7);
                return Unit.INSTANCE;
            case 18:
                FocusState focusState = (FocusState) obj;
                focusState.getClass();
                // Cases 18 to 20 record which trade field gained focus. Losing focus writes
                // nothing, so the last focused field stays recorded.
                if (focusState.isFocused()) {
                    mutableState.setValue(FocusedField.IN_AMOUNT);
                }
                return Unit.INSTANCE;
            case 19:
                FocusState focusState2 = (FocusState) obj;
                focusState2.getClass();
                if (focusState2.isFocused()) {
                    mutableState.setValue(FocusedField.OUT_AMOUNT);
                }
                return Unit.INSTANCE;
            case 20:
                FocusState focusState3 = (FocusState) obj;
                focusState3.getClass();
                if (focusState3.isFocused()) {
                    mutableState.setValue(FocusedField.PRICE);
                }
                return Unit.INSTANCE;
            case 21:
                Boolean bool = (Boolean) obj;
                bool.getClass();
                // The event is logged with a null bundle, before the state changes.
                Analytics.log("trade_spot_quote_direction_switch", null);
                mutableState.setValue(bool);
                return Unit.INSTANCE;
            case 22:
                String str8 = (String) obj;
                str8.getClass();
                mutableState.setValue(str8);
                return Unit.INSTANCE;
            case 23:
                ExpiryOption expiryOption = (ExpiryOption) obj;
                expiryOption.getClass();
                // The state is updated before the label is chosen, so even an unmatched option
                // changes the state before fail is reached.
                mutableState.setValue(expiryOption);
                AnalyticsTracker analyticsTracker = Analytics.analytics;
                switch (expiryOption) {
                    // Maps the option to the label sent with the event, reusing the str8 local
                    // declared in case 22.
                    case NEVER:
                        str8 = "never";
                        break;
                    case MIN_10:
                        str8 = "";
                        break;
                    case HOUR_1:
                        str8 = "";
                        break;
                    case DAY_1:
                        str8 = "";
                        break;
                    case DAY_3:
                        str8 = "";
                        break;
                    case WEEK_1:
                        str8 = "";
                        break;
                    case MONTH_1:
                        str8 = "";
                        break;
                    case YEAR_1:
                        str8 = "";
                        break;
                    default:
                        // An option outside the eight listed ones calls ConfigTypeAdapter.fail and
                        // returns null instead of Unit, and the event is not logged.
                        ConfigTypeAdapter.fail();
                        return null;
                }
                // The chosen label goes into the bundle under the key method for the
                // trade_spot_expiry_select event.
                Bundle bundleOf = BundleFactory.of("method", str8);
                Unit unit = Unit.INSTANCE;
                Analytics.log("trade_spot_expiry_select", bundleOf);
                return Unit.INSTANCE;
            case 24:
                Integer num2 = (Integer) obj;
                num2.intValue();
                mutableState.setValue(num2);
                return Unit.INSTANCE;
            case 25:
                PriceInfo priceInfo = (PriceInfo) obj;
                priceInfo.getClass();
                // Stores only the price field of the PriceInfo.
                mutableState.setValue(priceInfo.price);
                return Unit.INSTANCE;
            case 26:
                FocusState focusState4 = (FocusState) obj;
                focusState4.getClass();
                // Stores the focus flag itself, true on gain and false on loss, whereas cases 18
                // to 20 ignore loss.
                mutableState.setValue(focusState4.isFocused());
                return Unit.INSTANCE;
            case 27:
                String str9 = (String) obj;
                str9.getClass();
                mutableState.setValue(str9);
                return Unit.INSTANCE;
            case 28:
                Plan plan = (Plan) obj;
                plan.getClass();
                mutableState.setValue(plan);
                return Unit.INSTANCE;
            default:
                // Any type outside 0 to 28 stores the PackedSize here. Reading value makes a null
                // argument throw NullPointerException.
                PackedSize packedSize = (PackedSize) obj;
                long j = packedSize.value;
                mutableState.setValue(packedSize);
                return Unit.INSTANCE;
        }
    }
}
