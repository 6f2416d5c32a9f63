/*
 * Supplies a value on demand: kinds 0 and 1 both return owner.k.b(), and any other kind byte
 * returns owner.n(). Nothing is cached, so each invoke calls through again.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderLambda implements Function0 {
    public final byte kind;
    public final ProviderOwner owner;

    public ProviderLambda(ProviderOwner providerOwner, byte b) {
        this.kind = b;
        this.owner = providerOwner;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        ProviderOwner owner = this.owner;
        switch (kind) {
            case 0:
                return owner.k.b();
            case 1:
                return owner.k.b();
            default:
                return owner.n();
        }
    }
}
