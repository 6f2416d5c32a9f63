/*
 * Wraps a Delegate so that equality and hashing follow the wrapped delegate.
 */
package unnamed;

public final class DelegateWrapper implements DelegateApi {
    public final Delegate delegate;

    public DelegateWrapper(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DelegateWrapper) {
            Delegate other = ((DelegateWrapper) obj).delegate;
            Delegate own = this.delegate;
            // A wrapper of any other type, or null, is never equal, even if its delegate matches.
            if (own.equals(other)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 keeps equal delegates on equal hashes, as equals requires.
        return this.delegate.hashCode() * 31;
    }
}
