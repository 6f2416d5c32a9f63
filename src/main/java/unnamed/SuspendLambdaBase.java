package unnamed;

public abstract class SuspendLambdaBase extends ContextualContinuation implements ArityFunction {
    private final int arity;

    public SuspendLambdaBase(int i, CoroutineContinuation2 coroutineContinuation2) {
        super(coroutineContinuation2);
        this.arity = i;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() == null) {
            return ReflectionSupport.factory.renderLambdaToString(this);
        }
        return super.toString();
    }
}
