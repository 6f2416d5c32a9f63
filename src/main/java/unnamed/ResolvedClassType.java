/*
 * Describes a Java class together with its resolved type-argument bindings, super class,
 * interfaces and two optional handler objects, and serializes itself as its class name. The hash
 * code is fixed at construction from the class name plus a caller-given value, while equality here
 * is identity only. The query methods read the raw class's modifiers, and findSuperType() searches
 * interfaces before the super-class chain. The base with... methods return this unchanged, so
 * withHandlersFrom() yields a new instance only where a subclass overrides them.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Base type used for resolved Java type representations.
 */
public abstract class ResolvedClassType extends NodeInvalidator
    implements SelfSerializable, Serializable, Type
{
    /**
     * Shared empty binding set used when the constructor gets null, so bindings is never null and
     * getBoundType() and containedTypeCount() need no null check.
     */
    private final static ResolvedBindings EMPTY_BINDINGS = ResolvedBindings.empty();


    protected final Class<?> rawClass;

    /**
     * Precomputed as the class-name hash plus the hash passed in, so types on the same raw class
     * with different arguments can hash differently.
     */
    protected final int hashCode;

    protected final Object valueHandler;

    protected final Object typeHandler;

    protected final boolean asStatic;

    protected final ResolvedBindings bindings;

    protected final ResolvedClassType superClass;

    /**
     * May be null; getInterfaces() and findSuperType() treat null like an empty array.
     */
    protected final ResolvedClassType[] interfaces;

    public ResolvedClassType(Class<?> raw, ResolvedBindings bindings,
            ResolvedClassType superClass, ResolvedClassType[] interfaces,
            int hash, Object valueHandler, Object typeHandler,
                        boolean asStatic)
    {
        super(0);
        rawClass = raw;
        hashCode = raw.getName().hashCode() + hash;
        this.valueHandler = valueHandler;
        this.typeHandler = typeHandler;
        this.asStatic = asStatic;

        this.bindings = (bindings == null) ? EMPTY_BINDINGS : bindings;
        this.superClass = superClass;
        this.interfaces = interfaces;
    }

    @Override
    public final void serialize(ValueWriter jgen, WriteContext provider) {
        // Only getName() is written, so type arguments and handlers are not part of the serialized
        // form.
        jgen.writeStringValue(getName());
    }

    @Override
    public final void serializeWithType(ValueWriter jgen, WriteContext provider,
            TypeSerializerBase typeSer)
    {
        // Marks the type id as wrapping a string value, which matches serialize() writing a
        // string.
        TypeIdMarker typeIdDef = new TypeIdMarker(TokenKind.VALUE_STRING, this);
        typeSer.writeTypePrefix(jgen, typeIdDef);
        // Prefix, value and suffix are written in this order so the type serializer can frame the
        // value.
        serialize(jgen, provider);
        typeSer.writeTypeSuffix(jgen, typeIdDef);
    }

    @Override
    public ResolvedClassType referencedType() {
        return getReferencedType();
    }

    @Override
    public boolean equals(Object o) {
        // Compares identity only; two instances for the same class are unequal unless a subclass
        // overrides this.
        return o == this;
    }

    @Override
    public final int hashCode() {
        return hashCode;
    }

    public abstract StringBuilder appendGenericSignature(StringBuilder sb);

    @Override
    public abstract String toString();

    public boolean isResolved() { return true; }

    /**
     * @return Whether type has generic type arguments or not
     */
    public boolean hasGenericTypes() {
        return containedTypeCount() > 0;
    }

    public boolean hasValueHandlers() {
        return (typeHandler != null) || (valueHandler != null);
    }

    /**
     * Strict check: true only if this type has exactly the given class.
     */
    public final boolean isRawClass(Class<?> cls) { return rawClass == cls; }

    public boolean isAbstract() {
        return Modifier.isAbstract(rawClass.getModifiers());
    }

    public boolean isConcreteType()
    {
        int mod = rawClass.getModifiers();
        // With neither the interface flag nor the abstract flag set, the class is plain and counts
        // as concrete.
        if ((mod & (Modifier.INTERFACE | Modifier.ABSTRACT)) == 0) {
            return true;
        }
        // other than that, either interface or abstract, can't instantiate

        return rawClass.isPrimitive();
    }

    public boolean isTrivial() {
        return true;
    }

    /**
     * @return {@code True} for subtypes of {@code Enum}, but not for {@code Enum} itself
     */
    public final boolean isEnumSubclass() {
        return Enum.class.isAssignableFrom(rawClass) && (rawClass != Enum.class);
    }

    public final boolean isEnumType() {
        return Enum.class.isAssignableFrom(rawClass);
    }

    public final boolean isFinal() { return Modifier.isFinal(rawClass.getModifiers()); }

    public final boolean isInterface() {
        return rawClass.isInterface();
    }

    public final boolean isObjectType() {
        return (rawClass == Object.class);
    }

    public final boolean isPrimitive() {
        return rawClass.isPrimitive();
    }

    /**
     * Detects records by the super class that the build tool gives them.
     */
    public final boolean isRecordType() {
        Class<?> superClass = rawClass.getSuperclass();
        // Compared by name, so the record base class need not be loadable; a null super class, as
        // for interfaces, primitives and Object, gives false.
        return (superClass != null) && "com.android.tools.r8.RecordTag".equals(superClass.getName());
    }

    public final boolean isSubTypeOf(Class<?> subtypeRaw) {
        // True when the argument is this raw class or assignable to it; for example, rawClass
        // Number with Integer gives true.
        return (rawClass == subtypeRaw)
                || rawClass.isAssignableFrom(subtypeRaw);
    }

    public final boolean isSuperTypeOf(Class<?> supertypeRaw)
    {
        // True when this raw class is the argument or assignable to it; for example, rawClass
        // Integer with Number gives true.
        return (rawClass == supertypeRaw) ||
	    supertypeRaw.isAssignableFrom(rawClass);
    }

    public final Class<?> getRawClass() { return rawClass; }

    public ResolvedClassType refineClass(Class<?> subclass,
            ResolvedBindings bindings, ResolvedClassType superClass, ResolvedClassType[] superInts)
    {
        return null;
    }

    public final boolean isStaticTyping() { return asStatic; }

    public ResolvedClassType getSuperClass() {
        return superClass;
    }

    public final ResolvedClassType getBoundType(int index) {
        return bindings.getBoundType(index);
    }

    public final int containedTypeCount() { return bindings.size(); }

    public final ResolvedClassType containedTypeOrUnknown(int index) {
        ResolvedClassType t = getBoundType(index);
        // A null binding at the index comes back as TypeDefaults.unknownType() instead of null.
        return (t == null) ? TypeDefaults.unknownType() : t;
    }

    /**
     * Looks for the given raw class in this type, its interfaces and its super classes.
     *
     * @return Matching super type if any; {@code null} if not.
     */
    public final ResolvedClassType findSuperType(Class<?> rawTarget)
    {
        // An exact raw-class match ends the search at this node.
        if (rawTarget == rawClass) {
            return this;
        }
        // First: would an interface work?
        if (rawTarget.isInterface()) {
            // Interfaces are searched only for an interface target; each search recurses, so
            // interfaces inherited through other interfaces are found too.
            ResolvedClassType[] interfaces = this.interfaces;
            if (interfaces != null) {
                for (ResolvedClassType intCls : interfaces) {
                    ResolvedClassType superType = intCls.findSuperType(rawTarget);
                    if (superType != null) {
                        return superType;
                    }
                }
            }
        }
        // If not, a superclass may work
        if (superClass != null) {
            // Recurses up the chain, so a match on any ancestor or on an ancestor's interface is
            // returned; the first match in interface-then-super order wins.
            ResolvedClassType superType = superClass.findSuperType(rawTarget);
            if (superType != null) {
                return superType;
            }
        }
        return null;
    }

    public ResolvedBindings getBindings() { return bindings; }

    public ResolvedClassType getContentType() { return null; }

    public ResolvedClassType getKeyType() { return null; }

    public ResolvedClassType getReferencedType() { return null; }

    public final List<ResolvedClassType> getInterfaces() {
        ResolvedClassType[] ifaces = interfaces;
        if (ifaces == null) {
            return Collections.emptyList();
        }
        // Lists for 0 and 1 entries need no wrapper; no branch returns a list that can grow, and
        // Arrays.asList is a view backed by the field's array.
        switch (ifaces.length) {
        case 0:
            return Collections.emptyList();
        case 1:
            return Collections.singletonList(ifaces[0]);
        default:
            return Arrays.asList(ifaces);
        }
    }


    public final Object getTypeHandler() { return typeHandler; }

    public final Object getValueHandler() { return valueHandler; }

    public String getName() {
        return rawClass.getName();
    }


    public StringBuilder appendErasedSignature(StringBuilder sb) {
        // Passing true ends a reference descriptor with ';'.
        appendDescriptor(rawClass, sb, true);
        return sb;
    }

    public static void appendDescriptor(Class<?> cls, StringBuilder sb,
            boolean semicolon)
    {
        if (cls.isPrimitive()) {
            if (cls == boolean.class) {
                sb.append('Z');
            } else if (cls == byte.class) {
                sb.append('B');
            } else if (cls == short.class) {
                sb.append('S');
            } else if (cls == char.class) {
                sb.append('C');
            } else if (cls == int.class) {
                sb.append('I');
            } else if (cls == long.class) {
                sb.append('J');
            } else if (cls == float.class) {
                sb.append('F');
            } else if (cls == double.class) {
                sb.append('D');
            } else if (cls == void.class) {
                sb.append('V');
            } else { // should never occur
                Logger3.fail("Unrecognized primitive type: "+cls.getName());
            }
        } else {
            // A reference type becomes L followed by its binary name with dots turned into
            // slashes; for example, java.lang.String gives Ljava/lang/String; when semicolon is
            // true.
            sb.append('L');
            // Each pass copies the segment before the next dot plus a slash, then continues on the
            // rest; the last segment is appended without a slash.
            for (String pkg = cls.getName(); ; ) {
                int ix = pkg.indexOf('.');
                if (ix < 0) {
                    sb.append(pkg);
                    break;
                }
                sb.append(pkg, 0, ix);
                sb.append('/');
                pkg = pkg.substring(ix+1);
            }
            if (semicolon) {
                sb.append(';');
            }
        }
    }

    public ResolvedClassType createArrayType(ResolvedClassType contentType) {
        // The zero-length array of the content's raw class goes to ResolvedArrayType along with
        // this type's bindings, handlers and static flag; primitive content classes work as well.
        Object emptyArray = Array.newInstance(contentType.getRawClass(), 0);
        return new ResolvedArrayType(contentType,
                bindings, emptyArray, valueHandler, typeHandler, asStatic);
    }

    public ResolvedClassType withTypeHandler(Object h) {
        return this;
    }

    public ResolvedClassType withContentTypeHandler(Object h) {
        return this;
    }

    public ResolvedClassType withValueHandler(Object h) {
        return this;
    }

    public ResolvedClassType withTypeBindings(BindingUpdate bindings) {
        return this;
    }

    public ResolvedClassType withStaticTyping() {
        return this;
    }

    public ResolvedClassType withHandlersFrom(ResolvedClassType src)
    {
        // Handlers are compared by reference and a with... method is called only for one that
        // differs; since the base with... methods return this, the result here stays this unless a
        // subclass overrides them.
        ResolvedClassType type = this;
        Object h;
        h = src.getTypeHandler();
        if (h != typeHandler) {
            type = type.withTypeHandler(h);
        }
        h = src.getValueHandler();
        if (h != valueHandler) {
            type = type.withValueHandler(h);
        }
        return type;
    }
}
