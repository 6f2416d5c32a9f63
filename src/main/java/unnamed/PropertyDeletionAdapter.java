/*
 * Room delete adapter for properties that removes the row whose key equals the entity's key,
 * binding only that single parameter.
 */
package unnamed;

public final class PropertyDeletionAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
   @Override
   public final void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
      Property property = (Property)entity;
      statement.getClass();
      property.getClass();
      statement.bindText(1, property.getKey());
   }

   @Override
   public final String createQuery() {
      return "DELETE FROM `properties` WHERE `key` = ?";
   }
}
