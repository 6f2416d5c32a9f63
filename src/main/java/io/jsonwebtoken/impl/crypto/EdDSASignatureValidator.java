/*
 * Checks EdDSA signatures with a key that must be an EncodedPublicKey. The constructor builds one
 * EdDsaVerifier from the key's material, and isValid reuses it on every call, wrapping both byte
 * arrays before verifying.
 */
package io.jsonwebtoken.impl.crypto;

import java.security.Key;

import unnamed.EdDsaVerifier;
import unnamed.SecurityProvider;
import unnamed.EncodedPublicKey;
import unnamed.ByteUtils;
import unnamed.Assertions;
import unnamed.EdKeyBytes;
import unnamed.Allocator;

public class EdDSASignatureValidator extends EdDSAProvider implements SignatureValidator {

    public EdDSASignatureValidator(SecurityProvider provider, Key key) {
        super(provider, key);

        if (!(key instanceof EncodedPublicKey)) {
            Assertions.fail(key.getClass().getName(), " is not an EdDSAPublicKey.",
                    "EdDSA signature validation must be computed using an EdDSAPublicKey.  The specified key of type ");
            // If Assertions.fail returns, throw null raises NullPointerException, so construction
            // cannot finish with a key of the wrong type.
            throw null;
        }

        try {
            this.verifier = new EdDsaVerifier(((EncodedPublicKey) key).keyMaterial);
        } catch (IllegalStateException ise) {
            Allocator.fail("Invalid EdDSA PublicKey. ", ise.getMessage(), ise);
            throw null;
        }
    }

    @Override
    public boolean isValid(byte[] data, byte[] signature) {
        // Reading the constant makes sure EdKeyBytes is initialized.
        EdKeyBytes empty = EdKeyBytes.EMPTY;
        // The verifier takes the signature first and the data second, which is the reverse of this
        // method's parameters.
        return verifier.verify(ByteUtils.wrap(signature), ByteUtils.wrap(data));
    }
}
