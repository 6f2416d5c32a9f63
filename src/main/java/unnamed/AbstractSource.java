/*
 * Abstract base that implements cp7 and adds only a no-argument constructor.
 */
package unnamed;

public abstract class AbstractSource implements cp7 {
    public AbstractSource() {
    }
}
