/*
 * Room data access for the addresses table. It offers reactive reads as Flow or LiveData, which
 * re-run when the named tables change, blocking label lookups, suspending reads and deletes, and
 * blocking batch inserts. One-shot calls go through DBUtil with the held database and pass two
 * flags: whether the call is read-only and whether to wrap it in a transaction. Rows map to
 * Address by column name, or to AddressItem by position in the display query. Both insert methods
 * use the INSERT OR REPLACE adapter, so an existing key is overwritten.
 */
package unnamed;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.lifecycle.LiveData;
import androidx.sqlite.SQLiteStatement;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;

public final class AddressDao implements AddressQueries {
   private final EntityDeleteOrUpdateAdapter __deleteAdapterOfAddress;
   private final EntityUpsertAdapter __upsertAdapterOfAddress;
   private final EntityInsertAdapter __insertAdapterOfAddress_1;
   private final EntityDeleteOrUpdateAdapter __updateAdapterOfAddress;
   private final EntityInsertAdapter __insertAdapterOfAddress;
   private final RoomDatabase __db;
   private final LiveDataConverter __liveDataDaoReturnTypeConverter;

   public AddressDao(RoomDatabase handle) {
      this.__liveDataDaoReturnTypeConverter = new LiveDataConverter();
      this.__db = handle;
      // This adapter serves both insert methods. Its INSERT OR REPLACE deletes any row with the
      // same key before writing the new one.
      this.__insertAdapterOfAddress = new AddressReplaceAdapter(0);
      // INSERT OR IGNORE adapter: a conflicting row is skipped and the stored one is kept.
      this.__insertAdapterOfAddress_1 = new AddressIgnoreAdapter(0);
      this.__deleteAdapterOfAddress = new AddressBookDeleteAdapter(0);
      this.__updateAdapterOfAddress = new AddressReplaceUpdateAdapter(0);
      // Room's upsert adapter tries the insert first and runs the update when the insert hits a
      // unique-key conflict.
      this.__upsertAdapterOfAddress = new EntityUpsertAdapter(new AddressBookInsertAdapter(0), new AddressBookUpdateAdapter(0));
   }

    /**
     * Static accessor that hands the held database to code outside this instance.
     */
    public static final RoomDatabase getDatabase(AddressDao addressDao) {
        return addressDao.__db;
    }

    /**
     * Static accessor for the INSERT OR REPLACE adapter.
     */
    public static final EntityInsertAdapter getInsertAdapter(AddressDao addressDao) {
        return addressDao.__insertAdapterOfAddress;
    }

    @Override
    public final Flow observeByChain(String chainId) {
      // Emits one chain's rows, newest updated_at first, and re-queries whenever the addresses
      // table changes. The false flag asks for no transaction.
      return FlowUtil.createFlow(
         this.__db, false,
         new String[]{"addresses"},
         new MappedRowsBlock<>("SELECT * FROM addresses WHERE chain_id = ? ORDER BY updated_at DESC", AddressDao::row, chainId)
      );
   }

    @Override
    public final LiveData observeDisplayAddresses() {
      // Watches three tables because the join reads all three. The token icon falls back to the
      // chain icon when there is no matching token or its icon is null. If an address has no token
      // row, both t and c are null, so icon_url and chain_icon_url both come from ch.
      return LiveDataConverter.createLiveData(
         this.__db,
         new String[]{"addresses", "tokens", "chains"},
         new MappedRowsBlock<>(
            "SELECT " + "a.address_id, " + "a.chain_id, " + "COALESCE(t.icon_url, ch.icon_url) AS icon_url, " + "COALESCE(c.icon_url, ch.icon_url) AS chain_icon_url, " + "a.label, "
               + "a.destination, " + "a.tag "
               + "FROM addresses a "
               + "LEFT JOIN tokens t ON t.asset_id = a.asset_id "
               + "LEFT JOIN tokens c ON c.asset_id = t.chain_id "
               + "LEFT JOIN chains ch ON ch.chain_id = a.chain_id "
               + "ORDER BY updated_at DESC",
            AddressDao::itemRow
         )
      );
   }

    @Override
    public final Flow observeAll() {
      return FlowUtil.createFlow(
         this.__db, false, new String[]{"addresses"}, new MappedRowsBlock<>("SELECT * FROM addresses ORDER BY updated_at DESC", AddressDao::row)
      );
   }

    @Override
    public final Object deleteById(String addressesId, Continuation $completion) {
      // Runs as a write (read-only false) inside a transaction.
      Object result = DBUtil.performSuspending(
         this.__db, false, true, new RunArgsStatementBlock("DELETE FROM addresses WHERE address_id = ?", addressesId), $completion
      );
      // The suspension marker is passed through so the caller suspends. Any other outcome is
      // discarded and Unit is returned.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

    @Override
    public final String findLabel(String destination, String tag) {
      // Blocks the calling thread. The query is read-only with no transaction, and the untyped
      // result is cast to String.
      return (String)DBUtil.performBlocking(
         this.__db, true, false, new StringQueryCallable("SELECT label FROM addresses WHERE destination = ? AND tag = ?", destination, tag)
      );
   }

    @Override
    public final String findLabelForChain(String destination, String tag, String chainId) {
      // Same lookup as findLabel, narrowed to one chain by the extra chain_id condition.
      return (String)DBUtil.performBlocking(
         this.__db,
         true,
         false,
         new StringQueryCallable("SELECT label FROM addresses WHERE destination = ? AND tag = ? AND chain_id = ?", destination, tag, chainId)
      );
   }

    @Override
    public final Object findByIds(String addressId, String chainId, Continuation $completion) {
      // Suspending read-only query. The rows mapped by row are handed to MappedRowsBlock.first.
      return DBUtil.performSuspending(
         this.__db,
         true,
         false,
         connection -> MappedRowsBlock.first(new MappedRowsBlock<>("SELECT * FROM addresses WHERE address_id = ? AND chain_id = ?", AddressDao::row, addressId, chainId).invoke(connection)),
         $completion
      );
   }

   @Override
   public final void insertList(List items) {
      // Blocking write in a transaction, so a failure partway through rolls back the rows already
      // written in this call.
      DBUtil.performBlocking(this.__db, false, true, connection -> {
         this.__insertAdapterOfAddress.insert(connection, items);
         return Unit.INSTANCE;
      });
   }

   @Override
   public final void insert(Address[] items) {
      Address[] addresses = (Address[])items;
      DBUtil.performBlocking(this.__db, false, true, connection -> {
         this.__insertAdapterOfAddress.insert(connection, addresses);
         return Unit.INSTANCE;
      });
   }

   /** An `addresses` row, its columns found by name. */
   private static Address row(SQLiteStatement s) {
      // The tag and dust indexes are looked up once because each is used twice: for the null check
      // and for the read. These two columns come back as null, while the other seven are read as
      // text directly. getColumnIndexOrThrow throws if a named column is absent.
      int tag = SQLiteStatementUtil.getColumnIndexOrThrow(s, "tag");
      int dust = SQLiteStatementUtil.getColumnIndexOrThrow(s, "dust");
      return new Address(s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "address_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "type")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "asset_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "chain_id")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "destination")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "label")),
            s.getText(SQLiteStatementUtil.getColumnIndexOrThrow(s, "updated_at")),
            s.isNull(tag) ? null : s.getText(tag), s.isNull(dust) ? null : s.getText(dust));
   }

   /** An address with its token's and chain's icons, columns in the SELECT's order. */
   private static AddressItem itemRow(SQLiteStatement s) {
      // Positions 2, 3 and 6 are icon_url, chain_icon_url and tag, the columns that can be null.
      // Reordering the SELECT means changing these indexes too.
      return new AddressItem(s.getText(0), s.getText(1), s.isNull(2) ? null : s.getText(2), s.isNull(3) ? null : s.getText(3),
            s.getText(4), s.getText(5), s.isNull(6) ? null : s.getText(6));
   }
}
