/*
 * Holds one shared LoggerTag constant, built with type code 11.
 */
package unnamed;

public interface Defaults9 {
    LoggerTag DEFAULT_PARAMS = new LoggerTag((byte) 11);
}
