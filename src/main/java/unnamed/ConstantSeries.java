package unnamed;

/** A one-dimensional series holding a single value, the same for every column asked. */
public final class ConstantSeries extends FloatSeries {
    public float value;

    public ConstantSeries(float value) {
        this.value = value;
    }

    @Override
    public void setValue(int column, float value) {
        this.value = value;
    }

    @Override
    public float getValue(int column) {
        return this.value;
    }

    @Override
    public void invalidate() {
    }
}
