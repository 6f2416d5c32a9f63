package unnamed;

// Stand-in for the queued listener node type of ListenerExecutor's runnableQueue.
public final class ulm {
}
