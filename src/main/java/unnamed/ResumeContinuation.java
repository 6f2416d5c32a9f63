/*
 * Holds the suspended state of Client.execute; invokeSuspend stores the result, sets label's sign
 * bit while keeping its low bits (2 becomes Integer.MIN_VALUE | 2), and re-enters execute with
 * this object.
 */
package unnamed;

import unnamed.clients.Client;
import unnamed.clients.ClientRequest;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends ContinuationBase {
    public ClientRequest L$0;
    public Object result;
    int label;
    public final Client outer;
    public String tag;

    public ResumeContinuation(Client client, Continuation continuation) {
        super(continuation);
        this.outer = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
