/*
 * Type constructor for the intersection of a set of types, whose members are kept in first-seen
 * order without duplicates. Equality and hashing depend only on that member set, and the members
 * double as its supertypes. It has no parameters or declaration descriptor, is not denotable, and
 * takes its built-ins from the first member. Its debug and toString output lists the members in
 * sorted order, joined by " & ".
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class IntersectionTypeConstructor implements ClassDescriptor, TypeConstructor {
   public final LinkedHashSet intersectedTypes;
   public final int cachedHashCode;
   public TypeBase alternativeType;

   public IntersectionTypeConstructor(AbstractCollection collection) {
      super();
      collection.isEmpty();
      // The copy drops duplicates and keeps first-seen order; the hash is taken once here, so the
      // set must not be changed afterwards or hashCode and equals disagree.
      LinkedHashSet types = new LinkedHashSet<>(collection);
      this.intersectedTypes = types;
      this.cachedHashCode = types.hashCode();
   }

   // Joins the member types as "{A & B}", sorted and rendered with the given function.
   public final String makeDebugName(Function1 function) {
      Mapper mapper = new Mapper(function, (byte) 0);
      // Sorting uses a comparator built from the same render function, and a limit of -1 means
      // every member is shown, so "..." never appears; two members A and B give "{A & B}" when A
      // sorts first.
      return CollectionsKt.joinToString(CollectionsKt.sortedWith(this.intersectedTypes, mapper), " & ", "{", "}", -1, "...", new Renderer(function, (byte) 4));
   }

   @Override
   public final Errors getBuiltIns() {
      // Reads the first member's classifier; an empty set makes next() throw
      // NoSuchElementException.
      Errors builtIns = ((TypeBase) this.intersectedTypes.iterator().next()).getClassifier().getBuiltIns();
      builtIns.getClass();
      return builtIns;
   }

   @Override
   public final VersionedSource getDeclarationDescriptor() {
      return null;
   }

   @Override
   public final List getParameters() {
      return EmptyList.INSTANCE;
   }

   @Override
   public final Collection getSupertypes() {
      return this.intersectedTypes;
   }

   @Override
   public final boolean isDenotable() {
      return false;
   }

   public final NavigatorHost getMemberScope() {
      TypeKeyedMap.COMPANION.getClass();
      // The scope's debug name combines the fixed label with the intersected types.
      return ActorBuilder.build(TypeKeyedMap.DEFAULT, this, EmptyList.INSTANCE, false, DebugNames.create("member scope for intersection type", this.intersectedTypes), new PathBuilder2((byte) 16, this));
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         if (other instanceof IntersectionTypeConstructor) {
            IntersectionTypeConstructor constructor = (IntersectionTypeConstructor) other;
            // Set equality, so constructors holding the same types in a different order are equal
            // and share the cached hash.
            return this.intersectedTypes.equals(constructor.intersectedTypes);
         }

         result = false;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.cachedHashCode;
   }

   @Override
   public final String toString() {
      // Renders each member with CheckRule.KOTLIN_TYPE_STRING.
      return this.makeDebugName(CheckRule.KOTLIN_TYPE_STRING);
   }
}
