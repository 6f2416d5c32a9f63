/*
 * Room update adapter that rewrites key, value and updated_at of the properties row matching the
 * entity's key, with no conflict clause.
 */
package unnamed;

public final class UpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   @Override
   public final String createQuery() {
      return "UPDATE `properties` SET `key` = ?,`value` = ?,`updated_at` = ? WHERE `key` = ?";
   }

   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      Property property = (Property)entity;
      statement.getClass();
      property.getClass();
      statement.bindText(1, property.getKey());
      statement.bindText(2, property.getValue());
      statement.bindText(3, property.getUpdatedAt());
      // The key is bound a second time, now for the WHERE match, so the fourth placeholder holds
      // the same key.
      statement.bindText(4, property.getKey());
   }
}
