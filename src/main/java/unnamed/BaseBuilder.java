/*
 * Self-typed abstract Jackson node base that keeps the DecimalValueFactory given at construction
 * for subclasses to use.
 */
package unnamed;

import com.fasterxml.jackson.databind.node.BaseJsonNode;

public abstract class BaseBuilder<T extends BaseBuilder<T>> extends BaseJsonNode {
    protected final DecimalValueFactory config;

    public BaseBuilder(final DecimalValueFactory config) {
        this.config = config;
    }
}
