/*
 * Two-argument function bound to one CoreProtocol and a kind byte. invoke casts its arguments to
 * DefinitionScope and DefinitionParameters and forwards them, with the protocol, to CoreProtocol.d
 * for kind 0, f for kind 1 and g for any other kind.
 */
package unnamed;

import com.valtatix.android.CoreProtocol;

import kotlin.jvm.functions.Function2;

public final class CoreProtocolHandler implements Function2 {
    public final byte kind;
    public final CoreProtocol protocol;

    public CoreProtocolHandler(CoreProtocol coreProtocol, byte kind) {
        this.kind = kind;
        this.protocol = coreProtocol;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        DefinitionScope scope = (DefinitionScope) p1;
        DefinitionParameters parameters = (DefinitionParameters) p2;
        CoreProtocol protocol = this.protocol;
        switch (kind) {
            case 0:
                return CoreProtocol.d(protocol, scope, parameters);
            case 1:
                return CoreProtocol.f(protocol, scope, parameters);
            default:
                return CoreProtocol.g(protocol, scope, parameters);
        }
    }
}
