/*
 * Base for elliptic curves over a prime field. The constructor checks the characteristic and picks
 * a field object for it. Point decompression solves the curve equation for y, and two helpers
 * check field elements and generate random ones. Field arithmetic comes from the FieldElement
 * values that toFieldElement returns.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public abstract class PrimeFieldCurve
    extends EllipticCurve
{
    public PrimeFieldCurve(BigInteger bigInteger)
    {
        super(fieldOf(bigInteger));
    }

    /**
     * Values below 2 are rejected through Logger3.fail. The values 2 and 3 reuse shared
     * SmallFields instances, and any other value gets a new PrimeCharacteristicField. Example: 3
     * has a bit length of 2, so it takes the small-value branch and gets SmallFields.THREE.
     */
    private static PrimeCharacteristicField fieldOf(BigInteger bigInteger)
    {
        PrimeCharacteristicField fieldType = SmallFields.TWO;
        int bitLength = bigInteger.bitLength();
        if (bigInteger.signum() <= 0 || bitLength < 2) {
            Logger3.fail("'characteristic' must be >= 2");
            // If fail returns normally, throw null raises a NullPointerException, so the code
            // never goes on with a characteristic that is not valid.
            throw null;
        }
        if (bitLength < 3)
        {
            int intValue = bigInteger.intValue();
            if (intValue == 2)
            {
                fieldType = SmallFields.TWO;
            }
            else if (intValue == 3)
            {
                fieldType = SmallFields.THREE;
            }
            else
            {
                fieldType = new PrimeCharacteristicField(bigInteger);
            }
        }
        else
        {
            fieldType = new PrimeCharacteristicField(bigInteger);
        }
        return fieldType;
    }

    @Override
    public final CurvePoint decompressPoint(int ybit, BigInteger bigInteger)
    {
        FieldElement x = toFieldElement(bigInteger);
        // y^2 = x^3 + a*x + b
        FieldElement partial = x.square().add(coefficientA);
        FieldElement s = partial.multiply(x).add(coefficientB).sqrt();
        CurvePoint result = null;
        // A null root means that no y satisfies the equation for this x.
        if (s != null) {
            // Of the two roots y and -y, this keeps the one whose lowest bit matches ybit. For
            // example, ybit 1 with an even root negates the root.
            if (s.testBitZero()!=(ybit == 1))
            {
                s=s.negate();
            }
            result=createPoint(x, s);
        }
        else
        {
            Logger3.fail("Invalid point compression");
        }
        return result;
    }

    @Override
    public final boolean isValidFieldElement(BigInteger bigInteger)
    {
        // Valid field elements are exactly 0 through characteristic - 1, and null is rejected.
        if(bigInteger!=null&&bigInteger.signum()>=0&&bigInteger.compareTo(field.characteristic())<0)
        {
            return true;
        }
        return false;
    }

    @Override
    public FieldElement randomPoint(SecureRandom secureRandom)
    {
        BigInteger characteristic = field.characteristic();
        BigInteger value;
        do
        {
            // Rejection sampling draws values of the characteristic's bit length until one falls
            // in 1..p-1, so zero is never picked.
            value = RandomBigIntegers.ofBitLength(characteristic.bitLength(), secureRandom);
        } while (value.signum() <= 0 || value.compareTo(characteristic) >= 0);
        FieldElement first = toFieldElement(value);
        do
        {
            value = RandomBigIntegers.ofBitLength(characteristic.bitLength(), secureRandom);
        } while (value.signum() <= 0 || value.compareTo(characteristic) >= 0);
        // The product of two nonzero elements of a prime field is itself nonzero, so the result is
        // never zero.
        return first.multiply(toFieldElement(value));
    }
}
