/*
 * Declares paired failure and success callbacks, both receiving a ScopeReceiver.
 */
package unnamed;

public interface ResultCallback2 {
    void onFailure2(ScopeReceiver coroutineScope, ResultError error);
    void onSuccess2(ScopeReceiver coroutineScope, ContinuationArg result);
}
