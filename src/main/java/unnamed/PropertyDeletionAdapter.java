package unnamed;

import androidx.sqlite.SQLiteStatement;

public final class PropertyDeletionAdapter extends DeletionOrUpdateAdapter {
   @Override
   public final void bind(SQLiteStatement statement, Object entity) {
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
