package unnamed;

public final class VisitorDispatchNode extends VisitableNode {
    @Override
    public final void accept(VisitorK visitor) {
        visitor.visit(this);
    }
}
