/*
 * Abstract store of float values by column: it reports one dimension unless overridden, and its
 * empty copy defaults to a ConstantSeries of zero.
 */
package unnamed;

public abstract class FloatSeries {

    public abstract void setValue(int column, float value);

    public abstract float getValue(int column);

    public abstract void invalidate();

    public int getDimensions () {
        return 1;
    }

    public FloatSeries copyEmpty() {
        return new ConstantSeries(0.0f);
    }
}
