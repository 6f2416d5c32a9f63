package unnamed;

/** One frame of a native stack trace; StackFrame holds the values. */
public abstract class AbstractFrame {
}
