/*
 * A tree node that exposes its child list and accepts a visitor that may throw VisitException.
 */
package unnamed;

import java.util.List;

public interface TreeNode2 {

    List getChildren();

    void visit(NodeVisitor visitor) throws VisitException;
}
