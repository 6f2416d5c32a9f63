/*
 * A Room adapter that deletes an Address row from `addresses`, matching it by address_id.
 */
package unnamed;

public final class AddressBookDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   public AddressBookDeleteAdapter() {}

   public AddressBookDeleteAdapter(int i) {}

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      // The entity must be an Address; its id fills the query's only placeholder.
      statement.bindText(1, ((Address)entity).getAddressId());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `addresses` WHERE `address_id` = ?";
   }
}
