/*
 * Kotlin function reference of arity one that forwards its argument to onTokenClicked on the
 * stored TokenListListener. It unboxes the number to an int and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

public final class TokenClickHandler extends FunctionReferenceImpl implements Function1 {
    public TokenClickHandler(Object receiver) {
        super(1, receiver, TokenListListener.class, "onTokenClicked", "onTokenClicked(I)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        int index = ((Number) value).intValue();
        ((TokenListListener) this.receiver).onTokenClicked(index);
        return Unit.INSTANCE;
    }
}
