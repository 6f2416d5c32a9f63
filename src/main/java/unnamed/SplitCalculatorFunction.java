/*
 * Lets a calculator be called with window-extension SplitAttributesCalculatorParams. apply
 * converts the params through SplitAttributesMapper, invokes the calculator, casts its result to
 * DividerParams and converts that back.
 */
package unnamed;

import androidx.window.extensions.embedding.SplitAttributesCalculatorParams;
import androidx.window.reflection.JFunction2;

public final class SplitCalculatorFunction implements JFunction2 {
    public final MultiCaseFunction calculator;

    public SplitCalculatorFunction(SplitAttributesMapper mapper, MultiCaseFunction calculator) {
        this.calculator = calculator;
    }

    @Override
    public final Object apply(Object input) {
        SplitAttributesCalculatorParams params = (SplitAttributesCalculatorParams) input;
        // Dereferences the params so that a null input fails before any conversion.
        params.getClass();
        return SplitAttributesMapper.convertResult((DividerParams) calculator.invoke(SplitAttributesMapper.convertParams(params)));
    }
}
