/*
 * PublicKey whose encoded form is the byte output of keyMaterial. Because getEncoded dereferences
 * keyMaterial, it must be set before that call. Format and algorithm are fixed literals.
 */
package unnamed;

import java.security.PublicKey;
import unnamed.keys.KeyHandle;

public final class EncodedPublicKey implements KeyHandle, PublicKey {
    public EdKeyBytes keyMaterial;

    @Override
    public final byte[] getEncoded() {
        return this.keyMaterial.toBytes();
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }
}
