/*
 * Immutable resolved type for a class with one type argument and an enclosing type, which defaults
 * to the instance itself. Each with method returns this when the requested value is already in
 * place by identity. Otherwise it builds a new instance that copies the other fields, so callers
 * must use the returned object. Equality depends on the raw class and the type argument. The name,
 * descriptor and signature methods render the raw class with or without that argument.
 */
package unnamed;

import java.util.Objects;

public final class GenericReferenceType extends SimpleClassType {
    protected final ResolvedClassType typeArgument;
    protected final GenericReferenceType enclosingType;

    public GenericReferenceType(Class<?> raw, TypeArguments bindings, ResolvedClassType superClass, ResolvedClassType[] superInts,
                                ResolvedClassType typeArg, GenericReferenceType concreteEnclosingType, Object valueHandler, Object typeHandler, boolean bindingsAreResolved) {
        // Objects.hashCode gives 0 for a null argument, so a null typeArg does not throw at this
        // point.
        super(raw, bindings, superClass, superInts,
                Objects.hashCode(typeArg),
                valueHandler, typeHandler, bindingsAreResolved);
        typeArgument = typeArg;
        // without an enclosing type this type anchors itself
        enclosingType = (concreteEnclosingType == null)
                ? this
                : concreteEnclosingType;
    }

    @Override
    public final ResolvedClassType withClassAndArgs(Class<?> subclass, TypeArguments newBindings, ResolvedClassType newSuperClass, ResolvedClassType[] newSuperInterfaces) {
        return new GenericReferenceType(subclass, bindings, newSuperClass, newSuperInterfaces,
                typeArgument, enclosingType, valueHandler, typeHandler, asStatic);
    }

    @Override
    public final ResolvedClassType withTypeArgument(ResolvedClassType param) {
        // Identity comparison, not equals: an equal but distinct argument still produces a new
        // instance.
        if (typeArgument == param) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                param, enclosingType, valueHandler, typeHandler, asStatic);
    }

    @Override
    public final ResolvedClassType withArgumentValue(Object newHandlers) {
        ResolvedClassType currentTypeArgument = typeArgument;
        if (newHandlers == currentTypeArgument.getValueHandler()) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                currentTypeArgument.withTypeHandler(newHandlers), enclosingType, valueHandler, typeHandler, asStatic);
    }

    @Override
    public final ResolvedClassType withTypeHandler(Object h) {
        // Only the type handler changes; the argument, enclosing type, value handler and static
        // flag are carried over.
        if (h == typeHandler) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                typeArgument, enclosingType, valueHandler, h, asStatic);
    }

    @Override
    public final ResolvedClassType withValueHandler(Object h) {
        if (h == valueHandler) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                typeArgument, enclosingType, h, typeHandler, asStatic);
    }

    @Override
    public final ResolvedClassType getTypeArgument() {
        return typeArgument;
    }

    @Override
    public final SimpleClassType withFirstSlot(Object h) {
        // Same behaviour as withTypeHandler, declared to return SimpleClassType.
        if (h == typeHandler) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                typeArgument, enclosingType, valueHandler, h, asStatic);
    }

    @Override
    public final SimpleClassType withSecondSlot(Object h) {
        // Same behaviour as withValueHandler, declared to return SimpleClassType.
        if (h == valueHandler) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                typeArgument, enclosingType, h, typeHandler, asStatic);
    }

    @Override
    public final boolean isParameterized() {
        return true;
    }

    @Override
    public final GenericReferenceType withVariance(ValueHandler variance) {
        ResolvedClassType contentType = typeArgument;
        if (variance == contentType.getTypeHandler()) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                contentType.withValueHandler(variance),
                enclosingType, valueHandler, typeHandler, asStatic);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        // An exact class match is required, so no other SimpleClassType compares equal, even one
        // with the same raw class.
        if (o.getClass() != GenericReferenceType.class) return false;
        GenericReferenceType other = (GenericReferenceType) o;
        if (other.rawClass != rawClass) return false;
        // The raw class is compared by identity and the argument with its equals; handlers, the
        // static flag and the enclosing type are not compared.
        return typeArgument.equals(other.typeArgument);
    }

    @Override
    public final GenericReferenceType withStaticTyping() {
        // Returns this once static; otherwise the argument is converted by its own
        // withStaticTyping and the flag is set true.
        if (asStatic) {
            return this;
        }
        return new GenericReferenceType(rawClass, bindings, superClass, interfaces,
                typeArgument.withStaticTyping(),
                enclosingType, valueHandler, typeHandler, true);
    }

    @Override
    public final String getClassNameWithArgs() {
        StringBuilder sb = new StringBuilder(rawClass.getName());
        ResolvedClassType arg = typeArgument;
        if (arg != null) {
            // The argument is printed only when the raw class declares exactly one type parameter.
            // For example, java.util.List with an argument that renders as A gives
            // java.util.List<A>; a raw class with no type parameters gives just its name.
            if (rawClass.getTypeParameters().length == 1) {
                sb.append('<');
                sb.append(arg.getClassNameWithArgs());
                sb.append('>');
            }
        }
        return sb.toString();
    }

    @Override
    public final ResolvedClassType getBoundTypeArgument() {
        return typeArgument;
    }

    @Override
    public final StringBuilder appendDescriptor(StringBuilder sb) {
        // The descriptor holds only the raw class, with the true flag; the argument appears only
        // in the signature form.
        ResolvedClassType.appendClassDescriptor(rawClass, sb, true);
        return sb;
    }

    @Override
    public final StringBuilder appendSignature(StringBuilder sb) {
        // Signature form: raw class with the false flag, then the argument's signature in angle
        // brackets, closed by >; so a raw part R and an argument signature S give R<S>;.
        ResolvedClassType.appendClassDescriptor(rawClass, sb, false);
        sb.append('<');
        return typeArgument.appendSignature(sb).append(">;");
    }

    @Override
    public final String toString() {
        // The argument is appended after the class-name text, which may already include it in
        // angle brackets.
        return StringBuilders.create(40, "[reference type, class ")
                .append(getClassNameWithArgs())
                .append('<')
                .append(typeArgument)
                .append(">]")
                .toString();
    }

    @Override
    public final ResolvedClassType getRawTypeArgument() {
        return typeArgument;
    }
}
