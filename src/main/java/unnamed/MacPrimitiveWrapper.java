/*
 * Turns a keyset into a MAC primitive after checking its MAC keys: each entry whose key is a
 * MacKeyProto must have stored key bytes equal to that key's output prefix, otherwise a
 * GeneralSecurityException names the parameters and both prefixes. Entries holding other key types
 * are not checked. Once all checks pass, the keyset is wrapped in a MacImplementation; the shared
 * instance holds no per-keyset state.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class MacPrimitiveWrapper implements PrimitiveWrapper {
    public static final Logger logger = Logger.getLogger(MacPrimitiveWrapper.class.getName());
    public static final MacPrimitiveWrapper instance = new MacPrimitiveWrapper();
    public static final byte[] zeroByte = {0};

    @Override
    public final Object createPrimitive(Keyset keyset) throws GeneralSecurityException {
        for (List<KeyEntry> list : ((ConcurrentHashMap<?, List<KeyEntry>>) keyset.entries).values()) {
            for (KeyEntry keyEntry : list) {
                KeyProto keyProto = keyEntry.key;
                if (keyProto instanceof MacKeyProto) {
                    MacKeyProto macKeyProto = (MacKeyProto) keyProto;
                    // The entry's bytes are copied before wrapping, so the comparison works on a
                    // separate array.
                    ByteSequence copyFrom = ByteSequence.copyFrom(Arrays.copyOf(keyEntry.keyBytes, keyEntry.keyBytes.length));
                    if (!copyFrom.equals(macKeyProto.getOutputPrefix())) {
                        throw new GeneralSecurityException("Mac Key with parameters " + macKeyProto.getParameters() + " has wrong output prefix (" + macKeyProto.getOutputPrefix() + ") instead of (" + copyFrom + ")");
                    }
                }
            }
        }
        return new MacImplementation(keyset);
    }

    @Override
    public final Class getKeyClass() {
        return MacKey.class;
    }

    @Override
    public final Class getPrimitiveClass() {
        return MacKey.class;
    }
}
