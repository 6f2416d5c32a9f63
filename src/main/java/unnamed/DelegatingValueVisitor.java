package unnamed;

/** A visitor that hands values on to another visitor. */
public abstract class DelegatingValueVisitor implements ValueVisitor {
    public final ValueVisitor delegate;

    public DelegatingValueVisitor(ValueVisitor delegate) {
        this.delegate = delegate;
    }
}
