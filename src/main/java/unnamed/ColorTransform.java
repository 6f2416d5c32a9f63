/*
 * Converts packed colors from one color space to another. convertColor splits a color into its
 * channels and turns them into an x/y pair plus z with targetSpace. It then scales those three
 * values per axis when scaleFactors is set, and rebuilds a packed color with connectionSpace,
 * which also receives sourceSpace. The three-argument constructor works out these parts itself: it
 * adapts the white point of any space whose model matches the given constant, and it computes
 * scale ratios for intent 3. The four-argument constructor takes all the parts as given.
 */
package unnamed;

public class ColorTransform {
    public final ColorSpace2 sourceSpace;
    public final ColorSpace2 targetSpace;
    public final ColorSpace2 connectionSpace;
    public final float[] scaleFactors;

    public ColorTransform(ColorSpace2 colorSpace2, ColorSpace2 colorSpace22, int intent) {
        // Only a space whose model matches the constant is passed through adaptWhitePoint; any
        // other space is used unchanged.
        ColorSpace2 adaptedSpace = ColorSpaceChecks.matches(colorSpace2.model, 12884901888L) ? WalletImportHelper.adaptWhitePoint(colorSpace2) : colorSpace2;
        ColorSpace2 adaptedSpace2 = ColorSpaceChecks.matches(colorSpace22.model, 12884901888L) ? WalletImportHelper.adaptWhitePoint(colorSpace22) : colorSpace22;
        float[] fArr = null;
        // Scale factors are computed only for intent 3. Every other intent leaves scaleFactors
        // null, so convertColor skips the scaling step.
        if (intent == 3) {
            boolean zB = ColorSpaceChecks.matches(colorSpace2.model, 12884901888L);
            boolean zB2 = ColorSpaceChecks.matches(colorSpace22.model, 12884901888L);
            // white point ratios, only when exactly one of the two spaces has that model
            if (zB != zB2) {
                // The white point of the one matching space replaces the default
                // ColorMath.whitePointXyz on its own side only. The ratio is therefore first-side
                // XYZ over second-side XYZ for each axis. For example, a first-side X of 0.9 over
                // a second-side X of 1.0 gives a factor of 0.9.
                ColorSpace2 rgbSpace = zB ? colorSpace2 : colorSpace22;
                WhitePoint whitePoint = ((RgbColorSpace) rgbSpace).whitePoint;
                float[] fArr2 = ColorMath.whitePointXyz;
                if (zB) {
                    fArr2 = whitePoint.toXyz();
                }
                float[] fArr3 = ColorMath.whitePointXyz;
                if (zB2) {
                    fArr3 = whitePoint.toXyz();
                }
                fArr = new float[]{fArr2[0] / fArr3[0], fArr2[1] / fArr3[1], fArr2[2] / fArr3[2]};
            }
        }
        // The unadapted second space becomes sourceSpace, and its adapted form becomes
        // connectionSpace.
        this.sourceSpace = colorSpace22;
        this.targetSpace = adaptedSpace;
        this.connectionSpace = adaptedSpace2;
        this.scaleFactors = fArr;
    }

    public long convertColor(long j) {
        float fRed = ColorUtils.getRed(j);
        float fGreen = ColorUtils.getGreen(j);
        float fBlue = ColorUtils.getBlue(j);
        float fAlpha = ColorUtils.getAlpha(j);
        ColorSpace2 colorSpace2 = this.targetSpace;
        long jD = colorSpace2.toXy(fRed, fGreen, fBlue);
        // toXy packs two floats into one long, with the first value's bits in the high 32 bits and
        // the second value's bits in the low 32, so each half is turned back into a float with
        // intBitsToFloat.
        float fIntBitsToFloat = Float.intBitsToFloat((int) (jD >> 32));
        float fIntBitsToFloat2 = Float.intBitsToFloat((int) (jD & 4294967295L));
        float fE = colorSpace2.toZ(fRed, fGreen, fBlue);
        float[] fArr = this.scaleFactors;
        if (fArr != null) {
            fIntBitsToFloat *= fArr[0];
            fIntBitsToFloat2 *= fArr[1];
            fE *= fArr[2];
        }
        // The input alpha is passed straight to xyzToColor and is never scaled.
        return this.connectionSpace.xyzToColor(fIntBitsToFloat, fIntBitsToFloat2, fE, fAlpha, this.sourceSpace);
    }

    /**
     * Nothing is adapted here, and a null array turns off scaling in convertColor.
     */
    public ColorTransform(ColorSpace2 colorSpace2, ColorSpace2 colorSpace22, ColorSpace2 colorSpace23, float[] fArr) {
        this.sourceSpace = colorSpace2;
        this.targetSpace = colorSpace22;
        this.connectionSpace = colorSpace23;
        this.scaleFactors = fArr;
    }
}
