package unnamed;

/** Visits one value with the state of the current walk. */
public interface ValueVisitor {
    void visit(Object obj, VisitState state);
}
