/*
 * Supplies a new object on each get call, chosen by the byte kind fixed at construction.
 */
package unnamed;

import java.util.function.Supplier;

public final class KindSupplier implements Supplier {
    public final byte kind;

    public KindSupplier(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // Kind 0 gives ArrayBuilder2(4), 1 a PooledObjectB(4), 2 a CodecHandler, and any other
        // value, negative ones included, a CodecHandlerB(4).
        return switch (this.kind) {
            case 0 -> {
                BuilderSettings defaults = BuilderRegistry.defaults;
                yield new ArrayBuilder2(4);
            }
            case 1 -> new PooledObjectB(4);
            case 2 -> {
                HandlerRegistry instance = HandlerRegistry.instance;
                yield new CodecHandler();
            }
            default -> new CodecHandlerB(4);
        };
    }
}
