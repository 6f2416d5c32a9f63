package unnamed;

public final class AddressDeleteAdapter extends c46 {
   public AddressDeleteAdapter() {}

   public AddressDeleteAdapter(int i) {}
}
