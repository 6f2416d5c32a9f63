/*
 * Implements Compose Density with fixed density and font scale values, and hands both sp
 * conversions to a ScaleConverter. Values in sp are packed longs: convertDpToSp packs the
 * converter's result with the Sp type tag, and convertSpToPx accepts only longs that carry that
 * tag. Equality covers all three fields, so two instances match only when their converters are
 * equal too.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

/**
 * Density whose dp/sp conversions go through the supplied converter rather than a fixed
 * font-scale multiply.
 */
public final class DensityWithConverter implements Density {
    public final float density;
    public final float fontScale;
    public final ScaleConverter converter;

    public DensityWithConverter(float f, float f2, ScaleConverter converter) {
        this.density = f;
        this.fontScale = f2;
        this.converter = converter;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DensityWithConverter)) {
            return false;
        }
        DensityWithConverter a = (DensityWithConverter) o;
        return Float.compare(this.density, a.density) == 0 && Float.compare(this.fontScale, a.fontScale) == 0 && this.converter.equals(a.converter);
    }

    @Override
    public final int hashCode() {
        // Uses the same three fields that equals compares: density and fontScale go through the
        // mixer, then the converter's hash is added.
        int g = HashUtils.mixFloat(Float.hashCode(this.density) * 31, this.fontScale, 31);
        return this.converter.hashCode() + g;
    }

    @Override
    public final long convertDpToSp(float f) {
        // 4294967296L is the Sp unit type tag
        return SpUnits.pack(4294967296L, this.converter.convertDpToSp(f));
    }

    @Override
    public final float convertSpToPx(long j) {
        // A matching long has its value unpacked and mapped through the converter's sp-to-dp
        // method; a long with any other type tag reports a check failure and yields 0.
        if (TextUnitTypes.equalsType(SpUnits.typeOf(j), 4294967296L)) {
            return this.converter.convertSpToDp(SpUnits.valueOf(j));
        }
        Logger3.reportCheckFailure("Only Sp can convert to Px");
        return 0.0f;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final String toString() {
        return "DensityWithConverter(density=" + this.density + ", fontScale=" + this.fontScale + ", converter=" + this.converter + ")";
    }
}
