/*
 * A Function0 that acts on one Compose MutableState when invoked, with the action chosen by the
 * mode byte fixed at construction. Most modes write a constant Boolean and several flip the
 * current Boolean. A few write a number, a string or a BigDecimal sum. All of these return Unit,
 * while modes 8 and 13 return early with another value instead.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import one.mixin.android.ui.home.web3.trade.TradeDefaults;
import one.mixin.android.ui.landing.SetupPinFragment;

public final class LiveDataSetter
        implements Function0 {

    public final byte mode;

    /**
     * Modes expect different value types in this state: Boolean for most, Integer for 15, String
     * for 20, BigDecimal for 25 and MixableBuffer for 13.
     */
    public final MutableState state;

    public LiveDataSetter(
            final MutableState state,
            final byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Unit is returned by every mode that breaks out of the switch; only modes 8 and 13 return
        // earlier.
        var unitDefault =
                Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                // Modes 0 to 5, 7, 9, 11, 16 and 18 write false, and so does the default branch.
                state.setValue(Boolean.FALSE);
                break;

            case 1:
                state.setValue(Boolean.FALSE);
                break;

            case 2:
                state.setValue(Boolean.FALSE);
                break;

            case 3:
                state.setValue(Boolean.FALSE);
                break;

            case 4:
                state.setValue(Boolean.FALSE);
                break;

            case 5:
                state.setValue(Boolean.FALSE);
                break;

            case 6:
                // Modes 6, 10, 19 and 28 write true.
                state.setValue(Boolean.TRUE);
                break;

            case 7:
                state.setValue(Boolean.FALSE);
                break;

            case 8:
                return StateFactory.f(LiveDataExtensions.I1(state));

            case 9:
                state.setValue(Boolean.FALSE);
                break;

            case 10:
                state.setValue(Boolean.TRUE);
                break;

            case 11:
                state.setValue(Boolean.FALSE);
                break;

            case 12:
                // Modes 12, 14, 17, 21 to 24, 26 and 27 flip the stored Boolean, so true becomes
                // false. Because the value is unboxed, null throws NullPointerException and a
                // non-Boolean value throws ClassCastException.
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 13:
                var buffer =
                        (MixableBuffer) this.state.getValue();
                // If the state holds null, the message goes to Preconditions4.failState and then
                // oy4.c is called. If both return, null is returned.
                if (buffer == null) {
                    Preconditions4.failState("Required value was null.");
                    oy4.c();
                    buffer = null;
                }

                return buffer;

            case 15:
                // Writes the Integer -1, so in this mode the state does not hold a Boolean.
                state.setValue(-1);
                break;

            case 14:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 16:
                state.setValue(Boolean.FALSE);
                break;

            case 17:
                final var value =
                        (Boolean) state.getValue();
                state.setValue(
                        (Boolean.valueOf(!value)));
                break;

            case 18:
                state.setValue(Boolean.FALSE);
                break;

            case 19:
                state.setValue(Boolean.TRUE);
                break;

            case 20:
                final SetupPinFragment.Companion companion =
                        SetupPinFragment.Companion;
                // Passes a retry message to k4j.a.e, then sets the state to an empty string.
                k4j.a.e(
                        "MnemonicPhraseFragment Retry setup PIN");
                state.setValue("");
                break;

            case 21:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 22:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 23:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 24:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 25:
                // Adds TradeDefaults.STEP to the current BigDecimal and stores the sum; a null
                // value throws NullPointerException.
                final var bigDecimalValue =
                        (BigDecimal) state.getValue();
                final var incrementedBigDecimal =
                        bigDecimalValue.add(TradeDefaults.STEP);

                final var res =
                        incrementedBigDecimal;
                this.state.setValue(res);
                break;

            case 26:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 27:
                state.setValue(
                        (Boolean.valueOf(!(Boolean)
                                (Boolean) state.getValue()).booleanValue()));
                break;

            case 28:
                state.setValue(Boolean.TRUE);
                break;

            default:
                // Any other byte, including 29 and above and all negatives, writes false.
                state.setValue(Boolean.FALSE);
                break;
        }

        return unitDefault;
    }
}
