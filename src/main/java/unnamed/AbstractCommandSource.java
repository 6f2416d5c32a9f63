/*
 * Abstract base that implements CommandSource and adds no members of its own.
 */
package unnamed;

public abstract class AbstractCommandSource implements CommandSource {
}
