package unnamed.visiting;

import unnamed.Visitor;

/** Base of CountingVisitable; its Visitor is the markdown nodes' visitor (unnamed.Visitor). */
public abstract class Visitable {
    public abstract void accept(Visitor visitor);
}
