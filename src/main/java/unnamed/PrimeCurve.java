/*
 * Elliptic curve whose constants are ByteUtil.decode outputs read as unsigned big integers. The
 * constructor passes ORDER to the base class and sets coefficients a and b as field elements. It
 * also sets the curve order, a cofactor of 1 and coordinate system 2. createPoint builds points as
 * InfinityPoint instances, and getFieldSize reports the bit length of ORDER.
 */
package unnamed;

import java.math.BigInteger;

public final class PrimeCurve extends ECCurveBase {
    /**
     * Sign 1 makes the decoded bytes count as a non-negative magnitude.
     */
    public static final BigInteger ORDER = new BigInteger(1, ByteUtil.decode(""));
    public final InfinityPoint infinityPoint;

    public PrimeCurve() {
        super(ORDER);
        // Built once with null coordinates, and returned by every getInfinity call.
        this.infinityPoint = new InfinityPoint(this, null, null, false);
        BigInteger bigInteger = new BigInteger(1, ByteUtil.decode(""));
        this.coefficientA = new FieldElementImpl(bigInteger);
        BigInteger bigInteger2 = new BigInteger(1, ByteUtil.decode(""));
        this.coefficientB = new FieldElementImpl(bigInteger2);
        this.curveOrder = new BigInteger(1, ByteUtil.decode(""));
        this.cofactor = BigInteger.valueOf(1L);
        this.coordinateSystem = 2;
    }

    @Override
    public final ECPoint createPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        return new InfinityPoint(this, fieldElement, fieldElement2, z);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        return new FieldElementImpl(bigInteger);
    }

    @Override
    public final int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return this.infinityPoint;
    }
}
