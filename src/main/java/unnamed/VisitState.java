package unnamed;

/** The state a walk hands to each ValueVisitor call; its visitors only pass it on. */
public interface VisitState {
}
