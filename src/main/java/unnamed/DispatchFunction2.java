/*
 * A one-argument function whose behaviour is set by the kind byte fixed at construction. Each kind
 * casts the argument to its own type and then either passes it with the captured delegate to a
 * static helper, calls the delegate with it, or builds an object from both. Kinds 0 to 28 have
 * their own branches, and every other value, including negative bytes, falls to the default
 * branch. Most branches pair the delegate with a Throwable. Callers must match the argument type
 * to the kind, or the cast throws ClassCastException.
 */
package unnamed;

import com.valtatix.android.CoreProtocol;
import com.valtatix.android.internal.common.json_rpc.domain.relay.RelayJsonRpcInteractor;
import com.valtatix.android.pairing.client.PairingProtocol;
import com.valtatix.android.pairing.engine.domain.PairingEngine;
import com.valtatix.android.pairing.handler.PairingController;
import com.valtatix.android.relay.RelayClient;
import com.valtatix.android.sdk.storage.data.dao.IdentitiesQueries;
import com.valtatix.android.verify.domain.ResolveAttestationIdUseCase;
import com.valtatix.android.verify.model.VerifyContext;
import com.valtatix.foundation.network.BaseRelayClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

import one.mixin.android.vo.safe.TokenItem;

public final class DispatchFunction2 implements Function1 {
    public final byte kind;
    public final Function1 delegate;

    public DispatchFunction2(final Function1 delegate, final byte kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            case 0: {
                final CallbackTarget target = (CallbackTarget)o;
                // Kind 0 throws NullPointerException on a null target, then returns whatever the
                // target's apply produces for the delegate.
                target.getClass();
                return target.apply(this.delegate);
            }
            case 1: {
                // Kinds 1 to 6 each pass the delegate and the argument, cast to Throwable, to a
                // different static helper on BaseRelayClient and return its result.
                return BaseRelayClient.f(this.delegate, (Throwable)o);
            }
            case 2: {
                return BaseRelayClient.e(this.delegate, (Throwable)o);
            }
            case 3: {
                return BaseRelayClient.n(this.delegate, (Throwable)o);
            }
            case 4: {
                return BaseRelayClient.o(this.delegate, (Throwable)o);
            }
            case 5: {
                return BaseRelayClient.d(this.delegate, (Throwable)o);
            }
            case 6: {
                return BaseRelayClient.m(this.delegate, (Throwable)o);
            }
            case 7: {
                final String s = (String)o;
                s.getClass();
                // Kind 7 calls the delegate with the non-null String and returns Unit, dropping
                // the delegate's own result.
                this.delegate.invoke(s);
                return Unit.INSTANCE;
            }
            case 8: {
                // Kind 8 follows the same Throwable pattern with a CoreProtocol helper, and kind
                // 10 does so with an ExceptionsConstructorKt helper.
                return CoreProtocol.b(this.delegate, (Throwable)o);
            }
            case 9: {
                final ChannelOwner owner = (ChannelOwner)o;
                // Kind 9 wraps the owner and the delegate in a new ChannelHandle without a null
                // check on the owner.
                return new ChannelHandle(owner, this.delegate);
            }
            case 10: {
                return ExceptionsConstructorKt.e(this.delegate, (Throwable)o);
            }
            case 11: {
                final TreeNode node = (TreeNode)o;
                Boolean result;
                // Kind 11 calls the delegate only for a GestureNode, passing the node's target and
                // unboxing the result to boolean, so a null result throws NullPointerException.
                if (node instanceof GestureNode) {
                    result = ((Boolean)this.delegate.invoke(((GestureNode)node).target)).booleanValue();
                } else {
                    // Any other node goes to Logger3.illegalState, and null is returned if that
                    // call comes back normally.
                    Logger3.illegalState("Node is not a GestureNode instance");
                    result = null;
                }
                return result;
            }
            case 12: {
                // Kind 12 passes the argument as a DbCursor, together with the delegate, to
                // IdentitiesQueries.b.
                return IdentitiesQueries.b(this.delegate, (DbCursor)o);
            }
            case 13: {
                final ItemPayload item = (ItemPayload)o;
                // Kinds 13, 22 and 23 share one shape: null-check the typed argument, pass it to
                // the delegate and return Unit.
                item.getClass();
                this.delegate.invoke(item);
                return Unit.INSTANCE;
            }
            case 14: {
                // Kind 14 never returns normally; it throws whatever StringBuilderFactory.create
                // builds from the argument.
                throw StringBuilderFactory.create(o);
            }
            case 15: {
                // Kinds 15 to 21 follow the Throwable pattern with helpers on PairingController,
                // PairingEngine and PairingProtocol.
                return PairingController.e(this.delegate, (Throwable)o);
            }
            case 16: {
                return PairingEngine.f(this.delegate, (Throwable)o);
            }
            case 17: {
                return PairingProtocol.q(this.delegate, (Throwable)o);
            }
            case 18: {
                return PairingProtocol.j(this.delegate, (Throwable)o);
            }
            case 19: {
                return PairingProtocol.m(this.delegate, (Throwable)o);
            }
            case 20: {
                return PairingProtocol.g(this.delegate, (Throwable)o);
            }
            case 21: {
                return PairingProtocol.h(this.delegate, (Throwable)o);
            }
            case 22: {
                final EntryPayload entry = (EntryPayload)o;
                entry.getClass();
                this.delegate.invoke(entry);
                return Unit.INSTANCE;
            }
            case 23: {
                final TokenItem item = (TokenItem)o;
                item.getClass();
                this.delegate.invoke(item);
                return Unit.INSTANCE;
            }
            case 24: {
                // Kinds 24 to 26 pass a Throwable to helpers on RelayClient and
                // RelayJsonRpcInteractor.
                return RelayClient.w(this.delegate, (Throwable)o);
            }
            case 25: {
                return RelayJsonRpcInteractor.u(this.delegate, (Throwable)o);
            }
            case 26: {
                return RelayJsonRpcInteractor.F(this.delegate, (Throwable)o);
            }
            case 27: {
                // Kinds 27 and 28 cast the argument to VerifyContext for two of the
                // ResolveAttestationIdUseCase helpers.
                return ResolveAttestationIdUseCase.e(this.delegate, (VerifyContext)o);
            }
            case 28: {
                return ResolveAttestationIdUseCase.g(this.delegate, (VerifyContext)o);
            }
            default: {
                // Every unlisted kind ends up here, so an unexpected kind still casts its argument
                // to VerifyContext.
                return ResolveAttestationIdUseCase.d(this.delegate, (VerifyContext)o);
            }
        }
    }
}
