/*
 * Replaces the whole wallets table with the given list, using one connection for both the delete
 * and the insert.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** In the wallet DAO's transaction: deletes every wallet row, then writes the given wallets. */
public final class ReplaceAllCallable implements Function1<SQLiteConnection, Unit> {
    public final WalletDaoImpl dao;
    public final List<WalletEntity> wallets;

    public ReplaceAllCallable(WalletDaoImpl dao, List<WalletEntity> wallets, Continuation<?> continuation) {
        this.dao = dao;
        this.wallets = wallets;
    }

    @Override
    public final Unit invoke(SQLiteConnection connection) {
        // Clearing first means the table ends with exactly the given wallets. With an empty list
        // the table ends empty.
        new RunArgsStatementBlock("DELETE FROM wallets").invoke(connection);
        // Goes through the DAO's generated accessor to its insert adapter, on the same connection,
        // so the insert joins the delete's transaction.
        WalletDaoImpl.access$getInsertAdapterOfWeb3Wallet(this.dao).insert(connection, this.wallets);
        return Unit.INSTANCE;
    }
}
