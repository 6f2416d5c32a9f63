/*
 * Byte-array encryption contract set up with two key arrays; encrypt may throw
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface ByteCipher {
    byte[] encrypt(byte[] bArr) throws GeneralSecurityException;

    void setKeys(byte[] bArr, byte[] bArr2);
}
