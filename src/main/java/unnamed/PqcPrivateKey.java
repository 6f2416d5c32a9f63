/*
 * A SPHINCS private key exposed as a JCA PrivateKey: identity comes from the key OID and the raw
 * key bytes, and the encoding goes through PrivateKeyInfoFactory.
 */
package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

public final class PqcPrivateKey
    implements PrivateKey
{
    /**
     * The fields are transient, so default Java serialization skips them.
     */
    public transient ASN1ObjectIdentifier keyId;
    public transient SPHINCSPrivateKeyParameters keyData;
    public transient ASN1Set format;

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }

        if (o instanceof PqcPrivateKey)
        {
            PqcPrivateKey s = (PqcPrivateKey)o;

            // Equality uses keyId and the key bytes only; format is ignored.
            if (keyId.equals(s.keyId) && Arrays.equals(keyData.getKeyData(), s.keyData.getKeyData()))
            {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getAlgorithm()
    {
        return "";
    }

    @Override
    public byte[] getEncoded()
    {
        try
        {
            // Encodes keyData as PrivateKeyInfo with format as its attributes; an IOException
            // makes the method return null, not throw.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(keyData, format).getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    @Override
    public String getFormat()
    {
        return "";
    }

    @Override
    public int hashCode()
    {
        int idHash = keyId.getId().hashCode();
        // Combines the same two parts that equals compares, so equal keys get equal hashes:
        // key-bytes hash times 37, plus the OID string hash.
        return org.bouncycastle.util.Arrays.hashCode(keyData.getKeyData()) * 37 + idHash;
    }
}
