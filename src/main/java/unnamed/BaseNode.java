/*
 * Abstract base whose constructor gives Extractor2 null or zero for every argument.
 */
package unnamed;

public abstract class BaseNode extends Extractor2 {
    protected BaseNode() {
        super(null, 0, 0, 0, null, null, null);
    }
}
