package unnamed;

import java.math.BigInteger;

/**
 * An EC scalar, checked to lie in the interval [1, n - 1].
 */
public final class EcScalar extends KeyBase {
    public final BigInteger scalar;


    public EcScalar(BigInteger scalar, CryptoCache cryptoSpec) {
        super(cryptoSpec);
        if (scalar == null) {
            Errors2.fail("Scalar cannot be null");
            throw null;
        }
        // Zero, negatives and any value equal to or above cryptoSpec.order are rejected; 1 and n -
        // 1 both pass.
        if (scalar.compareTo(AlgebraicElement.ONE) < 0 || scalar.compareTo(cryptoSpec.order) >= 0) {
            Logger3.fail("Scalar is not in the interval [1, n - 1]");
            throw null;
        }
        this.scalar = scalar;
    }
}
