/*
 * Turns one object into its encoded form through encode.
 */
package unnamed;

public interface Encoder {
    Object encode(Object obj);
}
