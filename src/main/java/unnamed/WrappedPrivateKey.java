/*
 * Adapts KeyBytes to java.security.PrivateKey. getEncoded returns the key's toByteArray result,
 * and algorithm and format both return the same fixed string.
 */
package unnamed;

import java.security.PrivateKey;
import unnamed.keys.KeyMaterial;

public final class WrappedPrivateKey implements KeyMaterial, PrivateKey {
    public final KeyBytes key;

    public WrappedPrivateKey(KeyBytes privateKey) {
        this.key = privateKey;
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        return this.key.toByteArray();
    }

    @Override
    public final String getFormat() {
        return "";
    }
}
