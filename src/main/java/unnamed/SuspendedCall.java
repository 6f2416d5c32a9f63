/*
 * Keeps the local values of TokenRepository.fetch in fields across its suspension points. On
 * resume it calls fetch again, passing this object in place of the real arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import android.content.Context;

import java.math.BigDecimal;

import one.mixin.android.vo.safe.TokenItem;

/** Continuation state of {@link TokenRepository#fetch}. */
public final class SuspendedCall extends ContextualContinuation {

    public String query;

    public String assetId;

    public CacheEntry assetCache;

    public Boolean flag;

    public String tokenId;

    public String memo;

    public String cursor;

    public CacheEntry pendingCache;

    public AssetStore assetStore;

    public BadgeItem tokenStore;

    public BigDecimal amount;

    public CacheEntry tokenCache;

    public TokenItem token;

    public Context context;

    public FormState request;

    public Integer pageSize;

    public Object result;
    /**
     * Holds the resume point of fetch, and its sign bit marks a resumed call.
     */
    int label;

    public final TokenRepository owner;

    public SuspendedCall(TokenRepository repository, ContextualContinuation completion) {
        super(completion);
        owner = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit lets fetch see that it is being resumed with this continuation, so
        // it restores the saved fields instead of reading the null arguments passed below.
        this.label |= Integer.MIN_VALUE;
        // Whatever this re-entry returns, including a suspension marker, goes straight back to the
        // caller.
        return owner.fetch(null, null, null, null, this);
    }

}
