/*
 * Room data-access implementation for the market_alerts table. Each write goes through
 * DBUtil.performBlocking in its own write transaction. Reads either block the caller or return a
 * Flow or LiveData that re-runs its query whenever Room invalidates one of the listed tables.
 * Entities are bound and read as text in the column order alert_id, coin_id, type, frequency,
 * status, value, created_at. The constructor builds every statement adapter once, and the upsert
 * adapter pairs a plain INSERT with an UPDATE keyed on alert_id. The joined queries return
 * AlertCoin rows read by position, so their SELECT lists must keep the column order that coinRow
 * expects.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.Flow;

public final class MarketAlertDao implements MarketAlertOperations {
    /**
     * Database through which every query and transaction of this class runs.
     */
    private final RoomDatabase __db;
    /**
     * Deletes one row per entity, matched on alert_id alone.
     */
    private final StatementDeleteOrUpdateAdapter __deleteAdapterOfAlert;
    /**
     * Insert that overwrites an existing row with the same key.
     */
    private final EntityInsertAdapter __insertAdapterOfAlert;
    /**
     * Insert that keeps an existing row with the same key and drops the new one.
     */
    private final EntityInsertAdapter __insertAdapterOfAlert_1;
    /**
     * Update that binds the alert's own id both as the new value and as the WHERE key, so the row
     * keeps its id.
     */
    private final StatementDeleteOrUpdateAdapter __updateAdapterOfAlert;
    /**
     * Runs the plain INSERT first and, if it fails on a key conflict, runs the UPDATE for that
     * entity instead.
     */
    private final EntityUpsertAdapter __upsertAdapterOfAlert;
    // The type, frequency and status values are stored as their text.
    private final LiveDataConverter __liveDataDaoReturnTypeConverter = new LiveDataConverter();

    public MarketAlertDao(RoomDatabase database) {
        // A null database fails here with a null-pointer error, before any adapter is built.
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        this.__insertAdapterOfAlert = new EntityInsertAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                // Positions 1 to 7 follow the column list in createQuery. Reordering either side
                // stores values in the wrong columns.
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, marketAlert.getType());
                statement.bindText(4, marketAlert.getFrequency());
                statement.bindText(5, marketAlert.getStatus());
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `market_alerts` (`alert_id`,`coin_id`,`type`,`frequency`,`status`,`value`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__insertAdapterOfAlert_1 = new EntityInsertAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, marketAlert.getType());
                statement.bindText(4, marketAlert.getFrequency());
                statement.bindText(5, marketAlert.getStatus());
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `market_alerts` (`alert_id`,`coin_id`,`type`,`frequency`,`status`,`value`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // The 0 argument does not change the adapter.
        this.__deleteAdapterOfAlert = new MarketAlertDeleteAdapter(0);
        this.__updateAdapterOfAlert = new StatementDeleteOrUpdateAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, marketAlert.getType());
                statement.bindText(4, marketAlert.getFrequency());
                statement.bindText(5, marketAlert.getStatus());
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
                // Parameter 8 fills the WHERE clause. It is the same id as parameter 1, so the key
                // column is rewritten with its current value.
                statement.bindText(8, marketAlert.getAlertId());
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, an update that collides with another row's unique key removes
                // that other row instead of failing.
                return "UPDATE OR REPLACE `market_alerts` SET `alert_id` = ?,`coin_id` = ?,`type` = ?,`frequency` = ?,`status` = ?,`value` = ?,`created_at` = ? WHERE `alert_id` = ?";
            }
        };
        this.__upsertAdapterOfAlert = new EntityUpsertAdapter(new EntityInsertAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, marketAlert.getType());
                statement.bindText(4, marketAlert.getFrequency());
                statement.bindText(5, marketAlert.getStatus());
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
            }

            @Override
            public String createQuery() {
                // There is no conflict clause here. A key clash must raise an error so the upsert
                // adapter can switch to the update below.
                return "INSERT INTO `market_alerts` (`alert_id`,`coin_id`,`type`,`frequency`,`status`,`value`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            }
        }, new StatementDeleteOrUpdateAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, marketAlert.getType());
                statement.bindText(4, marketAlert.getFrequency());
                statement.bindText(5, marketAlert.getStatus());
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
                statement.bindText(8, marketAlert.getAlertId());
            }

            @Override
            public String createQuery() {
                // Plain UPDATE, used only for entities whose insert clashed on the key.
                return "UPDATE `market_alerts` SET `alert_id` = ?,`coin_id` = ?,`type` = ?,`frequency` = ?,`status` = ?,`value` = ?,`created_at` = ? WHERE `alert_id` = ?";
            }
        });
    }

    @Override
    public Flow getAlertsByCoinId(String coinId) {
        Intrinsics.checkNotNullParameter(coinId, "coinId");
        // Emits the coin's alerts oldest first and re-queries whenever market_alerts changes. The
        // false argument means the query is not wrapped in a transaction.
        return FlowUtil.createFlow(this.__db, false, new String[]{"market_alerts"}, new MappedRowsBlock<>("SELECT * FROM market_alerts WHERE coin_id = ? ORDER BY created_at ASC", MarketAlertDao::row, coinId));
    }

    @Override
    public LiveData observeHasAlertForCoin(String coinId) {
        return LiveDataConverter.createLiveData(this.__db, new String[]{"market_alerts"}, connection -> {
            // EXISTS yields 0 or 1. A null result from the query block is mapped to false rather
            // than passed on.
            Long exists = new LongValueQueryBlock("SELECT EXISTS(SELECT 1 FROM market_alerts WHERE coin_id = ?)", coinId).invoke(connection);
            return exists != null && exists != 0;
        });
    }

    @Override
    public LiveData observeHasAlertForAsset(String assetId) {
        return LiveDataConverter.createLiveData(this.__db, new String[]{"market_alerts", "market_coins"}, connection -> {
            // Although this is written as a LEFT JOIN, the WHERE on mc.asset_id drops alerts with
            // no market_coins row, because their asset_id is null, so it acts as an inner join.
            // Both tables are watched, so adding a coin mapping can flip the result without any
            // change to alerts.
            Long exists = new LongValueQueryBlock("SELECT EXISTS(SELECT 1 FROM market_alerts ma LEFT JOIN market_coins mc ON mc.coin_id = ma.coin_id WHERE mc.asset_id = ?)", assetId).invoke(connection);
            return exists != null && exists != 0;
        });
    }

    @Override
    public void upsertAll(MarketAlert[] alerts) {
        MarketAlert[] marketAlertArr = (MarketAlert[]) alerts;
        // The block runs as a write (read-only false) inside a transaction, so the whole array is
        // upserted, or none of it if any entity fails.
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            this.__upsertAdapterOfAlert.upsert(connection, marketAlertArr);
            return Unit.INSTANCE;
        });
    }

    @Override
    public Flow getMarketAlerts() {
        // GROUP BY a.coin_id gives one row per coin even when the coin has several alerts. For the
        // columns outside the grouping, SQLite takes the values from one row of the group, so the
        // ORDER BY sees one created_at per coin. Watching markets as well re-emits the list when a
        // name or price changes.
        return FlowUtil.createFlow(this.__db, false, new String[]{"market_alerts", "markets"}, new MappedRowsBlock<>("\n        SELECT a.coin_id, m.icon_url, m.name, m.current_price \n        FROM market_alerts a \n        LEFT JOIN markets m ON m.coin_id = a.coin_id\n        GROUP BY a.coin_id \n        ORDER BY a.created_at ASC\n    ", MarketAlertDao::coinRow));

    }

    @Override
    public Flow getMarketsForCoinIds(List list) {
        // The SQL is built on each call because the length of the IN list depends on the argument.
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("\n");
        newStringBuilder.append("        SELECT a.coin_id, m.icon_url, m.name, m.current_price ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        FROM market_alerts a ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        LEFT JOIN markets m ON m.coin_id = a.coin_id");
        newStringBuilder.append("\n");
        newStringBuilder.append("        WHERE a.coin_id in (");
        // Writes one comma-separated ? per element, so three ids give "?,?,?". The list passed
        // with the query must keep that size and order.
        StringUtil.appendPlaceholders(newStringBuilder, list.size());
        newStringBuilder.append(")");
        newStringBuilder.append(" ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        GROUP BY a.coin_id ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        ORDER BY a.created_at ASC");
        newStringBuilder.append("\n");
        newStringBuilder.append("    ");
        return FlowUtil.createFlow(this.__db, false, new String[]{"market_alerts", "markets"}, new MappedRowsBlock<>(newStringBuilder.toString(), MarketAlertDao::coinRow, list));
    }

    @Override
    public void deleteAlerts(List list) {
        // Each entity is deleted by its alert_id inside one write transaction. Ids that are not
        // stored simply match no row.
        DBUtil.performBlocking(this.__db, false, true, connection -> this.__deleteAdapterOfAlert.handleMultiple(connection, list));
    }

    @Override
    public void deleteAllAlerts() {
        // Removes every alert in one write transaction. Room then invalidates market_alerts, so
        // the observing queries above re-run.
        DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM market_alerts"));
    }

    @Override
    public void replaceAll(MarketAlert[] alerts) {
        DBUtil.performBlocking(this.__db, false, true, connection -> {
            // The delete and the upsert share one transaction. A failure during the upsert rolls
            // the delete back, and other readers never see the emptied table in between.
            new RunArgsStatementBlock("DELETE FROM market_alerts").invoke(connection);
            this.__upsertAdapterOfAlert.upsert(connection, alerts);
            return Unit.INSTANCE;
        });
    }

    @Override
    public int countAll() {
        // Read-only and outside a transaction. COUNT(*) arrives as a number and is narrowed to int
        // with intValue.
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new LongValueQueryBlock("SELECT COUNT(*) FROM market_alerts"))).intValue();
    }

    @Override
    public int countByCoinId(String coinId) {
        Intrinsics.checkNotNullParameter(coinId, "coinId");
        // Narrowed the same way as countAll. A coin without alerts gives 0.
        return ((Number) DBUtil.performBlocking(this.__db, true, false, new LongValueQueryBlock("SELECT COUNT(*) FROM market_alerts WHERE coin_id = ?", coinId))).intValue();
    }

    @Override
    public void deleteByAlertId(String alertId) {
        Intrinsics.checkNotNullParameter(alertId, "alertId");
        // An unknown id deletes nothing and raises no error.
        DBUtil.performBlocking(this.__db, false, true, new RunArgsStatementBlock("DELETE FROM market_alerts WHERE alert_id = ?", alertId));
    }

    @Override
    public void deleteAll(List list) {
        Intrinsics.checkNotNullParameter(list, "entity");
        // Does the same work as deleteAlerts, but checks the list for null first, under the name
        // entity.
        DBUtil.performBlocking(this.__db, false, true, connection -> this.__deleteAdapterOfAlert.handleMultiple(connection, list));
    }

    /** A `market_alerts` row, its columns found by name. */
    private static MarketAlert row(SQLiteStatement s) {
        // getColumnIndexOrThrow finds each column by name, so SELECT * works whatever the table's
        // column order is. A missing column throws instead of reading the wrong one.
        return new MarketAlert(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "alert_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "coin_id")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "type")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "frequency")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "status")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "value")),
                s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "created_at")));
    }

    /** A `coin_id, icon_url, name, current_price` row; the market columns are null without a market. */
    private static AlertCoin coinRow(SQLiteStatement s) {
        // Columns are read by position 0 to 3, so both joined queries must keep coin_id, icon_url,
        // name, current_price in that order. coin_id is read without a null check.
        return new AlertCoin(s.getText(0), s.isNull(1) ? null : s.getText(1), s.isNull(2) ? null : s.getText(2),
                s.isNull(3) ? null : s.getText(3));
    }
}
