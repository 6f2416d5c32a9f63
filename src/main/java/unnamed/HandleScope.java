/*
 * Declares no members, so implementing it requires no code.
 */
package unnamed;

public interface HandleScope {
}
