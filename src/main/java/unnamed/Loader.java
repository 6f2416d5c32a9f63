/*
 * Contract that returns an object fetched for a Kotlin class reference.
 */
package unnamed;

public interface Loader {
   Object fetch(kotlin.reflect.KClass input);
}
