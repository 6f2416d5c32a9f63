/*
 * Holds one shared JsonState, built once at class load from a byte argument.
 */
package unnamed;

public abstract class Defaults14 {
    public static final JsonState DEFAULT = new JsonState((byte) 8);
}
