/*
 * Holds the suspended state of an ImportCallbacks.process call: three strings kept across the
 * suspension, the last result and a label. invokeSuspend records the result, sets label's top bit
 * and calls process again with this object.
 */
package unnamed;

public final class StateContinuation3 extends ContextualContinuation {
    public String prefix;
    public String suffix;
    public String body;
    public Object resultValue;

    @Override
    public final Object invokeSuspend(final Object result)
    {
        resultValue = result;
        label |= 0x8000_0000;
        return outer.process(null, null, null, this);
    }

    public StateContinuation3(ImportCallbacks callbacks, ContextualContinuation completion) {
        super(completion);
        this.outer = callbacks;
    }

    int label;
    public final ImportCallbacks outer;
}
