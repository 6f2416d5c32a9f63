/*
 * Base holder for a required handle; construction fails on a null handle.
 */
package unnamed;

public abstract class ScopedHandleHolder {
   public final ScopedHandle handle;

   public ScopedHandleHolder(ScopedHandle handle, HandleScope scope) {
      super();
      handle.getClass();
      this.handle = handle;
   }
}
