/*
 * Operation whose apply step runs a Guava Function on the previous value and whose complete step
 * stores the given value through set.
 */
package unnamed;

public final class ApplyOperation extends Operation {
    public ApplyOperation(ComputationTask delegate, Object function) {
        super(delegate, function);
    }

    @Override
    public final void complete(Object delegate) {
        set(delegate);
    }

    @Override
    public final Object apply(Object function, Object previousValue) {
        return ((com.google.common.base.Function) function).apply(previousValue);
    }
}
