package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Upserts the wallets (insert, or update the row with the same id) on the given connection. */
public final class UpsertAllCallable implements Function1<SQLiteConnection, Unit> {
    public final WalletDaoImpl dao;
    public final List<WalletEntity> wallets;

    public UpsertAllCallable(WalletDaoImpl dao, List<WalletEntity> wallets, Continuation<?> continuation) {
        this.dao = dao;
        this.wallets = wallets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        WalletDaoImpl.access$getUpsertAdapterOfWeb3Wallet(this.dao).upsert(connection, this.wallets);
        return Unit.INSTANCE;
    }
}
