/*
 * Turns an error callback and a RelayJsonRpcInteractor into a one-argument function that takes a
 * Throwable and passes all three to one of two static handlers on the interactor. The byte mode
 * fixed at construction picks the handler: 0 selects C and every other value selects G.
 */
package unnamed;

import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor;

import kotlin.jvm.functions.Function1;

public final class ErrorHandler3 implements Function1 {
    public final byte mode;
    public final Function1 onError;
    public final RelayJsonRpcInteractor interactor;

    public ErrorHandler3(Function1 onError, RelayJsonRpcInteractor interactor, byte mode) {
        this.mode = mode;
        this.onError = onError;
        this.interactor = interactor;
    }

    @Override
    public final Object invoke(Object val) {
        Function1 function1 = onError;
        RelayJsonRpcInteractor relayJsonRpcInteractor = interactor;
        Function1 it = function1;
        RelayJsonRpcInteractor this$0 = relayJsonRpcInteractor;
        // The cast is unchecked, so an argument that is not a Throwable fails here with a
        // ClassCastException.
        Throwable error = (Throwable) val;
        switch (this.mode) {
            case 0:
                return RelayJsonRpcInteractor.C(it, this$0, error);
            default:
                return RelayJsonRpcInteractor.G(it, this$0, error);
        }
    }
}
