package unnamed;

public final class ScopeLeftException extends CompositionException {
    public ScopeLeftException(final byte b) {
        String s;
        if (b != 1) {
            s = "rememberCoroutineScope left the composition";
        } else {
            s = "The coroutine scope left the composition";
        }
        super(s, (byte)1);
    }
}
