package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each insert and update adapter binds the seven columns in the order of its SQL column list.
 * Changing one side without the other shifts values into the wrong columns.
 */
public final class MarketAlertDao implements MarketAlertOperations {
    private final AppDatabase __db;
    private final StatementDeleteOrUpdateAdapter __deleteAdapterOfAlert;
    private final StatementInsertAdapter __insertAdapterOfAlert;
    private final StatementInsertAdapter __insertAdapterOfAlert_1;
    private final StatementDeleteOrUpdateAdapter __updateAdapterOfAlert;
    private final StatementUpsertAdapter __upsertAdapterOfAlert;
    /**
     * One converter of each kind is shared by every adapter to turn the type, frequency and status
     * values into text.
     */
    private final AlertTypeConverter __alertTypeConverter = new AlertTypeConverter(0);
    private final AlertFrequencyConverter __alertFrequencyConverter = new AlertFrequencyConverter(0);
    private final AlertStatusConverter __alertStatusConverter = new AlertStatusConverter(0);
    private final LiveDataConverter __liveDataDaoReturnTypeConverter = new LiveDataConverter();

    public MarketAlertDao(AppDatabase database) {
        Intrinsics.checkNotNullParameter(database, "__db");
        this.__db = database;
        // REPLACE deletes a row with the same alert_id and inserts the new one in its place.
        this.__insertAdapterOfAlert = new StatementInsertAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, MarketAlertDao.this.__alertTypeConverter.fromType(marketAlert.getType()));
                statement.bindText(4, MarketAlertDao.this.__alertFrequencyConverter.fromFrequency(marketAlert.getFrequency()));
                statement.bindText(5, MarketAlertDao.this.__alertStatusConverter.fromStatus(marketAlert.getStatus()));
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `market_alerts` (`alert_id`,`coin_id`,`type`,`frequency`,`status`,`value`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // IGNORE keeps the existing row and silently drops the new one on a conflict.
        this.__insertAdapterOfAlert_1 = new StatementInsertAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, MarketAlertDao.this.__alertTypeConverter.fromType(marketAlert.getType()));
                statement.bindText(4, MarketAlertDao.this.__alertFrequencyConverter.fromFrequency(marketAlert.getFrequency()));
                statement.bindText(5, MarketAlertDao.this.__alertStatusConverter.fromStatus(marketAlert.getStatus()));
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
            }

            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `market_alerts` (`alert_id`,`coin_id`,`type`,`frequency`,`status`,`value`,`created_at`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__deleteAdapterOfAlert = new MarketAlertDeleteAdapter(0);
        // alert_id is bound twice: slot 1 sets it and slot 8 selects the row. OR REPLACE removes
        // any other row that the new values would conflict with.
        this.__updateAdapterOfAlert = new StatementDeleteOrUpdateAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, MarketAlertDao.this.__alertTypeConverter.fromType(marketAlert.getType()));
                statement.bindText(4, MarketAlertDao.this.__alertFrequencyConverter.fromFrequency(marketAlert.getFrequency()));
                statement.bindText(5, MarketAlertDao.this.__alertStatusConverter.fromStatus(marketAlert.getStatus()));
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
                statement.bindText(8, marketAlert.getAlertId());
            }

            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `market_alerts` SET `alert_id` = ?,`coin_id` = ?,`type` = ?,`frequency` = ?,`status` = ?,`value` = ?,`created_at` = ? WHERE `alert_id` = ?";
            }
        };
        // The plain INSERT has no conflict clause, so a duplicate alert_id raises a constraint
        // error. The paired UPDATE matches rows by alert_id in slot 8.
        this.__upsertAdapterOfAlert = new StatementUpsertAdapter(new StatementInsertAdapter() {
            @Override
            public void bind(androidx.sqlite.SQLiteStatement statement, Object obj) {
                MarketAlert marketAlert = (MarketAlert) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                Intrinsics.checkNotNullParameter(marketAlert, "entity");
                statement.bindText(1, marketAlert.getAlertId());
                statement.bindText(2, marketAlert.getCoinId());
                statement.bindText(3, MarketAlertDao.this.__alertTypeConverter.fromType(marketAlert.getType()));
                statement.bindText(4, MarketAlertDao.this.__alertFrequencyConverter.fromFrequency(marketAlert.getFrequency()));
                statement.bindText(5, MarketAlertDao.this.__alertStatusConverter.fromStatus(marketAlert.getStatus()));
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
            }

            @Override
            public String createQuery() {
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
                statement.bindText(3, MarketAlertDao.this.__alertTypeConverter.fromType(marketAlert.getType()));
                statement.bindText(4, MarketAlertDao.this.__alertFrequencyConverter.fromFrequency(marketAlert.getFrequency()));
                statement.bindText(5, MarketAlertDao.this.__alertStatusConverter.fromStatus(marketAlert.getStatus()));
                statement.bindText(6, marketAlert.getValue());
                statement.bindText(7, marketAlert.getCreatedAt());
                statement.bindText(8, marketAlert.getAlertId());
            }

            @Override
            public String createQuery() {
                return "UPDATE `market_alerts` SET `alert_id` = ?,`coin_id` = ?,`type` = ?,`frequency` = ?,`status` = ?,`value` = ?,`created_at` = ? WHERE `alert_id` = ?";
            }
        });
    }

    public QueryFlow getAlertsByCoinId(String coinId) {
        Intrinsics.checkNotNullParameter(coinId, "coinId");
        // The flow re-queries whenever market_alerts changes, returning oldest alerts first.
        return WalletClient.createFlow(this.__db, new String[]{"market_alerts"}, new AlertsByCoinIdContinuation("SELECT * FROM market_alerts WHERE coin_id = ? ORDER BY created_at ASC", coinId, this, null));
    }

    public QueryLiveData observeHasAlertForCoin(String coinId) {
        // EXISTS yields 0 or 1, so the result is a yes/no flag per coin.
        return LiveDataConverter.fromCallable(this.__db, new String[]{"market_alerts"}, new HasAlertForCoinContinuation(this, "SELECT EXISTS(SELECT 1 FROM market_alerts WHERE coin_id = ?)", coinId, null));
    }

    public QueryLiveData observeHasAlertForAsset(String assetId) {
        // market_coins is observed too because the join reads it. The WHERE on mc.asset_id
        // excludes alerts whose coin has no market_coins row.
        return LiveDataConverter.fromCallable(this.__db, new String[]{"market_alerts", "market_coins"}, new HasAlertForAssetContinuation(this, "SELECT EXISTS(SELECT 1 FROM market_alerts ma LEFT JOIN market_coins mc ON mc.coin_id = ma.coin_id WHERE mc.asset_id = ?)", assetId, null));
    }

    @Override
    public void upsertAll(Object[] alerts) {
        MarketAlert[] marketAlertArr = (MarketAlert[]) alerts;
        // Blocks the calling thread until the write transaction finishes.
        RoomCoroutines.runBlockingWithTransaction(this.__db, false, true, new UpsertAllContinuation(this, marketAlertArr, null));
    }

    public QueryFlow getMarketAlerts() {
        // GROUP BY yields one row per coin even when it has several alerts. Coins missing from
        // markets still appear, with null market columns.
        return WalletClient.createFlow(this.__db, new String[]{"market_alerts", "markets"}, new QueryRowsContinuation("\n        SELECT a.coin_id, m.icon_url, m.name, m.current_price \n        FROM market_alerts a \n        LEFT JOIN markets m ON m.coin_id = a.coin_id\n        GROUP BY a.coin_id \n        ORDER BY a.created_at ASC\n    ", null));

    }

    /**
     * The IN list gets one placeholder per element, so three ids give "in (?,?,?)". A very large
     * list can exceed SQLite's bound-parameter limit.
     */
    public QueryFlow getMarketsForCoinIds(ArrayList list) {
        StringBuilder newStringBuilder = new StringBuilder();
        newStringBuilder.append("\n");
        newStringBuilder.append("        SELECT a.coin_id, m.icon_url, m.name, m.current_price ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        FROM market_alerts a ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        LEFT JOIN markets m ON m.coin_id = a.coin_id");
        newStringBuilder.append("\n");
        newStringBuilder.append("        WHERE a.coin_id in (");
        PlaceholderUtil.appendPlaceholders(list.size(), newStringBuilder);
        newStringBuilder.append(")");
        newStringBuilder.append(" ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        GROUP BY a.coin_id ");
        newStringBuilder.append("\n");
        newStringBuilder.append("        ORDER BY a.created_at ASC");
        newStringBuilder.append("\n");
        newStringBuilder.append("    ");
        return WalletClient.createFlow(this.__db, new String[]{"market_alerts", "markets"}, new CoinIdsQueryContinuation(newStringBuilder.toString(), list, null));
    }

    public void deleteAlerts(List list) {
        RoomCoroutines.runBlockingWithResult(this.__db, new DeleteAlertsContinuation(this, list, (byte) 8));
    }

    public void deleteAllAlerts() {
        RoomCoroutines.runBlockingWithTransaction(this.__db, false, true, new DeleteAllAlertsContinuation("DELETE FROM market_alerts", null));
    }

    public int countAll() {
        // The count comes back as a Number and is narrowed to int.
        return ((Number) RoomCoroutines.runBlockingWithTransaction(this.__db, true, false, new CountAllContinuation("SELECT COUNT(*) FROM market_alerts", null))).intValue();
    }

    public int countByCoinId(String coinId) {
        Intrinsics.checkNotNullParameter(coinId, "coinId");
        return ((Number) RoomCoroutines.runBlockingWithTransaction(this.__db, true, false, new CountByCoinIdContinuation("SELECT COUNT(*) FROM market_alerts WHERE coin_id = ?", coinId, null))).intValue();
    }

    public void deleteByAlertId(String alertId) {
        Intrinsics.checkNotNullParameter(alertId, "alertId");
        // An unknown alertId deletes nothing and raises no error.
        RoomCoroutines.runBlockingWithTransaction(this.__db, false, true, new DeleteByAlertIdContinuation("DELETE FROM market_alerts WHERE alert_id = ?", alertId, null));
    }

    @Override
    public void deleteAll(List list) {
        // A null list fails here, before any transaction starts.
        Intrinsics.checkNotNullParameter(list, "entity");
        RoomCoroutines.runBlockingWithTransaction(this.__db, false, true, new DeleteAllContinuation(this, list, null));
    }
}
