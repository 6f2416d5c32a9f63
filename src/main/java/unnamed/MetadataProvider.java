/*
 * Hands back an object for a given class, typed only as Object.
 */
package unnamed;

public interface MetadataProvider {
    Object getResult(Class klass);
}
