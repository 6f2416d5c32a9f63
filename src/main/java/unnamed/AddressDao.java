package unnamed;

import androidx.room.util.DBUtil;

import java.util.List;

import kotlin.Unit;

public final class AddressDao implements AddressQueries {
   private final c46 __deleteAdapterOfAddress;
   private final m46 __upsertAdapterOfAddress;
   private final j46 __insertAdapterOfAddress_1;
   private final c46 __updateAdapterOfAddress;
   private final j46 __insertAdapterOfAddress;
   private final w5g __db;
   private final tga __liveDataDaoReturnTypeConverter;

   public AddressDao(w5g handle) {
      this.__liveDataDaoReturnTypeConverter = new tga();
      this.__db = handle;
      this.__insertAdapterOfAddress = new AddressReplaceAdapter(0);
      this.__insertAdapterOfAddress_1 = new AddressIgnoreAdapter(0);
      this.__deleteAdapterOfAddress = new AddressBookDeleteAdapter(0);
      this.__updateAdapterOfAddress = new AddressReplaceUpdateAdapter(0);
      this.__upsertAdapterOfAddress = new m46(new AddressBookInsertAdapter(0), new AddressBookUpdateAdapter(0));
   }

    public static final w5g getDatabase(AddressDao addressDao) {
        return addressDao.__db;
    }

    public static final j46 getInsertAdapter(AddressDao addressDao) {
        return addressDao.__insertAdapterOfAddress;
    }

    public final iw6 observeByChain(String chainId) {
      return cim.e(
         this.__db,
         new String[]{"addresses"},
         new vh("SELECT * FROM addresses WHERE chain_id = ? ORDER BY updated_at DESC", chainId, null)
      );
   }

    public final oe4 observeDisplayAddresses() {
      return tga.a(
         this.__db,
         new String[]{"addresses", "tokens", "chains"},
         new xh(
            this,
            "SELECT " + "a.address_id, " + "a.chain_id, " + "COALESCE(t.icon_url, ch.icon_url) AS icon_url, " + "COALESCE(c.icon_url, ch.icon_url) AS chain_icon_url, " + "a.label, "
               + "a.destination, " + "a.tag "
               + "FROM addresses a "
               + "LEFT JOIN tokens t ON t.asset_id = a.asset_id "
               + "LEFT JOIN tokens c ON c.asset_id = t.chain_id "
               + "LEFT JOIN chains ch ON ch.chain_id = a.chain_id "
               + "ORDER BY updated_at DESC",
            null
         )
      );
   }

    public final iw6 observeAll() {
      return cim.e(
         this.__db, new String[]{"addresses"}, new AddressesQuery("SELECT * FROM addresses ORDER BY updated_at DESC", null)
      );
   }

    public final Object deleteById(String addressesId, uyj $completion) {
      Object result = DBUtil.performSuspending(
         this.__db, false, true, new zh("DELETE FROM addresses WHERE address_id = ?", addressesId, null), $completion
      );
      return result == pe4.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

    public final String findLabel(String destination, String tag) {
      return (String)DBUtil.performBlocking(
         this.__db, true, false, new ai("SELECT label FROM addresses WHERE destination = ? AND tag = ?", destination, tag, null)
      );
   }

    public final String findLabelForChain(String destination, String tag, String chainId) {
      return (String)DBUtil.performBlocking(
         this.__db,
         true,
         false,
         new QueryFirstStringLambda("SELECT label FROM addresses WHERE destination = ? AND tag = ? AND chain_id = ?", destination, tag, chainId, null)
      );
   }

    public final Object findByIds(String addressId, String chainId, jmi $completion) {
      return DBUtil.performSuspending(
         this.__db,
         true,
         false,
         new ci("SELECT * FROM addresses WHERE address_id = ? AND chain_id = ?", addressId, chainId, null),
         $completion
      );
   }

   @Override
   public final void insertList(List items) {
      DBUtil.performBlocking(this.__db, false, true, new ei(this, items, null));
   }

   @Override
   public final void insert(Object[] items) {
      Address[] addresses = (Address[])items;
      DBUtil.performBlocking(this.__db, false, true, new ShareBatchContinuation(this, addresses, null));
   }
}
