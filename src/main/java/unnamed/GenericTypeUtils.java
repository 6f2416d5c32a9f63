/*
 * Works out how a generic method's type parameters are bound when its declared return type is
 * matched against a resolved return type. resolveGenericReturn lines up the declared return type's
 * type arguments with the resolved bindings by position, checks each candidate against the
 * parameter's declared bounds through boundsSatisfied, and merges repeated variables. The two
 * private helpers unwrap single-upper-bound wildcards so that `? extends T` and `? extends Foo<X>`
 * are handled like T and Foo<X>. Every case that cannot be matched falls back to the caller's
 * defaultMember.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Objects;

abstract class GenericTypeUtils {
    /**
     * Returns the parameterized type itself, or the one found by recursively unwrapping a wildcard
     * that has no lower bound and exactly one upper bound; a plain `?` unwraps to Object and so
     * yields null.
     */
    private static ParameterizedType asParameterizedType(Type type) {
        if (type instanceof ParameterizedType) {
            return (ParameterizedType) type;
        }
        if (type instanceof WildcardType) {
            WildcardType unboundWildcard = (WildcardType) type;
            if (unboundWildcard.getLowerBounds().length != 0) {
                return null;
            }
            Type[] upperBounds = unboundWildcard.getUpperBounds();
            if (upperBounds.length == 1) {
                return asParameterizedType(upperBounds[0]);
            }
        }
        return null;
    }

    /**
     * Same unwrapping as asParameterizedType, but looks for a type variable, so `? extends T`
     * yields T and `? super T` yields null.
     */
    private static TypeVariable<?> asTypeVariable(Type type) {
        if (type instanceof TypeVariable) {
            return (TypeVariable) type;
        }
        if (type instanceof WildcardType) {
            WildcardType unboundWildcard = (WildcardType) type;
            if (unboundWildcard.getLowerBounds().length != 0) {
                return null;
            }
            Type[] upperBounds = unboundWildcard.getUpperBounds();
            if (upperBounds.length == 1) {
                return asTypeVariable(upperBounds[0]);
            }
        }
        return null;
    }

    // Binds the method's type variables to the type arguments of the requested return type
    public static ResolutionContext resolveGenericReturn(Method method, ResolvedClassType returnType, TypeProvider returnTypeAnnotated, AnnotatedMember defaultMember) {
        TypeVariable<Method>[] typeParameters = method.getTypeParameters();
        // Nothing can be bound when the method declares no type variables or the resolved return
        // type carries no type arguments.
        if (typeParameters.length == 0 || returnType.getBindings().isEmpty()) {
            return defaultMember;
        }
        Type returnJavaType = method.getGenericReturnType();
        if (!(returnJavaType instanceof ParameterizedType)) {
            return defaultMember;
        }
        ParameterizedType returnJavaParameterizedType = (ParameterizedType) returnJavaType;
        // Bindings are matched by position, which only makes sense when both sides use the same
        // raw class.
        if (!Objects.equals(returnType.getRawClass(), returnJavaParameterizedType.getRawType())) {
            return defaultMember;
        }
        TypeArguments bindings = null;
        Type[] returnJavaBindings = returnJavaParameterizedType.getActualTypeArguments();
        ArrayList<String> names = new ArrayList<>(typeParameters.length);
        ArrayList<ResolvedClassType> boundTypes = new ArrayList<>(typeParameters.length);
        nextBinding:
        for (int i = 0; i < returnJavaBindings.length; i++) {
            // Arguments that are concrete types rather than type variables carry no binding and
            // are skipped.
            TypeVariable<?> typeVariable = GenericTypeUtils.asTypeVariable(returnJavaBindings[i]);
            if (typeVariable == null) {
                continue;
            }
            String name = typeVariable.getName();
            if (name == null) {
                return defaultMember;
            }
            // The i-th resolved binding is paired with the i-th declared argument; for `<T>
            // List<T> m()` resolved as List<String>, T pairs with String.
            ResolvedClassType boundType = returnType.getBindings().get(i);
            if (boundType == null) {
                return defaultMember;
            }
            TypeVariable<Method> parameter = null;
            int len = typeParameters.length;
            for (int j = 0; j < len; ++j) {
                if (name.equals(typeParameters[j].getName())) {
                    parameter = typeParameters[j];
                    break;
                }
            }
            if (parameter == null) {
                return defaultMember;
            }
            // A candidate that violates any declared bound of the parameter is dropped and the
            // loop moves to the next argument, rather than abandoning the whole resolution.
            for (Type bound : parameter.getBounds()) {
                if (!GenericTypeUtils.boundsSatisfied(defaultMember, boundType, bound)) {
                    continue nextBinding;
                }
            }
            // A variable seen twice, as in Map<T, T>, keeps the narrower of its two candidates:
            // with Number then Integer, Integer replaces Number; with Integer then Number, Integer
            // stays. If neither is a subtype of the other, resolution gives up; if each is a
            // subtype of the other, the first is kept.
            int existingIdx = names.indexOf(name);
            if (existingIdx != -1) {
                ResolvedClassType existingType = boundTypes.get(existingIdx);
                if (!boundType.equals(existingType)) {
                    boolean existingIsSubType = existingType.isSubTypeOf(boundType.getRawClass());
                    boolean newIsSubType = boundType.isSubTypeOf(existingType.getRawClass());
                    if (!existingIsSubType && !newIsSubType) {
                        return defaultMember;
                    }
                    if (existingIsSubType ^ newIsSubType && newIsSubType) {
                        boundTypes.set(existingIdx, boundType);
                    }
                }
                continue;
            }
            names.add(name);
            boundTypes.add(boundType);
        }
        // When every argument was skipped or dropped, no variable was bound and defaultMember is
        // returned.
        if (!names.isEmpty()) {
            bindings = TypeArguments.create(names, boundTypes);
        }
        return bindings == null ? defaultMember : new KeyPairHolder(returnTypeAnnotated, bindings);
    }

    /**
     * Checks that boundType's raw class is a subtype of the bound resolved through
     * defaultMember.typeOf. When the bound, after wildcard unwrapping, is parameterized over the
     * same raw class as boundType, each type argument of boundType is checked recursively against
     * the matching argument of the bound. A mismatch in argument count fails the check. A bound
     * over a different raw class passes once the raw subtype test holds.
     */
    private static boolean boundsSatisfied(AnnotatedMember defaultMember, ResolvedClassType boundType, Type bound) {
        if (boundType.isSubTypeOf(defaultMember.typeOf(bound).getRawClass())) {
            ParameterizedType parameterized = GenericTypeUtils.asParameterizedType(bound);
            if (parameterized != null && Objects.equals(boundType.getRawClass(), parameterized.getRawType())) {
                Type[] actualBindings = parameterized.getActualTypeArguments();
                TypeArguments bindings = boundType.getBindings();
                if (bindings.size() == actualBindings.length) {
                    for (int i = 0; i < bindings.size(); ++i) {
                        if (!GenericTypeUtils.boundsSatisfied(defaultMember, bindings.get(i), actualBindings[i])) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            }
            return true;
        }
        return false;
    }
}
