/*
 * Runs the given SQL on a connection and maps each result row, in query order, to a TopAssetItem.
 * Column indexes are looked up by name once, before the first step, and then reused for every row.
 * The statement is prepared and closed inside each invoke, so the function holds no open statement
 * between calls.
 */
package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** Reads every row of the top assets query as {@link TopAssetItem}s. */
public final class ObserveTopAssetsQuery implements Function1<SQLiteConnection, List<TopAssetItem>> {
    public final TopAssetDaoImpl dao;
    public final String sql;

    public ObserveTopAssetsQuery(TopAssetDaoImpl dao, String sql, Continuation<?> continuation) {
        this.dao = dao;
        this.sql = sql;
    }

    @Override
    public final List<TopAssetItem> invoke(SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(this.sql);
        try {
            // getColumnIndexOrThrow throws when the result has no column of that name, so a
            // missing column fails before any row is read.
            int assetId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "asset_id");
            int symbol = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "symbol");
            int name = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int iconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "icon_url");
            int chainId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chain_id");
            int chainIconUrl = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "chain_icon_url");
            int priceUsd = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priceUsd");
            int changeUsd = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "changeUsd");
            List<TopAssetItem> items = new ArrayList<>();
            while (statement.step()) {
                // A NULL chain_icon_url becomes a null field; the other columns are read as text.
                items.add(new TopAssetItem(
                        statement.getText(assetId),
                        statement.getText(symbol),
                        statement.getText(name),
                        statement.getText(iconUrl),
                        statement.getText(chainId),
                        statement.isNull(chainIconUrl) ? null : statement.getText(chainIconUrl),
                        statement.getText(priceUsd),
                        statement.getText(changeUsd)));
            }
            // A query returning no rows yields an empty list, not null.
            return items;
        } finally {
            // Runs on every path, also when a column lookup or step throws.
            statement.close();
        }
    }
}
