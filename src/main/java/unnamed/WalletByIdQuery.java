package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import one.mixin.android.db.web3.vo.Web3Wallet;

/** Reads the wallet (or safe wallet) with the given id, or null when there is none. */
public final class WalletByIdQuery implements Function1<SQLiteConnection, Web3Wallet> {
    public final String sql;
    public final String walletId;

    public WalletByIdQuery(String sql, String walletId, Continuation<?> continuation) {
        this.sql = sql;
        this.walletId = walletId;
    }

    @Override
    public final Web3Wallet invoke(SQLiteConnection connection) {
        List<Web3Wallet> wallets = new WalletsQueryBlock(this.sql, this.walletId, null).invoke(connection);
        return wallets.isEmpty() ? null : wallets.get(0);
    }
}
