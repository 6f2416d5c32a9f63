/*
 * Wraps the DAO's default replaceMarkets body as a function of one continuation, so it can be
 * handed on as a suspending block.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Runs PerpsMarketStore.replaceMarkets' own body for the DAO, inside the transaction DBUtil opens. */
public final class ReplaceMarketsBlock implements Function1<Continuation<? super kotlin.Unit>, Object> {
    public final PerpsMarketDao dao;
    public final List<BadgeItem> markets;

    public ReplaceMarketsBlock(PerpsMarketDao dao, List<BadgeItem> markets, Continuation<?> continuation) {
        this.dao = dao;
        this.markets = markets;
    }

    @Override
    public final Object invoke(Continuation<? super kotlin.Unit> continuation) {
        // Returns whatever the default body returns, which is the coroutine-suspended marker when
        // it suspends; the passed continuation resumes it.
        return PerpsMarketStore.DefaultImpls.replaceMarkets(this.dao, this.markets, continuation);
    }
}
