/*
 * Drives a custom view attribute as a periodic wave. setup fits a curve through the keyframes,
 * where each point holds the attribute values plus a period and an offset. setProperty samples
 * that curve on each frame, advances the cycle phase and writes value times wave plus offset to
 * the view. setup must run first, because setProperty reads curveFit, values and cache.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class CustomSplineAttribute extends TimeCycleSplineSet {
    public String attributeName;
    public SparseArray keyframes;
    public SparseArray splineValues;
    public float[] values;

    @Override
    public final void setPoint(float f, float f2, float f3, int i, int i2) {
        // Points come from the keyframes in setup, so this scalar setter always throws.
        throw new RuntimeException("Wrong call for custom attribute");
    }

    @Override
    public final boolean setProperty(float f, long time, ViewPropertyMap viewPropertyMap, View view) {
        this.curveFit.getPos(f, this.values);
        float[] values = this.values;
        // The last two slots of the curve output are the period and the offset; the earlier slots
        // are attribute values.
        float period = values[values.length - 2];
        float offset = values[values.length - 1];
        long elapsed = time - this.lastTime;
        // On the first call the phase is seeded from the view's current property, and falls back
        // to 0 when that is NaN too.
        if (Float.isNaN(this.lastCycle)
                && Float.isNaN(this.lastCycle =
                        viewPropertyMap.getFloatProperty(view, this.attributeName))) {
            this.lastCycle = 0.0f;
        }
        // Elapsed nanoseconds times 1e-9, times the period, plus the old phase, taken modulo 1.
        // For example, 0.5 s at period 3 from phase 0.2 gives 1.7, which is kept as 0.7.
        float cycle = (float) ((((elapsed * 1.0E-9d) * period) + this.lastCycle) % 1.0d);
        this.lastCycle = cycle;
        this.lastTime = time;
        float wave = calcWave(cycle);
        this.continuous = false;
        int i = 0;
        while (true) {
            float[] cache = this.cache;
            if (i >= cache.length) {
                break;
            }
            float value = this.values[i];
            // The result is true if any value is nonzero, or if the period is nonzero (set below).
            this.continuous = (value != 0.0f) | this.continuous;
            cache[i] = (value * wave) + offset;
            i++;
        }
        MarketTabUtils.applyProperty(
                (ValueApplier) this.keyframes.valueAt(0), view, this.cache);
        if (period != 0.0f) {
            this.continuous = true;
        }
        return this.continuous;
    }

    @Override
    public final void setup(int curveType) {
        SparseArray<ValueApplier> attributes = this.keyframes;
        int size = attributes.size();
        // Every keyframe is read with the first keyframe's value count. The two extra columns hold
        // the period and the offset.
        int count = ((ValueApplier) attributes.valueAt(0)).getValueCount();
        double[] times = new double[size];
        this.values = new float[count + 2];
        this.cache = new float[count];
        int[] dimensions = new int[2];
        dimensions[1] = count + 2;
        dimensions[0] = size;
        double[][] points = (double[][]) Array.newInstance((Class<?>) Double.TYPE, dimensions);
        for (int i2 = 0; i2 < size; i2++) {
            int key = attributes.keyAt(i2);
            ValueApplier attribute = (ValueApplier) attributes.valueAt(i2);
            float[] periodAndOffset = (float[]) this.splineValues.valueAt(i2);
            // Keys are scaled by 0.01 to curve time; for example, key 25 becomes 0.25.
            times[i2] = key * 0.01d;
            // The loop copies all count+2 slots, then the last two columns are replaced by this
            // keyframe's period and offset.
            attribute.fillValues(this.values);
            int i3 = 0;
            while (true) {
                float[] values = this.values;
                if (i3 >= values.length) {
                    break;
                }
                points[i2][i3] = values[i3];
                i3++;
            }
            points[i2][count] = periodAndOffset[0];
            points[i2][count + 1] = periodAndOffset[1];
        }
        this.curveFit = ValueIterator.create(curveType, times, points);
    }
}
