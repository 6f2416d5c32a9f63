/*
 * Holds resumption state for a suspending call to Client.execute. On resume it stores the result,
 * sets the top bit of label and calls execute again with itself. That bit lets execute tell a
 * resumption from a fresh start.
 */
package unnamed;

import unnamed.clients.Client;

public final class SuspendContinuation4 extends ContinuationBase {
    public String name;
    public boolean flag;
    public Object result;
    int label;
    public final Client client;

    public SuspendContinuation4(Client client, ContinuationBase continuationBase) {
        super(continuationBase);
        this.client = client;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.client.execute(null, false, this);
    }
}
