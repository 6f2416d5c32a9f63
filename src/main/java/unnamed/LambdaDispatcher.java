/*
 * A single Function1 whose behaviour is chosen by the kind byte given at construction. Each invoke
 * casts its argument to the type its case expects, so passing the wrong type for a kind throws
 * ClassCastException. Cases return a derived value (a list key, an id, a padded number, a
 * transition spec) or Unit. Kinds 0 to 3 delegate to PairingQueries, kinds 10 and 21 show a long
 * toast, and kind 11 logs an error.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatix.android.sdk.storage.data.dao.PairingQueries;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import one.mixin.android.extension.ToastDuration;
import one.mixin.android.ui.auth.compose.AuthStep;
import one.mixin.android.ui.home.web3.trade.perps.PerpsMarketCategory;

public final class LambdaDispatcher implements Function1 {
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            // Kinds 0 to 3 cast the argument to Function1, pass it to a different PairingQueries
            // helper each, and return that helper's result unchanged.
            case 0: {
                return PairingQueries.i((Function1) o);
            }
            case 1: {
                return PairingQueries.l((Function1) o);
            }
            case 2: {
                return PairingQueries.g((Function1) o);
            }
            case 3: {
                return PairingQueries.b((Function1) o);
            }
            case 4: {
                PositionedValue value = (PositionedValue) o;
                // Here getClass() only serves as a null check, so a null argument throws
                // NullPointerException right away rather than later.
                value.getClass();
                // The text starts with "position ", then the position, then ": '", and
                // Strings.appendAndClose receives it together with the provider's string and a
                // closing quote character.
                return Strings.appendAndClose(new StringBuilder("position ").append(value.position).append(": '"),
                        (String) value.valueProvider.invoke(), '\'');
            }
            case 5: {
                SessionRecord session = (SessionRecord) o;
                session.getClass();
                return session.getSessionId();
            }
            case 6: {
                ScopeEntry entry = (ScopeEntry) o;
                entry.getClass();
                return entry.getId();
            }
            case 7: {
                ((ScopeEntry) o).getClass();
                // The argument is only null-checked, so every entry gets the same constant key
                // "scope".
                return "scope";
            }
            case 8: {
                String s = (String) o;
                ConcurrentHashMap markets = PerpsMarket.markets;
                s.getClass();
                return Unit.INSTANCE;
            }
            case 9: {
                String s = (String) o;
                return Unit.INSTANCE;
            }
            case 10: {
                String s = (String) o;
                ToastDuration duration = ToastDuration.Long;
                // From API 30 the toast goes through ListUtils.showToast. Older releases build the
                // Toast directly so that its message TextView can be found and adjusted before it
                // is shown.
                if (Build.VERSION.SDK_INT >= 30) {
                    Context context = AppContext.context;
                    ListUtils.showToast(duration, ContextProvider2.get(), s);
                }
                else {
                    Context context = AppContext.context;
                    Toast toast = Toast.makeText(ContextProvider2.get(), s, duration.getValue());
                    // Center the toast text
                    ((TextView) ListUtils.findToastView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }

                return Unit.INSTANCE;
            }
            case 11: {
                String s = (String) o;
                // Only the failure message is logged here, and nothing is shown to the user.
                Logs.logger.error(Strings.concat("Failed to load position detail: ", s));
                return Unit.INSTANCE;
            }
            case 12: {
                String s = (String) o;
                return Unit.INSTANCE;
            }
            case 13: {
                String s = (String) o;
                return Unit.INSTANCE;
            }
            case 14: {
                // The number is padded to at least two characters: 7 becomes "07" and 12 stays
                // "12". 123 stays "123" because padStart never truncates, and -5 stays "-5"
                // because it is already two characters long.
                return StringsKt.padStart(String.valueOf(((Long) o).longValue()), 2, '0');
            }
            case 15: {
                KeyedItem item = (KeyedItem) o;
                item.getClass();
                return item.getKey();
            }
            case 16: {
                ((KeyedItem) o).getClass();
                return "recommendation_card";
            }
            case 17: {
                ((CacheState) o).getClass();
                // The value comes from the static CacheState.timeout and not from the argument, so
                // each call yields a Span built from whatever timeout holds at that moment.
                long value = Durations.toLong(CacheState.timeout);
                return new Span(value);
            }
            case 18: {
                ((KeyedItem) o).getClass();
                return "perps_market_row";
            }
            case 19: {
                PerpsMarketCategory category = (PerpsMarketCategory) o;
                category.getClass();
                // Only WATCHLIST gets "watchlist_chip", and every other category shares
                // "category_chip".
                return category == PerpsMarketCategory.WATCHLIST ? "watchlist_chip" : "category_chip";
            }
            case 20: {
                ((Long) o).getClass();
                return Unit.INSTANCE;
            }
            case 21: {
                Throwable error = (Throwable) o;
                ToastDuration duration = ToastDuration.Long;
                Context context = AppContext.context;
                // This shows one fixed resource string as a long toast whatever the error is,
                // using the same API 30 split as kind 10.
                String message = ResourceStrings.getString(ContextProvider2.get(), 2132018054);
                if (Build.VERSION.SDK_INT >= 30) {
                    ListUtils.showToast(duration, ContextProvider2.get(), message);
                }
                else {
                    Toast toast = Toast.makeText(ContextProvider2.get(), message, duration.getValue());
                    ((TextView) ListUtils.findToastView(toast, android.R.id.message)).setGravity(17);
                    toast.show();
                }

                return Unit.INSTANCE;
            }
            case 22: {
                String s = (String) o;
                return Unit.INSTANCE;
            }
            case 23: {
                String s = (String) o;
                return Unit.INSTANCE;
            }
            case 24: {
                ((BoolPair) o).getClass();
                // Every pair yields the same pairing of the default enter and exit transitions.
                return TransitionSpecs.combine(Transitions.enter(null, 0.0F, 3), Transitions.exit(null, 0.0F, 3));
            }
            case 25: {
                Integer integer = (Integer) o;
                // The same Integer object is returned, and intValue() only makes a null argument
                // throw.
                integer.intValue();
                return integer;
            }
            case 26: {
                ((Integer) o).getClass();
                return "pin_dot";
            }
            case 27: {
                int intValue = (Integer) o;
                // 9 maps to "empty" and 11 to "delete", while any other value, such as 0 or 10,
                // maps to "digit".
                return intValue != 9 ? intValue != 11 ? "digit" : "delete" : "empty";
            }
            case 28: {
                BoolPair pair = (BoolPair) o;
                pair.getClass();
                // Boolean.compare(first, second) > 0 holds only when first is true and second is
                // false. The selected transition is passed to using together with
                // TransitionSpecs.sizeSpec(2).
                return pair.using(Boolean.compare(((Boolean) pair.getFirst()).booleanValue(), ((Boolean) pair.getSecond()).booleanValue()) > 0
                        ? TransitionSpecs.combine(Transitions.secondaryEnter(null, 0.0F, 7).plus(Transitions.enter(null, 0.0F, 3)),
                        Transitions.secondaryExit(7, 0.0F).plus(Transitions.exit(null, 0.0F, 3)))
                        : TransitionSpecs.combine(Transitions.secondaryEnter(null, 0.0F, 7).plus(Transitions.enter(null, 0.0F, 3)),
                        Transitions.secondaryExit(7, 0.0F).plus(Transitions.exit(null, 0.0F, 3))), TransitionSpecs.sizeSpec(2));
            }
            default: {
                AuthPair pair = (BoolPair) o;
                pair.getClass();
                Object first = pair.getFirst();
                AuthStep step = AuthStep.INPUT;
                // When the first step is INPUT, a custom enter built from TransitionLambda kind 26
                // is paired with the full exit. When the second step is INPUT, a first step of
                // LOADING gets no animation, and any other first step keeps the full enter but
                // drops the secondary exit. Every other pair uses the full enter and exit.
                return first == step ? TransitionSpecs.combine(Transitions.enterWith(new TransitionLambda((byte) 26)), Transitions.secondaryExit(7, 0.0F).plus(Transitions.exit(null, 0.0F, 3)))
                        : pair.getSecond() == step
                        ? pair.getFirst() == AuthStep.LOADING ? TransitionSpecs.combine(EnterNone.INSTANCE, ExitNone.INSTANCE)
                        : TransitionSpecs.combine(Transitions.secondaryEnter(null, 0.0F, 7).plus(Transitions.enter(null, 0.0F, 3)), Transitions.exit(null, 0.0F, 3))
                        : TransitionSpecs.combine(Transitions.secondaryEnter(null, 0.0F, 7).plus(Transitions.enter(null, 0.0F, 3)),
                        Transitions.secondaryExit(7, 0.0F).plus(Transitions.exit(null, 0.0F, 3)));
            }
        }
    }
}
