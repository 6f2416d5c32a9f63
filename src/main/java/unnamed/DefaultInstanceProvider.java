/*
 * ClonableOperation whose newInstance returns a fresh DefaultInstanceProvider on every call.
 */
package unnamed;

public final class DefaultInstanceProvider extends ClonableOperation {
   @Override
   public final NumberFormats newInstance() {
      return new DefaultInstanceProvider();
   }
}
