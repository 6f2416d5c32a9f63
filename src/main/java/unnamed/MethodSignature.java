/*
 * Identifies a method or constructor by its name and exact parameter types, so it can serve as a
 * lookup key. Constructors get an empty name, and a null type array becomes a shared empty one.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public final class MethodSignature {
    static final Class[] NO_PARAMETER_TYPES = new Class[0];
    final String name;
    final Class[] parameterTypes;

    public MethodSignature(Method method) {
        this(method.getName(), method.getParameterTypes());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires exactly this class, so instances of other types never compare equal.
        if (obj.getClass() != MethodSignature.class) {
            return false;
        }
        MethodSignature methodSignature = (MethodSignature) obj;
        if (!this.name.equals(methodSignature.name)) {
            return false;
        }
        Class[] otherTypes = methodSignature.parameterTypes;
        Class[] ownTypes = this.parameterTypes;
        int length = ownTypes.length;
        if (otherTypes.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            // Class objects are compared by identity, so each parameter type must be the very same
            // Class.
            if (otherTypes[i] != ownTypes[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses only the name and the parameter count, so equal signatures hash alike while
        // overloads with the same count collide.
        return this.name.hashCode() + this.parameterTypes.length;
    }

    @Override
    public String toString() {
        // Reports the parameter count rather than the types, so two overloads with the same count
        // print the same text.
        return StringBuilderFactory.appendLast(this.parameterTypes.length, "-args)", new StringBuilder().append(this.name).append("("));
    }

    public MethodSignature(Constructor constructor) {
        this("", constructor.getParameterTypes());
    }

    public MethodSignature(String str, Class[] parameterTypes) {
        this.name = str;
        // A null array is treated as no parameters, so equals and hashCode can read the length
        // safely.
        if (parameterTypes == null) {
            parameterTypes = NO_PARAMETER_TYPES;
        }
        this.parameterTypes = parameterTypes;
    }
}
