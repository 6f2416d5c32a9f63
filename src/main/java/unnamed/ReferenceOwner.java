package unnamed;

/**
 * The referent WeakValueRef and TypedReference keep; their users read no member of it.
 */
public interface ReferenceOwner {
}
