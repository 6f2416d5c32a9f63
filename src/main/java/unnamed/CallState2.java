/*
 * An abstract call holding a session, a pending request and a listener that is told when the call
 * is idle.
 */
package unnamed;

public abstract class CallState2 {
    public CallSession session;
    public Object pendingRequest;
    public Listener listener;

    public abstract void start();

    public abstract void stop();

    public interface Listener {
        void onIdle();
    }
}
