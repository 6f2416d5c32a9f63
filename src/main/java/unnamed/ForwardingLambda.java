/*
 * A one-argument Kotlin lambda that calls the target BigIntegerValue's b on its argument.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ForwardingLambda extends Lambda implements Function1 {
    public final byte variant;
    public final BigIntegerValue target;

    public ForwardingLambda(BigIntegerValue bigIntegerValue, byte b) {
        super(1);
        this.variant = b;
        this.target = bigIntegerValue;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        byte variant = this.variant;
        BigIntegerValue bigIntegerValue = this.target;
        // Both branches make the same call. Each casts the argument to BigIntegerValue, so any
        // other type throws ClassCastException before b runs.
        switch (variant) {
            case 0:
                BigIntegerValue value = (BigIntegerValue) obj;
                return bigIntegerValue.b(value);
            default:
                BigIntegerValue otherValue = (BigIntegerValue) obj;
                return bigIntegerValue.b(otherValue);
        }
    }
}
