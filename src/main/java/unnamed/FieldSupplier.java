/*
 * A no-argument function that, on each invoke, reads one dependency from the holder's
 * dependencies, chosen by the kind byte fixed at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FieldSupplier implements Function0 {
    public final byte kind;
    public final DependencyHolder source;

    public FieldSupplier(DependencyHolder holder, byte b) {
        this.kind = b;
        this.source = holder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.kind;
        DependencyHolder holder = this.source;
        switch (b) {
            case 0:
                return (PrimaryDependency) holder.dependencies.primary;
            case 1:
                return (SecondaryDependency) holder.dependencies.secondary;
            case 2:
                return (PinnedItem) holder.dependencies.pinnedItem;
            // Any kind other than 0, 1 or 2 falls back to the primary dependency, the same as kind
            // 0.
            default:
                return (PrimaryDependency) holder.dependencies.primary;
        }
    }
}
