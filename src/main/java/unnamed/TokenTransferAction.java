/*
 * Compose lambda that captures every argument of a token transfer screen. Each invocation with a
 * Composer re-renders TokenTransferContent with the same captured values, for example during
 * recomposition. The fromWeb3 flag and the two token objects are passed through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import one.mixin.android.db.web3.vo.Web3TokenItem;
import one.mixin.android.vo.safe.TokenItem;

public final class TokenTransferAction implements Function2 {
    public final TokenItem token;
    public final Web3TokenItem web3Token;
    public final String address;
    public final String reference;
    public final Function0 onSuccess;
    public final String note;
    public final Function1 onError;
    public final Function0 onCancel;
    public final Function0 onDismiss;
    public final String memo;
    public final boolean fromWeb3;

    /**
     * The trailing int is not stored; invoke computes its own flags.
     */
    public TokenTransferAction(TokenItem token, Web3TokenItem web3Token, String address, String reference, Function0 onSuccess, String note, Function1 onError, Function0 onCancel, Function0 onDismiss, String memo, boolean fromWeb3, int changed) {
        this.token = token;
        this.web3Token = web3Token;
        this.address = address;
        this.reference = reference;
        this.onSuccess = onSuccess;
        this.note = note;
        this.onError = onError;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.memo = memo;
        this.fromWeb3 = fromWeb3;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Ignores the incoming changed argument and derives the flags from a fixed value, so each
        // call passes the same flags to render.
        int changedFlags = TypeCaptureUtils.mixBits(73);
        TokenTransferContent.render(this.token, this.web3Token, this.address, this.reference, this.onSuccess, this.note, this.onError, this.onCancel, this.onDismiss, this.memo, this.fromWeb3, ((Composer) composer), changedFlags);
        return Unit.INSTANCE;
    }
}
