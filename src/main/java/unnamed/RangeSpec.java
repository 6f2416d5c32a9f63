/*
 * A pair of RangeEndpoint values that init creates together, encode writes start then end, and
 * describe joins with a space.
 */
package unnamed;

public final class RangeSpec extends NumberFormats {
    public RangeEndpoint start;
    public RangeEndpoint end;

    @Override
    public final void init(ValueWriter4 valueWriter) {
        this.start = new RangeEndpoint(valueWriter);
        this.end = new RangeEndpoint(valueWriter);
    }

    @Override
    public final String describe() {
        return "" + start + ' ' + end;
    }

    @Override
    public final void encode(ByteWriter writer, RenderState renderState, boolean customArrays) {
        // The given renderState is not passed on; both endpoints get null.
        start.encode(writer, null, customArrays);
        end.encode(writer, null, customArrays);
    }

    @Override
    public final NumberFormats copy() {
        // The copy has no endpoints until init is called on it.
        return new RangeSpec();
    }
}
