/*
 * Single-method contract for objects that can supply a String label.
 */
package unnamed;

public interface LabelProvider {
    String getLabel();
}
