/*
 * Gives each thread its own Mac, because Mac instances are not thread-safe. The Mac is built on a
 * thread's first get() from the params' algorithm name via the MAC engine provider, then
 * initialized with the params' key.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class MacThreadLocal extends ThreadLocal {
    public final MacKeyParams params;

    public MacThreadLocal(MacKeyParams macKeyParams) {
        this.params = macKeyParams;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        Mac macT;
        String str = (String) this.params.algorithm;
        try {
            CryptoEngineProvider macProvider = CryptoEngineProvider.MAC;
            macT = (Mac) macProvider.strategy.createInstance(str);
            macT.init((SecretKeySpec) this.params.keySpec);
        } catch (GeneralSecurityException e) {
            // If ExceptionHelper.rethrow returns instead of throwing, this thread's value becomes
            // null.
            ExceptionHelper.rethrow(e);
            macT = null;
        }
        return macT;
    }
}
