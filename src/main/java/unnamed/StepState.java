package unnamed;

/** The state SuspendResumeContinuation keeps across a suspension; nothing reads a member of it. */
public interface StepState {
}
