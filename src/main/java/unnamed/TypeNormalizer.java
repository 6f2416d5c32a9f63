/*
 * normalize accepts only TypeBase values, simplifies their type constructor and then re-wraps any
 * delegate. simplifyType rewrites two shapes and returns every other type unchanged. A captured
 * constructor becomes a SimpleTypeImpl over a cached TypeCache. A nullable intersection is rebuilt
 * from members converted by TypeChecker2.asSimpleType and replaced by its member scope. For
 * flexible types, normalize simplifies the two bounds separately.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class TypeNormalizer {
   public static final TypeNormalizer INSTANCE = new TypeNormalizer();

   public static NavigatorHost simplifyType(NavigatorHost type) {
      ClassDescriptor constructor = type.getConstructor();
      ClassDescriptorRef ownerType = null;
      IntersectionTypeConstructor rebuilt = null;
      if (constructor instanceof CapturedTypeConstructor) {
         CapturedTypeConstructor captured = (CapturedTypeConstructor) constructor;
         VersionConstraint projection = captured.projection;
         VersionConstraint matching;
         // Only a projection whose operator is 2 contributes a lower type, taken from its
         // version's type constructor; otherwise lowerType stays null.
         if (projection.getOperator() == 2) {
            matching = projection;
         } else {
            matching = null;
         }

         TypeBase version;
         ClassDescriptorRef lowerType;
         if (matching != null && (version = matching.getVersion()) != null) {
            lowerType = version.getTypeConstructor();
         } else {
            lowerType = null;
         }

         TypeCache cache = captured.cachedType;
         // The TypeCache is built once from the supertypes' constructors and stored on the
         // captured constructor, so later calls reuse it.
         if (cache == null) {
            Iterable supertypes = (Iterable) captured.getSupertypes();
            ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(supertypes, 10));
            for (TypeBase supertype : (Iterable<TypeBase>) supertypes) {
               list.add(supertype.getTypeConstructor());
            }
            cache = new TypeCache(projection, new TypeList(list, (byte) 1), null, 8);
            captured.cachedType = cache;
         }

         return new SimpleTypeImpl(1, cache, lowerType, type.getAttributes(), type.isNullable(), 32);
      }

      if (constructor instanceof IntersectionTypeConstructor && type.isNullable()) {
         IntersectionTypeConstructor intersection = (IntersectionTypeConstructor) constructor;
         Iterable types = intersection.types;
         ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(types, 10));
         // changed becomes true as soon as one member is seen, so only an empty intersection keeps
         // the original constructor.
         boolean changed = false;
         for (TypeBase member : (Iterable<TypeBase>) types) {
            member.getClass();
            ClassDescriptorRef converted = TypeChecker2.asSimpleType(member);
            converted.getClass();
            list.add(converted);
            changed = true;
         }

         if (changed) {
            TypeBase owner = intersection.ownerType;
            if (owner != null) {
               ownerType = TypeChecker2.asSimpleType(owner);
               ownerType.getClass();
            }
            list.isEmpty();
            // A LinkedHashSet drops duplicate members while keeping the order in which they were
            // first seen.
            LinkedHashSet set = new LinkedHashSet<>(list);
            set.hashCode();
            rebuilt = new IntersectionTypeConstructor(set);
            rebuilt.ownerType = ownerType;
         }

         type = (rebuilt != null ? rebuilt : intersection).getMemberScope();
      }

      return type;
   }

   public final ClassDescriptorRef normalize(Type2 type) {
      type.getClass();
      // Anything that is not a TypeBase fails the requirement and yields null.
      if (type instanceof TypeBase) {
         ClassDescriptorRef original = ((TypeBase) type).getTypeConstructor();
         ClassDescriptorRef simplified;
         if (original instanceof NavigatorHost) {
            simplified = simplifyType((NavigatorHost) original);
         } else {
            // A constructor that is neither a NavigatorHost nor a FlexibleType goes to
            // ConfigTypeAdapter.fail, and null is returned.
            if (!(original instanceof FlexibleType)) {
               ConfigTypeAdapter.fail();
               return null;
            }

            FlexibleType flexible = (FlexibleType) original;
            NavigatorHost upperBound = flexible.upperBound;
            NavigatorHost lowerBound = flexible.lowerBound;
            NavigatorHost simplifiedLowerBound = simplifyType(lowerBound);
            NavigatorHost simplifiedUpperBound = simplifyType(upperBound);
            // If both bounds come back as the same objects, the original flexible type is reused
            // instead of being rebuilt.
            if (simplifiedLowerBound == lowerBound && simplifiedUpperBound == upperBound) {
               simplified = original;
            } else {
               simplified = FlexibleTypes.create(simplifiedLowerBound, simplifiedUpperBound);
            }
         }

         NormalizerLambda unwrappedType = new NormalizerLambda(1, this, (byte) 4);
         // A delegate found by unwrapDelegate is passed through a NormalizerLambda bound to this
         // normalizer before wrapRecursively combines it with the simplified type; with no
         // delegate, null is passed.
         TypeBase unwrapped = TypeWrapping.unwrapDelegate(original);
         return TypeWrapping.wrapRecursively(simplified, unwrapped != null ? (TypeBase) unwrappedType.invoke(unwrapped) : null);
      }

      Logger3.require("Failed requirement.");
      return null;
   }
}
