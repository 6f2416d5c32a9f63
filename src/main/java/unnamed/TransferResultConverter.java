/*
 * Maps a descriptor to its projection constraint. A descriptor that is not a projection gives
 * null, a wildcard constraint is wrapped around its bound, and any other constraint is returned
 * unchanged.
 */
package unnamed;

public final class TransferResultConverter extends BaseConverter {
   @Override
   public final VersionConstraint convertMessage(ClassDescriptor descriptor) {
      ProjectionType projection;
      if (descriptor instanceof ProjectionType) {
         projection = (ProjectionType)descriptor;
      } else {
         projection = null;
      }

      if (projection == null) {
         return null;
      }

      if (projection.getConstraint().isWildcard()) {
         // The wildcard itself is replaced by a wrapper built from 3 and the wildcard's bound.
         return new TypeAdapterWrapper(3, projection.getConstraint().getBound());
      }

      return projection.getConstraint();
   }
}
