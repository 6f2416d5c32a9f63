/*
 * Adapts a two-argument function into a one-argument function, with kind choosing how the single
 * argument becomes a call. Kind 0 and any kind other than 1 cast the argument to SqlRowCursor and
 * pass it, with the function, to a static helper, returning that helper's result.
 */
package unnamed;

import com.valtatix.android.sdk.storage.data.dao.VerifyPublicKeyQueries;
import com.valtatix.sign.storage.data.dao.authenticate_reponse.AuthenticateResponseTopicDaoQueries;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChainedFunction implements Function1 {

    public final byte kind;
    public final Function2 function;

    public ChainedFunction(Function2 function, byte kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        Function2 function = this.function;
        switch (kind) {
            case 0:
                return AuthenticateResponseTopicDaoQueries.d(function, (SqlRowCursor) arg);
            // Calls the function with the animated value's current state and with its target run
            // through the shared converter, then returns Unit.
            case 1: {
                AnimatedValue value = (AnimatedValue) arg;
                function.invoke(value.state.getValue(), ValueConverters.INSTANCE.converter.invoke(value.target));
                return Unit.INSTANCE;
            }
            default:
                return VerifyPublicKeyQueries.b(function, (SqlRowCursor) arg);
        }
    }
}
