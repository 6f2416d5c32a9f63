/*
 * Stores and reads rows of the safe_snapshots table through Room, for both blocking callers and
 * Kotlin suspend callers. The constructor builds every write adapter once. Each adapter pairs a
 * fixed SQL statement with a bind step that fills its placeholders from a SafeSnapshot, turning
 * deposit and withdrawal into Gson JSON text. Reads either map plain table rows with snapshotRow,
 * or map a five-table LEFT JOIN into SnapshotItem with readSnapshotItem, which finds its columns
 * by name. Every call runs on the one RoomDatabase through DBUtil: queries run read-only without a
 * transaction, and writes run inside one.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomRawQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;

import androidx.sqlite.SQLiteStatement;

import java.util.List;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import one.mixin.android.vo.SnapshotItem;

public final class SafeSnapshotDaoImpl implements SafeSnapshotDao {
   /**
    * Converter instances kept for the static accessors below. The bind and read code in this class
    * calls the static SafeDepositConverter.GSON, SafeDepositConverter.toDeposit and
    * SafeWithdrawalConverter.toWithdrawal directly instead.
    */
   private final SafeDepositConverter __safeDepositConverter;
   private final SafeWithdrawalConverter __safeWithdrawalConverter;
   private final PagingSourceConverter __pagingSourceDaoReturnTypeConverter;
   private final LiveDataConverter __liveDataDaoReturnTypeConverter;
   /**
    * The database handed to DBUtil by every method here, and returned by getDb for code that holds
    * the DAO.
    */
   private final RoomDatabase __db;
   /**
    * INSERT OR REPLACE adapter, used by insert and insertList. A new row that breaks a uniqueness
    * constraint replaces the stored one instead of failing.
    */
   private final EntityInsertAdapter __insertAdapterOfSafeSnapshot;
   /**
    * Binds exactly as the adapter above, but with INSERT OR IGNORE, so on a conflict the stored
    * row is kept and the new item is dropped without an error.
    */
   private final EntityInsertAdapter __insertAdapterOfSafeSnapshot_1;
   /**
    * Deletes by snapshot_id alone; SafeSnapshotDeleteAdapter binds nothing else.
    */
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfSafeSnapshot;
   /**
    * UPDATE OR REPLACE adapter that finds the row through the snapshot_id bound as its seventeenth
    * parameter.
    */
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfSafeSnapshot;
   /**
    * Upsert built from a plain INSERT and a plain UPDATE; upsertList writes through it.
    */
   private final EntityUpsertAdapter __upsertAdapterOfSafeSnapshot;

   /**
    * Building the adapters up front means a DAO call only binds values and steps a statement. The
    * SQL text of each adapter is fixed at this point.
    */
   public SafeSnapshotDaoImpl(RoomDatabase db) {
      __safeDepositConverter = new SafeDepositConverter(0);
      __safeWithdrawalConverter = new SafeWithdrawalConverter(0);
      __pagingSourceDaoReturnTypeConverter = new PagingSourceConverter();
      __liveDataDaoReturnTypeConverter = new LiveDataConverter();
      __db = db;
      // The bind step fills placeholders 1 to 16 in exactly the column order written in
      // createQuery. Adding or moving a column means changing both. Every other adapter built
      // here, except the delete one, repeats the same order.
      __insertAdapterOfSafeSnapshot = new InsertionAdapter() {
         @Override
         public final void bind(SQLiteStatement statement, Object item) {
            SafeSnapshot snapshot = (SafeSnapshot) item;
            // Columns 1 to 9 are bound straight from their getters without a null test, unlike the
            // nullable fields that follow.
            statement.bindText(1, snapshot.getSnapshotId());
            statement.bindText(2, snapshot.getType());
            statement.bindText(3, snapshot.getAssetId());
            statement.bindText(4, snapshot.getAmount());
            statement.bindText(5, snapshot.getUserId());
            statement.bindText(6, snapshot.getOpponentId());
            statement.bindText(7, snapshot.getMemo());
            statement.bindText(8, snapshot.getTransactionHash());
            statement.bindText(9, snapshot.getCreatedAt());
            String traceId = snapshot.getTraceId();
            // Nullable fields bind SQL NULL explicitly. Room's insert adapter reuses one prepared
            // statement for every item in a list, and resetting a SQLite statement keeps its old
            // bindings. Skipping a bind would therefore leave the previous item's value in place.
            if (traceId == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, traceId);
            }
            Long confirmations = snapshot.getConfirmations();
            if (confirmations == null) {
               statement.bindNull(11);
            } else {
               // confirmations is a boxed Long and bindLong takes a primitive. Unboxing null would
               // throw, so the null test has to come first.
               statement.bindLong(11, confirmations);
            }
            String openingBalance = snapshot.getOpeningBalance();
            if (openingBalance == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, openingBalance);
            }
            String closingBalance = snapshot.getClosingBalance();
            if (closingBalance == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, closingBalance);
            }
            // deposit and withdrawal are stored as JSON text
            SafeDeposit deposit = snapshot.getDeposit();
            // Gson writes a null deposit or withdrawal as the four-letter text null, not SQL NULL.
            // Columns 14 and 15 therefore always receive text from this bind.
            com.google.gson.Gson json = SafeDepositConverter.GSON;
            statement.bindText(14, json.toJson(deposit));
            SafeWithdrawal withdrawal = snapshot.getWithdrawal();
            statement.bindText(15, json.toJson(withdrawal));
            String inscriptionHash = snapshot.getInscriptionHash();
            if (inscriptionHash == null) {
               statement.bindNull(16);
               // The early return only skips the bindText below; placeholder 16 is already bound.
               return;
            }
            statement.bindText(16, inscriptionHash);
         }

         @Override
         public final String createQuery() {
            // With OR REPLACE, SQLite deletes the row that breaks a uniqueness constraint and then
            // inserts this one. The stored row can then get a new rowid, which moves it past a
            // cursor held by the rowid-ordered batch reads further down.
            return "INSERT OR REPLACE INTO `safe_snapshots` (`snapshot_id`,`type`,`asset_id`,`amount`,`user_id`,`opponent_id`,`memo`,`transaction_hash`,`created_at`,`trace_id`,`confirmations`,`opening_balance`,`closing_balance`,`deposit`,`withdrawal`,`inscription_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // A second insert adapter with the same bind step. Only its conflict clause differs.
      __insertAdapterOfSafeSnapshot_1 = new InsertionAdapter() {
         @Override
         public final void bind(SQLiteStatement statement, Object item) {
            SafeSnapshot snapshot = (SafeSnapshot) item;
            statement.bindText(1, snapshot.getSnapshotId());
            statement.bindText(2, snapshot.getType());
            statement.bindText(3, snapshot.getAssetId());
            statement.bindText(4, snapshot.getAmount());
            statement.bindText(5, snapshot.getUserId());
            statement.bindText(6, snapshot.getOpponentId());
            statement.bindText(7, snapshot.getMemo());
            statement.bindText(8, snapshot.getTransactionHash());
            statement.bindText(9, snapshot.getCreatedAt());
            String traceId = snapshot.getTraceId();
            if (traceId == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, traceId);
            }
            Long confirmations = snapshot.getConfirmations();
            if (confirmations == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, confirmations);
            }
            String openingBalance = snapshot.getOpeningBalance();
            if (openingBalance == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, openingBalance);
            }
            String closingBalance = snapshot.getClosingBalance();
            if (closingBalance == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, closingBalance);
            }
            // deposit and withdrawal are stored as JSON text
            SafeDeposit deposit = snapshot.getDeposit();
            com.google.gson.Gson json = SafeDepositConverter.GSON;
            statement.bindText(14, json.toJson(deposit));
            SafeWithdrawal withdrawal = snapshot.getWithdrawal();
            statement.bindText(15, json.toJson(withdrawal));
            String inscriptionHash = snapshot.getInscriptionHash();
            if (inscriptionHash == null) {
               statement.bindNull(16);
               return;
            }
            statement.bindText(16, inscriptionHash);
         }

         @Override
         public final String createQuery() {
            // OR IGNORE leaves an existing conflicting row untouched, and the statement reports no
            // error for it.
            return "INSERT OR IGNORE INTO `safe_snapshots` (`snapshot_id`,`type`,`asset_id`,`amount`,`user_id`,`opponent_id`,`memo`,`transaction_hash`,`created_at`,`trace_id`,`confirmations`,`opening_balance`,`closing_balance`,`deposit`,`withdrawal`,`inscription_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // SafeSnapshotDeleteAdapter accepts the int argument and ignores it; its constructor body is
      // empty.
      __deleteAdapterOfSafeSnapshot = new SafeSnapshotDeleteAdapter(0);
      // The update binds all sixteen columns plus the key. Unchanged fields are rewritten with
      // their current values.
      __updateAdapterOfSafeSnapshot = new DeletionOrUpdateAdapter() {
         @Override
         public final void bind(SQLiteStatement statement, Object item) {
            SafeSnapshot snapshot = (SafeSnapshot) item;
            statement.bindText(1, snapshot.getSnapshotId());
            statement.bindText(2, snapshot.getType());
            statement.bindText(3, snapshot.getAssetId());
            statement.bindText(4, snapshot.getAmount());
            statement.bindText(5, snapshot.getUserId());
            statement.bindText(6, snapshot.getOpponentId());
            statement.bindText(7, snapshot.getMemo());
            statement.bindText(8, snapshot.getTransactionHash());
            statement.bindText(9, snapshot.getCreatedAt());
            String traceId = snapshot.getTraceId();
            if (traceId == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, traceId);
            }
            Long confirmations = snapshot.getConfirmations();
            if (confirmations == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, confirmations);
            }
            String openingBalance = snapshot.getOpeningBalance();
            if (openingBalance == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, openingBalance);
            }
            String closingBalance = snapshot.getClosingBalance();
            if (closingBalance == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, closingBalance);
            }
            // deposit and withdrawal are stored as JSON text
            SafeDeposit deposit = snapshot.getDeposit();
            com.google.gson.Gson json = SafeDepositConverter.GSON;
            statement.bindText(14, json.toJson(deposit));
            SafeWithdrawal withdrawal = snapshot.getWithdrawal();
            statement.bindText(15, json.toJson(withdrawal));
            String inscriptionHash = snapshot.getInscriptionHash();
            if (inscriptionHash == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, inscriptionHash);
            }
            // Parameter 17 is the WHERE key. It is the same snapshot id as parameter 1, so the row
            // is matched on its id and the id column is rewritten with the same value.
            statement.bindText(17, snapshot.getSnapshotId());
         }

         @Override
         public final String createQuery() {
            // UPDATE OR REPLACE: if the new values clash with a uniqueness constraint on another
            // row, SQLite deletes that other row instead of failing the update.
            return "UPDATE OR REPLACE `safe_snapshots` SET `snapshot_id` = ?,`type` = ?,`asset_id` = ?,`amount` = ?,`user_id` = ?,`opponent_id` = ?,`memo` = ?,`transaction_hash` = ?,`created_at` = ?,`trace_id` = ?,`confirmations` = ?,`opening_balance` = ?,`closing_balance` = ?,`deposit` = ?,`withdrawal` = ?,`inscription_hash` = ? WHERE `snapshot_id` = ?";
         }
      };
      // Room's upsert runs the INSERT below first. When that fails on a unique constraint, it runs
      // the UPDATE with the same item. Unlike OR REPLACE, the existing row is updated in place and
      // keeps its rowid.
      __upsertAdapterOfSafeSnapshot = new EntityUpsertAdapter(new InsertionAdapter() {
         @Override
         public final void bind(SQLiteStatement statement, Object item) {
            SafeSnapshot snapshot = (SafeSnapshot) item;
            statement.bindText(1, snapshot.getSnapshotId());
            statement.bindText(2, snapshot.getType());
            statement.bindText(3, snapshot.getAssetId());
            statement.bindText(4, snapshot.getAmount());
            statement.bindText(5, snapshot.getUserId());
            statement.bindText(6, snapshot.getOpponentId());
            statement.bindText(7, snapshot.getMemo());
            statement.bindText(8, snapshot.getTransactionHash());
            statement.bindText(9, snapshot.getCreatedAt());
            String traceId = snapshot.getTraceId();
            if (traceId == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, traceId);
            }
            Long confirmations = snapshot.getConfirmations();
            if (confirmations == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, confirmations);
            }
            String openingBalance = snapshot.getOpeningBalance();
            if (openingBalance == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, openingBalance);
            }
            String closingBalance = snapshot.getClosingBalance();
            if (closingBalance == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, closingBalance);
            }
            // deposit and withdrawal are stored as JSON text
            SafeDeposit deposit = snapshot.getDeposit();
            com.google.gson.Gson json = SafeDepositConverter.GSON;
            statement.bindText(14, json.toJson(deposit));
            SafeWithdrawal withdrawal = snapshot.getWithdrawal();
            statement.bindText(15, json.toJson(withdrawal));
            String inscriptionHash = snapshot.getInscriptionHash();
            if (inscriptionHash == null) {
               statement.bindNull(16);
               return;
            }
            statement.bindText(16, inscriptionHash);
         }

         @Override
         public final String createQuery() {
            // There is no conflict clause here. The constraint error this INSERT raises is what
            // switches the upsert to its update branch. With OR REPLACE, the update branch would
            // never run.
            return "INSERT INTO `safe_snapshots` (`snapshot_id`,`type`,`asset_id`,`amount`,`user_id`,`opponent_id`,`memo`,`transaction_hash`,`created_at`,`trace_id`,`confirmations`,`opening_balance`,`closing_balance`,`deposit`,`withdrawal`,`inscription_hash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      }, new DeletionOrUpdateAdapter() {
         // The update half binds the same sixteen values, then the key.
         @Override
         public final void bind(SQLiteStatement statement, Object item) {
            SafeSnapshot snapshot = (SafeSnapshot) item;
            statement.bindText(1, snapshot.getSnapshotId());
            statement.bindText(2, snapshot.getType());
            statement.bindText(3, snapshot.getAssetId());
            statement.bindText(4, snapshot.getAmount());
            statement.bindText(5, snapshot.getUserId());
            statement.bindText(6, snapshot.getOpponentId());
            statement.bindText(7, snapshot.getMemo());
            statement.bindText(8, snapshot.getTransactionHash());
            statement.bindText(9, snapshot.getCreatedAt());
            String traceId = snapshot.getTraceId();
            if (traceId == null) {
               statement.bindNull(10);
            } else {
               statement.bindText(10, traceId);
            }
            Long confirmations = snapshot.getConfirmations();
            if (confirmations == null) {
               statement.bindNull(11);
            } else {
               statement.bindLong(11, confirmations);
            }
            String openingBalance = snapshot.getOpeningBalance();
            if (openingBalance == null) {
               statement.bindNull(12);
            } else {
               statement.bindText(12, openingBalance);
            }
            String closingBalance = snapshot.getClosingBalance();
            if (closingBalance == null) {
               statement.bindNull(13);
            } else {
               statement.bindText(13, closingBalance);
            }
            // deposit and withdrawal are stored as JSON text
            SafeDeposit deposit = snapshot.getDeposit();
            com.google.gson.Gson json = SafeDepositConverter.GSON;
            statement.bindText(14, json.toJson(deposit));
            SafeWithdrawal withdrawal = snapshot.getWithdrawal();
            statement.bindText(15, json.toJson(withdrawal));
            String inscriptionHash = snapshot.getInscriptionHash();
            if (inscriptionHash == null) {
               statement.bindNull(16);
            } else {
               statement.bindText(16, inscriptionHash);
            }
            // Binds the WHERE key, which is the item's own snapshot id.
            statement.bindText(17, snapshot.getSnapshotId());
         }

         @Override
         public final String createQuery() {
            // A plain UPDATE without OR REPLACE. A clash with a uniqueness constraint on some
            // other row makes the upsert fail instead of deleting that row.
            return "UPDATE `safe_snapshots` SET `snapshot_id` = ?,`type` = ?,`asset_id` = ?,`amount` = ?,`user_id` = ?,`opponent_id` = ?,`memo` = ?,`transaction_hash` = ?,`created_at` = ?,`trace_id` = ?,`confirmations` = ?,`opening_balance` = ?,`closing_balance` = ?,`deposit` = ?,`withdrawal` = ?,`inscription_hash` = ? WHERE `snapshot_id` = ?";
         }
      });
   }

   /**
    * Static accessor that returns the instance's database to code holding only the DAO.
    */
   public static final RoomDatabase getDb(SafeSnapshotDaoImpl dao) {
      return dao.__db;
   }

   /**
    * Returns the OR REPLACE insert adapter, the same one used by insert and insertList.
    */
   public static final EntityInsertAdapter getInsertAdapter(SafeSnapshotDaoImpl dao) {
      return dao.__insertAdapterOfSafeSnapshot;
   }

   /**
    * Returns the deposit converter instance built in the constructor.
    */
   public static final SafeDepositConverter getSafeDepositConverter(SafeSnapshotDaoImpl dao) {
      return dao.__safeDepositConverter;
   }

   /**
    * Returns the withdrawal converter instance built in the constructor.
    */
   public static final SafeWithdrawalConverter getSafeWithdrawalConverter(SafeSnapshotDaoImpl dao) {
      return dao.__safeWithdrawalConverter;
   }

   // Maps the current row to a SnapshotItem; optional columns absent from the result read as null (or 0).
   public final SnapshotItem readSnapshotItem(final SQLiteStatement statement) {
      // getColumnIndex gives -1 for a column the query did not select. This lets one reader serve
      // every joined query and the raw paged queries, whichever optional columns they return.
      final int snapshotIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "snapshot_id");
      final int typeIndex = SQLiteStatementUtil.getColumnIndex(statement, "type");
      final int assetIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "asset_id");
      final int amountIndex = SQLiteStatementUtil.getColumnIndex(statement, "amount");
      final int createdAtIndex = SQLiteStatementUtil.getColumnIndex(statement, "created_at");
      final int opponentIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "opponent_id");
      // The alias is spelled opponent_ful_name in the SQL too. If it is renamed on only one side,
      // the full name silently reads as null, because an absent optional column raises no error.
      final int opponentFullNameIndex = SQLiteStatementUtil.getColumnIndex(statement, "opponent_ful_name");
      final int transactionHashIndex = SQLiteStatementUtil.getColumnIndex(statement, "transaction_hash");
      final int memoIndex = SQLiteStatementUtil.getColumnIndex(statement, "memo");
      final int assetSymbolIndex = SQLiteStatementUtil.getColumnIndex(statement, "asset_symbol");
      final int confirmationsIndex = SQLiteStatementUtil.getColumnIndex(statement, "confirmations");
      final int avatarUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "avatar_url");
      final int assetConfirmationsIndex = SQLiteStatementUtil.getColumnIndex(statement, "asset_confirmations");
      final int traceIdIndex = SQLiteStatementUtil.getColumnIndex(statement, "trace_id");
      final int openingBalanceIndex = SQLiteStatementUtil.getColumnIndex(statement, "opening_balance");
      final int closingBalanceIndex = SQLiteStatementUtil.getColumnIndex(statement, "closing_balance");
      final int depositIndex = SQLiteStatementUtil.getColumnIndex(statement, "deposit");
      final int withdrawalIndex = SQLiteStatementUtil.getColumnIndex(statement, "withdrawal");
      final int labelIndex = SQLiteStatementUtil.getColumnIndex(statement, "label");
      final int inscriptionHashIndex = SQLiteStatementUtil.getColumnIndex(statement, "inscription_hash");
      final int collectionHashIndex = SQLiteStatementUtil.getColumnIndex(statement, "collection_hash");
      final int nameIndex = SQLiteStatementUtil.getColumnIndex(statement, "name");
      final int sequenceIndex = SQLiteStatementUtil.getColumnIndex(statement, "sequence");
      final int contentTypeIndex = SQLiteStatementUtil.getColumnIndex(statement, "content_type");
      final int contentUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "content_url");
      final int iconUrlIndex = SQLiteStatementUtil.getColumnIndex(statement, "icon_url");
      Object result;
      // The six required columns are checked outermost first. The exception therefore names the
      // first absent one in the order snapshot_id, type, asset_id, amount, created_at,
      // opponent_id.
      if (snapshotIdIndex != -1) {
         final String snapshotId = statement.getText(snapshotIdIndex);
         if (typeIndex != -1) {
            final String type = statement.getText(typeIndex);
            if (assetIdIndex != -1) {
               final String assetId = statement.getText(assetIdIndex);
               if (amountIndex != -1) {
                  final String amount = statement.getText(amountIndex);
                  if (createdAtIndex != -1) {
                     final String createdAt = statement.getText(createdAtIndex);
                     if (opponentIdIndex != -1) {
                        final String opponentId = statement.getText(opponentIdIndex);
                        String opponentFullName;
                        // An optional text column reads as null both when the column is absent and
                        // when the row holds SQL NULL. An example is a snapshot whose opponent has
                        // no users row under the LEFT JOIN.
                        if (opponentFullNameIndex != -1 && !statement.isNull(opponentFullNameIndex)) {
                           opponentFullName = statement.getText(opponentFullNameIndex);
                        }
                        else {
                           opponentFullName = null;
                        }
                        String transactionHash;
                        if (transactionHashIndex != -1 && !statement.isNull(transactionHashIndex)) {
                           transactionHash = statement.getText(transactionHashIndex);
                        }
                        else {
                           transactionHash = null;
                        }
                        String memo;
                        if (memoIndex != -1 && !statement.isNull(memoIndex)) {
                           memo = statement.getText(memoIndex);
                        }
                        else {
                           memo = null;
                        }
                        String assetSymbol;
                        if (assetSymbolIndex != -1 && !statement.isNull(assetSymbolIndex)) {
                           assetSymbol = statement.getText(assetSymbolIndex);
                        }
                        else {
                           assetSymbol = null;
                        }
                        // Held as Object so it can be null or a boxed Integer until the
                        // constructor call.
                        Object confirmations;
                        if (confirmationsIndex != -1 && !statement.isNull(confirmationsIndex)) {
                           // The long that SQLite returns is cast to the int that SnapshotItem
                           // takes, then boxed.
                           confirmations = (int)statement.getLong(confirmationsIndex);
                        }
                        else {
                           confirmations = null;
                        }
                        String avatarUrl;
                        if (avatarUrlIndex != -1 && !statement.isNull(avatarUrlIndex)) {
                           avatarUrl = statement.getText(avatarUrlIndex);
                        }
                        else {
                           avatarUrl = null;
                        }
                        int assetConfirmations;
                        // Only the presence of the column is tested here, not NULL. When the LEFT
                        // JOIN finds no tokens row, SQLite's getLong on the NULL value returns 0,
                        // so assetConfirmations becomes 0 rather than null.
                        if (assetConfirmationsIndex != -1) {
                           assetConfirmations = (int)statement.getLong(assetConfirmationsIndex);
                        }
                        else {
                           assetConfirmations = 0;
                        }
                        String traceId;
                        if (traceIdIndex != -1 && !statement.isNull(traceIdIndex)) {
                           traceId = statement.getText(traceIdIndex);
                        }
                        else {
                           traceId = null;
                        }
                        String openingBalance;
                        if (openingBalanceIndex != -1 && !statement.isNull(openingBalanceIndex)) {
                           openingBalance = statement.getText(openingBalanceIndex);
                        }
                        else {
                           openingBalance = null;
                        }
                        String closingBalance;
                        if (closingBalanceIndex != -1 && !statement.isNull(closingBalanceIndex)) {
                           closingBalance = statement.getText(closingBalanceIndex);
                        }
                        else {
                           closingBalance = null;
                        }
                        SafeDeposit deposit;
                        // An absent column gives null without calling the converter. A present
                        // column passes its text, or null for SQL NULL, to toDeposit, so the
                        // converter decides what NULL or the stored text null turns into.
                        if (depositIndex != -1) {
                           String depositJson;
                           if (statement.isNull(depositIndex)) {
                              depositJson = null;
                           }
                           else {
                              depositJson = statement.getText(depositIndex);
                           }
                           deposit = SafeDepositConverter.toDeposit(depositJson);
                        }
                        else {
                           deposit = null;
                        }
                        SafeWithdrawal withdrawal;
                        // The withdrawal column follows the same rule as deposit, with
                        // toWithdrawal as the converter.
                        if (withdrawalIndex != -1) {
                           String withdrawalJson;
                           if (statement.isNull(withdrawalIndex)) {
                              withdrawalJson = null;
                           }
                           else {
                              withdrawalJson = statement.getText(withdrawalIndex);
                           }
                           withdrawal = SafeWithdrawalConverter.toWithdrawal(withdrawalJson);
                        }
                        else {
                           withdrawal = null;
                        }
                        String label;
                        if (labelIndex != -1 && !statement.isNull(labelIndex)) {
                           label = statement.getText(labelIndex);
                        }
                        else {
                           label = null;
                        }
                        String inscriptionHash;
                        if (inscriptionHashIndex != -1 && !statement.isNull(inscriptionHashIndex)) {
                           inscriptionHash = statement.getText(inscriptionHashIndex);
                        }
                        else {
                           inscriptionHash = null;
                        }
                        String collectionHash;
                        if (collectionHashIndex != -1 && !statement.isNull(collectionHashIndex)) {
                           collectionHash = statement.getText(collectionHashIndex);
                        }
                        else {
                           collectionHash = null;
                        }
                        String name;
                        if (nameIndex != -1 && !statement.isNull(nameIndex)) {
                           name = statement.getText(nameIndex);
                        }
                        else {
                           name = null;
                        }
                        // Kept as a boxed long, unlike confirmations, and passed on as Long.
                        Object sequence;
                        if (sequenceIndex != -1 && !statement.isNull(sequenceIndex)) {
                           sequence = statement.getLong(sequenceIndex);
                        }
                        else {
                           sequence = null;
                        }
                        String contentType;
                        if (contentTypeIndex != -1 && !statement.isNull(contentTypeIndex)) {
                           contentType = statement.getText(contentTypeIndex);
                        }
                        else {
                           contentType = null;
                        }
                        String contentUrl;
                        if (contentUrlIndex != -1 && !statement.isNull(contentUrlIndex)) {
                           contentUrl = statement.getText(contentUrlIndex);
                        }
                        else {
                           contentUrl = null;
                        }
                        String iconUrl;
                        if (iconUrlIndex != -1 && !statement.isNull(iconUrlIndex)) {
                           iconUrl = statement.getText(iconUrlIndex);
                        }
                        else {
                           iconUrl = null;
                        }
                        // Arguments follow SnapshotItem's constructor order, not the SELECT's
                        // column order. The casts only retype the boxed values, so a null
                        // confirmations or sequence passes through as null.
                        result = new SnapshotItem(snapshotId, type, assetId, amount, createdAt, opponentId, opponentFullName, transactionHash, memo, assetSymbol, (Integer)confirmations, avatarUrl, assetConfirmations, traceId, openingBalance, closingBalance, deposit, withdrawal, label, inscriptionHash, collectionHash, name, (Long)sequence, contentType, contentUrl, iconUrl);
                        return (SnapshotItem)result;
                     }
                     else {
                        throw new IllegalStateException("Missing column 'opponent_id' for a NON-NULL value, column not found in result.");
                     }
                  }
                  else {
                     throw new IllegalStateException("Missing column 'created_at' for a NON-NULL value, column not found in result.");
                  }
               }
               else {
                  throw new IllegalStateException("Missing column 'amount' for a NON-NULL value, column not found in result.");
               }
            }
            else {
               throw new IllegalStateException("Missing column 'asset_id' for a NON-NULL value, column not found in result.");
            }
         }
         else {
            throw new IllegalStateException("Missing column 'type' for a NON-NULL value, column not found in result.");
         }
      }
      else {
         // A required column missing from the result is an error, as in Room's generated readers.
         throw new IllegalStateException("Missing column 'snapshot_id' for a NON-NULL value, column not found in result.");
      }
   }

   /**
    * Blocking is not used here: read-only false and in-transaction true run the delete as a write
    * transaction. performSuspending returns COROUTINE_SUSPENDED when the work is not finished yet.
    * That marker must be passed up unchanged so the coroutine can be resumed later. Any other
    * result means the delete is done, and Unit is returned.
    */
   @Override
   public final Object deletePendingSnapshots(Continuation continuation) {
      Object result = DBUtil.performSuspending(__db, false, true, new RunArgsStatementBlock("DELETE FROM safe_snapshots WHERE type = 'pending'"), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object deletePendingSnapshotsByAsset(String assetId, Continuation continuation) {
      // Removes only pending rows of one asset; rows of other types for that asset stay. The asset
      // id binds to the single placeholder.
      Object result = DBUtil.performSuspending(__db, false, true,
            new RunArgsStatementBlock("DELETE FROM safe_snapshots WHERE asset_id = ? AND type = 'pending'", assetId), continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final long countSnapshots() {
      // Read-only query with no transaction. The block's boxed result goes through Number to reach
      // a primitive long.
      return ((Number) DBUtil.performBlocking(__db, true, false, new LongValueQueryBlock("SELECT count(1) FROM safe_snapshots"))).longValue();
   }

   @Override
   public final long countSnapshotsAfterRowId(long rowId) {
      // Counts rows whose rowid is greater than the given one. Given the rowid of the last row of
      // a batch, it tells how many rows snapshotsAfterRowId still has to return.
      return ((Number) DBUtil.performBlocking(__db, true, false,
            new LongValueQueryBlock("SELECT count(1) FROM safe_snapshots WHERE rowid > ?", rowId))).longValue();
   }

   @Override
   public final void deletePendingSnapshotsByDeposit(String depositHash) {
      // Blocking write in a transaction, matching substrings of the stored deposit JSON. For the
      // hash abc the pattern becomes %abc%, so every pending row whose deposit text contains abc
      // is deleted. The Java text \\ is one backslash in SQL and is declared as the escape
      // character. Inside the hash, % and _ therefore act as wildcards unless a backslash precedes
      // them.
      DBUtil.performBlocking(__db, false, true,
            new RunArgsStatementBlock("DELETE FROM safe_snapshots WHERE type = 'pending' AND deposit LIKE '%' || ? || '%'  ESCAPE '\\'",
            depositHash));
   }

   @Override
   public final Object findInscriptionHashBySnapshotId(String snapshotId, Continuation continuation) {
      // Suspending read-only lookup of one column of the row whose snapshot_id matches.
      return DBUtil.performSuspending(__db, true, false,
            new StringQueryCallable("SELECT inscription_hash FROM safe_snapshots WHERE snapshot_id = ?", snapshotId), continuation);
   }

   @Override
   public final Object findSnapshotByWithdrawal(String withdrawalHash, Continuation continuation) {
      // Substring match on the withdrawal JSON, with no ESCAPE clause. If several rows match,
      // ORDER BY created_at DESC LIMIT 1 keeps the one whose stored created_at sorts last.
      // snapshotRow maps the row.
      return DBUtil.performSuspending(__db, true, false,
            connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM safe_snapshots WHERE withdrawal LIKE '%'||?||'%' ORDER BY created_at DESC LIMIT 1",
            SafeSnapshotDaoImpl::snapshotRow, withdrawalHash).invoke(connection)), continuation);
   }

   @Override
   public final Object findSnapshotItemById(String snapshotId, Continuation continuation) {
      // The joined SELECT aliases its columns to the names readSnapshotItem looks up. Every join
      // is LEFT, so a snapshot is still returned when its user, token or inscription rows are
      // missing, with those fields null. The same SELECT appears in four methods here, so a change
      // to it has to be made in each copy.
      return DBUtil.performSuspending(__db, true, false,
            connection -> MappedRowsBlock.first(new MappedRowsBlock<>("\n                SELECT s.snapshot_id, s.type, s.asset_id, s.amount, s.created_at, s.opponent_id, s.trace_id, s.memo,\n                s.confirmations, s.transaction_hash, s.opening_balance, s.closing_balance, s.deposit AS deposit, s.withdrawal AS withdrawal,\n                u.avatar_url, u.full_name AS opponent_ful_name, t.symbol AS asset_symbol, t.confirmations AS asset_confirmations,\n                i.inscription_hash, i.collection_hash, ic.name, i.sequence, i.content_type, i.content_url, ic.icon_url\n                FROM safe_snapshots s \n                LEFT JOIN users u ON u.user_id = s.opponent_id \n                LEFT JOIN tokens t ON t.asset_id = s.asset_id\n                LEFT JOIN inscription_items i on i.inscription_hash = s.inscription_hash\n                LEFT JOIN inscription_collections ic on i.collection_hash = ic.collection_hash\n             WHERE snapshot_id = ?",
            this::readSnapshotItem, snapshotId).invoke(connection)), continuation);
   }

   @Override
   public final LiveData pendingDeposits() {
      RoomDatabase db = __db;
      // Lists the tables the observed query reads, so that a change to either one can refresh the
      // LiveData.
      String[] tables = {"safe_snapshots", "tokens"};
      // The filter t.symbol IS NOT NULL makes the LEFT JOIN act as an inner one: a pending
      // snapshot whose asset has no tokens row is left out. Columns are read by position, so the
      // SELECT order symbol, icon_url, amount, asset_id must match PendingDeposit's arguments.
      MappedRowsBlock<PendingDeposit> query = new MappedRowsBlock<>(
            "SELECT t.symbol, t.icon_url, s.amount, t.asset_id FROM safe_snapshots s LEFT JOIN tokens t ON t.asset_id = s.asset_id WHERE s.type = 'pending' AND t.symbol IS NOT NULL",
            s -> new PendingDeposit(s.getText(0), s.getText(1), s.getText(2), s.getText(3)));
      return LiveDataConverter.createLiveData(db, tables, query);
   }

   @Override
   public final Object findLatestPendingSnapshot(String assetId, Continuation continuation) {
      // Latest pending snapshot for the asset. snapshot_id DESC breaks ties between rows with
      // equal created_at, so the same row is picked every time.
      return DBUtil.performSuspending(__db, true, false,
            connection -> MappedRowsBlock.first(new MappedRowsBlock<>("\n                SELECT s.snapshot_id, s.type, s.asset_id, s.amount, s.created_at, s.opponent_id, s.trace_id, s.memo,\n                s.confirmations, s.transaction_hash, s.opening_balance, s.closing_balance, s.deposit AS deposit, s.withdrawal AS withdrawal,\n                u.avatar_url, u.full_name AS opponent_ful_name, t.symbol AS asset_symbol, t.confirmations AS asset_confirmations,\n                i.inscription_hash, i.collection_hash, ic.name, i.sequence, i.content_type, i.content_url, ic.icon_url\n                FROM safe_snapshots s \n                LEFT JOIN users u ON u.user_id = s.opponent_id \n                LEFT JOIN tokens t ON t.asset_id = s.asset_id\n                LEFT JOIN inscription_items i on i.inscription_hash = s.inscription_hash\n                LEFT JOIN inscription_collections ic on i.collection_hash = ic.collection_hash\n             WHERE s.type = 'pending' AND s.asset_id = ? ORDER BY s.created_at DESC, s.snapshot_id DESC LIMIT 1",
            this::readSnapshotItem, assetId).invoke(connection)), continuation);
   }

   @Override
   public final Object findSnapshotById(String snapshotId, Continuation continuation) {
      // SELECT * works with snapshotRow because it looks every column up by name. The column order
      // of the table does not matter.
      return DBUtil.performSuspending(__db, true, false, connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM safe_snapshots WHERE snapshot_id = ?", SafeSnapshotDaoImpl::snapshotRow, snapshotId).invoke(connection)), continuation);
   }

   // Reads the next batch of up to 100 snapshots after the given rowid.
   @Override
   public final List snapshotsAfterRowId(long rowId) {
      // Pages by rowid instead of OFFSET. Each call returns rows in ascending rowid order. Passing
      // the rowid of the last row read (findRowIdBySnapshotId gives it from a snapshot id)
      // continues after that row. A row rewritten by OR REPLACE can reappear later with a higher
      // rowid.
      return (List) DBUtil.performBlocking(__db, true, false,
            new MappedRowsBlock<>("SELECT sn.* FROM safe_snapshots sn WHERE sn.rowid > ? ORDER BY sn.rowid ASC LIMIT ?", SafeSnapshotDaoImpl::snapshotRow,
            rowId, 100));
   }

   @Override
   public final Long findRowIdBySnapshotId(String snapshotId) {
      // rowid is SQLite's implicit row key, the same one that snapshotsAfterRowId and
      // countSnapshotsAfterRowId compare against.
      return (Long) DBUtil.performBlocking(__db, true, false,
            new LongValueQueryBlock("SELECT rowid FROM safe_snapshots WHERE snapshot_id = ?", snapshotId));
   }

   @Override
   public final PagingFlow snapshotItemsPaged(RoomRawQuery query) {
      // The paging source gets the tables the raw query reads and a loader for each page.
      RoomRawQuery pagedQuery = query;
      RoomDatabase db = __db;
      String[] tables = {"safe_snapshots", "users", "tokens", "inscription_items", "inscription_collections"};
      // Each page runs read-only through rawItems. The raw SQL must therefore select the column
      // names readSnapshotItem expects, required ones included, or the page load throws.
      return PagingSourceConverter.create(db, tables, pagedQuery, (RoomRawQuery pageQuery, Continuation continuation) ->
            DBUtil.performSuspending(db, true, false, connection -> rawItems(connection, pageQuery), continuation));
   }

   @Override
   public final Object insertList(List snapshots, Continuation continuation) {
      // Runs as one transaction, so on a failure Room rolls back and none of the list is stored.
      // The OR REPLACE adapter replaces rows already stored.
      Object result = DBUtil.performSuspending(__db, false, true, connection -> {
         __insertAdapterOfSafeSnapshot.insert(connection, snapshots);
         return Unit.INSTANCE;
      }, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final Object upsertList(List snapshots, Continuation continuation) {
      Object result = DBUtil.performSuspending(__db, false, true, connection -> {
         // The upsert keeps existing rows in place with the same rowid. The OR REPLACE path in
         // insertList deletes and reinserts them instead.
         __upsertAdapterOfSafeSnapshot.upsert(connection, snapshots);
         return Unit.INSTANCE;
      }, continuation);
      if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
         return result;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final LiveData recentSnapshots() {
      RoomDatabase db = __db;
      // A change to any of the five joined tables can refresh the four newest items. They are
      // ordered by created_at, then by snapshot_id for ties.
      String[] tables = {"safe_snapshots", "users", "tokens", "inscription_items", "inscription_collections"};
      MappedRowsBlock<SnapshotItem> query = new MappedRowsBlock<>(
            "\n                SELECT s.snapshot_id, s.type, s.asset_id, s.amount, s.created_at, s.opponent_id, s.trace_id, s.memo,\n                s.confirmations, s.transaction_hash, s.opening_balance, s.closing_balance, s.deposit AS deposit, s.withdrawal AS withdrawal,\n                u.avatar_url, u.full_name AS opponent_ful_name, t.symbol AS asset_symbol, t.confirmations AS asset_confirmations,\n                i.inscription_hash, i.collection_hash, ic.name, i.sequence, i.content_type, i.content_url, ic.icon_url\n                FROM safe_snapshots s \n                LEFT JOIN users u ON u.user_id = s.opponent_id \n                LEFT JOIN tokens t ON t.asset_id = s.asset_id\n                LEFT JOIN inscription_items i on i.inscription_hash = s.inscription_hash\n                LEFT JOIN inscription_collections ic on i.collection_hash = ic.collection_hash\n             ORDER BY s.created_at DESC, s.snapshot_id DESC LIMIT 4",
            this::readSnapshotItem);
      return LiveDataConverter.createLiveData(db, tables, query);
   }

   @Override
   public final Object findSnapshotItemsByRawQuery(RoomRawQuery query, Continuation continuation) {
      // The caller's raw query supplies its own SQL and bindings. Rows are mapped by
      // readSnapshotItem, so absent optional columns read as null and an absent required column
      // throws.
      return DBUtil.performSuspending(__db, true, false, connection -> rawItems(connection, query), continuation);
   }

   @Override
   public final Object findSnapshotItemByAsset(String assetId, String snapshotId, Continuation continuation) {
      // Requires both the asset id and the snapshot id to match. A snapshot id stored under a
      // different asset returns no row.
      return DBUtil.performSuspending(__db, true, false,
            connection -> MappedRowsBlock.first(new MappedRowsBlock<>("\n                SELECT s.snapshot_id, s.type, s.asset_id, s.amount, s.created_at, s.opponent_id, s.trace_id, s.memo,\n                s.confirmations, s.transaction_hash, s.opening_balance, s.closing_balance, s.deposit AS deposit, s.withdrawal AS withdrawal,\n                u.avatar_url, u.full_name AS opponent_ful_name, t.symbol AS asset_symbol, t.confirmations AS asset_confirmations,\n                i.inscription_hash, i.collection_hash, ic.name, i.sequence, i.content_type, i.content_url, ic.icon_url\n                FROM safe_snapshots s \n                LEFT JOIN users u ON u.user_id = s.opponent_id \n                LEFT JOIN tokens t ON t.asset_id = s.asset_id\n                LEFT JOIN inscription_items i on i.inscription_hash = s.inscription_hash\n                LEFT JOIN inscription_collections ic on i.collection_hash = ic.collection_hash\n             WHERE s.asset_id = ? and snapshot_id = ?",
            this::readSnapshotItem, assetId, snapshotId).invoke(connection)), continuation);
   }

   @Override
   public final LiveData assetSnapshots(String assetId) {
      RoomDatabase db = __db;
      // These are the same five tables the joined SELECT reads, so writes to any of them can
      // refresh the list.
      String[] tables = {"safe_snapshots", "users", "tokens", "inscription_items", "inscription_collections"};
      // Returns at most the 21 newest items of the asset, with ties broken by snapshot_id.
      MappedRowsBlock<SnapshotItem> query = new MappedRowsBlock<>(
            "\n                SELECT s.snapshot_id, s.type, s.asset_id, s.amount, s.created_at, s.opponent_id, s.trace_id, s.memo,\n                s.confirmations, s.transaction_hash, s.opening_balance, s.closing_balance, s.deposit AS deposit, s.withdrawal AS withdrawal,\n                u.avatar_url, u.full_name AS opponent_ful_name, t.symbol AS asset_symbol, t.confirmations AS asset_confirmations,\n                i.inscription_hash, i.collection_hash, ic.name, i.sequence, i.content_type, i.content_url, ic.icon_url\n                FROM safe_snapshots s \n                LEFT JOIN users u ON u.user_id = s.opponent_id \n                LEFT JOIN tokens t ON t.asset_id = s.asset_id\n                LEFT JOIN inscription_items i on i.inscription_hash = s.inscription_hash\n                LEFT JOIN inscription_collections ic on i.collection_hash = ic.collection_hash\n             WHERE s.asset_id = ? ORDER BY s.created_at DESC, s.snapshot_id DESC LIMIT 21",
            this::readSnapshotItem, assetId);
      return LiveDataConverter.createLiveData(db, tables, query);
   }

   @Override
   public final void insert(SafeSnapshot[] items) {
      SafeSnapshot[] snapshots = (SafeSnapshot[]) items;
      // Blocking write inside a transaction, run on the caller's thread. If snapshot_id is the
      // conflicting unique key, two array items with the same id leave the later one stored,
      // because OR REPLACE overwrites the earlier one.
      DBUtil.performBlocking(__db, false, true, connection -> {
         __insertAdapterOfSafeSnapshot.insert(connection, snapshots);
         return Unit.INSTANCE;
      });
   }

   /** Deletes the pending snapshots, then stores the list (ListProcessor2's default, for this Java class). */
   @Override
   public final Object processItems(List list, Continuation continuation) {
      // Runs the interface's default body with this DAO as its receiver, so the calls that body
      // makes come back to the methods here.
      return ListProcessor2.DefaultImpls.processItems(this, list, continuation);
   }

   /** A `safe_snapshots` row, its columns found by name; deposit and withdrawal are JSON text. */
   private static SafeSnapshot snapshotRow(SQLiteStatement s) {
      // The nullable columns are looked up once so each index can be used twice, first for isNull
      // and then for the read. getColumnIndexOrThrow makes a SELECT that lacks any of the sixteen
      // columns fail, instead of reading from index -1.
      int traceId = SQLiteStatementUtil.getColumnIndexOrThrow(s, "trace_id");
      int confirmations = SQLiteStatementUtil.getColumnIndexOrThrow(s, "confirmations");
      int openingBalance = SQLiteStatementUtil.getColumnIndexOrThrow(s, "opening_balance");
      int closingBalance = SQLiteStatementUtil.getColumnIndexOrThrow(s, "closing_balance");
      int deposit = SQLiteStatementUtil.getColumnIndexOrThrow(s, "deposit");
      int withdrawal = SQLiteStatementUtil.getColumnIndexOrThrow(s, "withdrawal");
      int inscriptionHash = SQLiteStatementUtil.getColumnIndexOrThrow(s, "inscription_hash");
      // Constructor arguments follow the table's column order. The nine required columns are read
      // as text without a null test.
      return new SafeSnapshot(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "snapshot_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "type")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "asset_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "amount")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "user_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "opponent_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "memo")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "transaction_hash")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "created_at")),
            s.isNull(traceId) ? null : s.getText(traceId), s.isNull(confirmations) ? null : s.getLong(confirmations),
            s.isNull(openingBalance) ? null : s.getText(openingBalance), s.isNull(closingBalance) ? null : s.getText(closingBalance),
            SafeDepositConverter.toDeposit(s.isNull(deposit) ? null : s.getText(deposit)),
            SafeWithdrawalConverter.toWithdrawal(s.isNull(withdrawal) ? null : s.getText(withdrawal)),
            s.isNull(inscriptionHash) ? null : s.getText(inscriptionHash));
   }

   /** The snapshot items a raw query (its own binding) gives. */
   private List<SnapshotItem> rawItems(SQLiteConnection connection, RoomRawQuery query) {
      // Prepares the SQL exactly as the caller built it.
      SQLiteStatement statement = connection.prepare(query.getSql());
      try {
         // The binding function must run after prepare and before the first step.
         query.getBindingFunction().invoke(statement);
         List<SnapshotItem> rows = new ArrayList<>();
         // step returns false after the last row, so an empty result gives an empty list.
         while (statement.step()) {
            rows.add(readSnapshotItem(statement));
         }
         return rows;
      } finally {
         // Closed in finally, also when a row fails to map, for example when a raw query without
         // snapshot_id makes readSnapshotItem throw.
         statement.close();
      }
   }
}
