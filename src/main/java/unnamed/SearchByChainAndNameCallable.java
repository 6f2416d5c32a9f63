package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.Web3Wallet;

/**
 * Reads the wallets other than the one given whose name contains the text and that have an
 * address on the chain or are a safe on it: the chain id fills both of the query's chain
 * parameters.
 */
public final class SearchByChainAndNameCallable implements Function1<SQLiteConnection, List<Web3Wallet>> {
    public final String sql;
    public final String excludeWalletId;
    public final String name;
    public final String chainId;

    public SearchByChainAndNameCallable(String sql, String excludeWalletId, String name, String chainId, Continuation<?> continuation) {
        this.sql = sql;
        this.excludeWalletId = excludeWalletId;
        this.name = name;
        this.chainId = chainId;
    }

    @Override
    public final List<Web3Wallet> invoke(SQLiteConnection connection) {
        return WalletsQueryBlock.withArgs(this.sql, this.excludeWalletId, this.name, this.chainId, this.chainId).invoke(connection);
    }
}
