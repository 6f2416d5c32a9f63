/*
 * Holds a compiled format structure and returns it unchanged from getStructure.
 */
package unnamed;

public final class SourceHolder extends FormatWrapper {
    public final CompiledFormat source;

    public SourceHolder(CompiledFormat format) {
        this.source = format;
    }

    @Override
    public final CompiledFormat getStructure() {
        return this.source;
    }
}
