package unnamed;

public final class PrefetchStateNode extends ModifierNode implements TraversableKeyNode {
	public PrefetchState prefetchHandle;

	@Override // unnamed.TraversableKeyNode
	public final Object getTraverseKey() {
		// This key must match exactly, or traversal lookups will not find the node.
		return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
	}
}
