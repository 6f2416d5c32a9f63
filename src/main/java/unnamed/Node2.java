/*
 * A tree node linked to its parent, first child and next sibling, visited through accept.
 */
package unnamed;

public abstract class Node2 {
    public Node2 parent;
    public Node2 firstChild;
    public Node2 next;

    public abstract void accept(Visitor visitor);
}
