package unnamed;

/**
 * Base of the layout-node interfaces (EventSink4, FlushableSink...): a node in a modifier chain.
 * Its users reach the node itself by casting, so it declares no members.
 */
public interface Subscription2 {
}
