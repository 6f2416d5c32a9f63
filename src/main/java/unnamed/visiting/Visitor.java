package unnamed.visiting;

import unnamed.CountingVisitable;

public interface Visitor {
    void visit(CountingVisitable visitable);
}
