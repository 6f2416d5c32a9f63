/*
 * McEliece-CCA2 private key that encodes itself as PKCS#8 and compares by its key parameters.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;

public final class McEliecePrivateKey implements PrivateKey {
    public McElieceKeyParams params;

    /**
     * Equal when n, k, field, Goppa polynomial, permutation and matrixH all match; the digest name
     * is not compared. params must be non-null on both keys.
     */
    public final boolean equals(Object obj) {
        McElieceKeyParams keyParams = this.params;
        if (obj == null || !(obj instanceof McEliecePrivateKey)) {
            return false;
        }
        McEliecePrivateKey mcEliecePrivateKey = (McEliecePrivateKey) obj;
        return keyParams.n == mcEliecePrivateKey.params.n && keyParams.k == mcEliecePrivateKey.params.k && keyParams.field.equals(mcEliecePrivateKey.params.field) && keyParams.goppaPoly.equals(mcEliecePrivateKey.params.goppaPoly) && keyParams.permutation.equals(mcEliecePrivateKey.params.permutation) && keyParams.matrixH.equals(mcEliecePrivateKey.params.matrixH);
    }

    public final String getAlgorithm() {
        return "McEliece-CCA2";
    }

    /**
     * Packs n, k, field, polynomial, permutation and the digest identifier into a
     * PrivateKeyInfoData; matrixH is not part of the encoding. An IOException yields null instead
     * of bytes.
     */
    public final byte[] getEncoded() {
        try {
            McElieceKeyParams keyParams = this.params;
            return new PrivateKeyInfoData(new AlgorithmId(PqcObjectIds.MCELIECE_CCA2), new McElieceKeyStructure(keyParams.n, keyParams.k, keyParams.field, keyParams.goppaPoly, keyParams.permutation, DigestIds.identifierFor((String) keyParams.digestName)), null, null).getEncoded();
        } catch (IOException unused) {
            return null;
        }
    }

    public final String getFormat() {
        return "PKCS#8";
    }

    public final int hashCode() {
        McElieceKeyParams keyParams = this.params;
        // Folds k, n, the field degree, the polynomial, the permutation values and matrixH into
        // one int, multiplying by 37 between steps.
        int i = ((keyParams.k * 37 + keyParams.n) * 37 + keyParams.field.degree) * 37;
        int i1 = (keyParams.goppaPoly.hashCode() + i) * 37;
        int i2 = (ArrayUtils3.hashInts(keyParams.permutation.values) + i1) * 37;
        return keyParams.matrixH.hashCode() + i2;
    }
}
