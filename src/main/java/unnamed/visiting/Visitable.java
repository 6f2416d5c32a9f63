package unnamed.visiting;

/** Base of CountingVisitable (the tree's Visitor is NodeVisitor's node visitor, not this one). */
public abstract class Visitable {
    public abstract void accept(Visitor visitor);
}
