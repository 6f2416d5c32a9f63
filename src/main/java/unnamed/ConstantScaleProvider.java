/*
 * Scale source whose getScale and getDefaultScale both return 1.0 regardless of the stored kind
 * byte.
 */
package unnamed;

public final class ConstantScaleProvider
    implements ScaleSource {

   public final byte kind;

   public ConstantScaleProvider(byte kind) {
      this.kind = kind;
   }

   @Override
   public final float getScale() {
      return 1.0F;
   }

   @Override
   public final float getDefaultScale() {
      return 1.0F;
   }

}
