package unnamed;

public final class AddressReplaceUpdateAdapter extends c46 {
   public AddressReplaceUpdateAdapter() {}

   @Override
   public final void a(ibg statement, Object entity) {
      Address address = (Address)entity;
      statement.z(1, address.getAddressId());
      statement.z(2, address.getType());
      statement.z(3, address.getAssetId());
      statement.z(4, address.getChainId());
      statement.z(5, address.getDestination());
      statement.z(6, address.getLabel());
      statement.z(7, address.getUpdatedAt());
      String value = address.getTag();
      if (value == null) {
         statement.l(8);
      } else {
         statement.z(8, value);
      }

      value = address.getDust();
      if (value == null) {
         statement.l(9);
      } else {
         statement.z(9, value);
      }

      statement.z(10, address.getAddressId());
   }

   @Override
   public final String b() {
      return "UPDATE OR REPLACE `addresses` SET `address_id` = ?,`type` = ?,`asset_id` = ?,`chain_id` = ?,`destination` = ?,`label` = ?,`updated_at` = ?,`tag` = ?,`dust` = ? WHERE `address_id` = ?";
   }

   public AddressReplaceUpdateAdapter(int i) {}
}
