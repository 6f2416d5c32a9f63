package unnamed;

/**
 * Holds the upstream descriptor; adds no behaviour of its own here.
 */
public final class DelegatingWrapper3 extends AmountFormatter {
    public final ClassDescriptor2 upstream;

    public DelegatingWrapper3(ClassDescriptor2 upstream) {
        this.upstream = upstream;
    }
}
