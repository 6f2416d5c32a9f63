/*
 * Holds one SourceRef in a final field set by the constructor.
 */
package unnamed;

public final class SourceWrapper {
    public final SourceRef source;

    public SourceWrapper(SourceRef sourceRef) {
        super();
        this.source = sourceRef;
    }
}
