/*
 * Continuation for KeyRepository.resolvePayment. invokeSuspend stores the value the coroutine
 * resumed with, sets the sign bit of label, and calls resolvePayment again with null, 0 and this
 * object.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.Serializable;

import one.mixin.android.ui.conversation.link.parser.PayType;
import one.mixin.android.vo.safe.TokenItem;

public final class PaymentContinuation extends ContextualContinuation {
    public PayType payType;
    public String assetId;
    public String amount;
    public TokenItem token;
    public int index;
    public String address;
    public String memo;
    public Object tokenState;
    public Object data;
    public Object result;
    public Serializable extra;
    public LinkParser request;
    int label;
    public final KeyRepository useCase;

    public PaymentContinuation(KeyRepository useCase, ContextualContinuation continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object object = this.useCase.resolvePayment(null, 0, (ContextualContinuation)this);
        // COROUTINE_SUSPENDED is returned as is; any finished value is wrapped in AsyncResult.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new AsyncResult(object);
    }
}
