/*
 * Exposes a root class descriptor reference and a typed value.
 */
package unnamed;

public interface ExpressionSource {
    ClassDescriptorRef getRoot();

    TypeBase getValue();
}
