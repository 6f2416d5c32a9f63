/*
 * Declares the shared INT constraint named "Int" and pairs it with the common int mapper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntType extends FormattedConstraint {
    public static final IntType INT = new IntType("Int", SharedLambdas.INT_MAPPER);

    public IntType(String str, Function1 function1) {
        super(str, function1);
    }
}
