/*
 * Maps HistoryPrice rows of the history_prices table to and from SQLite through Room. The
 * constructor builds one statement adapter per write style: insert-or-replace, insert-or-ignore,
 * update-or-replace, delete, and an insert-then-update upsert. Each adapter that writes columns
 * binds the same four, with the price list serialized to text by PriceListConverter.
 * observeByAssetId reads rows back through a join with market_coins, and insert runs the replace
 * adapter inside a write transaction. Rows are keyed by the coin_id and type pair, which the
 * update and delete statements match on.
 */
package unnamed;

import androidx.room.RoomDatabase;

import androidx.room.EntityUpsertAdapter;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

import java.util.List;

public final class HistoryPriceDaoImpl implements HistoryPriceDao {
    /**
     * Adapter used by insert: a row whose coin_id and type already exist is replaced, not
     * rejected.
     */
    private final EntityInsertionAdapter __insertAdapterOfHistoryPrice;
    private final PriceListConverter __priceListConverter;
    /**
     * Room's upsert adapter tries the INSERT half first and, on a unique-key conflict, runs the
     * UPDATE half, so a row is either added or overwritten in place.
     */
    private final EntityUpsertAdapter __upsertAdapterOfHistoryPrice;

    private final RoomDatabase __db;
    /**
     * Binds the same values as the replace adapter but uses INSERT OR IGNORE, so when the key
     * already exists the stored row stays and the new one is dropped.
     */
    private final EntityInsertionAdapter __insertAdapterOfHistoryPrice_1;
    private final EntityDeletionOrUpdateAdapter __deleteAdapterOfHistoryPrice;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfHistoryPrice;

    public HistoryPriceDaoImpl(RoomDatabase db) {
        this.__priceListConverter = new PriceListConverter(0);
        this.__db = db;
        this.__insertAdapterOfHistoryPrice = new EntityInsertionAdapter() {
           @Override
           public void bind(SQLiteStatement statement, Object o) {
              // Parameters 1 to 4 follow the column order in createQuery, so a change to one needs
              // the same change to the other.
              HistoryPrice entity = (HistoryPrice) o;
              statement.bindText(1, entity.getCoinId());
              statement.bindText(2, entity.getType());
              List data = entity.getData();
              // The list is stored as one text column; a null result is bound as SQL NULL instead
              // of being passed to bindText.
              String serialized = PriceListConverter.fromList(data);
              if (serialized == null) {
                 statement.bindNull(3);
              } else {
                 statement.bindText(3, serialized);
              }

              statement.bindText(4, entity.getUpdatedAt());
           }

           @Override
           public String createQuery() {
              return "INSERT OR REPLACE INTO `history_prices` (`coin_id`,`type`,`data`,`updated_at`) VALUES (?,?,?,?)";
           }
        };
        this.__insertAdapterOfHistoryPrice_1 = new EntityInsertionAdapter() {
           @Override
           public void bind(SQLiteStatement statement, Object o) {
              HistoryPrice entity = (HistoryPrice) o;
              statement.bindText(1, entity.getCoinId());
              statement.bindText(2, entity.getType());
              List data = entity.getData();
              String serialized = PriceListConverter.fromList(data);
              if (serialized == null) {
                 statement.bindNull(3);
              } else {
                 statement.bindText(3, serialized);
              }

              statement.bindText(4, entity.getUpdatedAt());
           }

           @Override
           public String createQuery() {
              return "INSERT OR IGNORE INTO `history_prices` (`coin_id`,`type`,`data`,`updated_at`) VALUES (?,?,?,?)";
           }
        };
        // Delete binds only the key pair coin_id, type.
        this.__deleteAdapterOfHistoryPrice = new HistoryPriceDeleteAdapter(0);
        this.__updateAdapterOfHistoryPrice = new EntityDeletionOrUpdateAdapter() {
           @Override
           public void bind(SQLiteStatement statement, Object o) {
              HistoryPrice entity = (HistoryPrice) o;
              statement.bindText(1, entity.getCoinId());
              statement.bindText(2, entity.getType());
              List data = entity.getData();
              String serialized = PriceListConverter.fromList(data);
              if (serialized == null) {
                 statement.bindNull(3);
              } else {
                 statement.bindText(3, serialized);
              }

              statement.bindText(4, entity.getUpdatedAt());
              // Parameters 5 and 6 fill the WHERE clause with the entity's own key, so the row is
              // found by the key it already has; OR REPLACE settles any uniqueness clash by
              // deleting the clashing row.
              statement.bindText(5, entity.getCoinId());
              statement.bindText(6, entity.getType());
           }

           @Override
           public String createQuery() {
              return "UPDATE OR REPLACE `history_prices` SET `coin_id` = ?,`type` = ?,`data` = ?,`updated_at` = ? WHERE `coin_id` = ? AND `type` = ?";
           }
        };
        // This INSERT has no conflict clause, so it fails on an existing key, and that failure
        // sends the upsert to the update half.
        this.__upsertAdapterOfHistoryPrice = new EntityUpsertAdapter(new EntityInsertionAdapter() {
           @Override
           public void bind(SQLiteStatement statement, Object o) {
              HistoryPrice entity = (HistoryPrice) o;
              statement.bindText(1, entity.getCoinId());
              statement.bindText(2, entity.getType());
              List data = entity.getData();
              String serialized = PriceListConverter.fromList(data);
              if (serialized == null) {
                 statement.bindNull(3);
              } else {
                 statement.bindText(3, serialized);
              }

              statement.bindText(4, entity.getUpdatedAt());
           }

           @Override
           public String createQuery() {
              return "INSERT INTO `history_prices` (`coin_id`,`type`,`data`,`updated_at`) VALUES (?,?,?,?)";
           }
        }, new EntityDeletionOrUpdateAdapter() {
           @Override
           public void bind(SQLiteStatement statement, Object o) {
              HistoryPrice entity = (HistoryPrice) o;
              statement.bindText(1, entity.getCoinId());
              statement.bindText(2, entity.getType());
              List data = entity.getData();
              String serialized = PriceListConverter.fromList(data);
              if (serialized == null) {
                 statement.bindNull(3);
              } else {
                 statement.bindText(3, serialized);
              }

              statement.bindText(4, entity.getUpdatedAt());
              statement.bindText(5, entity.getCoinId());
              statement.bindText(6, entity.getType());
           }

           @Override
           public String createQuery() {
              // Update half of the upsert: a plain UPDATE matched on the same coin_id and type
              // key.
              return "UPDATE `history_prices` SET `coin_id` = ?,`type` = ?,`data` = ?,`updated_at` = ? WHERE `coin_id` = ? AND `type` = ?";
           }
        });
    }

    /**
     * Static accessors give code outside this class read access to the private database, adapter
     * and converter.
     */
    public static final RoomDatabase getDb(HistoryPriceDaoImpl dao) {
        return dao.__db;
    }

    public static final EntityInsertionAdapter getInsertAdapterOfHistoryPrice(HistoryPriceDaoImpl dao) {
        return dao.__insertAdapterOfHistoryPrice;
    }

    public static final PriceListConverter getPriceListConverter(HistoryPriceDaoImpl dao) {
        return dao.__priceListConverter;
    }

    public final LiveData observeByAssetId(String assetId) {
        // Both table names the SQL reads are passed along with the query. The WHERE on mc.asset_id
        // makes the LEFT JOIN keep only price rows that have a matching market coin, and only rows
        // of type '1D'. For example, an asset mapped to coin c1 yields c1's '1D' row.
        return LiveDataConverter.createLiveData(this.__db, new String[]{"history_prices", "market_coins"}, (SQLiteConnection connection) -> MappedRowsBlock.first(
                new MappedRowsBlock<>("SELECT hp.* FROM history_prices hp LEFT JOIN market_coins mc on mc.coin_id = hp.coin_id WHERE mc.asset_id = ? AND type = '1D'", HistoryPriceDaoImpl::row, assetId).invoke(connection)));
    }

    /** A `hp.*` row, its columns found by name; data is the serialized price list. */
    private static HistoryPrice row(SQLiteStatement s) {
        // Each column index is looked up by name, so the order of hp.* does not matter, and a
        // missing column throws; the data text is turned back into a list by
        // PriceListConverter.toList.
        String data = s.getText(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(s, "data"));
        return new HistoryPrice(s.getText(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(s, "coin_id")),
                s.getText(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(s, "type")),
                PriceListConverter.toList(data),
                s.getText(androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(s, "updated_at")));
    }

    @Override
    public final void insert(HistoryPrice[] historyPrices) {
        // Runs as a write (not read-only) inside a transaction, so the whole array is inserted
        // together; existing coin_id and type pairs are overwritten.
        DBUtil.performBlocking(this.__db, false, true, (SQLiteConnection connection) -> {
            this.__insertAdapterOfHistoryPrice.insert(connection, historyPrices);
            return Unit.INSTANCE;
        });
    }
}
