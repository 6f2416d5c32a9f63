/*
 * Compose modifier node holding a mutable prefetch state. It returns one fixed string as its
 * traverse key, so traversals can find every node of this class by that key.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.TraversableNode;

public final class PrefetchStateNode extends Modifier.Node implements TraversableNode {
	public LazyLayoutPrefetchState prefetchHandle;

	@Override // androidx.compose.ui.node.TraversableNode
	public final Object getTraverseKey() {
		return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
	}
}
