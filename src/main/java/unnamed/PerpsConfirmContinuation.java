/*
 * Coroutine continuation for TipSigner.sign: its fields hold sign's intermediate state across
 * suspensions, and resuming re-enters sign with this object.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class PerpsConfirmContinuation extends ContextualContinuation {
    public String address;
    public String amount;
    public String assetId;
    public Function1 callback;
    public Context context;
    public SessionKey firstStep;
    public Object result;
    /**
     * The high bit is set on resume, and the remaining bits record where sign stopped.
     */
    int label;
    public final TipSigner signer;
    public byte[] signatureBytes;
    public TipBundle service;
    public String name;
    public byte[] hashBytes;
    public byte[] publicKey;
    public SessionKey secondStep;
    public String tradeType;
    public String orderId;
    public String sessionToken;

    public PerpsConfirmContinuation(TipSigner tipSigner, ContextualContinuation completion) {
        super(completion);
        this.signer = tipSigner;
    }

    @Override // unnamed.ContextualContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign is called with null arguments because its working values are read from this
        // continuation's fields rather than passed again.
        this.label |= Integer.MIN_VALUE;
        return this.signer.sign(null, null, null, null, null, this);
    }
}
