/*
 * Contract for any type that can return its ProvidedElement array.
 */
package unnamed;

public interface ElementArrayProvider {
    ProvidedElement[] getElements();
}
