package unnamed;

/** The channel SuspendInvocation keeps across a suspension; nothing reads a member of it. */
public interface FlowChannel {
}
