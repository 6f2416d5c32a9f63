package unnamed;

public final class AddressInsertAdapter extends j46 {
   public AddressInsertAdapter() {}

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
   }

   @Override
   public final String b() {
      return "INSERT INTO `addresses` (`address_id`,`type`,`asset_id`,`chain_id`,`destination`,`label`,`updated_at`,`tag`,`dust`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   public AddressInsertAdapter(int i) {}
}
