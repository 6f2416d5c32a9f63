/*
 * Holds one shared ObjectIntHashMap built with 0, plus a factory that returns a fresh map per
 * call.
 */
package unnamed;

public abstract class DefaultInstances {

    public static final ObjectIntHashMap DEFAULT = new ObjectIntHashMap(0);

    public static final ObjectIntHashMap createDefault() {
        return new ObjectIntHashMap();
    }
}
