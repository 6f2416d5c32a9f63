/*
 * Base for types that expose a CompiledFormat through getStructure.
 */
package unnamed;

public abstract class FormatWrapper {
    public abstract CompiledFormat getStructure();
}
