/*
 * Adapts a one-argument Kotlin function call into Listener3.onTransactionClicked, unboxing the
 * Number argument to an int and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransactionClickAdapter extends FunctionReference2 implements Function1 {
    public TransactionClickAdapter(Object receiver) {
        super(1, receiver, Listener3.class, "onTransactionClicked", "onTransactionClicked(I)V", 0);
    }

    @Override
    public final Object invoke(Object position) {
        int index = ((Number)position).intValue();
        ((Listener3)this.receiver).onTransactionClicked(index);
        return Unit.INSTANCE;
    }
}
