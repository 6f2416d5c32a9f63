/*
 * Abstract TransformingFlowBase whose two constructors both hand their Function1 to the base
 * constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FunctionTransformFlow extends TransformingFlowBase {
    public FunctionTransformFlow(Function1 function1) {
        super(function1);
    }

    public FunctionTransformFlow(Function1 function1, int i) {
        super(function1);
    }
}
