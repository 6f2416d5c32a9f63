/*
 * A no-argument lambda over a host. Its variant byte chooses between voo.b(host, false) and a
 * value read from, or built through, host.u().q().
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyKindLambda extends Lambda implements Function0 {
    public final byte variant;

    public final ap9 field;

    public LazyKindLambda(ap9 host, byte b) {
        super(0);
        this.variant = b;
        this.field = host;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte variant = this.variant;
        wo9 host = this.field;
        switch (variant) {
            case 0:
                return voo.b(host, false);
            default:
                // Returns the result of q().b() when it is non-null. Otherwise it returns what
                // pbp.d gives for the same q() result and ByteUtils.e.
                a9f existing = host.u().q().b();
                return existing == null ? pbp.d(host.u().q(), ByteUtils.e) : existing;
        }
    }
}
