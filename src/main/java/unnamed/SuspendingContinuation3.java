/*
 * Serves as the resume frame for ApiResponseHandler.handleResponse. invokeSuspend stores the
 * resumed value, sets the sign bit of label to mark a resumption, and calls handleResponse again
 * with this frame.
 */
package unnamed;

public final class SuspendingContinuation3 extends ContextualContinuation {
    public SuspendingContinuation3(ApiResponseHandler handler, ContextualContinuation continuation) {
        super(continuation);
        this.owner = handler;
    }

    public ApiResponse result;
    int label;
    public Object input;
    public String key;
    public final ApiResponseHandler owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        input = obj;
        label |= Integer.MIN_VALUE;
        return owner.handleResponse(null, this);
    }
}
