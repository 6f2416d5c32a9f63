/*
 * Captures every argument of a PerpsTpSlSheet call so Compose can invoke it later as a
 * two-argument function. On invoke it casts the first argument to Composer and checks that the
 * second is an Integer, otherwise ignoring it. It then calls PerpsTpSlSheet with the seventeen
 * stored values in constructor order, followed by the composer, a mixed change-flag value and 0.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlBottomSheetDialogFragment;
import one.mixin.android.ui.home.web3.trade.perps.PerpsTpSlContentKt;

public final class PerpsTpSlAction2 implements Function2 {
    public final PerpsTpSlBottomSheetDialogFragment.Mode mode;
    public final String symbol;
    public final String side;
    public final boolean reduceOnly;
    public final String price;
    public final String quantity;
    public final String leverage;
    public final int precision;
    public final String takeProfit;
    public final String stopLoss;
    public final int trigger;
    public final String note;
    public final String currency;
    public final String source;
    public final String orderId;
    /**
     * onConfirm takes no argument and onError takes one; both are passed through to the sheet
     * untouched.
     */
    public final Function0 onConfirm;
    public final Function1 onError;

    public PerpsTpSlAction2(PerpsTpSlBottomSheetDialogFragment.Mode mode,
                            String symbol,
                            String side,
                            boolean reduceOnly,
                            String price,
                            String quantity,
                            String leverage,
                            int precision,
                            String takeProfit,
                            String stopLoss,
                            int trigger,
                            String note,
                            String currency,
                            String source,
                            String orderId,
                            Function0 onConfirm,
                            Function1 onError,
                            int unused) {
        this.mode = mode;
        this.symbol = symbol;
        this.side = side;
        this.reduceOnly = reduceOnly;
        this.price = price;
        this.quantity = quantity;
        this.leverage = leverage;
        this.precision = precision;
        this.takeProfit = takeProfit;
        this.stopLoss = stopLoss;
        this.trigger = trigger;
        this.note = note;
        this.currency = currency;
        this.source = source;
        this.orderId = orderId;
        this.onConfirm = onConfirm;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // A non-Composer first argument throws ClassCastException here.
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        // The change flags come from the constant 1, not from the incoming changed value, so that
        // value has no effect on them.
        int mixed = TypeCaptureUtils.mixBits(1);
        // Arguments are positional and many are Strings, so swapping two, such as takeProfit and
        // stopLoss, still compiles but hands the sheet the wrong values; the order here must
        // follow the sheet's parameter list.
        PerpsTpSlContentKt.PerpsTpSlSheet(
                mode,
                symbol,
                side,
                reduceOnly,
                price,
                quantity,
                leverage,
                precision,
                takeProfit,
                stopLoss,
                trigger,
                note,
                currency,
                source,
                orderId,
                onConfirm,
                onError,
                composer,
                mixed,
                0
        );
        // Function2 must return an object, so Unit.INSTANCE is returned as the empty result.
        return Unit.INSTANCE;
    }
}
