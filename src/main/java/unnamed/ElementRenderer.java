package unnamed;

/**
 * Renders one item in a document context.
 */
public interface ElementRenderer {
    Object render(DocumentState context, AttributeSet2 item);
}
