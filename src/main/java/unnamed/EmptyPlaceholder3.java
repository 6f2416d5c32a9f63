/*
 * A serializable StringTransformer that passes 0 to its superclass constructor.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyPlaceholder3 extends StringTransformer implements Serializable {
    public EmptyPlaceholder3() {
        super(0);
    }
}
