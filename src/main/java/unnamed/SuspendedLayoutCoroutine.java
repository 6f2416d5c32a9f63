/*
 * Holds a suspended call's state between suspensions: the fields keep its values, and stateIndex
 * records where to resume. Resuming stores the result and calls animateWithBounds again with this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendedLayoutCoroutine extends ContextualContinuation {
    public FloatHolder layoutState;
    public SheetAnimation sheetState;
    public float startX;
    public float startY;
    public Object lastResult;
    public int stateIndex;

    public SuspendedLayoutCoroutine(Continuation suspendLambda) {
        super(suspendLambda);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit tells the called function that it is being resumed with this
        // continuation rather than entered fresh; the lower bits still hold the resume point.
        this.stateIndex |= Integer.MIN_VALUE;
        // The placeholder arguments are ignored on resumption because the real values are read
        // back from this continuation's fields.
        return AnimationUtils2.animateWithBounds(null, 0.0f, 0.0f, null, null, null, this);
    }
}
