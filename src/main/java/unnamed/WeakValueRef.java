/*
 * Weak reference to a ReferenceOwner that also keeps a strong reference to an associated value.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakValueRef extends WeakReference {
    public final Object value;

    public WeakValueRef(ReferenceOwner node, Object value) {
        super(node);
        this.value = value;
    }
}
