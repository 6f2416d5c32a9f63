/*
 * Room insert adapter that writes one Address per statement with INSERT OR IGNORE, so an address
 * whose key already exists is skipped and the stored row stays. bind fills the nine placeholders
 * in the same order as the column list of createQuery.
 */
package unnamed;

public final class AddressIgnoreAdapter extends androidx.room.EntityInsertAdapter {
   public AddressIgnoreAdapter() {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      Address address = (Address)entity;
      statement.bindText(1, address.getAddressId());
      statement.bindText(2, address.getType());
      statement.bindText(3, address.getAssetId());
      statement.bindText(4, address.getChainId());
      statement.bindText(5, address.getDestination());
      statement.bindText(6, address.getLabel());
      statement.bindText(7, address.getUpdatedAt());
      // Tag and dust may be null and are then bound as SQL NULL. The first seven values are bound
      // as text with no check.
      String value = address.getTag();
      if (value == null) {
         statement.bindNull(8);
      } else {
         statement.bindText(8, value);
      }

      value = address.getDust();
      if (value == null) {
         statement.bindNull(9);
      } else {
         statement.bindText(9, value);
      }
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `addresses` (`address_id`,`type`,`asset_id`,`chain_id`,`destination`,`label`,`updated_at`,`tag`,`dust`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   public AddressIgnoreAdapter(int i) {}
}
