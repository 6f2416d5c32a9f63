/*
 * Gives an implementing element one accessor that returns its collection of annotations.
 */
package unnamed;

public interface Annotated {
    ElementCollection getAnnotations();
}
