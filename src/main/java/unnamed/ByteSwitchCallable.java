/*
 * Adapts a ValueSupplier to Callable, returning the result of its get.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ByteSwitchCallable implements Callable {
    public final byte kind;
    public final ValueSupplier target;

    public ByteSwitchCallable(ValueSupplier supplier, byte b) {
        this.kind = b;
        this.target = supplier;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every kind, including unknown bytes, takes the same path, so kind never changes the
        // result.
        switch (this.kind) {
            case 0:
                return this.target.get();
            case 1:
                return this.target.get();
            case 2:
                return this.target.get();
            default:
                return this.target.get();
        }
    }
}
