/*
 * A WrappedNode that exposes its inner node as the layout and creates new instances of its own
 * type. It draws by writing its prefix and then letting the inner node write the rest.
 */
package unnamed;

public final class DelegatingLayoutNode extends WrappedNode {
    @Override
    public final NodeLayout getLayout() {
        return this.inner;
    }

    @Override
    public final NumberFormats createInstance() {
        return new DelegatingLayoutNode();
    }

    @Override
    public final void draw(final ByteWriter byteWriter, final RenderState renderState, final boolean isFirst) {
        // The prefix must be written before the inner node's output so that it comes first in the
        // byte stream.
        byteWriter.write(this.prefix);
        this.inner.writeTo(byteWriter, renderState, isFirst);
    }
}
