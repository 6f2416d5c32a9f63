/*
 * Holds one DataFileGroup as a request value whose equality and hash depend only on that group,
 * while toString always reports the account and variant options as absent.
 */
package unnamed;

public final class AddFileGroupRequest {
   public final DataFileGroup dataFileGroup;

   public AddFileGroupRequest(DataFileGroup dataFileGroup) {
      super();
      this.dataFileGroup = dataFileGroup;
   }

   /**
    * Equal only to itself or to another AddFileGroupRequest whose group equals this one; a null
    * group here throws NullPointerException on the equals call.
    */
   @Override
   public final boolean equals(Object other) {
      boolean result;
      label25: {
         if (other == this) {
            result = true;
         } else {
            if (other instanceof AddFileGroupRequest) {
               AddFileGroupRequest request = (AddFileGroupRequest) other;
               if (this.dataFileGroup.equals(request.dataFileGroup)) {
                  result = true;
                  break label25;
               }
            }

            result = false;
         }
      }

      return result;
   }

   /**
    * Mixes the group's hash with the multiplier 1000003, then folds in the same fixed constant
    * twice, so equal groups always give equal hashes.
    */
   @Override
   public final int hashCode() {
      return ((this.dataFileGroup.hashCode() ^ 1000003) * 1000003 ^ 2041514028) * 1000003 ^ 2041514028;
   }

   @Override
   public final String toString() {
      return StringBuilderFactory.concat("AddFileGroupRequest{dataFileGroup=", this.dataFileGroup.toString(),
              ", accountOptional=Optional.absent(), variantIdOptional=Optional.absent()}");
   }
}
