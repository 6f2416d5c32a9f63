/*
 * Turns an input string into an untyped decoded object.
 */
package unnamed;

public interface StringDecoder {
    Object decode(String input);
}
