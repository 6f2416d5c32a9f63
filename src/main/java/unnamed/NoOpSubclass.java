/*
 * A final BaseElement subclass that declares no members of its own.
 */
package unnamed;

import unnamed.elements.BaseElement;

public final class NoOpSubclass extends BaseElement {
}
