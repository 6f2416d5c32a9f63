/*
 * Abstract ScopeBlock subclass whose constructor only forwards its FeatureHost upward.
 */
package unnamed;

public abstract class AbstractFeature extends ScopeBlock {
    public AbstractFeature(FeatureHost host) {
        super(host);
    }
}
