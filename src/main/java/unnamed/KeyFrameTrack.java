/*
 * Animation track that collects (time, value) keys in two parallel growable arrays and fits a
 * curve through them. buildCurve must run after the keys are added: it sorts the keys by time,
 * drops repeated times and scales each time by 0.01 before handing the points to CurveFit.
 * evaluate then samples that curve at a position. Subclasses can apply the sampled value to a
 * view.
 */
package unnamed;

import android.view.View;

import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

public abstract class KeyFrameTrack {
    public int count;
    public String label;
    public int[] times = new int[10];
    public float[] values = new float[10];
    public androidx.constraintlayout.core.motion.utils.CurveFit curve;

    /**
     * Needs buildCurve to have run with at least one key; until then curve is null.
     */
    public final float evaluate(float position) {
        return (float) this.curve.getPos(position, 0);
    }

    /**
     * Doubles both arrays together when full, which keeps times and values index-aligned. Starting
     * from 10 slots, the 11th key grows both arrays to 20.
     */
    public void addKey(int time, float value) {
        if (this.times.length < this.count + 1) {
            this.times = Arrays.copyOf(this.times, this.times.length * 2);
            this.values = Arrays.copyOf(this.values, this.values.length * 2);
        }
        this.times[this.count] = time;
        this.values[this.count] = value;
        this.count = this.count + 1;
    }

    /**
     * Does nothing in this class; subclasses can override it to push the sampled value onto the
     * view.
     */
    public void applyToView(View view, float position) {
    }

    /**
     * Each stack frame holds hi then lo. A frame is partitioned around times[hi] (Lomuto scheme),
     * then replaced by the left range, and the right range is pushed on top; a frame where lo >=
     * hi is popped. The sort is not stable. Keys added as (50,a), (0,b), (50,c) end up as times 0,
     * 50, 50 with values b, a, c.
     */
    public void buildCurve(int type) {
        if (this.count == 0) {
            return;
        }
        int[] times = this.times;
        float[] values = this.values;
        // iterative quicksort of the keys by time, using an explicit stack of ranges
        int[] stack = new int[times.length + 10];
        int sp = 0;
        int pivot = sp + 1;
        stack[sp] = this.count - 1;
        int pivot2 = pivot + 1;
        stack[pivot] = 0;
        while (pivot2 > 0) {
            int k = stack[pivot2 - 1];
            int j = stack[pivot2 - 2];
            if (k < j) {
                int key = times[j];
                int swap = k;
                int i = k;
                while (i < j) {
                    if (times[i] <= key) {
                        int tmpTimesI = times[swap];
                        times[swap] = times[i];
                        times[i] = tmpTimesI;
                        float tmpValuesI = values[swap];
                        values[swap] = values[i];
                        values[i] = tmpValuesI;
                        swap++;
                    }
                    i++;
                }
                int tmpTimesJ = times[swap];
                times[swap] = times[j];
                times[j] = tmpTimesJ;
                float tmpValuesJ = values[swap];
                values[swap] = values[j];
                values[j] = tmpValuesJ;
                // Rewrites the current frame as the left range [k, swap-1] and pushes the right
                // range [swap+1, j]; the pivot at swap is already in its final place.
                stack[pivot2 - 2] = swap - 1;
                stack[pivot2 - 1] = k;
                stack[pivot2] = j;
                stack[pivot2 + 1] = swap + 1;
                pivot2 += 2;
            } else {
                pivot2 -= 2;
            }
        }
        // Counts distinct times: one for the first key plus one for each change between
        // neighbours. Sorted times 0, 50, 50 give 2.
        int offset2 = 0 + 1;
        for (int k2 = 1; k2 < this.count; k2++) {
            if (times[k2 - 1] != times[k2]) {
                offset2++;
            }
        }
        double[] myTimes = new double[offset2];
        double[][] myValues = (double[][]) Array.newInstance(double.class, offset2, 1);
        int offset3 = 0;
        for (int k3 = 0; k3 < this.count; k3++) {
            // Among equal times only the first in sorted order is kept, and offset3 closes the
            // gap. In the example above, the point for time 50 takes value a.
            if (k3 > 0 && times[k3] == times[k3 - 1]) {
                offset3++;
            } else {
                // Times are read as hundredths, so 50 becomes 0.5 on the curve's axis.
                myTimes[k3 - offset3] = ((double) times[k3]) * 0.01d;
                myValues[k3 - offset3][0] = (double) values[k3];
            }
        }
        this.curve = androidx.constraintlayout.core.motion.utils.CurveFit.get(type, myTimes, myValues);
    }

    /**
     * Prints the label followed by each key as [time , value], with the value formatted to at most
     * two decimals. A null label prints as "null".
     */
    public final String toString() {
        String str = this.label;
        NumberFormat nf = new DecimalFormat("##.##");
        for (int i = 0; i < this.count; i++) {
            str = str + "[" + this.times[i] + " , " + nf.format(this.values[i]) + "] ";
        }
        return str;
    }
}
