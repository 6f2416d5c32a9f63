package unnamed;

// Stand-in for the stackless throwable FutureFailure builds as its fallback.
public final class CodedThrowable extends Throwable {
    public CodedThrowable(String message, byte kind) {
        super(message);
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
