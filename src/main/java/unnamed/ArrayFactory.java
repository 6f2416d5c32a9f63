/*
 * Returns a new array on each invoke, with one slot per held flow: a List array when variant is 0,
 * otherwise a FlowHolder array.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class ArrayFactory implements Function0 {
    public final byte variant;
    public final Flow[] flows;

    public ArrayFactory(Flow[] flowArr, byte b) {
        this.variant = b;
        this.flows = flowArr;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return new List[this.flows.length];
            default:
                return new FlowHolder[this.flows.length];
        }
    }
}
