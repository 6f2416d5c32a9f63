package unnamed;

public interface SuspendResolver extends ContentBase {

    /**
     * The completion continuation comes last, in Kotlin suspend calling style.
     */
    Object resolve(
            NodeHolder intent,
            ResolveOptions options,
            ContinuationImpl2 completion);
}
