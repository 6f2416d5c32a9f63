package unnamed;

/** The result ResumeContinuation5 keeps across a suspension; nothing reads a member of it. */
public interface ContinuationResult {
}
