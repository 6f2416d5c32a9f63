package unnamed;

import java.util.AbstractSet;

/**
 * Base of MultimapKeySet (a set view); its users pass a kind byte and read no other member.
 */
public abstract class BaseSet extends AbstractSet {
    public BaseSet(byte kind) {
    }
}
