/*
 * Renderer decorator that returns a two-element Object array: a newly created ResultHolder first,
 * then whatever the wrapped renderer returns for the same context and item, in either mode.
 */
package unnamed;

public final class TupleResultDelegate implements ElementRenderer {

    // Selects the variant; both currently build the same pair.
    public final byte mode;
    public final ElementRenderer delegate;

    public TupleResultDelegate(ElementRenderer elementRenderer, byte b) {
        this.mode = b;
        this.delegate = elementRenderer;
    }

    @Override
    public final Object render(DocumentState context, AttributeSet2 item) {
        switch (mode) {
            case 0:
                // A fresh ResultHolder is made on every call, so no holder is shared between
                // results.
                return new Object[]{new ResultHolder(), this.delegate.render(context, item)};
            default:
                return new Object[]{new ResultHolder(), this.delegate.render(context, item)};
        }
    }
}
