package unnamed;

import java.util.AbstractList;

/**
 * Base of PrimitiveArrayList (a random-access list).
 */
public abstract class l5 extends AbstractList {
}
