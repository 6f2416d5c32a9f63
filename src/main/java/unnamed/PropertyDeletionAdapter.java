package unnamed;

public final class PropertyDeletionAdapter extends DeletionOrUpdateAdapter {
   @Override
   public final void bind(SqlStatement statement, Object entity) {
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
