/*
 * Elliptic curve over a 256-bit prime field, with modulus, coefficients and order parsed from hex
 * strings. fromBigInteger checks an integer's range and turns it into a field element backed by a
 * limb array, and the constructor uses it to build a and b. Every point is created as an
 * InfinityPoint holding the given coordinates.
 */
package unnamed;

import java.math.BigInteger;

public final class SM2P256V1Curve extends ECCurveBase {
    public static final BigInteger ORDER;

    static {
        BigInteger bigInteger = new BigInteger(1, BytesUtil.fromHex(""));
        ORDER = bigInteger;
    }

    public final InfinityPoint infinity;

    @Override
    public final ECPoint createRawPoint(FieldElement fieldElement, FieldElement fieldElement1, boolean z) {
        return new InfinityPoint(this, fieldElement, fieldElement1, z);
    }

    @Override
    public final FieldElement fromBigInteger(BigInteger bigInteger) {
        // Out-of-range input (null, negative, or at least the field element's ORDER) is logged and
        // yields null instead of an exception, so a or b is null if its constant fails the check.
        SM2P256V1FieldElement field = new SM2P256V1FieldElement((byte) 2);
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(SM2P256V1FieldElement.ORDER) >= 0) {
            Logger3.logError("x value invalid for SM2P256V1FieldElement");
            return null;
        } else {
            int[] fromBigInteger = Nat256Util.fromBigInteger(bigInteger);
            if (fromBigInteger[7] >>> 1 >= Integer.MAX_VALUE) {
                int[] p = CursorIndexer.SM2_P;
                if (Nat256Util.gte(fromBigInteger, p)) {
                    Nat256Util.subtract(p, fromBigInteger);
                }
            }
            field.limbs = fromBigInteger;
            return field;
        }
    }

    @Override
    public final int getFieldSize() {
        // Field size is the bit length of ORDER, the same value handed to the base constructor.
        return ORDER.bitLength();
    }

    @Override
    public final ECPoint getInfinity() {
        return infinity;
    }

    public SM2P256V1Curve() {
        super(ORDER);
        this.infinity = new InfinityPoint(this, null, null, false);
        this.a = fromBigInteger(new BigInteger(1, BytesUtil.fromHex("")));
        this.b = fromBigInteger(new BigInteger(1, BytesUtil.fromHex("")));
        this.order = new BigInteger(1, BytesUtil.fromHex(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coord = 2;
    }
}
