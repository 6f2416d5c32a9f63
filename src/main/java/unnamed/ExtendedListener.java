/*
 * Interface that extends ListenerBase and declares no members of its own.
 */
package unnamed;

public interface ExtendedListener extends ListenerBase {
}
