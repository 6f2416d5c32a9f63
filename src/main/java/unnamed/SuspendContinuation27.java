/*
 * Continuation for a suspending provide call on a ValueProvider, with fields that hold state for
 * that call.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation27 extends ContextualContinuation {
    public int label;
    public final ValueProvider provider;
    public CallFrame callFrame;
    public DrawableItem drawableItem;
    public SessionHelper sessionHelper;
    public ImageSource imageSource;
    public boolean flag;
    public Object result;

    public SuspendContinuation27(ValueProvider valueProvider, Continuation continuation) {
        super(continuation);
        this.provider = valueProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, with the resumed value stored in result, and then calls
        // provide(null, 0, this) again.
        this.label |= Integer.MIN_VALUE;
        return this.provider.provide(null, 0, this);
    }
}
