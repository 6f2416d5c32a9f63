/*
 * Wraps a NavigatorHost delegate and prints it as the delegate followed by " & Any". Copies made
 * by createWrapper and refine2 keep the markedNullable flag, and a request for a nullable form
 * returns the delegate's nullable form in place of a wrapper.
 */
package unnamed;

public final class DefinitelyNotNullType extends ForwardingWrapper2 implements NotNullMarker {

   public final NavigatorHost delegate;
   public final boolean markedNullable;

   public DefinitelyNotNullType(NavigatorHost delegate, boolean markedNullable) {
      this.delegate = delegate;
      this.markedNullable = markedNullable;
   }

   @Override
   public final NavigatorHost getDelegate() {
      return delegate;
   }

   @Override
   public final boolean isReady() {
      // Always false for this wrapper.
      return false;
   }

   @Override
   public final NavigatorHost makeNullableAsSpecified(boolean newNullability) {
      // true returns the delegate made nullable; false returns this object unchanged.
      return (NavigatorHost)(newNullability ? delegate.makeNullableAsSpecified(true) : this);
   }

   @Override
   public final ForwardingWrapper2 createWrapper(NavigatorHost delegate) {
      return new DefinitelyNotNullType(delegate, markedNullable);
   }

   @Override
   public final ClassDescriptorRef refine(TypeKeyedMap kotlinTypeRefiner) {
      return refine2(kotlinTypeRefiner);
   }

   @Override
   public final NavigatorHost refine2(TypeKeyedMap kotlinTypeRefiner) {
      return new DefinitelyNotNullType(delegate.refine2(kotlinTypeRefiner), markedNullable);
   }

   @Override
   public final ClassDescriptorRef resolveFlexible(TypeBase origin) {
      // Tries three results in order: a wrapper from wrapIfEligible, then an intersection built
      // from the type constructor, then that constructor with nullability false.
      ClassDescriptorRef unwrapped = origin.getTypeConstructor();
      DefinitelyNotNullType intersectionType = CommonHelper.wrapIfEligible(
              unwrapped,
              markedNullable
      );
      if (intersectionType != null) {
         return intersectionType;
      }

      NavigatorHost intersectionType2 = TypeCheckUtils.intersectionOf(unwrapped);
      if (intersectionType2 != null) {
         return intersectionType2;
      }
      return unwrapped.withNullability(false);
   }

   @Override
   public final String toString() {
      return delegate + " & Any";
   }

   @Override
   public final boolean hasTypeVariable() {
      TypeBase original = delegate;
      original.getClassifier();
      // True only when the delegate's classifier declaration is a Lookup; the result of the first
      // getClassifier call is discarded.
      if (original.getClassifier().getDeclaration() instanceof Lookup) {
         return true;
      } else {
         return false;
      }
   }
}
