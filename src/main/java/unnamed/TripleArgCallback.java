/*
 * Adapts a three-argument callback to a no-argument Kotlin function. invoke reads the three values
 * from source when it runs, not when the wrapper is built, passes them to callback and returns
 * Unit.
 */
package unnamed;

import unnamed.args.ExchangeRateInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TripleArgCallback implements Function0 {
    /**
     * Selects the switch branch in invoke; 0 has its own case and any other value takes the
     * default.
     */
    public final byte kind;
    public final TriFunction callback;
    public final ExchangeRateInfo source;

    public TripleArgCallback(TriFunction triFunction, ExchangeRateInfo exchangeRateInfo, byte b) {
        this.kind = b;
        this.callback = triFunction;
        this.source = exchangeRateInfo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte kind = this.kind;
        ExchangeRateInfo exchangeRateInfo = this.source;
        TriFunction triFunction = this.callback;
        // every variant forwards the same three values to the callback
        switch (kind) {
            case 0:
                triFunction.invoke(exchangeRateInfo.firstArgument(), exchangeRateInfo.secondArgument(), exchangeRateInfo.thirdArgument());
                return Unit.INSTANCE;
            default:
                triFunction.invoke(exchangeRateInfo.firstArgument(), exchangeRateInfo.secondArgument(), exchangeRateInfo.thirdArgument());
                return Unit.INSTANCE;
        }
    }
}
