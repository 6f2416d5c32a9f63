/*
 * Tree node type that can report whether it is visible.
 */
package unnamed;

public interface Visible extends NodeBase, TreeNode {
    boolean isVisible();
}
