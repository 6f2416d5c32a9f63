/*
 * Wraps McEliece key parameters as a java.security.PublicKey. Equality and hashing use the code
 * length, error-correction capability and generator matrix, and getEncoded places those three
 * values in an X.509 structure: an algorithm identifier followed by a bit string.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.PublicKey;

public final class McEliecePublicKey implements PublicKey {
    public McElieceKeyParams params;

    /**
     * Assumes params is set on both keys; a null params throws NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof McEliecePublicKey)) {
            return false;
        }
        McEliecePublicKey mcEliecePublicKey = (McEliecePublicKey) obj;
        McElieceKeyParams keyParams = this.params;
        int i = keyParams.codeLength;
        McElieceKeyParams otherParams = mcEliecePublicKey.params;
        return i == otherParams.codeLength && keyParams.errorCorrection == otherParams.errorCorrection && keyParams.generatorMatrix.equals(otherParams.generatorMatrix);
    }

    @Override // java.security.Key
    public final String getAlgorithm() {
        return "McEliece";
    }

    @Override // java.security.Key
    public final byte[] getEncoded() {
        byte[] bArr;
        McElieceKeyParams keyParams = this.params;
        int i = keyParams.codeLength;
        int i2 = keyParams.errorCorrection;
        BitMatrix bMatrix = new BitMatrix(keyParams.generatorMatrix);
        AlgorithmDescriptor algId = new AlgorithmDescriptor(McElieceOids.mcEliece);
        try {
            // The inner sequence holds the code length, the error correction and the matrix bytes;
            // its encoding becomes the content of the bit string.
            Asn1Vector vec = new Asn1Vector((byte) 0);
            vec.add(new Asn1Integer(i));
            vec.add(new Asn1Integer(i2));
            vec.add(new Asn1Octets(bMatrix.toByteArray()));
            Asn1Sequence innerSequence = new Asn1Sequence(vec, (byte) 0);
            innerSequence.lengthMode = -1;
            Asn1BitString bitString = new Asn1BitString(0, innerSequence.getEncoded());
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The outer sequence pairs the algorithm identifier with that bit string.
            Asn1Vector outerVector = new Asn1Vector((byte) 0, 2);
            outerVector.add(algId);
            outerVector.add(bitString);
            Asn1Sequence outerSequence = new Asn1Sequence(outerVector, (byte) 0);
            outerSequence.lengthMode = -1;
            outerSequence.encodeTo(new CanvasState(byteArrayOutputStream), true);
            bArr = byteArrayOutputStream.toByteArray();
        } catch (IOException unused) {
            // An encoding failure yields null instead of throwing.
            bArr = null;
        }
        return bArr;
    }

    @Override // java.security.Key
    public final String getFormat() {
        return "X.509";
    }

    public final int hashCode() {
        McElieceKeyParams keyParams = this.params;
        // Mixes the same three fields that equals compares. Example: code length 1024 and error
        // correction 50 give (50 times 37 plus 1024) times 37, which is 106338, plus the matrix
        // hash.
        return keyParams.generatorMatrix.hashCode() + (((keyParams.errorCorrection * 37) + keyParams.codeLength) * 37);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("McEliecePublicKey:\n");
        sb.append(" length of the code         : ").append(this.params.codeLength).append("\n");
        sb.append(" error correction capability: ").append(this.params.errorCorrection).append("\n");
        return sb.append(" generator matrix           : ").append(this.params.generatorMatrix).toString();
    }
}
