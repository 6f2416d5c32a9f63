package unnamed;

/** The target SuspendResumeContinuation keeps across a suspension; nothing reads a member of it. */
public interface StepTarget {
}
