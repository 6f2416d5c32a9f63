/*
 * Per-key request state: an empty deque, the source, and replaceable policy, config, handler and
 * pending state, with currentState starting at PendingState.INITIAL.
 */
package unnamed;

import java.util.ArrayDeque;

public final class RequestQueueState {
    public final Object key;
    public final ArrayDeque queue;
    public final SourceState source;
    public ConfigHolder11 config;
    public PolicyConfig policy;
    /**
     * Starts false, since the constructor never sets it.
     */
    public boolean isActive;
    public HandlerState handler;
    public PendingState pendingState;
    public PendingState currentState;

    public RequestQueueState(Object obj, SourceState sourceState, PolicyConfig policyConfig, PendingState pendingState, ConfigHolder11 configHolder11, HandlerState handlerState) {
        this.key = obj;
        this.source = sourceState;
        this.policy = policyConfig;
        this.pendingState = pendingState;
        this.config = configHolder11;
        this.handler = handlerState;
        this.queue = new ArrayDeque();
        this.currentState = PendingState.INITIAL;
    }
}
