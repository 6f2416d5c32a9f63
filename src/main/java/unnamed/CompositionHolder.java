/*
 * Wraps one TriFunction as a ContentElement, adding no behavior.
 */
package unnamed;

public final class CompositionHolder extends BundleUtils implements ContentElement
{
    public final TriFunction state;
    
    public CompositionHolder(final TriFunction state) {
        this.state = state;
    }
}
