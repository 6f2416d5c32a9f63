/*
 * Carries the suspended state of ConnectionProvider.withConnection, including the connection in
 * use, and re-enters that method on its owner when resumed.
 */
package unnamed;

public final class ConnectionContinuation extends ContinuationBase {
    public final ConnectionProvider owner;

    public androidx.sqlite.SQLiteConnection connection;
    int label;
    public Object result;

    public ConnectionContinuation(ConnectionProvider owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return owner.withConnection(null, this);
    }
}
