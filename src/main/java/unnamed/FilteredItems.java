/*
 * Builds a filtered view of one tree node: it keeps the node's config and collects the keys of
 * those children that targetNodes reports as present.
 */
package unnamed;

import java.util.List;

public final class FilteredItems {
    public final NodeConfig config;
    public final KeySet childKeys;

    public FilteredItems(TreeNode sourceSubtree, KeyLookup targetNodes) {
        this.config = sourceSubtree.config;
        List allLayouts = TreeNode.collectChildren(4, sourceSubtree);

        int initialCapacity = allLayouts.size();
        // Sized to the full child count, an upper bound on how many keys can be kept.
        this.childKeys = new KeySet(initialCapacity);

        List sourceList = allLayouts;
        int size = sourceList.size();
        for (int index = 0; index < size; ++index) {
            Object item = sourceList.get(index);
            TreeNode subtree = (TreeNode) item;
            // Children whose key is absent from targetNodes are dropped; kept keys are added in
            // the order collectChildren returns them.
            if (targetNodes.contains(subtree.key)) {
                this.childKeys.add(subtree.key);
            }
        }
    }
}
