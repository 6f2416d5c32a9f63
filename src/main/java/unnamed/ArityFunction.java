/*
 * Extends the Kotlin Function marker with one method, getArity, returning an int.
 */
package unnamed;

public interface ArityFunction extends kotlin.Function {
    int getArity();
}
