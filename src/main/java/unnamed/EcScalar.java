package unnamed;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyParameters;
import org.bouncycastle.math.ec.ECConstants;

/**
 * An EC scalar, checked to lie in the interval [1, n - 1].
 */
public final class EcScalar extends ECKeyParameters {
    public final BigInteger scalar;


    public EcScalar(BigInteger scalar, ECDomainParameters cryptoSpec) {
        super(true, cryptoSpec);
        if (scalar == null) {
            Errors2.fail("Scalar cannot be null");
            throw null;
        }
        // Zero, negatives and any value equal to or above cryptoSpec.getN() are rejected; 1 and n -
        // 1 both pass.
        if (scalar.compareTo(ECConstants.ONE) < 0 || scalar.compareTo(cryptoSpec.getN()) >= 0) {
            Logger3.fail("Scalar is not in the interval [1, n - 1]");
            throw null;
        }
        this.scalar = scalar;
    }
}
