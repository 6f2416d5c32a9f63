package unnamed;

public final class AddressReplaceAdapter extends j46 {
   public AddressReplaceAdapter() {}

   public AddressReplaceAdapter(int i) {}
}
