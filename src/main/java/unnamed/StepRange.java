package unnamed;

/** An int range moved through in fixed steps: the lowest value, the highest and the step. */
public final class StepRange {
    public final byte min;
    public final int max;
    public final int step;

    public StepRange(byte min, int max, int step) {
        this.min = min;
        this.max = max;
        this.step = step;
    }
}
