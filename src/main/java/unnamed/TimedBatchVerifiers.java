package unnamed;

/** Enum verifiers that lite messages name in their message info; see OpenEnumVerifier. */
public final class TimedBatchVerifiers extends OpenEnumVerifier {
    public static final TimedBatchVerifiers VERIFIER = new TimedBatchVerifiers();
}
