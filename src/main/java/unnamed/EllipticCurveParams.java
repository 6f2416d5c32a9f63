/*
 * Defines a curve built on a value that Nat256Util derives from MacUtil.PRIME, with coefficients
 * and order set in the constructor and a cofactor of 8. Every point it creates is an
 * InfinityPoint, and one shared instance with null coordinates serves as the point at infinity.
 */
package unnamed;

import java.math.BigInteger;

public final class EllipticCurveParams extends ECCurveBase {
    public static final BigInteger CURVE_ORDER = Nat256Util.toBigInteger(MacUtil.PRIME);

    /**
     * Created once per curve and returned by getInfinityPoint, so all callers share this object.
     */
    public final InfinityPoint defaultPoint = new InfinityPoint(this, null, null, false);

    public EllipticCurveParams() {
        super(CURVE_ORDER);

        this.coefficientA = fromBigInteger(new BigInteger(1, BytesUtil.decodeHex("")));
        this.coefficientB = fromBigInteger(new BigInteger(1, BytesUtil.decodeHex("")));
        this.order = new BigInteger(1, BytesUtil.decodeHex(""));
        this.cofactor = BigInteger.valueOf(8L);
        this.coordinateSystem = 4;
    }

    @Override
    public final ECPoint createPoint(FieldElement x, FieldElement y, boolean withCompression) {
        return new InfinityPoint(this, x, y, withCompression);
    }

    @Override
    public final ECPoint getInfinityPoint() {
        return defaultPoint;
    }
}
