/*
 * Marker interface extending java.util.function.Supplier that adds no methods.
 */
package unnamed;

import java.util.function.Supplier;

public interface TypedSupplier extends Supplier {
}
