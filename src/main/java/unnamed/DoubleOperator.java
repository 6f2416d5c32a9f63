/*
 * A function from one double to another double.
 */
package unnamed;

public interface DoubleOperator {
    double apply(double d);
}
