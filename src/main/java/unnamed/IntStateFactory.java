/*
 * Offers a shared IntState holding 0 and, on each create call, a new IntState holding 6.
 */
package unnamed;

public abstract class IntStateFactory {

    public static final IntState INITIAL = new IntState(0);

    public static final IntState create() {
        return new IntState(6);
    }
}
