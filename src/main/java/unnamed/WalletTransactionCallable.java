package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the wallets through the wallet DAO's INSERT OR REPLACE adapter on the given connection. */
public final class WalletTransactionCallable implements Function1<SQLiteConnection, Unit> {
    public final WalletDaoImpl dao;
    public final WalletEntity[] wallets;

    public WalletTransactionCallable(WalletDaoImpl dao, WalletEntity[] wallets, Continuation<?> continuation) {
        this.dao = dao;
        this.wallets = wallets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        WalletDaoImpl.access$getInsertAdapterOfWeb3Wallet(this.dao).insert(connection, this.wallets);
        return Unit.INSTANCE;
    }
}
