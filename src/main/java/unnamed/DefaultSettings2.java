/*
 * Declares a final subclass of PropertyTransitionBase that adds no members.
 */
package unnamed;

public final class DefaultSettings2 extends PropertyTransitionBase {
}
