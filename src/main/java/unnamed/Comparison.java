/*
 * Declares a comparison step that has a priority and compares two targets within a shared context.
 */
package unnamed;

public interface Comparison {
    int priority();

    int compare(CompareTarget from, CompareTarget to, ComparisonContext context);
}
