/*
 * Produces EdDSA signatures from an EdDsaPrivateKey. The constructor checks the key type and its
 * 32-byte length, expands the key, derives the matching public key and builds one EdSigningEngine.
 * sign then reuses that engine, wrapping the data and returning the signature as a byte array.
 */
package io.jsonwebtoken.impl.crypto;

import java.security.Key;

import unnamed.EdKeyUtils;
import unnamed.EdSigningEngine;
import unnamed.SecurityProvider;
import unnamed.EdDsaPrivateKey;
import unnamed.ByteUtils;
import unnamed.Assertions;
import unnamed.EdKeyBytes;
import unnamed.Allocator;

public class EdDSASigner extends EdDSAProvider implements Signer {

    public EdDSASigner(SecurityProvider provider, Key key) {
        super(provider, key);

        if (!(key instanceof EdDsaPrivateKey)) {
            Assertions.fail(key.getClass().getName(), " is not an EdDSAPrivateKey.",
                    "EdDSA signatures must be computed using an EdDSAPrivateKey.  The specified key of type ");
            throw null;
        }

        EdDsaPrivateKey pk = (EdDsaPrivateKey) key;
        try {
            EdKeyBytes privateKey = pk.keyMaterial;
            // A key of any other length, such as 64 bytes, throws IllegalArgumentException. The
            // IllegalStateException handler below does not catch it, so it reaches the caller
            // unchanged.
            if (privateKey.data.length != 32) {
                throw new IllegalArgumentException("Given private key's length is not 32");
            }
            EdKeyBytes fullPrivateKey = EdKeyUtils.expandPrivateKey(privateKey);
            EdKeyBytes publicKey = EdKeyUtils.derivePublicKey(fullPrivateKey, false);
            this.signer = new EdSigningEngine(fullPrivateKey, publicKey);
        } catch (IllegalStateException ise) {
            Allocator.fail("Invalid EdDSA PrivateKey. ", ise.getMessage(), ise);
            throw null;
        }
    }

    @Override
    public byte[] sign(byte[] data) {
        // Reading the constant makes sure EdKeyBytes is initialized.
        EdKeyBytes empty = EdKeyBytes.EMPTY;
        return signer.sign(ByteUtils.wrap(data), false).toByteArray();
    }
}
