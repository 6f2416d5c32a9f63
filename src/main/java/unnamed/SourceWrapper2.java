/*
 * Holds a single WrappedSource, given at construction, as a SourceWrapperBase subtype.
 */
package unnamed;

public final class SourceWrapper2 extends SourceWrapperBase {
    public final WrappedSource source;

    public SourceWrapper2(WrappedSource source) {
        this.source = source;
    }
}
