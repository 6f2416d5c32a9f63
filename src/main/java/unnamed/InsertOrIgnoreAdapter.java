/*
 * Room adapter that inserts a Property into properties, binding key, value and updated_at; under
 * OR IGNORE, a row that would violate a table constraint is skipped instead of raising an error.
 */
package unnamed;

public final class InsertOrIgnoreAdapter extends androidx.room.EntityInsertAdapter {
   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      Property property = (Property)entity;
      // The two getClass calls fail fast with NullPointerException when statement or entity is
      // null.
      statement.getClass();
      property.getClass();
      statement.bindText(1, property.getKey());
      statement.bindText(2, property.getValue());
      statement.bindText(3, property.getUpdatedAt());
   }

   @Override
   public final String createQuery() {
      return "INSERT OR IGNORE INTO `properties` (`key`,`value`,`updated_at`) VALUES (?,?,?)";
   }
}
