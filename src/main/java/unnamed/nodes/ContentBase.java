package unnamed.nodes;

/** Base of ValueCallback2. */
public interface ContentBase {
}
