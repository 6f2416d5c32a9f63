package unnamed;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PqcPrivateKey
    implements PrivateKey
{
    public transient KeyIdentifier keyId;
    public transient KeyData keyData;
    public transient DerSet format;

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

            if (keyId.matches(s.keyId) && Arrays.equals(keyData.toBytes(), s.keyData.toBytes()))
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
            return ChannelMaskUtils.encode(keyData, format).getEncoded();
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
        int idHash = keyId.value.hashCode();
        return ByteArrays.hashCode(keyData.toBytes()) * 37 + idHash;
    }
}
