/*
 * Defines an elliptic curve over a fixed prime field, with coefficient a = 0, b = 3 and cofactor
 * 1. The prime is set in the static block and passed to the base class. The constructor then fills
 * in the curve constants through fromBigInteger, which turns a BigInteger into a limb-based
 * Field192Element. Points are created as InfinityPoint objects.
 */
package unnamed;

import java.math.BigInteger;

public final class Koblitz192Curve extends ECCurveBase {
    public static final BigInteger prime;
    public final InfinityPoint infinity;

    public Koblitz192Curve() {
        super(prime);
        // Built with null coordinates; every getInfinity call returns this one instance.
        infinity = new InfinityPoint(this,  null,  null, false);
        coefficientA = fromBigInteger(MathConstants.ZERO);
        coefficientB = fromBigInteger(BigInteger.valueOf(3L));
        order = new BigInteger(1, BytesUtil.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        cofactor = BigInteger.valueOf(1L);
        coordinateSystem = 2;
    }

    @Override
    public final FieldElement fromBigInteger(final BigInteger x) {
        final Field192Element fe = new Field192Element((byte) 2);
        // Only non-null, non-negative values below Field192Element.MODULUS are accepted; anything
        // else takes the error path.
        if ((x != null) && (x.signum() >= 0) && (x.compareTo(Field192Element.MODULUS) < 0)) {
            final int[] xLimbs = LimbArithmetic.toLimbs(x);
            // Reduce values at or above the field prime.
            if (xLimbs[5] == 0xFFFFFFFF && LimbArithmetic.isGreaterOrEqual(xLimbs, CoreUtils.PRIME_LIMBS)) {
                LimbArithmetic.subtractInPlace(CoreUtils.PRIME_LIMBS, xLimbs);
            }
            fe.limbs = xLimbs;
            return fe;
        }
        // If this logger call returns instead of throwing, the caller receives null.
        Logger3.invalidArgument("x value invalid for SecP192K1FieldElement");
        return null;
    }

    @Override
    public final ECPoint createRawPoint(final FieldElement x, FieldElement y, boolean withCompression) {
        return new InfinityPoint(this, x, y, withCompression);
    }

    @Override
    public final int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return infinity;
    }

    static {
        // Runs at class load, before any constructor, so prime is already set when the constructor
        // passes it to super and when getFieldSize reads its bit length.
        prime = new BigInteger(1, BytesUtil.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37"));
    }
}
