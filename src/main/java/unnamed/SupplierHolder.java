/*
 * Keeps a single no-argument Kotlin function in an immutable field.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SupplierHolder {
    public final Function0 supplier;

    public SupplierHolder(Function0 supplier) {
        this.supplier = supplier;
    }
}
