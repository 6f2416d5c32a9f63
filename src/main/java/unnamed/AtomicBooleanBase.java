/*
 * Abstract TypedValueSerializer base for AtomicBoolean; its constructor passes null to super.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AtomicBooleanBase extends TypedValueSerializer<AtomicBoolean> {
    protected AtomicBooleanBase() {
        super(null);
    }
}
