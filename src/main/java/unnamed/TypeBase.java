/*
 * An abstract base for type models. Equality compares nullability and the type constructor through
 * the default checker. Subclasses supply the classifier, type constructor and nullability;
 * arguments, bounds and the source element default to empty, and substitute returns the type
 * unchanged.
 */
package unnamed;

import java.util.List;

public abstract class TypeBase implements Annotated, Type2 {

  /**
   * 0 marks a hash not yet computed, so a type whose real hash is 0 is rehashed on every call.
   */
  public int hashCache = 0;

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj instanceof TypeBase) {
      TypeBase other = (TypeBase) obj;
      return this.isNullable() == other.isNullable()
        && FieldElement2.isSameType(
          TypeChecker.DEFAULT_CHECKER,
          this.getTypeConstructor(),
          other.getTypeConstructor()
      );
    } else {
      return false;
    }
  }

  @Override
  public final ElementCollection getAnnotations() {
    return AnnotationsUtil.fromSourceElement(getSourceElement());
  }

  @Override
  public final int hashCode() {
    int result = hashCache;
    if (result == 0) {
      // Types that Recursion flags use the identity hash instead of walking their arguments. Other
      // types combine classifier, argument list and nullability with factor 31, and the result is
      // cached.
      if (Recursion.isRecursive(this)) {
        result = super.hashCode();
      } else {
        result = getClassifier().hashCode();
        result = 31 * result + getArguments().hashCode();
        result = 31 * result + (isNullable() ? 1 : 0);
      }
      hashCache = result;
    }
    return result;
  }

  public List getArguments() {
    return EmptyList2.EMPTY_LIST;
  }

  public MemberScope getTypeBounds() {
    return EmptyList3.create(1, true);
  }

  public abstract ClassDescriptor getClassifier();

  public abstract ClassDescriptorRef getTypeConstructor();

  public TypeKeyedMap getSourceElement() {
    TypeKeyedMap.Companion.getClass();
    return TypeKeyedMap.EMPTY;
  }

  public abstract boolean isNullable();

  public TypeBase substitute(InstanceHolder substitution) {
    return this;
  }
}
