package unnamed;

/** The collector SuspendInvocation keeps across a suspension; nothing reads a member of it. */
public interface FlowCollector4 {
}
