/*
 * Looks up a string by key, with a fallback the caller supplies.
 */
package unnamed;

public interface StringResolver {
    String resolve(String key, String defaultString);
}
