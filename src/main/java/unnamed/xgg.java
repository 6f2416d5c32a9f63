package unnamed;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Writes the safe wallets through the DAO's INSERT OR REPLACE adapter on the given connection. */
public final class xgg implements Function1<SQLiteConnection, Unit> {
    public final SafeWalletDao dao;
    public final SafeWallet[] wallets;

    public xgg(SafeWalletDao dao, SafeWallet[] wallets, Continuation<?> continuation) {
        this.dao = dao;
        this.wallets = wallets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        SafeWalletDao.getReplaceAdapter(this.dao).insert(connection, this.wallets);
        return Unit.INSTANCE;
    }
}
